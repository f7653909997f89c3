/*
 * Base for drawable, activatable elements whose enabled state mirrors the active flag. Each
 * setActive call stores the flag and runs the onActiveChanged hook first. With a host set,
 * activating adds an action that deactivates the actor when run, and deactivating removes that
 * same action.
 */
package actor;

import input.Action;
import input.ActionHost;
import input.Activatable;

public abstract class Actor implements Drawable, Activatable {
    private boolean enabled;
    private ActionHost host;
    Action updateTask;


    @Override
    public final void setActive(boolean active) {
        this.enabled = active;
        onActiveChanged(active);
        if (host != null)
            if (active) {
                // The method reference is created once and reused, so removeAction receives the
                // very instance that addAction got.
                if (updateTask == null)
                    updateTask = this::tryDeactivate;
                host.addAction(updateTask);
            } else {
                host.removeAction(updateTask);
            }
    }

    @Override
    public boolean isEnabled() {
        return isActive();
    }

    @Override
    public boolean isActive() {
        return enabled;
    }

    public void onActiveChanged(boolean active) {

        /* no-op */
    }

    public void deactivate() {
        setActive(false);
    }

    public boolean tryDeactivate() {
        if (isActive()) {
            deactivate();
            return true;
        } else return false;
    }

    public final void activate() {
        setActive(true);
    }

    public void setHost(ActionHost handler) {
        this.host = handler;
    }
}
