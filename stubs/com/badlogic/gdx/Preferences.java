// Stand-in for libGDX's Preferences under its real name: the int and long accessors beside b.a.a.n's.
package com.badlogic.gdx;

public interface Preferences extends b.a.a.n {
    /** getInteger */
    int b(String key, int defValue);

    /** putInteger */
    Preferences a(String key, int value);

    /** getLong */
    long a(String key, long defValue);
}
