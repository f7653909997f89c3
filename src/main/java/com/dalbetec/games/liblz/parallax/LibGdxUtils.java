/*
 * Helpers that size, align and place drawables. The missing side of a rectangle is always derived
 * proportionally by scaleAlongAxis from the region's a() and b() values, and the draw helpers pass
 * the finished rectangle to sprite.b(x, y, w, h). getAspectRatio feeds alignViewport, which shifts
 * the viewport only when the screen is wider than the designed ratio.
 */
package com.dalbetec.games.liblz.parallax;

import b.a.a.g;
import app.geom.Rect;

import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.l;

public class LibGdxUtils {

    /**
     * Both sides are cast to float before dividing so the fraction survives; 1920 by 1080 gives
     * about 1.78.
     */
    public static float getAspectRatio() {
        float screenAspectRatio = (float) g.b.getWidth() / (float) g.b.getHeight();
        return screenAspectRatio;
    }

    /**
     * The height comes from getScaledHeight, then drawAlignedRegion moves (x, y) according to the
     * alignment codes.
     */
    public static void drawRegionByWidth(final i sprite, final float x, final float y,
                                         final float width, final int alignX, final int alignY) {
        drawAlignedRegion(sprite, x, y, width, LibGdxUtils.getScaledHeight(width, sprite), alignX, alignY);
    }

    public static void drawRegionWithWidth(final i sprite, final float x, final float y, final float width) {
        sprite.b(x, y, width, LibGdxUtils.getScaledHeight(width, sprite));
    }

    /**
     * x is half the leftover width: totalScreenWidth 800 and width 200 give 400 - 100 = 300.
     */
    public static void drawCenteredHorizontally(final i sprite,
                                                final float y, final float width, final float totalScreenWidth) {
        LibGdxUtils.drawRegionWithWidth(sprite, (totalScreenWidth / 2 - (width) / 2), y, width);
    }

    public static void drawRegionByHeightAligned(final i sprite,
                                                 final float x, final float y, final float height, final int alignX, final int aligny) {
        drawAlignedRegion(sprite, x, y, LibGdxUtils.toScaledWidth(height, sprite), height, alignX, aligny);
    }

    /**
     * Returns region.b() * height / region.a(); a() 50, b() 100 and height 25 give 50.
     */
    public static float toScaledWidth(final float height, final l region) {
        return scaleAlongAxis(WH.height, height, region);
    }

    /**
     * One factor goes to both axes so proportions hold: intended_height 300 over j() 150 gives
     * a(2, 2). A j() of zero gives an infinite or NaN factor.
     */
    public static final void setHeightScale(final d_2 background, final float intended_height) {
        float scale = intended_height / background.j();
        background.a(scale, scale);

    }

    public static void drawAlignedRegion(i sprite, final float x, final float y,
                                         final float w, final float h,
                                         final int alignX, final int alignY) {

        // Alignment codes not handled below leave that coordinate as given.
        float nx = x, ny = y;

        // 1 shifts by half the size, 8 (horizontal) and 4 (vertical) by the full size
        switch (alignX) {
            // With x 100 and w 40, code 1 gives nx 80 and code 8 gives nx 60.
            case 1:
                nx = x - (w / 2);
                break;
            case 8:
                nx = x - w;
                break;
        }

        switch (alignY) {
            case 1:
                ny = y - (h / 2);
                break;

            case 4:
                ny = y - (h);
                break;
        }
        sprite.b(nx, ny, w, h);
    }


    public static Rect toScaledRect(final l region, float w) {
        float h = LibGdxUtils.getScaledHeight(w, region);
        return new Rect(0, 0, w, h);
    }

    /**
     * The factor is screen height over tuned_height, and the surplus is screen width over that
     * factor minus MAX_WORLD_WIDTH; half the surplus, negated, goes to viewport.a. Example: screen
     * 2000 by 1000, designed ratio 1.5, tuned_height 500 and MAX_WORLD_WIDTH 800 give factor 2,
     * surplus 200, so a(-100, 0).
     */
    public static void alignViewport(final b.a.a.u.i viewport,
                                     final float MAX_WORLD_WIDTH,
                                     final float tuned_height,
                                     final float designedAspectRatio) {

        if (getAspectRatio() / designedAspectRatio > 1) {


            final float aspect_left = (float) g.b.getHeight() / tuned_height;


            final float total_width_left = (g.b
                    .getWidth() / aspect_left) - MAX_WORLD_WIDTH;

            viewport.a(-total_width_left / 2f, 0);

        }

    }

    /**
     * The given length is divided by the region's length on the named axis and the other length is
     * multiplied by that ratio; for width the divisor is b(), for height it is a().
     */
    public static float scaleAlongAxis(final WH axis, final float primary_axis_value,
                                       final l pixmap) {
        float target_ratio = 0f, current_ratio = 0f;

        switch (axis) {
            case width: {
                target_ratio = primary_axis_value;
                current_ratio = pixmap.a();
                float axis_profile_length = pixmap.b();

                float length_ratio = target_ratio / axis_profile_length;

                return current_ratio * length_ratio;
            }
            case height: {
                target_ratio = primary_axis_value;
                current_ratio = pixmap.b();
                float axis_profile_length = pixmap.a();

                float length_ratio = target_ratio / axis_profile_length;

                return current_ratio * length_ratio;
            }
        }
        // Java requires a return after an enum switch with no default; a null axis throws at the
        // switch instead.
        return 0f;
    }


    public static float getScaledHeight(final float width, final l region) {
        return scaleAlongAxis(WH.width, width, region);
    }

    public enum WH {
        width, height
    }

    public static final void setWidthScale(d_2 background, final float intended_width) {
        float scale = intended_width / background.i();
        background.a(scale, scale);
    }

}
