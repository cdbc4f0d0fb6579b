/*
 * Loads and shows AdMob rewarded ads and reports each outcome through the advert callback. OnInit
 * creates the single GameRewardCallback; the load listener attaches it to each loaded ad, and Show
 * also passes it as the reward listener. Show records the scene and portal so the callback can
 * report them, then either shows a held ad or reports a no-fill and starts loading. Each dismissal
 * starts the next load.
 */
package com.ralvivo.sdk_module_admob;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdReward {
	private final String mAdUnit;
	private final AdmobAdvert mAdvert;
	private boolean isInitOk = false;
	private boolean isLoading = false;
	private RewardedAd mRewardAd;
	private long lastLoadTime = 0;

	private GameRewardCallback callback;
	private String scene = "";
	private String portal = "";

	public AdReward(AdmobAdvert advert, String adUnit) {
		mAdvert = advert;
		mAdUnit = adUnit;
	}

	public void OnCreate() {
	}

	public void OnInit() {
		if (isInitOk)
			return;
		isInitOk = true;
		callback = new GameRewardCallback(this);
	}

	public void Load() {
		// Example: a load begun at 10000 ms blocks a call at 20000 ms, a gap of 10000. A call at
		// 26000 ms sees 16000 > 15000 and loads again. The initial lastLoadTime of 0 lets the
		// first call through.
		long now = System.currentTimeMillis();
		// a load pending for more than 15 seconds is considered stale
		if (now - lastLoadTime > 1000 * 15) {
			isLoading = false;
		}
		if (isLoading)
			return;
		lastLoadTime = now;
		isLoading = true;
		RewardedAd.load(mAdvert.ctx, mAdUnit, AdmobAdvert.buildRequest(), listener);
	}

	private final RewardedAdLoadCallback listener = new RewardedAdLoadCallback() {
		@Override
		public void onAdLoaded(RewardedAd rewardedAd) {
			super.onAdLoaded(rewardedAd);
			isLoading = false;
			mRewardAd = rewardedAd;
			// Relies on OnInit having run; otherwise the shared callback is still null when it is
			// attached.
			mRewardAd.setFullScreenContentCallback(callback);
			Log.d(AdmobAdvert.TAG, "AdReward Load Ok");
		}

		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			super.onAdFailedToLoad(loadAdError);
			isLoading = false;
			Log.d(AdmobAdvert.TAG, "AdReward Load Fail " + loadAdError);
		}
	};

	public void Show(String toScene, String toPortal) {
		scene = toScene;
		portal = toPortal;
		if (IsReady(true)) {
			mRewardAd.show(mAdvert.ctx, callback);
			// A shown ad is used up; Show reports a no-fill until the next load completes.
			mRewardAd = null;
		} else {
			mAdvert.callback.OnAdRewardNoFill();
		}
	}

	public boolean IsReady(boolean autoload) {
		boolean isReady = mRewardAd != null;
		if (!isReady && autoload) {
			Load();
		}
		return isReady;
	}

	private static class GameRewardCallback extends FullScreenContentCallback implements OnUserEarnedRewardListener {
		private final AdReward advert;
		/**
		 * One flag serves every ad because a single instance of this callback is reused.
		 */
		private boolean isRewarded = false;

		GameRewardCallback(AdReward adv) {
			advert = adv;
		}

		@Override
		public void onUserEarnedReward(RewardItem rewardItem) {
			// Marks the reward so that this ad's dismissal does not also report a failure.
			isRewarded = true;
			advert.mAdvert.callback.OnRewardResult(true, rewardItem, advert.scene, advert.portal);
		}

		@Override
		public void onAdDismissedFullScreenContent() {
			super.onAdDismissedFullScreenContent();
			if (!isRewarded) {
				advert.mAdvert.callback.OnRewardResult(false, null, advert.scene, advert.portal);
			}
			// Reset after reporting so that the next ad starts unrewarded.
			isRewarded = false;
			advert.Load();
		}
	}
}
