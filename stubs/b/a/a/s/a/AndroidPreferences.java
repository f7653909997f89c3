// Stand-in for libGDX's Android preferences: Preferences kept in the app's SharedPreferences, written on flush.
package b.a.a.s.a;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

class AndroidPreferences implements Preferences {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null)
            editor = prefs.edit();
        return editor;
    }

    @Override
    public float a(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public boolean a(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public Preferences b(String key, float value) {
        edit().putFloat(key, value);
        return this;
    }

    @Override
    public Preferences b(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    @Override
    public int b(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public Preferences a(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    @Override
    public long a(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public void flush() {
        if (editor != null)
            editor.commit();
        editor = null;
    }
}
