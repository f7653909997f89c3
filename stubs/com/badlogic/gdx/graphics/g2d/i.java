// Stand-in for libGDX's Sprite (obfuscated name i): a region with a position and size in world units.
package com.badlogic.gdx.graphics.g2d;

public class i extends l {
    private float x, y, width, height;

    public i(l region) {
        super(region);
        width = region.b();
        height = region.a();
    }

    /** setBounds */
    public void b(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** setX */
    public void a(float x) {
        this.x = x;
    }

    /** getX */
    public float l() {
        return x;
    }

    /** getY */
    public float m() {
        return y;
    }

    /** getWidth */
    public float k() {
        return width;
    }

    /** getHeight */
    public float g() {
        return height;
    }

    /** the y of the sprite's centre */
    public float h() {
        return y + height / 2;
    }

    /** draw(batch) */
    public void a(j batch) {
        batch.a(this, x, y, width, height);
    }
}
