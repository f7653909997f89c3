// Stand-in for libGDX's GL20: nothing is drawn here, so the calls do nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    /** glClearColor */
    public void a(float r, float g, float b, float a) {
    }

    /** glClear */
    public void s(int mask) {
    }
}
