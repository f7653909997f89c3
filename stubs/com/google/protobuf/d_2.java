// Stand-in for the protobuf message type held in Envelope's items: an opaque embedded message that keeps
// the bytes of its body as read and writes them back unchanged.
package com.google.protobuf;

public final class d_2 extends l<d_2, Void> {
    private final byte[] body;

    private d_2(byte[] body) {
        this.body = body;
    }

    public static y<d_2> m() {
        return (input, registry) -> new d_2(input.r());
    }

    @Override
    protected Object a(l.j method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(CodedOutputStream output) {
        output.w(body);
    }

    @Override
    public int c() {
        return body.length;
    }
}
