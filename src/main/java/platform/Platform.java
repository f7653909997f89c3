package platform;

import callbacks.Callback;

/**
 * Platform specific services used by the shared code.
 */
public abstract class Platform {
    /**
     * Log.report, when finishing, reaches logError through BaseScreen's static ServiceWrapper, so
     * that wrapper and its platform must be set before any such report.
     */
    public abstract void start();

    public abstract void shareApp();

    /**
     * Logs a message with a tag.
     *
     * @param tag   usually the class or feature emitting the message
     * @param value human readable message
     */
    public abstract void logMessage(String tag, String value);

    /**
     * Logs a simple integer value.
     *
     * @param tag   usually the class or feature emitting the event
     * @param value numeric payload to display
     */
    public abstract void logValue(String tag, int value);

    /**
     * Logs an exception with a tag.
     *
     * @param e   exception to report
     * @param tag contextual information about where the error occurred
     */
    public abstract void logError(Exception e, String tag);

    /**
     * Registers a callback to be executed by the platform.
     *
     * @param callback callback to execute on demand
     */
    public abstract void setCallback(Callback callback);
}
