// Stand-in for libGDX's RandomXS128 (engine, real name): a java.util.Random with a random seed.
package com.badlogic.gdx.math;

public class RandomXS128 extends java.util.Random {
    public RandomXS128() {
    }
}
