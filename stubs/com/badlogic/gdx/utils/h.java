// Stand-in for libGDX's Disposable (engine, obfuscated name h): a() = dispose.
package com.badlogic.gdx.utils;

public interface h {
    void a();
}
