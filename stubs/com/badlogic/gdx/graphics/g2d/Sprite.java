// Stand-in for libGDX's Sprite under its real name.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends i {
    public Sprite(l region) {
        super(region);
    }

    public void draw(j batch) {
        a(batch);
    }
}
