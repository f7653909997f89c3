// Stand-in for libGDX's Input: holds the input processor and whether the back key is caught.
package com.badlogic.gdx;

import b.a.a.j;

public class Input {
    public j processor;
    public boolean catchBack;

    /** setCatchBackKey */
    public void a(boolean catchBack) {
        this.catchBack = catchBack;
    }

    public void setInputProcessor(j processor) {
        this.processor = processor;
    }
}
