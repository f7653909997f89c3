// Stand-in for AdMob's InterstitialAd (a = setAdUnitId/loadAd/setAdListener, b = isLoaded, c = show):
// show displays nothing and reports the ad closed on the next turn of the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class InterstitialAd {
    private static final String TAG = "AdMob";
    private b_2 listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
        Log.i(TAG, "InterstitialAd setAdUnitId " + adUnitId);
    }

    public void a(AdRequest request) {
        Log.i(TAG, "InterstitialAd loadAd " + request);
        loaded = true;
    }

    public void a(b_2 listener) {
        Log.i(TAG, "InterstitialAd setAdListener");
        this.listener = listener;
    }

    public boolean b() {
        Log.i(TAG, "InterstitialAd isLoaded " + loaded);
        return loaded;
    }

    public void c() {
        Log.i(TAG, "InterstitialAd show");
        loaded = false;
        Task.post(listener::a);
    }
}
