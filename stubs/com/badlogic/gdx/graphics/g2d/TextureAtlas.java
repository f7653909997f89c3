// Stand-in for libGDX's TextureAtlas under its real name: the same atlas, giving Sprites.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas extends k {
    public TextureAtlas(FileHandle file) {
        super(file);
    }

    @Override
    public Sprite b(String name) {
        b_2 region = c(name);
        return region == null ? null : new Sprite(region);
    }

    public Sprite createSprite(String name) {
        return b(name);
    }
}
