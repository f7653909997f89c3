// Stand-in for libGDX's IntMap (engine, real name): a map from int keys to values.
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class IntMap<V> {
    final HashMap<Integer, V> map = new HashMap<>();

    public IntMap() {
    }

    public void put(int key, V value) {
        map.put(key, value);
    }

    public V get(int key, V defaultValue) {
        return map.getOrDefault(key, defaultValue);
    }
}
