// Stand-in for Firebase Remote Config: fetch reads the java.util.Properties file named by the system
// property "remoteconfig.file" (unset or missing: no values); activateFetched makes them current.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final String TAG = "RemoteConfig";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private FirebaseRemoteConfigSettings settings;
    private Map<String, Object> defaults = Map.of();
    private Properties active = new Properties();
    private Properties fetched;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        Log.i(TAG, "setConfigSettings developerMode=" + settings.isDeveloperModeEnabled());
        this.settings = settings;
    }

    /**
     * The info carries only the settings, with no last fetch status or fetch time as Firebase
     * gives.
     */
    public FirebaseRemoteConfigInfo getInfo() {
        Log.i(TAG, "getInfo");
        return new FirebaseRemoteConfigInfo(settings);
    }

    public void setDefaults(Map<String, Object> defaults) {
        Log.i(TAG, "setDefaults " + defaults);
        this.defaults = defaults;
    }

    private Object value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    public long getLong(String key) {
        long v = 0;
        try {
            v = Long.parseLong(String.valueOf(value(key)));
        } catch (NumberFormatException e) {
        }
        Log.i(TAG, "getLong " + key + " = " + v);
        return v;
    }

    public String getString(String key) {
        Object o = value(key);
        String v = o == null ? "" : o.toString();
        Log.i(TAG, "getString " + key + " = " + v);
        return v;
    }

    /**
     * The expiration is only logged: every call rereads the file, while Firebase serves a recent
     * fetch from cache.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Log.i(TAG, "fetch " + cacheExpirationSeconds);
        Task<Void> task = new Task<>();
        Task.post(() -> {
            Properties p = new Properties();
            String file = System.getProperty("remoteconfig.file");
            if (file != null) {
                try (FileInputStream in = new FileInputStream(file)) {
                    p.load(in);
                } catch (IOException e) {
                }
            }
            // An open or read error leaves p empty and the task still succeeds, where Firebase
            // fails the task.
            fetched = p;
            task.setResult(null);
        });
        return task;
    }

    public boolean activateFetched() {
        boolean any = fetched != null && !fetched.isEmpty();
        if (fetched != null) {
            active = fetched;
            fetched = null;
        }
        Log.i(TAG, "activateFetched " + any);
        return any;
    }
}
