/*
 * Touch-receiving actor whose enabled state reflects only its input flag, not its active state.
 */
package input;

import actor.Actor;

public abstract class InputActor extends Actor implements InputTarget {
    private boolean blocked;


    @Override
    public boolean isEnabled() {
        return !blocked;
    }

    public void setInputEnabled(boolean value) {
        this.blocked = !value;
    }
}
