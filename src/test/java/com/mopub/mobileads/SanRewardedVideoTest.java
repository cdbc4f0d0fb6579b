/*
 * Tests SanRewardedVideo through the calls MoPub makes on it. MoPubSide records each callback as a
 * string, so every test compares the whole sequence. Callback checks follow idle(), which runs the
 * main-looper work the adapter has posted. The tests cover a full load-show cycle with
 * invalidation, the no-fill answer for a missing or empty placement id, and the mapping of SAN
 * error codes to MoPubErrorCode values.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mopub.common.MoPubReward;
import com.ushareit.ads.base.AdException;
import com.ushareit.ads.openapi.SanAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SAN rewarded adapter as MoPub runs it: MoPub hands in its listeners and the ad data.
 */
@RunWith(RobolectricTestRunner.class)
public class SanRewardedVideoTest {
    /** What MoPub hears from the adapter. */
    static class MoPubSide implements AdLifecycleListener.LoadListener, AdLifecycleListener.InteractionListener {
        /**
         * Every callback appends here in call order; onAdComplete also records whether a reward
         * object came with it.
         */
        final List<String> heard = new ArrayList<>();

        public void onAdLoaded() { heard.add("loaded"); }

        public void onAdLoadFailed(MoPubErrorCode errorCode) { heard.add("failed " + errorCode); }

        public void onAdShown() { heard.add("shown"); }

        public void onAdClicked() { heard.add("clicked"); }

        public void onAdDismissed() { heard.add("dismissed"); }

        public void onAdComplete(MoPubReward reward) { heard.add(reward != null ? "complete" : "complete without reward"); }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final SanRewardedVideo adapter = new SanRewardedVideo();
    private final MoPubSide mopub = new MoPubSide();

    /**
     * Puts placement_id into the extras only when one is given, so null leaves the key out
     * altogether, which is the case the no-fill test needs.
     */
    private static AdData adData(String placementId) {
        Map<String, String> extras = new HashMap<>();
        if (placementId != null)
            extras.put("placement_id", placementId);
        return new AdData(extras);
    }

    /**
     * Runs every task that is due now on the paused main looper; tasks scheduled for later stay
     * queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsShowsAndInvalidatesARewardedAd() {
        adapter.internalLoad(activity, mopub, adData("rewarded_1"));
        // Loading initialises the SAN SDK at once, before any looper work has run.
        assertTrue(SanAd.isSdkInitialized());
        idle();
        assertEquals(List.of("loaded"), mopub.heard);

        adapter.internalShow(mopub);
        idle();
        // One show gives shown, complete with a reward, and dismissed, in that order.
        assertEquals(List.of("loaded", "shown", "complete", "dismissed"), mopub.heard);

        adapter.internalLoad(activity, mopub, adData("rewarded_1"));
        idle();
        // The second load has filled, but invalidating it means the next show reports nothing, so
        // the list gains only the second "loaded".
        adapter.internalInvalidate();
        adapter.internalShow(mopub);
        idle();
        assertEquals(List.of("loaded", "shown", "complete", "dismissed", "loaded"), mopub.heard);
    }

    @Test
    public void missingOrEmptyPlacementIdFailsTheLoadWithNoFill() {
        adapter.internalLoad(activity, mopub, adData(null));
        adapter.internalLoad(activity, mopub, adData(""));
        idle();
        // Both loads fail with NETWORK_NO_FILL, so a null and an empty placement id are treated
        // alike.
        assertEquals(List.of("failed NETWORK_NO_FILL", "failed NETWORK_NO_FILL"), mopub.heard);
    }

    @Test
    public void sanErrorCodesMapToMoPubCodes() {
        // The load gives the adapter mopub's listener, which the failures below reach. No idle()
        // follows, so the load's own result is never heard and the list holds only failures.
        adapter.internalLoad(activity, mopub, adData("rewarded_1"));
        // Codes map by position to the expected list: for example, 1000 gives NO_CONNECTION, 9014
        // gives VIDEO_CACHE_ERROR and 4242 gives UNSPECIFIED.
        int[] codes = {1000, 1001, 9000, 2000, 2001, 1003, 9014, 4242};
        for (int code : codes)
            adapter.onRewardedAdFailed(null, new AdException(code, "error " + code));
        assertEquals(List.of("failed NO_CONNECTION", "failed NETWORK_NO_FILL", "failed CANCELLED",
                "failed SERVER_ERROR", "failed INTERNAL_ERROR", "failed NETWORK_INVALID_STATE",
                "failed VIDEO_CACHE_ERROR", "failed UNSPECIFIED"), mopub.heard);
    }
}
