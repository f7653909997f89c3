package updatable;

import com.badlogic.gdx.utils.Array;

public class UpdatableGroup {
    Array<Updatable> updatables = new Array<>();
    public UpdatableGroup() {

    }

    /**
     * Adds an {@link Updatable} instance to the internal collection. The
     * updatable will be considered during subsequent {@code update(delta)} calls as long as it
     * reports itself as active.
     */
    public void add(Updatable updatable) {
        this.updatables.add(updatable);
    }

    /**
     * Removes an {@link Updatable} from the group. Returns {@code true} if the element was
     * removed.
     */
    public boolean remove(Updatable updatable) {
        return this.updatables.c(updatable, true);
    }

    public void update(float delta) {
        // An inactive entry is only skipped; it stays listed until remove is called.
        for (Updatable updatable : updatables) {
            if (updatable.isActive())
                updatable.update(delta);
        }
    }
}
