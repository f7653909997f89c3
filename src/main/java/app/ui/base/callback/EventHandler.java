/*
 * Subclasses receive each Callback that ReportingLogger.setCallback posts to the UI thread.
 */
package app.ui.base.callback;

import callbacks.Callback;

public abstract class EventHandler {
    public abstract void handle(Callback callback);
}
