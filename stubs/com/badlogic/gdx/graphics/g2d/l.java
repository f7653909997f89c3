// Stand-in for libGDX's TextureRegion (obfuscated name l): a rectangle of an atlas page, in pixels.
package com.badlogic.gdx.graphics.g2d;

public class l {
    int x, y, width, height;

    public l() {
    }

    public l(l region) {
        x = region.x;
        y = region.y;
        width = region.width;
        height = region.height;
    }

    /** getRegionHeight */
    public int a() {
        return height;
    }

    /** getRegionWidth */
    public int b() {
        return width;
    }
}
