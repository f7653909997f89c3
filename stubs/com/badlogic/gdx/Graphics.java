// Stand-in for libGDX's Graphics: the view size and the last frame's time, set by the Android backend.
package com.badlogic.gdx;

public class Graphics {
    public int width, height;
    public float delta;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** getDeltaTime */
    public float a() {
        return delta;
    }
}
