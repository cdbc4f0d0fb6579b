/*
 * Runs the SAN adapters end to end as a console demo that asserts nothing and prints Robolectric's
 * captured log. A rewarded ad is loaded and shown. A native ad is then loaded, kept by the Heard
 * listener and rendered into the framework's two-line list item layout. Each step that reports
 * back is followed by a main-looper idle, so its callbacks have run before the next step uses
 * their results.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.SanRewardedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays MoPub's part for the SAN adapters and prints the log: loads and shows a rewarded ad, then
 * loads a native ad and renders it into a framework layout.
 * Run with: mvn test -Dtest=SanAdaptersStart
 */
@RunWith(RobolectricTestRunner.class)
public class SanAdaptersStart {
    static final String TAG = "MoPubHost";

    static class Heard implements AdLifecycleListener.LoadListener, AdLifecycleListener.InteractionListener,
            CustomEventNative.CustomEventNativeListener {
        /**
         * Holds the ad from the last successful native load so run can render it; it is null until
         * onNativeAdLoaded fires.
         */
        BaseNativeAd nativeAd;

        public void onAdLoaded() { Log.i(TAG, "rewarded loaded"); }

        public void onAdLoadFailed(MoPubErrorCode errorCode) { Log.i(TAG, "rewarded failed " + errorCode); }

        public void onAdShown() { Log.i(TAG, "rewarded shown"); }

        public void onAdClicked() { Log.i(TAG, "rewarded clicked"); }

        public void onAdDismissed() { Log.i(TAG, "rewarded dismissed"); }

        public void onAdComplete(MoPubReward reward) { Log.i(TAG, "rewarded complete"); }

        public void onNativeAdLoaded(BaseNativeAd ad) {
            nativeAd = ad;
            Log.i(TAG, "native loaded");
        }

        public void onNativeAdFailed(NativeErrorCode errorCode) { Log.i(TAG, "native failed " + errorCode); }
    }

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, where the unit tests use
        // create() alone.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Heard heard = new Heard();

        SanRewardedVideo rewarded = new SanRewardedVideo();
        rewarded.internalLoad(activity, heard, new AdData(Map.of("placement_id", "rewarded_1")));
        shadowOf(Looper.getMainLooper()).idle();
        rewarded.internalShow(heard);
        shadowOf(Looper.getMainLooper()).idle();

        // The first map is the local extras, left empty; the placement id travels in the server
        // extras.
        new SanNative().loadNativeAd(activity, heard, Map.of(), Map.of("placement_id", "native_1"));
        shadowOf(Looper.getMainLooper()).idle();
        // The binder maps the title to text1 and the body text to text2 of simple_list_item_2; no
        // other asset is given a view.
        SanAdRender renderer = new SanAdRender(new SanAdRender.SanViewBinder.Builder(android.R.layout.simple_list_item_2)
                .titleId(android.R.id.text1).textId(android.R.id.text2).build());
        View view = renderer.createAdView(activity, null);
        renderer.renderAdView(view, (SanNative.SanNativeAd) heard.nativeAd);
        // Reads the rendered title back, together with whether rendering left the view visible.
        Log.i(TAG, "rendered: title '" + ((TextView) view.findViewById(android.R.id.text1)).getText()
                + "', visible " + (view.getVisibility() == View.VISIBLE));

        // Prints everything logged during the run except LifecycleMonitor's activity-state lines,
        // which would otherwise bury the ad callbacks.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (!item.tag.equals("LifecycleMonitor"))
                System.out.println(item.tag + ": " + item.msg);
    }
}
