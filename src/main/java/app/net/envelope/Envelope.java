package app.net.envelope;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.l;
import com.google.protobuf.p;
import com.google.protobuf.y;

import java.io.IOException;

/**
 * Message with count as field 1, label as field 2 and repeated items as field 3. A field at its
 * default of 0 or "" is neither written nor counted in size.
 */
public final class Envelope extends
        l<Envelope, Envelope.Builder> implements
        EnvelopeOrBuilder {
    private Envelope() {
        label = "";
        // label and items_ are never null. Serialization, size and VISIT all dereference them
        // without checks.
        items_ = l.j();
    }

    private int bitField0_;

    private int count_;
    public int getCount() {
        return count_;
    }

    private String label;
    public String getLabel() {
        return label;
    }

    private p.d_2<com.google.protobuf.d_2> items_;
    @Override
    protected final Object a(
            l.j method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Envelope();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                items_.H();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                l.k visitor =
                        (l.k) arg0;
                Envelope other = (Envelope) arg1;
                // Zero and "" are passed as absent, so a field set to its default can't be told
                // apart from an unset one.
                count_ = visitor.a(count_ != 0,
                        count_, other.count_ != 0, other.count_);
                label = visitor.a(
                        !label.isEmpty(), label,
                        !other.label.isEmpty(), other.label);
                items_= visitor.a(items_, other.items_);
                if (visitor == l.i.a) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.h input =
                        (com.google.protobuf.h) arg0;
                com.google.protobuf.j extensionRegistry =
                        (com.google.protobuf.j) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. 8 is field 1 varint, 18 is
                        // field 2 length-delimited and 26 is field 3 length-delimited.
                        int tag = input.x();
                        switch (tag) {
                            // tag 0 marks the end of the input
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are handed to input.e, and a false result ends the
                                // loop.
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                count_ = input.j();
                                break;
                            }
                            case 18: {
                                String s = input.w();

                                label = s;
                                break;
                            }
                            case 26: {
                                // The list from the constructor is l.j(), and MAKE_IMMUTABLE
                                // applies H() to it. So it is swapped for l.a(items_) before
                                // adding when K() is false.
                                if (!items_.K()) {
                                    items_ = l.a(items_);
                                }
                                items_.add(
                                        input.a(com.google.protobuf.d_2.m(), extensionRegistry));
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as an unchecked RuntimeException wrapping
                        // InvalidProtocolBufferException. IOExceptions are wrapped the same way.
                        throw new RuntimeException(e.a(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).a(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so after the read loop it falls through to here and
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile and checked again under the lock, so the parser is built at
                // most once across threads.
                y<Envelope> parser = PARSER;
                if (parser == null) {
                    synchronized (Envelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new l.c_2<Envelope>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static final Envelope DEFAULT_INSTANCE;
    static {
        Envelope defaultInstance = new Envelope();
        // The builder and the parser are both created from this instance.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.g();
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile y<Envelope> PARSER;

    public static y<Envelope> parser() {
        return DEFAULT_INSTANCE.e();
    }

    public static final class Builder extends
            l.b_2<
                    Envelope, Builder> implements
            EnvelopeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    public void a(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order, then each item in list order. c() must test exactly
        // the same conditions, or the size won't match the bytes.
        if (count_ != 0) {
            output.c(1, count_);
        }
        if (!label.isEmpty()) {
            output.a(2, getLabel());
        }
        for (int i = 0; i < items_.size(); i++) {
            output.b(3, items_.get(i));
        }
    }

    @Override
    public int c() {
        // The size is cached in c_4, where -1 means not yet computed. Nothing here resets it.
        int size = c_4;
        if (size != -1) return size;

        size = 0;
        if (count_ != 0) {
            size += CodedOutputStream
                    .g(1, count_);
        }
        if (!label.isEmpty()) {
            size += CodedOutputStream.b(2, getLabel());
        }
        for (int i = 0; i < items_.size(); i++) {
            size += CodedOutputStream
                    .c(3, items_.get(i));
        }
        c_4 = size;
        return size;
    }
}
