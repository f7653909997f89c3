/*
 * Keeps a marker nine-patch, 0.5 wide and 2.95 high, that slides between options.
 * onSelectionChanged records the target for the selected icon. On the first selection it creates
 * the FloatAnimator already at that target, so nothing animates. slideMarker is called from the
 * selected OptionButton's draw. It restarts a 0.4 animation when the target changes and writes the
 * animated value into the marker's y.
 */
package com.dalbetec.games.solitaire.play.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.math.e_2;
import actor.NinePatchActor;
import animation.FloatAnimator;
import lib.engine.base.kit.widget.Item;
import lib.engine.base.kit.widget.ItemButton;
import lib.engine.base.kit.widget.ItemHolder;
import b.a.a.g;

public class OptionGroup<T> extends ItemHolder<T>
{
    NinePatchActor marker;
    FloatAnimator slider;
    float originX;
    float originY;
    float width;
    float markerX;

    public OptionGroup(TextureAtlas atlas, String normalName, String selectedName, q group, float baseX, float baseY, float width)
    {
        super(atlas, normalName, selectedName);
        this.originX = baseX;
        this.originY = baseY;
        this.width = width;
        this.marker = new NinePatchActor(atlas.a("whitebox"), 1.0F, baseX, 0.0F, 0.5F, 2.95F, 16, 2);
    }

    void slideMarker(OptionButton<T> chosenButton)
    {
        if (this.slider.getTarget() != this.markerX)
        {
            this.slider.startBetween(0.4F, this.slider.getCurrent(), this.markerX);
        }
        if (this.slider.isRunning())
        {
            // The step comes from g.b.a() rather than from a delta passed in.
            float delta = g.b.a();
            this.slider.update(delta);
            this.marker.getDimension().y = this.slider.current;
        }
    }

    @Override
    public void onSelectionChanged(Item<T> item, boolean selected)
    {
        if (selected)
        {
            // For an icon whose h() is 10, the target is 10 - 1.475 + 0.1 = 8.625.
            this.markerX = (((ItemButton) item).getIcon().h() - this.marker.getDimension().height / 2.0F + 0.1F);
            if (this.slider == null)
            {
                this.slider = new FloatAnimator(e_2.g);
                this.slider.current = this.markerX;
            }
        }
    }

    public void draw(j batch)
    {
        this.marker.draw(batch);
    }
}
