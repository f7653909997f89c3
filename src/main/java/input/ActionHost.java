/*
 * Lets actors register and unregister actions with the object that runs them.
 */
package input;

public interface ActionHost {
    void addAction(Action action);

    boolean removeAction(Action action);
}
