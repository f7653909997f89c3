/*
 * Holds a count, a text label and a repeated list of d_2 messages as a protobuf-lite message in
 * the standard wire format. The library reaches each step through dynamicMethod: new instances,
 * merging by visitor, parsing a stream, freezing, and the shared parser. The static
 * DEFAULT_INSTANCE is frozen when the class loads, which freezes its item list too, so the parser
 * copies the list before adding to it. A zero count and an empty label count as unset and are
 * neither written nor counted, while items go out one by one under field 3.
 */
package app.net.envelope;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Envelope extends
        GeneratedMessageLite<Envelope, Envelope.Builder> implements
        EnvelopeOrBuilder {
    /**
     * Starts with an empty label and the library's empty list, so neither field is null after
     * construction.
     */
    private Envelope() {
        label = "";
        items_ = emptyProtobufList();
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

    /**
     * Holds field 3 in stream order; the list may be frozen, so any code that adds to it must
     * first check isModifiable(), as the parser does.
     */
    private Internal.ProtobufList<com.google.protobuf.d_2> items_;
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Envelope();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes only the item list, since the int and the String need no freezing.
                items_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor =
                        (Visitor) arg0;
                Envelope other = (Envelope) arg1;
                // Presence is judged by value: a non-zero count and a non-empty label count as
                // set, so a merge never overwrites this side with 0 or an empty string.
                count_ = visitor.visitInt(count_ != 0,
                        count_, other.count_ != 0, other.count_);
                label = visitor.visitString(
                        !label.isEmpty(), label,
                        !other.label.isEmpty(), other.label);
                // visitList combines the two item lists; in a merge, the other message's items are
                // added after these.
                items_= visitor.visitList(items_, other.items_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // The other message's presence bits are OR-ed in, so a bit set on either side
                    // stays set.
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is (field number << 3) | wire type, and 0 means the input is
                        // used up.
                        int tag = input.readTag();
                        switch (tag) {
                            // tag 0 marks the end of the input
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags go to input.skipField, and a false result ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 8 is (1 << 3) | 0: field 1 as a varint, and a negative int32 reads
                            // back as the same int.
                            case 8: {

                                count_ = input.readInt32();
                                break;
                            }
                            case 18: {
                                // 18 is field 2, length-delimited; the bytes must be valid UTF-8,
                                // or the read throws and the catch below rethrows it.
                                String s = input.readStringRequireUtf8();

                                label = s;
                                break;
                            }
                            case 26: {
                                // The list from the constructor is emptyProtobufList(), and
                                // MAKE_IMMUTABLE applies makeImmutable() to it. So it is swapped
                                // for mutableCopy(items_) before adding when it is not modifiable.
                                if (!items_.isModifiable()) {
                                    items_ = mutableCopy(items_);
                                }
                                // 26 is field 3, length-delimited. Each occurrence appends one
                                // item, read with the result of d_2.m() and the same extension
                                // registry, so stream order and duplicates are kept.
                                items_.add(
                                        input.readMessage(com.google.protobuf.d_2.m(), extensionRegistry));
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked and carry this partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so once its loop ends, control falls
            // into this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates at most one parser, even
                // under racing threads.
                Parser<Envelope> parser = PARSER;
                if (parser == null) {
                    synchronized (Envelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<Envelope>(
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
        // The instance is stored before makeImmutable runs, and makeImmutable reaches the
        // MAKE_IMMUTABLE case, which freezes its items_.
        Envelope defaultInstance = new Envelope();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Envelope> PARSER;

    public static Parser<Envelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Envelope, Builder> implements
            EnvelopeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order, then each item in list order. getSerializedSize() must test exactly
        // the same conditions, or the size won't match the bytes.
        if (count_ != 0) {
            // Field 1 is written as a varint, so a negative count takes 10 data bytes plus the
            // tag.
            output.writeInt32(1, count_);
        }
        if (!label.isEmpty()) {
            // getLabel() returns the same label field that was tested just above.
            output.writeString(2, getLabel());
        }
        for (int i = 0; i < items_.size(); i++) {
            // Each item goes out as its own tag-26 entry with a length prefix, which matches how
            // the parser reads them back one at a time.
            output.writeMessage(3, items_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means not yet computed. Nothing here resets it.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // For a count of 5 this adds 2 bytes (tag plus one varint byte); a label "ab" would add 4
        // (tag, length and two bytes).
        if (count_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, count_);
        }
        if (!label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getLabel());
        }
        for (int i = 0; i < items_.size(); i++) {
            // Each item costs its tag, a varint length and its own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(3, items_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }
}
