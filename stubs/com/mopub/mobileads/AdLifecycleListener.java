// Stand-in for MoPub's listeners of an adapter (ad service, not served here).
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

public interface AdLifecycleListener {
    interface LoadListener {
        void onAdLoaded();

        void onAdLoadFailed(MoPubErrorCode errorCode);
    }

    interface InteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdDismissed();

        void onAdComplete(MoPubReward reward);
    }
}
