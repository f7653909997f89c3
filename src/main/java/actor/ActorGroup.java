package actor;

import app.geom.Point;
import lib.engine.base.kit.widget.Item;
import lib.engine.base.kit.widget.ItemHolder;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.utils.Array;

public final class ActorGroup  {
    Array<Drawable> actors;

    public ActorGroup() {
        new Point();
        actors = new Array();
    }

    /**
     * Adds an actor to the internal registry and sets its active state;
     * it is drawn only when it reports itself as active at render time.
     */
    public void addActor(boolean active, Drawable actor) {
        // Added before its state is set, so setActive sees it already listed.
        actors.add(actor);
        actor.setActive(active);
    }

    public void addItems(boolean active, ItemHolder items) {
        addActors(active, (Item[]) items.getItems().a(Item.class));
    }

    /**
     * Unlike addActor, states are set before these actors join the list.
     */
    public void addActors(boolean active, Drawable... actors) {
        for (Drawable actor : actors) {
            actor.setActive(active);
        }
        this.actors.a(actors);
    }

    public void drawAll(j spriteBatch) {
        // Inactive actors stay in the list; they are skipped, never removed.
        for (Drawable a : actors) {
            if (a.isActive())
                drawActor(spriteBatch, a);
        }
    }

    public void drawActor(j spriteBatch, Drawable a) {
        a.draw(spriteBatch);
    }
}
