// Stand-in for MoPub's rewarded ads (ad service, not served here): a load fills and reports loaded
// when the main looper next runs; a shown ad is used up and reports started, completed with a
// reward, then closed.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedAds {
    private static final Set<String> loadedAdUnits = new HashSet<>();
    private static MoPubRewardedAdListener listener;

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static void loadRewardedAd(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAdUnits.add(adUnitId);
            if (listener != null)
                listener.onRewardedAdLoadSuccess(adUnitId);
        });
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return loadedAdUnits.contains(adUnitId);
    }

    public static void showRewardedAd(final String adUnitId) {
        if (!loadedAdUnits.remove(adUnitId)) {
            if (listener != null)
                listener.onRewardedAdShowError(adUnitId, MoPubErrorCode.NO_FILL);
            return;
        }
        // Started, completed (amount 1, empty label) and closed come in one main-looper turn with
        // nothing played, whereas MoPub plays a full-screen ad and reports closed only once it is
        // closed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null)
                return;
            listener.onRewardedAdStarted(adUnitId);
            listener.onRewardedAdCompleted(Collections.singleton(adUnitId), MoPubReward.success("", 1));
            listener.onRewardedAdClosed(adUnitId);
        });
    }
}
