// Stand-in for libGDX's ObjectMap (engine, obfuscated name w): b(key) = get (null when absent), b(key, value) = put.
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class w<K, V> {
    final HashMap<K, V> map = new HashMap<>();

    public w() {
    }

    public V b(K key) {
        return map.get(key);
    }

    public void b(K key, V value) {
        map.put(key, value);
    }
}
