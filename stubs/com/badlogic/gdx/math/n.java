// Stand-in for libGDX's Vector3 (engine, obfuscated name n): fields a, b, c are x, y, z.
package com.badlogic.gdx.math;

public class n {
    public float a, b, c;

    public n() {
    }
}
