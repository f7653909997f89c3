// Stand-in for libGDX's ExtendViewport (obfuscated name a_2): keeps the minimum world size and extends the world
// along one axis so it fills the screen's aspect ratio.
package com.badlogic.gdx.utils.q0;

public class a_2 {
    private final float minWidth, minHeight;
    private final b.a.a.u.a_2 camera;
    private float width, height;

    public a_2(float minWorldWidth, float minWorldHeight, b.a.a.u.a_2 camera) {
        this.minWidth = width = minWorldWidth;
        this.minHeight = height = minWorldHeight;
        this.camera = camera;
    }

    /** update(screenWidth, screenHeight) */
    public void a(int screenWidth, int screenHeight) {
        float scale = Math.min(screenWidth / minWidth, screenHeight / minHeight);
        width = screenWidth / scale;
        height = screenHeight / scale;
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.a();
    }

    /** getWorldWidth */
    public float f() {
        return width;
    }

    /** getMinWorldWidth */
    public float h() {
        return minWidth;
    }

    /** getWorldHeight */
    public float e() {
        return height;
    }

    /** getMinWorldHeight */
    public float g() {
        return minHeight;
    }
}
