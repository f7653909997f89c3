// Stand-in for AdMob's InterstitialAd:
// show displays nothing and reports the ad closed on the next turn of the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class InterstitialAd {
    private static final String TAG = "AdMob";
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        Log.i(TAG, "InterstitialAd setAdUnitId " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "InterstitialAd loadAd " + request);
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        Log.i(TAG, "InterstitialAd setAdListener");
        this.listener = listener;
    }

    public boolean isLoaded() {
        Log.i(TAG, "InterstitialAd isLoaded " + loaded);
        return loaded;
    }

    public void show() {
        Log.i(TAG, "InterstitialAd show");
        loaded = false;
        Task.post(listener::onAdClosed);
    }
}
