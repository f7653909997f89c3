// Stand-in for the protobuf message type held in Envelope's items: an opaque embedded message that keeps
// the bytes of its body as read and writes them back unchanged.
package com.google.protobuf;

import java.io.IOException;

public final class d_2 extends GeneratedMessageLite<d_2, d_2.Builder> {
    private final byte[] body;

    private d_2(byte[] body) {
        this.body = body;
    }

    public static Parser<d_2> m() {
        return new AbstractParser<d_2>() {
            public d_2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    d_2 message = new d_2(input.readRawBytes(input.getBytesUntilLimit()));
                    input.readTag(); // the body's end tag, 0, which readMessage checks
                    return message;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
            }
        };
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        output.writeRawBytes(body);
    }

    @Override
    public int getSerializedSize() {
        return body.length;
    }

    static final class Builder extends GeneratedMessageLite.Builder<d_2, Builder> {
        private Builder(d_2 defaultInstance) {
            super(defaultInstance);
        }
    }
}
