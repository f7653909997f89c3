/*
 * Each UI-facing method posts a runnable and returns at once, so its work runs later, in posting
 * order. The logging methods call Crashlytics directly on the caller's thread.
 */
package app.ui.base.activity;

import android.content.Intent;

import callbacks.Callback;
import platform.Platform;
import com.crashlytics.android.Crashlytics;

/**
 * Platform bridge backed by Crashlytics; UI work is posted to the activity's UI thread.
 */
public final class ReportingLogger extends Platform {
    GameActivity activity;

    public ReportingLogger(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void logMessage(String name, String value) {
        // Sets a named key; a later call with the same name replaces the value.
        Crashlytics.setString(name, value);
    }

    @Override
    public void logValue(String name, int value) {
        Crashlytics.setInt(name, value);
    }

    @Override
    public void shareApp() {
        activity.runOnUiThread(() -> {
            String appPackageName = activity.getPackageName();
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            // The shared text is a store address built from this app's own package name.
            myIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+appPackageName);
            myIntent.setType("text/plain");
            activity.startActivity(myIntent);
        });
    }

    @Override
    public void logError(Exception e, String reason) {
        Crashlytics.log(reason);
        Crashlytics.logException(e);
    }

    @Override
    public void setCallback(Callback callback) {
        // getEventHandler() is called when the runnable runs, not when setCallback is called, so
        // whichever handler is current at that moment receives the callback.
        activity.runOnUiThread(() -> activity.getEventHandler().handle(callback));
    }

    @Override
    public void start() {
        activity.runOnUiThread(() -> activity.onGameReady());
    }

}
