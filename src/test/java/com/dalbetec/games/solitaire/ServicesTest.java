/*
 * Checks the game's platform services under Robolectric: remote values fetched at launch from a
 * properties file, the ads those values control, the update prompt, the report of an unreadable
 * save, and which log reports reach the platform. relaunch destroys the old activity before a new
 * launch, and clearRemoteValues runs after each test.
 */
package com.dalbetec.games.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalbetec.games.liblz.prefs.IntProperty;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import core.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The config is one shared instance, so values set by one test stay until clearRemoteValues
     * replaces them.
     */
    final GameRemoteConfig config = GameRemoteConfig.INSTANCE;

    /** Launches with these remote values to fetch ("key=value" lines). */
    static GameDriver launch(String values) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), values);
        // The launch's fetch takes its lines from the file named by this property.
        System.setProperty("remoteconfig.file", file.getPath());
        return new GameDriver();
    }

    /** Closes the game and opens it again, starting with the values the last fetch activated. */
    static GameDriver relaunch(GameDriver game) {
        // The old activity is taken through to destroy before the new launch, so the next launch
        // counts as another open.
        game.controller.pause().stop().destroy();
        return new GameDriver();
    }

    /** Leaves no fetched values active for the next test. */
    @After
    public void clearRemoteValues() {
        System.clearProperty("remoteconfig.file");
        // With the property cleared the fetch finds no values, and activating that empty fetch
        // drops the last test's values.
        FirebaseRemoteConfig.getInstance().fetch(0);
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseRemoteConfig.getInstance().activateFetched();
    }

    @Test
    public void remoteConfigAppliesFetchedValuesAndUpdatesAds() throws Exception {
        GameDriver game = launch("ugdv=31\nshow_int_af_v32=true\n");
        assertEquals(31L, (long) config.getUgdv().getValue());
        assertEquals(25L, (long) config.getUgdv3().getValue());
        assertTrue(config.getShowIntAfV32().getValue());
        assertNotNull(game.activity.adManager.interstitialAd);
    }

    @Test
    public void bannerWaitsForTheStartOpenCountAndItsDelay() throws Exception {
        // The launch is open 1 and the relaunch is open 2, both below the start count of 3, so no
        // banner or interstitial is made.
        GameDriver game = relaunch(launch("banner_ad_start_open_count=3\nbanner_ad_delay=0\n"));
        View banner = game.activity.findViewById(R.id.bannerAdView);
        assertNull(game.activity.adManager.bannerAd);
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(game.activity.adManager.interstitialAd);
        ShadowLog.clear();
        // The third launch reaches the start count, and with a delay of 0 the banner is already
        // visible.
        game = relaunch(game);
        banner = game.activity.findViewById(R.id.bannerAdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Polls up to 200 times, 10 ms apart, until the banner's load request shows in the log.
        for (int i = 0; i < 200 && !WinTest.logged("AdMob", "AdView loadAd"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(WinTest.logged("AdMob", "AdView loadAd"));
        game.screen().onHide();
        assertEquals(View.GONE, banner.getVisibility());
        game.screen().O();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void updatePromptOpensTheStore() throws Exception {
        // The fetched code 13 is above BuildConfig.VERSION_CODE 12, so the relaunch shows the
        // prompt.
        GameDriver game = relaunch(launch("security_update_version_code=13\n"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameDriver.idle(100);
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dalbetec.games.solitaire", intent.getDataString());
        // Taking the update resets the version play count to 0.
        assertEquals(0, game.activity.gameManager.prefsManager.getVersionPlayCount().getValue());
    }

    /** Checks for an update; returns whether a new prompt showed, and presses Later on it. */
    static boolean prompted(Updater updater) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        updater.checkSecurityUpdate();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // If the latest dialog is the same one as before, the check showed none.
        if (dialog == before)
            return false;
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        GameDriver.idle(100);
        return true;
    }

    @Test
    public void updatePromptNeedsANewerVersionAndComesEveryPriorityPlusOnePlays() {
        GameDriver game = new GameDriver();
        Updater updater = new Updater(game.activity);
        IntProperty count = game.activity.gameManager.prefsManager.getVersionPlayCount();
        // No prompt shows before the remote code is raised; at 13, under the starting priority,
        // every check prompts, and the count reads 1 after the first.
        assertFalse(prompted(updater));
        config.getVersionCodeProperty().setValue(13L);
        assertTrue(prompted(updater));
        assertEquals(1, count.getValue());
        assertTrue(prompted(updater));
        config.getPriorityProperty().setValue(2L);
        // With priority 2 a prompt comes every third check: two checks pass without one, the third
        // shows it, and the count is back at 1.
        assertFalse(prompted(updater));
        assertFalse(prompted(updater));
        assertTrue(prompted(updater));
        assertEquals(1, count.getValue());
    }

    @Test
    public void unreadableSaveIsReportedWithItsTag() throws Exception {
        // Mode 0 writes a file private to the app, and the launch then reads these bytes as its
        // save.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("gs.jbo", 0)) {
            out.write("not a save".getBytes());
        }
        new GameDriver();
        assertTrue(WinTest.logged("Crashlytics", "log fb-lgs"));
        assertTrue(WinTest.logged("Crashlytics", "logException java.io.StreamCorruptedException"));
    }

    @Test
    public void onlyFinishingReportsReachThePlatform() {
        // A report passed false, and reportError while Log.enabled is true, both stay out of the
        // Crashlytics log; enabled is set back afterwards.
        Log.report(new Exception(), "kept", false);
        Log.enabled = true;
        Log.reportError(new Exception(), "debug");
        Log.enabled = false;
        assertFalse(WinTest.logged("Crashlytics", "log"));
    }
}
