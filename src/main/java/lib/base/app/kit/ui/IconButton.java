package lib.base.app.kit.ui;

import actor.NinePatchActor;
import app.geom.Rect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.m;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;
import input.InputActor;

/**
 * Button drawn from an atlas region, with an optional pressed region and nine-patch background. A press and a
 * release both inside its touch area make a tap, which the InputRouter's listener then receives.
 */
public class IconButton extends InputActor {
    protected final i icon;
    private final i pressedIcon;
    protected final Rect touchArea = new Rect();
    private NinePatchActor background;
    private boolean pressed;

    public IconButton(TextureAtlas atlas, String region) {
        this(atlas, region, region);
    }

    public IconButton(TextureAtlas atlas, String region, String pressedRegion) {
        icon = atlas.b(region);
        pressedIcon = atlas.b(pressedRegion);
    }

    /**
     * Sizes the icon as SpriteActor.configure does, aligned on x and y by the flags (1 centre, 4 below, 8 left).
     * The touch area is the icon grown by pad times its height on every side.
     */
    public void place(float x, float y, float size, float pad, int alignX, int alignY) {
        LibGdxUtils.drawRegionByWidth(icon, x, y, size, alignX, alignY);
        LibGdxUtils.drawRegionByWidth(pressedIcon, x, y, size, alignX, alignY);
        touchArea.set(icon.l(), icon.m(), icon.k(), icon.g());
        touchArea.grow(2 * pad * icon.g(), 2 * pad * icon.g());
    }

    /**
     * Sets the touch area's size, keeping its centre.
     */
    public void setSize(float width, float height) {
        touchArea.setSize(width, height);
    }

    public void setTouchMargin(float marginX, float marginY) {
        touchArea.grow(marginX, marginY);
    }

    /**
     * A nine-patch, scaled as NinePatchActor scales it, centred behind the icon; it becomes the touch area.
     */
    public void setBackground(d_2 patch, float scale, float width, float height) {
        background = new NinePatchActor(patch, scale, getCenterX(), icon.h(), width, height, 1, 1);
        touchArea.set(background.getDimension());
    }

    public float getWidth() {
        return icon.k();
    }

    public float getLeft() {
        return icon.l();
    }

    public float getRight() {
        return icon.l() + icon.k();
    }

    public float getCenterX() {
        return icon.l() + icon.k() / 2;
    }

    /**
     * The bottom of the icon, from which layouts stack the next item.
     */
    public float getBottom() {
        return icon.m();
    }

    @Override
    public void draw(j batch) {
        if (background != null)
            background.draw(batch);
        (pressed ? pressedIcon : icon).a(batch);
    }

    @Override
    public boolean touchDown(m v) {
        pressed = touchArea.contains(v.a, v.b);
        return pressed;
    }

    @Override
    public boolean touchDragged(m v) {
        return pressed;
    }

    @Override
    public boolean touchUp(m v) {
        boolean tapped = pressed && touchArea.contains(v.a, v.b);
        pressed = false;
        return tapped;
    }
}
