package updatable;

/**
 * UpdatableGroup calls update only while isActive returns true.
 */
public interface Updatable {
    /**
     * Components that require per-frame updates implement this interface and can be
     * registered with {@link UpdatableGroup}, which updates them while they report
     * themselves as active.
     */

    void update(float delta);

    boolean isActive();
}
