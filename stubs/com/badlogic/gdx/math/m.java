// Stand-in for libGDX's Vector2 (engine, obfuscated name m): the same vector under its other name.
package com.badlogic.gdx.math;

public class m extends Vector2 {
    public m() {
    }

    public m(float x, float y) {
        a(x, y);
    }

    public m a(float x, float y) {
        a = x;
        b = y;
        return this;
    }
}
