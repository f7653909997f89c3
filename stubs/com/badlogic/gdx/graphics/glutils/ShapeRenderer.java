// Stand-in for libGDX's ShapeRenderer under its real name: draws nothing, as there is no screen here.
package com.badlogic.gdx.graphics.glutils;

import b.a.a.u.b_2;
import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
    public enum ShapeType { Filled }

    /** setProjectionMatrix */
    public void a(Matrix4 projection) {
    }

    public void begin(ShapeType type) {
    }

    public void setColor(b_2 color) {
    }

    /** rect */
    public void a(float x, float y, float width, float height) {
    }

    /** end */
    public void l() {
    }
}
