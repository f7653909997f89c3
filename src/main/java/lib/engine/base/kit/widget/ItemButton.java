/*
 * A radio-group entry: the inherited icon holds the label region, and two more regions from the
 * holder's atlas draw the normal and the selected box. Each button adds itself to its holder when
 * built. A tap that IconButton confirms on release selects the button through setSelected, which
 * deselects the holder's other selected items and reports every change to the holder's
 * onSelectionChanged.
 */
package lib.engine.base.kit.widget;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.m;
import lib.base.app.kit.ui.IconButton;

/**
 * Entry of an ItemHolder: a radio box and a label holding a value. A tap on the label's bounds selects it and
 * deselects the holder's other items.
 */
public class ItemButton<T> extends IconButton implements Item<T> {
    private final ItemHolder<T> holder;
    private final T value;
    private final i box, selectedBox;
    private boolean selected;

    public ItemButton(ItemHolder<T> holder, String labelRegion, T value) {
        super(holder.atlas, labelRegion);
        this.holder = holder;
        this.value = value;
        box = holder.atlas.b(holder.normalRegion);
        selectedBox = holder.atlas.b(holder.selectedRegion);
        holder.getItems().add(this);
    }

    /**
     * Both boxes take the same bounds, so the selected box lies exactly over the normal one.
     */
    public void setIconBounds(float x, float y, float width, float height) {
        box.b(x, y, width, height);
        selectedBox.b(x, y, width, height);
    }

    /**
     * The label's bounds are also the item's touch area.
     */
    public void setLabelBounds(float x, float y, float width, float height) {
        icon.b(x, y, width, height);
        // This replaces any touch area set earlier by place or setBackground.
        touchArea.set(x, y, width, height);
    }

    public i getIcon() {
        return box;
    }

    public i getLabel() {
        return icon;
    }

    public T getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Other items are cleared first, each through setSelected(false), so the holder hears of a
        // deselection before this selection; a false call skips the loop.
        if (selected)
            for (ItemButton<T> item : holder.getItems())
                if (item != this && item.selected)
                    item.setSelected(false);
        this.selected = selected;
        holder.onSelectionChanged(this, selected);
    }

    @Override
    public void draw(j batch) {
        super.draw(batch);
        (selected ? selectedBox : box).a(batch);
    }

    @Override
    public boolean touchUp(m v) {
        // A release that IconButton does not count as a tap leaves the selection as it was.
        if (!super.touchUp(v))
            return false;
        setSelected(true);
        return true;
    }
}
