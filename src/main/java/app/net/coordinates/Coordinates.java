/*
 * Holds two double fields, latitude and longitude, as a protobuf-lite message in the standard wire
 * format. The library drives every step through dynamicMethod: new instances, builders, merging by
 * visitor, parsing a stream and handing out the shared parser. A static, frozen DEFAULT_INSTANCE
 * is the starting point for builders and for the parser. The Builder writes only through the
 * private setters on its own copy. A field equal to 0.0 counts as unset, so it is neither written
 * nor counted in the serialized size.
 */
package app.net.coordinates;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Coordinates extends
        GeneratedMessageLite<Coordinates, Coordinates.Builder> implements
        CoordinatesOrBuilder {
    /**
     * Private, so instances come only from NEW_MUTABLE_INSTANCE, the static block or the Builder;
     * both fields start at 0.0, which counts as unset.
     */
    private Coordinates() {
    }

    private double latitude_;
    public double getLatitude() {
        return latitude_;
    }
    /**
     * Only the Builder calls these setters, through instance.
     */
    private void setLatitude(double value) {

        latitude_ = value;
    }

    private double longitude_;
    public double getLongitude() {
        return longitude_;
    }
    private void setLongitude(double value) {

        longitude_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Returns a fresh instance with both fields at 0.0, which the library then fills when
            // building or parsing.
            case NEW_MUTABLE_INSTANCE: {
                return new Coordinates();
            }
            case IS_INITIALIZED: {
                // Returns the non-null DEFAULT_INSTANCE whatever the field values are; no field is
                // checked here.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Both fields are primitives, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor =
                        (Visitor) arg0;
                Coordinates other = (Coordinates) arg1;
                // Each side's flag says whether it holds a non-zero value, so the visitor can tell
                // set from unset; in a merge, a non-zero value in other replaces this one, while a
                // 0.0 in other leaves this one alone.
                latitude_ = visitor.visitDouble(latitude_ != 0D,
                        latitude_, other.latitude_ != 0D, other.latitude_);
                longitude_ = visitor.visitDouble(longitude_ != 0D,
                        longitude_, other.longitude_ != 0D, other.longitude_);
                if (visitor == MergeFromVisitor.INSTANCE) {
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
                        // Each tag packs the field number and the wire type as (number << 3) |
                        // type, and readTag returns 0 once the input is used up.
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
                            // 9 is (1 << 3) | 1: field 1, latitude, as a 64-bit fixed value.
                            case 9: {

                                latitude_ = input.readDouble();
                                break;
                            }
                            // 17 is (2 << 3) | 1: field 2, longitude. If a field appears twice,
                            // the later value overwrites the earlier, so the last one in the
                            // stream wins.
                            case 17: {

                                longitude_ = input.readDouble();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked and carry this partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Any other I/O failure is first wrapped in an
                        // InvalidProtocolBufferException with the same message, so both failure
                        // paths end in the same unchecked shape.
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
                // Double-checked locking: PARSER is volatile and is read once outside the lock and
                // again inside it, so at most one parser is created even when threads race, and
                // later calls skip the lock.
                Parser<Coordinates> parser = PARSER;
                if (parser == null) {
                    synchronized (Coordinates.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<Coordinates>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        // Reached for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }
    private static final Coordinates DEFAULT_INSTANCE;
    static {
        // The instance is stored in DEFAULT_INSTANCE before makeImmutable runs, and makeImmutable
        // calls back into dynamicMethod with MAKE_IMMUTABLE.
        Coordinates defaultInstance = new Coordinates();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static Coordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Each builder starts from the shared DEFAULT_INSTANCE, and its first setter call copies
        // it, so the default itself is never changed.
        return DEFAULT_INSTANCE.toBuilder();
    }

    private static volatile Parser<Coordinates> PARSER;

    public static Parser<Coordinates> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so it returns
        // the lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Coordinates, Builder> implements
            CoordinatesOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        /**
         * Each setter calls copyOnWrite() before writing to instance, and returns this so calls
         * can chain.
         */
        public Builder setLatitude(double value) {
            copyOnWrite();
            instance.setLatitude(value);
            return this;
        }
        public Builder setLongitude(double value) {
            copyOnWrite();
            instance.setLongitude(value);
            return this;
        }
    }
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Field 1 goes out as tag byte 9 plus 8 data bytes, and a 0.0 is skipped; reading the
        // output back still gives 0.0, because that is the starting value.
        if (latitude_ != 0D) {
            output.writeDouble(1, latitude_);
        }
        if (longitude_ != 0D) {
            output.writeDouble(2, longitude_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; after that, the cached value is
        // returned without being computed again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each set field costs 1 tag byte plus 8 data bytes, so two non-zero fields give 18 bytes
        // and two 0.0 fields give 0.
        if (latitude_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(1, latitude_);
        }
        if (longitude_ != 0D) {
            size += CodedOutputStream
                    .computeDoubleSize(2, longitude_);
        }
        memoizedSerializedSize = size;
        return size;
    }
}
