// Stand-in for libGDX's Gdx under its real name: the application, set by the Android backend.
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
}
