// Stand-in for MoPub's reward (ad service, not served here).
package com.mopub.common;

public class MoPubReward {
    public static MoPubReward success(String label, int amount) {
        // The label and amount are dropped here, unlike MoPub, whose reward keeps both.
        return new MoPubReward();
    }
}
