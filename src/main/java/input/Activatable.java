package input;

/**
 * InputRouter combines this with its own flag; InputActor overrides it.
 */
public interface Activatable {
    /**
     * Checks whether an element is currently enabled
     * and can receive input or perform updates
     */
    boolean isEnabled();
}
