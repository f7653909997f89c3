// Stand-in for libGDX's SpriteBatch (obfuscated name j): keeps its colour; draws nothing, as there is no screen here.
package com.badlogic.gdx.graphics.g2d;

import b.a.a.u.b_2;
import com.badlogic.gdx.math.Matrix4;

public class j {
    private final b_2 color = new b_2(1, 1, 1, 1);

    /** draw(region, x, y, width, height) */
    public void a(l region, float x, float y, float width, float height) {
    }

    /** setProjectionMatrix */
    public void a(Matrix4 projection) {
    }

    /** begin */
    public void b() {
    }

    /** end */
    public void c() {
    }

    /** dispose */
    public void a() {
    }

    /** getColor */
    public b_2 j() {
        return color;
    }

    /** setColor */
    public void a(b_2 tint) {
        color.b(tint);
    }
}
