/*
 * Shows banner and interstitial ads for an AndroidLauncher. The interstitial is created lazily and
 * reloaded after each close; handle() shows it when loaded and keeps the caller's callback in
 * pendingCallback until the ad closes, otherwise the callback runs at once. The banner becomes
 * visible straight away, but its ad is requested only after a delay, on the UI thread.
 */
package com.dalbetec.games.solitaire;

import android.app.Activity;
import android.view.View;

import app.ui.base.callback.EventHandler;
import callbacks.Callback;
import core.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

class AdManager extends EventHandler {
    AndroidLauncher activity;
    AdView bannerAd;
    InterstitialAd interstitialAd;

    /**
     * Set by handle() after show(), then run once and cleared by onAdClosed.
     */
    private Callback pendingCallback;

    /**
     * Each call builds a new request with the listed devices registered as test devices.
     */
    static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        // Test devices.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("CF25A8FD4260F47F61072495FE51724B");
        builder.addTestDevice("C7E1B1947520A750DE436C398E57FA7E");
        builder.addTestDevice("1DECEE4315F5A76C44C112B4B19A6355");
        builder.addTestDevice("E431A7C2A1170DFB74EFA8D75A8B3BB1");
        builder.addTestDevice("B1BA2872F105FC6DFF47D0A1FE71D2F0");
        builder.addTestDevice("14932051696FA0C4A0257A6B5E6B0652");
        builder.addTestDevice("CDB24158EA5D5F1EB63999086D8C0D0D");

        return builder.build();
    }

    /**
     * If an instance exists, a fresh request goes to its loadAd(). Otherwise a whole new instance is
     * created.
     */
    public void requestInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.loadAd(buildAdRequest());
        } else {
            createInterstitial();
        }
    }

    public void createInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // On close a new ad is requested so a later handle() can find one loaded, and then the
        // flow that handle() deferred resumes.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestInterstitial();
                if (pendingCallback != null) {
                    pendingCallback.run();
                    pendingCallback = null;
                }
            }
        });

        // interstitialAd is already assigned, so requestInterstitial takes its loadAd branch and
        // does not call back into createInterstitial.
        requestInterstitial();
    }

    public AdManager(AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Callback callback) {
        // A finishing activity gets neither an ad nor the callback.
        if (activity.isFinishing()) {
            return;
        }
        if (interstitialAd == null) {
            Log.log("The interstitial wasn't created yet.");
            createInterstitial();
            callback.run();
            return;
        }

        // Only this branch defers the callback; both fallbacks run it at once so the caller is not
        // held up waiting for an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            pendingCallback = callback;
        } else {
            Log.log("The interstitial wasn't loaded yet.");
            requestInterstitial();
            callback.run();
        }
    }

    public void showBannerAd(AdView adView, long delay) {
        bannerAd = adView;
        // delay is in seconds and Timer takes milliseconds; the Timer thread is not the UI thread,
        // hence runOnUiThread in the task.
        new Timer().schedule(new BannerDelayTask(adView, activity), delay * 1000);
        adView.setVisibility(View.VISIBLE);
    }

    class BannerDelayTask extends TimerTask {
        AdView banner;
        Activity activity;

        public BannerDelayTask(AdView banner, Activity activity) {
            this.banner = banner;
            this.activity = activity;
        }

        @Override
        public void run() {


            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = buildAdRequest();
                    banner.loadAd(adRequest);
                }
            });
        }
    }

    public void setBannerVisible(final boolean visible) {

        // Nothing happens until showBannerAd has stored a banner.
        if (bannerAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // GONE also frees the banner's layout space, unlike INVISIBLE.
                    if (visible)
                        bannerAd.setVisibility(View.VISIBLE);
                    else
                        bannerAd.setVisibility(View.GONE);

                }
            });

        }
    }
}
