package lib.engine.base.kit.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Radio group: its items share the normal and selected box regions, and at most one of them is selected.
 */
public class ItemHolder<T> {
    final TextureAtlas atlas;
    final String normalRegion, selectedRegion;
    private final Array<ItemButton<T>> items = new Array<>();

    public ItemHolder(TextureAtlas atlas, String normalRegion, String selectedRegion) {
        this.atlas = atlas;
        this.normalRegion = normalRegion;
        this.selectedRegion = selectedRegion;
    }

    /**
     * Items in creation order; each ItemButton adds itself.
     */
    public Array<ItemButton<T>> getItems() {
        return items;
    }

    /**
     * The selected item, or null while none is.
     */
    public ItemButton<T> getSelected() {
        for (ItemButton<T> item : items)
            if (item.isSelected())
                return item;
        return null;
    }

    /**
     * Selects the item holding the value.
     */
    public void setSelected(T value) {
        for (ItemButton<T> item : items)
            if (item.getValue().equals(value))
                item.setSelected(true);
    }

    /**
     * Called by an item whenever it is selected or deselected.
     */
    public void onSelectionChanged(Item<T> item, boolean selected) {
    }
}
