// Stand-in for libGDX's FitViewport (obfuscated name b_2): the world keeps its size and is letterboxed.
package com.badlogic.gdx.utils.q0;

public class b_2 {
    private final float width, height;
    private final b.a.a.u.a_2 camera;

    public b_2(float worldWidth, float worldHeight, b.a.a.u.a_2 camera) {
        this.width = worldWidth;
        this.height = worldHeight;
        this.camera = camera;
    }

    /** update(screenWidth, screenHeight) */
    public void a(int screenWidth, int screenHeight) {
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.a();
    }
}
