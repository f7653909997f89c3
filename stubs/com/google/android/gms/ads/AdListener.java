// Stand-in for AdMob's AdListener: onAdClosed does nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
