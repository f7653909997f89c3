// Stand-in for protobuf-lite's GeneratedMessageLite (visitor-style generated code): the message base class,
// its builder, parser and merge visitor.
package com.google.protobuf;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class l<M extends l<M, B>, B> {
    protected int c_4 = -1;

    protected abstract Object a(j method, Object arg0, Object arg1);

    public abstract void a(CodedOutputStream output) throws IOException;

    public abstract int c();

    protected final void g() {
        a(j.MAKE_IMMUTABLE, null, null);
    }

    @SuppressWarnings("unchecked")
    public final B d() {
        b_2<M, B> builder = (b_2<M, B>) a(j.NEW_BUILDER, null, null);
        builder.b();
        builder.b_4.a(j.VISIT, i.a, this);
        return (B) builder;
    }

    @SuppressWarnings("unchecked")
    public final y<M> e() {
        return (y<M>) a(j.GET_PARSER, null, null);
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[c()];
        try {
            a(new CodedOutputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes;
    }

    public static <E> p.d_2<E> j() {
        return new p.ArrayProtobufList<>();
    }

    public static <E> p.d_2<E> a(p.d_2<E> list) {
        p.d_2<E> copy = j();
        copy.addAll(list);
        return copy;
    }

    public enum j {
        NEW_MUTABLE_INSTANCE, IS_INITIALIZED, MAKE_IMMUTABLE, NEW_BUILDER, VISIT, MERGE_FROM_STREAM,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public interface k {
        double a(boolean hasMine, double mine, boolean hasOther, double other);

        int a(boolean hasMine, int mine, boolean hasOther, int other);

        String a(boolean hasMine, String mine, boolean hasOther, String other);

        <E> p.d_2<E> a(p.d_2<E> mine, p.d_2<E> other);
    }

    /** Merges another message into this one: set fields of the other win, lists are joined. */
    public static final class i implements k {
        public static final i a = new i();

        public double a(boolean hasMine, double mine, boolean hasOther, double other) {
            return hasOther ? other : mine;
        }

        public int a(boolean hasMine, int mine, boolean hasOther, int other) {
            return hasOther ? other : mine;
        }

        public String a(boolean hasMine, String mine, boolean hasOther, String other) {
            return hasOther ? other : mine;
        }

        public <E> p.d_2<E> a(p.d_2<E> mine, p.d_2<E> other) {
            if (mine.isEmpty()) {
                return other;
            }
            if (!other.isEmpty()) {
                if (!mine.K()) {
                    mine = l.a(mine);
                }
                mine.addAll(other);
            }
            return mine;
        }
    }

    public static class c_2<T extends l<T, ?>> implements y<T> {
        private final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @SuppressWarnings("unchecked")
        public T a(h input, com.google.protobuf.j registry) {
            T message = (T) defaultInstance.a(j.NEW_MUTABLE_INSTANCE, null, null);
            message.a(j.MERGE_FROM_STREAM, input, registry);
            message.g();
            return message;
        }
    }

    public static class b_2<M extends l<M, B>, B> {
        protected M b_4;
        private boolean shared = true;

        protected b_2(M defaultInstance) {
            b_4 = defaultInstance;
        }

        @SuppressWarnings("unchecked")
        protected final void b() {
            if (shared) {
                M copy = (M) b_4.a(j.NEW_MUTABLE_INSTANCE, null, null);
                copy.a(j.VISIT, i.a, b_4);
                b_4 = copy;
                shared = false;
            }
        }

        public final M build() {
            b_4.g();
            shared = true;
            return b_4;
        }
    }
}
