// Stand-in for libGDX's NinePatch (obfuscated name d_2): its total size and scale; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

public class d_2 {
    private float width, height;

    public d_2(l region) {
        width = region.b();
        height = region.a();
    }

    /** draw(batch, x, y, width, height) */
    public void a(j batch, float x, float y, float width, float height) {
    }

    public void draw(j batch, float x, float y, float width, float height) {
        a(batch, x, y, width, height);
    }

    /** scale */
    public void a(float scaleX, float scaleY) {
        width *= scaleX;
        height *= scaleY;
    }

    /** getTotalWidth */
    public float i() {
        return width;
    }

    /** getTotalHeight */
    public float j() {
        return height;
    }
}
