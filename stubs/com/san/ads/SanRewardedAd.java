// Stand-in for the SAN ad SDK's rewarded ad (ad service, not served here): a load fills and
// reports loaded when the main looper next runs; show reports shown, completed, then closed.
package com.san.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ushareit.ads.base.AdException;

public class SanRewardedAd {
    public interface RewardedVideoAdListener {
        void onRewardedAdClicked(SanRewardedAd ad);

        void onRewardedAdFailed(SanRewardedAd ad, AdException adException);

        void onRewardedAdLoaded(SanRewardedAd ad);

        void onRewardedAdShown(SanRewardedAd ad);

        void onRewardedVideoClosed(SanRewardedAd ad);

        void onRewardedVideoCompleted(SanRewardedAd ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean ready;

    public SanRewardedAd(Context context, String placementId) {
    }

    public void setRewardedAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ready = true;
            listener.onRewardedAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready)
            return;
        ready = false;
        handler.post(() -> {
            listener.onRewardedAdShown(this);
            listener.onRewardedVideoCompleted(this);
            listener.onRewardedVideoClosed(this);
        });
    }

    public void destroy() {
        ready = false;
    }
}
