/*
 * Holds a platform instance and forwards the three logging calls to it unchanged, leaving
 * setEnabled and getLevel to subclasses. The type parameter lets getPlatform return the concrete
 * platform type.
 */
package platform;

public abstract class ServiceWrapper<T extends Platform> {
    protected T platform;

    public ServiceWrapper(T platform) {
        this.platform = platform;
    }

    public T getPlatform() {
        return platform;
    }

    public final void logMessage(String tag, String value) {
        this.platform.logMessage(tag, value);
    }

    public final void logValue(String tag, int value) {
        this.platform.logValue(tag, value);
    }

    public final void logError(Exception e, String tag) {
        this.platform.logError(e, tag);
    }

    public abstract void setEnabled(boolean value);

    public abstract int getLevel();

}
