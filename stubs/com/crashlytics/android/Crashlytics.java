// Stand-in for Crashlytics: each static call only logs what it received; nothing is sent.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void setString(String key, String value) {
        Log.i(TAG, "setString " + key + " " + value);
    }

    public static void setInt(String key, int value) {
        Log.i(TAG, "setInt " + key + " " + value);
    }

    public static void setBool(String key, boolean value) {
        Log.i(TAG, "setBool " + key + " " + value);
    }

    public static void log(String message) {
        Log.i(TAG, "log " + message);
    }

    public static void logException(Throwable t) {
        Log.i(TAG, "logException " + t);
    }
}
