// Stand-in for AdMob's AdListener (obfuscated name b_2): a() = ad closed, does nothing by default.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void a() {
    }
}
