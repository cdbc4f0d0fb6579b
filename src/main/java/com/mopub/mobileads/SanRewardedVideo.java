/*
 * Adapts the SAN rewarded video SDK to MoPub's BaseAd contract. load reads a placement ID from the
 * server extras, builds an SDK rewarded ad and registers this object as its listener. The SDK
 * callbacks then forward load, click, show, close and completion events to MoPub's load and
 * interaction listeners. The SDK ad object is stored only when its loaded callback fires, so show
 * has nothing to play before a successful load, and onInvalidate destroys and drops it. SDK error
 * codes are translated to MoPub codes only when a load fails.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.common.logging.MoPubLog;
import com.san.ads.SanRewardedAd;
import com.ushareit.ads.base.AdException;
import com.ushareit.ads.openapi.SanAd;

import java.util.Map;

public class SanRewardedVideo extends BaseAd implements SanRewardedAd.RewardedVideoAdListener {

    private static final String ADAPTER_NAME = SanRewardedVideo.class.getSimpleName();

    private static final String PLACEMENT_ID_KEY = "placement_id";

    private String mPlacementId;
    private SanRewardedAd mRewardedVideoAd;

    @Override
    protected boolean checkAndInitializeSdk(Activity launcherActivity, AdData adData) {
        // The SDK is initialized only when it reports itself uninitialized, and the method returns
        // true in every case, including right after a first init.
        if (!SanAd.isSdkInitialized()) {
            SanAd.init(launcherActivity.getApplication());
        }
        return true;
    }

    @Override
    protected void load(Context context, AdData adData) {
        Map<String, String> serverExtras = adData.getExtras();
        // A missing or empty placement_id fails the load as no fill before any SDK ad is created,
        // and mPlacementId keeps whatever value it had before.
        if (!extrasAreValid(serverExtras)) {
            MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.LOAD_FAILED, ADAPTER_NAME, MoPubErrorCode.NETWORK_NO_FILL.getIntCode(), MoPubErrorCode.NETWORK_NO_FILL);
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
            return;
        }
        mPlacementId = serverExtras.get(PLACEMENT_ID_KEY);

        // The new ad is held only by this local variable until onRewardedAdLoaded stores the
        // instance the SDK passes back; this object receives every SDK callback for it.
        SanRewardedAd sanRewardedAd = new SanRewardedAd(context, mPlacementId);
        sanRewardedAd.setRewardedAdListener(this);
        sanRewardedAd.load();
        MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, ADAPTER_NAME, "SanInterstitial Ads load mPlacementId = " + mPlacementId);
    }

    @Override
    protected void show() {
        // Before a load succeeds, or while the SDK reports the ad as not ready, show does nothing
        // and sends no failure callback.
        if (mRewardedVideoAd != null && mRewardedVideoAd.isReady()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    protected void onInvalidate() {
        // After this, show is a no-op until another load completes and stores a fresh ad.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
            mRewardedVideoAd = null;
        }
    }

    @Override
    protected String getAdNetworkId() {
        // This is null before the first load whose extras pass the check, because mPlacementId is
        // assigned only after extrasAreValid.
        return mPlacementId;
    }

    @Override
    protected LifecycleListener getLifecycleListener() {
        return null;
    }

    private boolean extrasAreValid(Map<String, String> serverExtras) {
        String placementId = serverExtras.get(PLACEMENT_ID_KEY);
        // Example: extras {"placement_id": ""} fail the length test, and so do extras without the
        // key, since get returns null.
        return (placementId != null && placementId.length() > 0);
    }

    // Maps SAN SDK error codes to MoPub error codes
    private MoPubErrorCode mapErrorCode(int code) {
        // Any code not listed below, for example 1002, keeps UNSPECIFIED.
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.UNSPECIFIED;
        switch (code) {
            case 1000:
                moPubErrorCode = MoPubErrorCode.NO_CONNECTION;
                break;
            case 1001:
                moPubErrorCode = MoPubErrorCode.NETWORK_NO_FILL;
                break;
            case 9000:
                moPubErrorCode = MoPubErrorCode.CANCELLED;
                break;
            case 2000:
                moPubErrorCode = MoPubErrorCode.SERVER_ERROR;
                break;
            case 2001:
                moPubErrorCode = MoPubErrorCode.INTERNAL_ERROR;
                break;
            case 1003:
                moPubErrorCode = MoPubErrorCode.NETWORK_INVALID_STATE;
                break;
            case 9014:
                moPubErrorCode = MoPubErrorCode.VIDEO_CACHE_ERROR;
                break;
            default:
                break;
        }

        // Each call also logs a LOAD_FAILED event, so this mapping belongs only on the
        // load-failure path.
        MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.LOAD_FAILED, ADAPTER_NAME, moPubErrorCode.getIntCode(), moPubErrorCode);

        return moPubErrorCode;
    }

    @Override
    public void onRewardedAdClicked(SanRewardedAd sanRewardedAd) {
        if(mInteractionListener == null) {
            return;
        }
        mInteractionListener.onAdClicked();
    }

    @Override
    public void onRewardedAdFailed(SanRewardedAd sanRewardedAd, AdException adException) {
        if (mLoadListener == null) {
            return;
        }
        // Example: an SDK exception with code 1001 reaches MoPub as NETWORK_NO_FILL, and code 9014
        // reaches it as VIDEO_CACHE_ERROR.
        mLoadListener.onAdLoadFailed(mapErrorCode(adException.getCode()));
    }

    @Override
    public void onRewardedAdLoaded(SanRewardedAd sanRewardedAd) {
        //加载成功
        MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.LOAD_SUCCESS, ADAPTER_NAME);
        // The ad is stored before the listener check, so show can play it even when no load
        // listener is attached.
        mRewardedVideoAd = sanRewardedAd;

        if (mLoadListener == null) {
            return;
        }
        mLoadListener.onAdLoaded();
    }

    @Override
    public void onRewardedAdShown(SanRewardedAd sanRewardedAd) {
        if(mInteractionListener == null) {
            return;
        }
        mInteractionListener.onAdShown();
    }

    @Override
    public void onRewardedVideoClosed(SanRewardedAd sanRewardedAd) {
        if(mInteractionListener == null) {
            return;
        }
        mInteractionListener.onAdDismissed();
    }

    @Override
    public void onRewardedVideoCompleted(SanRewardedAd sanRewardedAd) {
        if(mInteractionListener == null) {
            return;
        }
        // Each completion reports a success reward with an empty label and an amount of 0; no
        // reward details are taken from the SDK.
        MoPubReward reward = MoPubReward.success("", 0);
        mInteractionListener.onAdComplete(reward);
    }
}
