// Stand-in for libGDX's Interpolation (engine, real name): the e_2 curves plus apply, linear and fade.
package com.badlogic.gdx.math;

public abstract class Interpolation extends e_2 {
    public static final Interpolation linear = new Interpolation() {
        public float a(float t) {
            return t;
        }
    };
    public static final Interpolation fade = new Interpolation() {
        public float a(float t) {
            return t * t * t * (t * (t * 6 - 15) + 10);
        }
    };

    public float apply(float t) {
        return a(t);
    }
}
