package lib.engine.base.kit.widget;

import actor.Drawable;

/**
 * One selectable entry of an ItemHolder.
 */
public interface Item<T> extends Drawable {
}
