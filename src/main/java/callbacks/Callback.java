package callbacks;

/**
 * Generic callback without arguments or result.
 */
public interface Callback {
    /**
     * Platform.setCallback takes one; when it runs is left to the platform.
     */
    void run();
}
