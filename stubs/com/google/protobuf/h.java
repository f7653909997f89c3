// Stand-in for protobuf's CodedInputStream: reads the wire format from a byte array.
package com.google.protobuf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class h {
    private final byte[] buf;
    private int pos;
    private int limit;

    h(byte[] buf) {
        this.buf = buf;
        limit = buf.length;
    }

    private int take(int n) throws IOException {
        if (n < 0 || n > limit - pos) {
            throw new InvalidProtocolBufferException("truncated message");
        }
        pos += n;
        return pos - n;
    }

    private long varint() throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = buf[take(1)];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException("malformed varint");
    }

    public int x() throws IOException {
        return pos == limit ? 0 : (int) varint();
    }

    public boolean e(int tag) throws IOException {
        switch (tag & 7) {
            case 0: varint(); return true;
            case 1: take(8); return true;
            case 2: take((int) varint()); return true;
            case 3:
                for (int t = x(); t != 0 && e(t); t = x()) {
                }
                return true;
            case 4: return false;
            case 5: take(4); return true;
        }
        throw new InvalidProtocolBufferException("invalid wire type");
    }

    public double e() throws IOException {
        int at = take(8);
        long bits = 0;
        for (int i = 7; i >= 0; i--) {
            bits = bits << 8 | buf[at + i] & 0xff;
        }
        return Double.longBitsToDouble(bits);
    }

    public int j() throws IOException {
        return (int) varint();
    }

    public String w() throws IOException {
        int n = (int) varint();
        int at = take(n);
        return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(buf, at, n)).toString();
    }

    public <T> T a(y<T> parser, j registry) throws IOException {
        int n = (int) varint();
        int start = take(n);
        int outer = limit;
        pos = start;
        limit = start + n;
        T message = parser.a(this, registry);
        pos = limit;
        limit = outer;
        return message;
    }

    byte[] r() {
        byte[] rest = Arrays.copyOfRange(buf, pos, limit);
        pos = limit;
        return rest;
    }
}
