/*
 * Adapts AdMob banner, interstitial and rewarded formats to the IAdvert interface and forwards
 * outcomes to the IAdvertCB passed in. OnApplication and OnCreate store the application and the
 * activity that the formats read. OnGdprOk then initializes the SDK and starts all three loads.
 */
package com.ralvivo.sdk_module_admob;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class AdmobAdvert implements IAdvert {
	public static String TAG = "AdmobAdvert";
	private final AdBanner bannerAd;
	private final AdInterstitial interstitialAd;
	private final AdReward rewardAd;
	public final List<String> ignore = new ArrayList<>();
	Application app;
	Activity ctx;
	IAdvertCB callback;

	public AdmobAdvert(IAdvertCB _callback) {
		callback = _callback;
		bannerAd = new AdBanner(this, AdConfig.AdUnitBanner);
		interstitialAd = new AdInterstitial(this, AdConfig.AdUnitInterstitial);
		rewardAd = new AdReward(this, AdConfig.AdUnitReward);
	}

	@Override
	public void OnApplication(Application application) {
		app = application;
	}

	@Override
	public void OnCreate(Activity current) {
		// All three OnCreate calls run before any OnInit because the banner's OnInit adds its view
		// to the container built in its OnCreate.
		ctx = current;
		bannerAd.OnCreate();
		interstitialAd.OnCreate();
		rewardAd.OnCreate();

		bannerAd.OnInit();
		interstitialAd.OnInit();
		rewardAd.OnInit();
	}

	public void OnGdprOk() {
		// Uses the application from OnApplication, and the loads below read the activity from
		// OnCreate, so both calls must come first. The loads start without waiting for
		// initialization to complete.
		MobileAds.initialize(app, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		bannerAd.Load();
		interstitialAd.Load();
		rewardAd.Load();
	}

	@Override
	public void BannerShow() {
		bannerAd.Show();
	}

	@Override
	public void BannerHide() {
		bannerAd.Hide();
	}

	@Override
	public void InterstitialShow(String fromScene) {
		// Scenes added to ignore never trigger an interstitial.
		if (ignore.contains(fromScene))
			return;
		interstitialAd.Show(fromScene);
	}

	@Override
	public boolean InterstitialIsReady(String fromScene) {
		return interstitialAd.IsReady();
	}

	@Override
	public void RewardShow(String fromScene, String fromPortal) {
		rewardAd.Show(fromScene, fromPortal);
	}

	@Override
	public void RewardBadgeCheck(String fromScene, String... namePortal) {

	}

	@Override
	public boolean RewardIsReady(String fromScene, String fromPortal) {
		// Passing false keeps this query from starting a load.
		return rewardAd.IsReady(false);
	}

	public static AdRequest buildRequest() {
		return new AdRequest.Builder().build();
	}
}
