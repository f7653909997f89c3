// Stand-in for libGDX's Color under its real name; the engine's colour is b.a.a.u.b_2.
package com.badlogic.gdx.graphics;

public class Color extends b.a.a.u.b_2 {
    public static final Color WHITE = new Color(1, 1, 1, 1);

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public Color(Color color) {
        super(color.a, color.b, color.c, color.d);
    }
}
