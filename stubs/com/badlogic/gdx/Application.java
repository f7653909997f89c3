// Stand-in for libGDX's Application under its real name: the members the code calls on Gdx.app.
package com.badlogic.gdx;

public interface Application extends b.a.a.a_2 {
    int LOG_DEBUG = 3;

    void setLogLevel(int level);

    Preferences getPreferences(String name);

    Graphics getGraphics();
}
