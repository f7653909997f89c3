/*
 * Android activity that builds the game, its Firebase platform, the ad manager and the
 * remote-config loader, then decides which ads to run in onGameReady and again whenever restart()
 * is called. adManager doubles as the event handler returned by getEventHandler. Lifecycle
 * callbacks only log, except onStop, which also saves the board.
 */
package com.dalbetec.games.solitaire;

import android.os.Bundle;

import app.ui.base.ActorContainer;
import app.ui.base.callback.EventHandler;
import app.ui.base.activity.GameActivity;
import app.remoteconfig.RemoteConfigLoader;
import core.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AndroidLauncher extends GameActivity {

	SolitaireGame gameManager;
	AdManager adManager;

	AndroidFirebaseTools platform;
	String logTag="AdTest";

	/**
	 * A banner is set up at most once, since showBannerAd stores bannerAd and this null check then
	 * fails. It also needs the remote hide flag off and an open count at or above the configured
	 * start, so a start count of 3 means open count 3 or more. The remote delay is passed on as
	 * seconds.
	 */
	private void updateAds() {
		if (!gameManager.hasPrefs()) {
			Log.logFormat(logTag,"game.prefsManager==null");
			return;
		}

		if(adManager.bannerAd==null) {
			Log.logFormat(logTag,"ads.adView == null");
			Log.logFormat(logTag,"game.openCounter",gameManager.prefsManager.getOpenCount().getValue());
			Log.logFormat(logTag,"remoteConfig.bannerAdStartOpenCount",GameRemoteConfig.INSTANCE.getBannerAdStartOpenCount().getValue());
			if ((!GameRemoteConfig.INSTANCE.getBannerAdHideV32().getValue()
					&& gameManager.prefsManager.getOpenCount().getValue() >= GameRemoteConfig.INSTANCE.getBannerAdStartOpenCount().getValue())) {
				Log.logFormat(logTag,"adding ad- delay",GameRemoteConfig.INSTANCE.getBannerAdDelay().getValue());

				adManager.showBannerAd((AdView)findViewById(R.id.bannerAdView), GameRemoteConfig.INSTANCE.getBannerAdDelay().getValue());
			}
		}

		// onCreate checks the same flag; the null test keeps an interstitial created there from
		// being replaced.
		if(adManager.interstitialAd==null&&GameRemoteConfig.INSTANCE.getShowIntAfV32().getValue()) {
			Log.logFormat(logTag,"ads.mInterstitialAd==null&&remoteConfig.showIntAd");
			adManager.createInterstitial();
		}
	}

	@Override
	public void restart() {
		Log.logFormat(logTag,"onRemoteConfigUpdate");
		updateAds();
	}

	@Override
	public EventHandler getEventHandler() {
		return adManager;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		adManager = new AdManager(this);

		b.a.a.s.a.c_2 config = new b.a.a.s.a.c_2();
		config.s=true;
		Log.enabled=false;

		platform = new AndroidFirebaseTools(this);
		gameManager = new SolitaireGame(platform);
		new ActorContainer<>(R.id.gameLayout, config, gameManager, this);

		new Updater(this);

		new RemoteConfigLoader<>((ArrayList)GameRemoteConfig.INSTANCE.getProperties(),this,false);
		if(GameRemoteConfig.INSTANCE.getShowIntAfV32().getValue())
			adManager.createInterstitial();

		Crashlytics.setBool("debug",false);

		Log.log("lc:onCreate");
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		Log.log("lc:onDestroy");
	}

	@Override
	protected void onPause(){
		super.onPause();
		Log.log("lc:onPause");
	}

	@Override
	protected void onRestart(){
		super.onRestart();
		Log.log("lc:onRestart");
	}

	@Override
	protected void onResume(){
		super.onResume();
		Log.log("lc:onResume");
	}

	@Override
	protected void onStart(){
		super.onStart();
		Log.log("lc:onStart");
	}

	@Override
	protected void onStop(){
		super.onStop();
		Log.log("lc:onStop");
		// The board is saved every time the activity stops.
		gameManager.saveBoard();
	}

	@Override
	public void onGameReady() {
		super.onGameReady();
		new Updater(this).checkSecurityUpdate();
		updateAds();
	}
}
