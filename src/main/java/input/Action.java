package input;

/**
 * InputHandler pops one per back key press; act decides whether it counts.
 */
public interface Action {
    /**
     * Executes the action.
     * Returns {@code true} when the action handled the event.
     */
     boolean act();
}
