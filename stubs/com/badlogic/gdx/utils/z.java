// Stand-in for libGDX's Pool (engine, obfuscated name z): only its Poolable (a_2; a() = reset) is used.
package com.badlogic.gdx.utils;

public class z {
    public interface a_2 {
        void a();
    }
}
