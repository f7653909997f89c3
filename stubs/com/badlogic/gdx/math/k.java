// Stand-in for libGDX's Rectangle (engine, obfuscated name k): fields a, b, c, d are x, y, width, height.
package com.badlogic.gdx.math;

public class k {
    public float a, b, c, d;

    public k(float x, float y, float w, float h) {
        a(x, y, w, h);
    }

    public k(k r) {
        b(r);
    }

    public k a(float x, float y, float w, float h) {
        a = x;
        b = y;
        c = w;
        d = h;
        return this;
    }

    public k b(k r) {
        return a(r.a, r.b, r.c, r.d);
    }

    // overlaps
    public boolean a(k r) {
        return a < r.a + r.c && a + c > r.a && b < r.b + r.d && b + d > r.b;
    }

    public boolean contains(Vector2 p) {
        return a <= p.a && p.a <= a + c && b <= p.b && p.b <= b + d;
    }

    // getPosition
    public Vector2 c(Vector2 out) {
        out.a = a;
        out.b = b;
        return out;
    }

    // setPosition
    public k e(Vector2 p) {
        a = p.a;
        b = p.b;
        return this;
    }
}
