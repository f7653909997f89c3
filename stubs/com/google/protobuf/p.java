// Stand-in for protobuf-lite's Internal: only its ProtobufList, a List that can be made immutable.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.List;

public final class p {
    public interface d_2<E> extends List<E> {
        void H();

        boolean K();
    }

    static final class ArrayProtobufList<E> extends ArrayList<E> implements d_2<E> {
        private boolean immutable;

        public void H() {
            immutable = true;
        }

        public boolean K() {
            return !immutable;
        }
    }
}
