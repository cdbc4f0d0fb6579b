/*
 * Drives rewarded video ads for one ad unit through MoPub's static rewarded-ad API and reports
 * each outcome to the game as either a reward or a close. Show plays a loaded ad or reports no
 * fill and starts a load; after each close a new load starts. The isRewarded flag, reset at each
 * show and set on completion, decides whether a close counts as unrewarded.
 */
package com.ralvivo.sdk_module_shareit;

import android.util.Log;

import com.ralvivo.sdk_module_core.IGameActivity;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.Set;

public class RewardedAd implements MoPubRewardedAdListener {
    private ShareMTSdk advert;
    private String adUnit;
    /**
     * Read by the delayed close check so a close is not reported after a completion has already
     * reported a reward.
     */
    private boolean isRewarded = false;
    private boolean isInitOk = false;

    public RewardedAd(ShareMTSdk advert, String adUnit) {
        this.advert = advert;
        this.adUnit = adUnit;
    }

    public void OnActCreate() {

    }

    public void OnIronSrcInit() {
        if (isInitOk)
            return;

        isInitOk = true;
        // Set once, behind the isInitOk guard, before the first load so its results reach this
        // object.
        MoPubRewardedAds.setRewardedAdListener(this);
        MoPubRewardedAds.loadRewardedAd(adUnit);
    }

    public void Show() {
        if (MoPubRewardedAds.hasRewardedAd(adUnit)) {
            // Each shown ad starts without a reward
            isRewarded = false;
            try {
                MoPubRewardedAds.showRewardedAd(adUnit);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            advert.ctx.OnAdvertRewardNoFill();
            MoPubRewardedAds.loadRewardedAd(adUnit);
        }
    }

    /**
     * Maps the outcome to the game's reward-ok or reward-close callback.
     */
    private static void OnRewardResult(IGameActivity ctx, boolean isOk) {
        if (isOk)
            ctx.OnAdvertRewardOk();
        else
            ctx.OnAdvertRewardClose();
    }

    @Override
    public void onRewardedAdLoadSuccess(String adUnitId) {
        Log.i(ShareMTSdk.TAG, "onRewardedAdLoadSuccess");
    }

    @Override
    public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        Log.i(ShareMTSdk.TAG, "onRewardedVideoAdFailed - " + errorCode);
    }

    @Override
    public void onRewardedAdStarted(String adUnitId) {

    }

    @Override
    public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {

    }

    @Override
    public void onRewardedAdClicked(String adUnitId) {

    }

    @Override
    public void onRewardedAdClosed(String adUnitId) {
        // Wait briefly so a late completion callback can still mark the reward
        advert.ctx.GetHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRewarded)
                    OnRewardResult(advert.ctx, false);
            }
        }, 300);

        // Loading starts at once, independent of the delayed reward check.
        MoPubRewardedAds.loadRewardedAd(adUnit);
    }

    @Override
    public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
        isRewarded = true;
        // Reported immediately, without waiting for the ad to close.
        OnRewardResult(advert.ctx, true);
    }

    public boolean IsReady() {
        return true;
    }
}
