/*
 * A radio option row that places itself in its OptionGroup when it is built and, while selected,
 * drives and draws the group's sliding marker.
 */
package com.dalbetec.games.solitaire.play.dialog;

import com.badlogic.gdx.graphics.g2d.j;
import com.dalbetec.games.solitaire.SolitaireGame;
import lib.engine.base.kit.widget.ItemButton;

public class OptionButton<T> extends ItemButton<T>
{
    OptionGroup<T> group;
    float baseX = SolitaireGame.Companion.getCardWidth() / 2.0F - 4.5F;
    float height;
    float scale = 1.3F;
    float width = 1.7F;

    public OptionButton(OptionGroup<T> group, String text, T value)
    {
        this(group, text, value, 1.0F);
    }

    public void placeAt(float row, float baseline, float textSize)
    {
        setIconBounds(this.baseX, baseline, this.width, this.height);


        // The label's y works out to the icon's m() value plus height/2 minus 1.475. Its 2.95
        // height matches the marker.
        setLabelBounds(row, getIcon().m() + this.height / 2.0F + 3.15F / 2.0F - 3.15F + 0.1F, textSize, 2.95F);
    }

    float getTop()
    {
        return getIcon().h() + 3.15F / 2.0F;
    }

    public OptionButton(OptionGroup<T> group, String text, T value, float radbox)
    {
        super(group, text, value);
        this.group = group;
        this.height = (this.scale * radbox);

        // Each new option is placed one row below the options already in the group
        placeAt(group.originX, group.originY - (group.getItems().size - 1) * 3.15F, group.width);
    }

    @Override
    public void draw(j batch)
    {
        super.draw(batch);
        if (isSelected())
        {
            // Only the selected button advances and draws the marker.
            this.group.slideMarker(this);
            this.group.draw(batch);
        }
    }
}
