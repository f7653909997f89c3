// Stand-in for libGDX's Vector2 (engine, real name): a 2D vector; fields a, b are x, y.
package com.badlogic.gdx.math;

public class Vector2 {
    public float a, b;

    public Vector2() {
    }

    public Vector2 a(Vector2 v) {
        a = v.a;
        b = v.b;
        return this;
    }

    public Vector2 b(float x, float y) {
        a -= x;
        b -= y;
        return this;
    }

    public Vector2 b(Vector2 v) {
        return b(v.a, v.b);
    }
}
