/*
 * Loads and shows full-screen AdMob interstitials one at a time. Load starts InterstitialAd.load
 * with the listener field, and isLoading blocks overlapping requests. The listener stores the ad,
 * marks it ready and attaches a content callback that reloads after a dismissal or a failed show.
 * Show tells the advert callback whether an ad was available, then either shows it or starts a new
 * load, so a miss also prepares the next call.
 */
package com.ralvivo.sdk_module_admob;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdInterstitial extends AdListener {
	private final AdmobAdvert mAdvert;
	private final String AdInterstitialUnit;
	private boolean isLoading = false;
	private boolean isReady;
	private InterstitialAd mInterstitialAd;
	private boolean isInitOk = false;

	public AdInterstitial(AdmobAdvert advert, String adUnit) {
		mAdvert = advert;
		AdInterstitialUnit = adUnit;
	}

	public void OnCreate() {
	}

	public void OnInit() {
		if (isInitOk)
			return;
		isInitOk = true;
	}

	public void Load() {
		if (isLoading)
			return;
		isLoading = true;
		// Cleared here so that IsReady reports false for as long as a request is in flight.
		isReady = false;
		InterstitialAd.load(mAdvert.ctx, AdInterstitialUnit, AdmobAdvert.buildRequest(), listener);
	}

	public void Show(String scene) {
		if (!isInitOk)
			return;
		if (mInterstitialAd != null) {
			// Success is reported to the advert callback before show is called, not after the ad
			// appears.
			isReady = false;
			mAdvert.callback.OnInterstitialResult(true, scene);
			mInterstitialAd.show(mAdvert.ctx);
		} else {
			mAdvert.callback.OnInterstitialResult(false, scene);
			Load();
		}
	}

	public boolean IsReady() {
		return isReady;
	}

	private final InterstitialAdLoadCallback listener = new InterstitialAdLoadCallback() {
		@Override
		public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
			mInterstitialAd = interstitialAd;
			isLoading = false;
			isReady = true;
			mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

				@Override
				public void onAdDismissedFullScreenContent() {
					Log.d(AdmobAdvert.TAG, "Interstitial Dismiss");
					Load();
				}

				@Override
				public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
					Log.d(AdmobAdvert.TAG, "Interstitial failed to show.");
					Load();
				}

				@Override
				public void onAdShowedFullScreenContent() {
					// Dropping the reference once the ad is shown makes a later Show report false
					// and load again rather than reuse this ad.
					mInterstitialAd = null;
					Log.d(AdmobAdvert.TAG, "Interstitial was shown.");
				}

				@Override
				public void onAdClicked() {
					super.onAdClicked();
				}
			});
			Log.d(AdmobAdvert.TAG, "Interstitial Load Ok.");
		}

		@Override
		public void onAdFailedToLoad(LoadAdError i) {
			// isReady needs no reset here because Load already cleared it before the request.
			isLoading = false;
			mInterstitialAd = null;
			Log.d(AdmobAdvert.TAG, "Interstitial Load Fail.");
		}
	};

	@Override
	public void onAdFailedToLoad(LoadAdError i) {
		super.onAdFailedToLoad(i);
		Log.i(AdmobAdvert.TAG, "AdInterstitial onAdFailedToLoad - " + i.toString());
		isLoading = false;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		Log.i(AdmobAdvert.TAG, "AdInterstitial onAdLoaded");
		isLoading = false;
		isReady = true;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		Log.i(AdmobAdvert.TAG, "AdInterstitial onAdOpened");
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		// Starts the next load before logging, so a new ad is pending once this one closes.
		Load();
		Log.i(AdmobAdvert.TAG, "AdInterstitial onAdClosed");
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
		Log.i(AdmobAdvert.TAG, "AdInterstitial onAdImpression");
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		Log.i(AdmobAdvert.TAG, "AdInterstitial onAdClicked");
	}
}
