// Stand-in for libGDX's IntMap (engine, obfuscated name m): get(key) and b = put.
package com.badlogic.gdx.utils;

public class m<V> extends IntMap<V> {
    public m() {
    }

    public V get(int key) {
        return get(key, null);
    }

    public void b(int key, V value) {
        put(key, value);
    }
}
