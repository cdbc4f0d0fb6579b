/*
 * Manages one full-screen interstitial ad: OnActCreate builds the ad object, OnIronSrcInit
 * attaches this listener and starts the first load, and Show either displays a ready ad or
 * requests a new one. A reload follows each dismissal so an ad can be ready for the next Show. The
 * isLoading flag blocks duplicate load calls until a load callback clears it.
 */
package com.ralvivo.sdk_module_shareit;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialAd implements MoPubInterstitial.InterstitialAdListener {
    private final ShareMTSdk advert;
    private final String adUnit;
    private MoPubInterstitial interstitialAd;
    private boolean isLoading = false;
    private boolean isInitOk = false;

    public InterstitialAd(ShareMTSdk advert, String adUnit) {
        this.advert = advert;
        this.adUnit = adUnit;
    }

    public void OnActCreate() {
        interstitialAd = new MoPubInterstitial(advert.ctx.GetCtx(), adUnit);
    }

    public void OnIronSrcInit() {
        if (isInitOk)
            return;

        isInitOk = true;
        interstitialAd.setInterstitialAdListener(this);

        Load();
    }

    private void Load() {
        if (isLoading)
            return;

        isLoading = true;
        interstitialAd.load();
    }

    public void Show() {
        if (!isInitOk)
            return;

        if (interstitialAd.isReady()) {
            isLoading = false;
            // The game is notified before show is attempted, so it is told even if show throws.
            advert.ctx.OnAdvertInterstitialOk();

            try {
                interstitialAd.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Clears the flag first so Load issues a fresh request even if an earlier one never
            // reported back.
            isLoading = false;
            Load();
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        isLoading = false;
        Log.i(ShareMTSdk.TAG, "onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        isLoading = false;
        Log.i(ShareMTSdk.TAG, "onInterstitialAdLoadFail - " + errorCode);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        Log.i(ShareMTSdk.TAG, "onInterstitialAdClose");
        // Starts loading the next ad as soon as this one closes.
        Load();
    }

    public boolean IsReady() {
        return true;
    }
}
