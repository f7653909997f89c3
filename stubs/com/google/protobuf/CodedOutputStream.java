// Stand-in for protobuf's CodedOutputStream: writes the wire format into a byte array of the message's size.
package com.google.protobuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedOutputStream {
    private final byte[] buf;
    private int pos;

    CodedOutputStream(byte[] buf) {
        this.buf = buf;
    }

    private void varint(long value) {
        for (; (value & ~0x7fL) != 0; value >>>= 7) {
            buf[pos++] = (byte) (value | 0x80);
        }
        buf[pos++] = (byte) value;
    }

    private static int varintSize(long value) {
        int n = 1;
        while ((value >>>= 7) != 0) {
            n++;
        }
        return n;
    }

    void w(byte[] bytes) {
        System.arraycopy(bytes, 0, buf, pos, bytes.length);
        pos += bytes.length;
    }

    public void a(int field, double value) {
        varint(field << 3 | 1);
        long bits = Double.doubleToRawLongBits(value);
        for (int i = 0; i < 8; i++) {
            buf[pos++] = (byte) (bits >>> 8 * i);
        }
    }

    public void c(int field, int value) {
        varint(field << 3);
        varint(value);
    }

    public void a(int field, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        varint(field << 3 | 2);
        varint(bytes.length);
        w(bytes);
    }

    public void b(int field, l<?, ?> message) throws IOException {
        varint(field << 3 | 2);
        varint(message.c());
        message.a(this);
    }

    public static int b(int field, double value) {
        return varintSize(field << 3) + 8;
    }

    public static int g(int field, int value) {
        return varintSize(field << 3) + varintSize(value);
    }

    public static int b(int field, String value) {
        int n = value.getBytes(StandardCharsets.UTF_8).length;
        return varintSize(field << 3) + varintSize(n) + n;
    }

    public static int c(int field, l<?, ?> message) {
        return varintSize(field << 3) + varintSize(message.c()) + message.c();
    }
}
