// Stand-in for libGDX's Interpolation (engine, obfuscated name e_2): a(t) maps 0..1 onto a curve.
package com.badlogic.gdx.math;

public abstract class e_2 {
    // linear
    public static final e_2 a = new e_2() {
        public float a(float t) {
            return t;
        }
    };
    // pow2 (in-out)
    public static final e_2 f = new e_2() {
        public float a(float t) {
            return t <= 0.5f ? (2 * t) * (2 * t) / 2 : 1 - (2 * (1 - t)) * (2 * (1 - t)) / 2;
        }
    };
    // pow2In
    public static final e_2 g = new e_2() {
        public float a(float t) {
            return t * t;
        }
    };

    public abstract float a(float t);
}
