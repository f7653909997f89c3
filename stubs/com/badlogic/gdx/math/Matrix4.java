// Stand-in for libGDX's Matrix4, kept to the 2D orthographic case: world = scale * screen-space + offset.
package com.badlogic.gdx.math;

public class Matrix4 {
    public float scaleX = 1, scaleY = 1, x, y;
}
