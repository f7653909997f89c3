// Stand-in for libGDX's Array (engine, real name): an ordered list that grows; items[0..size) hold the values.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

@SuppressWarnings("unchecked")
public class Array<T> implements Iterable<T> {
    public T[] items = (T[]) new Object[16];
    public int size;

    public Array() {
    }

    public Array(Array<? extends T> a) {
        a(a);
    }

    public void add(T value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    public void a(T... values) {
        for (T v : values) {
            add(v);
        }
    }

    public void addAll(T... values) {
        a(values);
    }

    public void a(Array<? extends T> other) {
        for (T v : other) {
            add(v);
        }
    }

    // removeValue
    public boolean c(T value, boolean identity) {
        int i = b(value, identity);
        if (i < 0) {
            return false;
        }
        removeIndex(i);
        return true;
    }

    // indexOf
    public int b(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            if (identity ? items[i] == value : Objects.equals(value, items[i])) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(T value, boolean identity) {
        return b(value, identity);
    }

    public T pop() {
        // On an empty array this throws ArrayIndexOutOfBoundsException, where libGDX's pop throws
        // IllegalStateException.
        T v = items[--size];
        items[size] = null;
        return v;
    }

    public T peek() {
        return items[size - 1];
    }

    public T get(int i) {
        // There is no check against size: an index from size up to the capacity gives null, where
        // libGDX throws IndexOutOfBoundsException.
        return items[i];
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    public T removeIndex(int i) {
        T v = items[i];
        System.arraycopy(items, i + 1, items, i, --size - i);
        items[size] = null;
        return v;
    }

    public <V> V[] toArray(Class<V> type) {
        return a(type);
    }

    public <V> V[] a(Class<V> type) {
        V[] r = (V[]) java.lang.reflect.Array.newInstance(type, size);
        System.arraycopy(items, 0, r, 0, size);
        return r;
    }

    // reverse
    public void e() {
        for (int i = 0, j = size - 1; i < j; i++, j--) {
            T t = items[i];
            items[i] = items[j];
            items[j] = t;
        }
    }

    /**
     * A new iterator is made on each call and has no remove, where libGDX reuses cached iterators.
     */
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int i;

            public boolean hasNext() {
                return i < size;
            }

            public T next() {
                return items[i++];
            }
        };
    }
}
