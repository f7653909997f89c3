// Stand-in for protobuf-lite's Parser: reads one message from a CodedInputStream (h).
package com.google.protobuf;

public interface y<T> {
    T a(h input, j registry);

    default T parseFrom(byte[] data) {
        return a(new h(data), new j());
    }
}
