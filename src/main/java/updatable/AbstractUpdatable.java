/*
 * Base Updatable with a settable active flag, set first by the constructor; subclasses supply
 * update.
 */
package updatable;

public abstract class AbstractUpdatable implements Updatable{
   protected boolean active;

  public   AbstractUpdatable(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
