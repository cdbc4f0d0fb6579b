/*
 * Tests the SAN native path piece by piece. Most tests build a SanNativeAd and feed it a ContentAd
 * through onNativeLoaded, skipping the network load; one test runs a real loadNativeAd. MoPubSide
 * logs load results, error codes and events as plain objects, so the tests compare exact
 * sequences. The renderer tests inflate simple_list_item_2 and check text binding, the clickable
 * views handed to prepare, the view's visibility and the difference between clear and destroy.
 */
package com.mopub.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ushareit.ads.base.AdException;
import com.ushareit.ads.openapi.SanAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The SAN native adapter and renderer as MoPub runs them; the test plays the SAN network with its
 * own native ad where content is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class SanNativeTest {
    /** A SAN native ad with content, as the network would send it. */
    static class ContentAd extends com.ushareit.ads.base.BaseNativeAd {
        /**
         * The clickable views the renderer passes to prepare: five entries, with title and text
         * first. It stays null until prepare runs.
         */
        List<View> registered;
        boolean destroyed;

        @Override public String getTitle() { return "Brick Blast"; }

        @Override public String getContent() { return "Break every brick"; }

        @Override public String getCallToAction() { return "Install"; }

        @Override public String getIconUrl() { return "https://ads.test/icon.png"; }

        @Override public String getPosterUrl() { return "https://ads.test/poster.png"; }

        /**
         * Only the click list is kept; the view and the layout params are ignored.
         */
        @Override
        public void prepare(View view, List<View> clickViews, android.view.ViewGroup.LayoutParams params) {
            registered = clickViews;
        }

        /**
         * Lets a test tell destroy apart from clear, which must leave the ad alive.
         */
        @Override public void destroy() { destroyed = true; }
    }

    /** What MoPub hears from the adapter and the ad. */
    static class MoPubSide implements CustomEventNative.CustomEventNativeListener, BaseNativeAd.NativeEventListener {
        /**
         * Holds ads, error codes and event names together, in the order they arrived.
         */
        final List<Object> heard = new ArrayList<>();

        public void onNativeAdLoaded(BaseNativeAd nativeAd) { heard.add(nativeAd); }

        public void onNativeAdFailed(NativeErrorCode errorCode) { heard.add(errorCode); }

        public void onAdImpressed() { heard.add("impressed"); }

        public void onAdClicked() { heard.add("clicked"); }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final MoPubSide mopub = new MoPubSide();

    /**
     * Binds only the title and the text, both TextViews in simple_list_item_2.
     */
    private static final SanAdRender.SanViewBinder BINDER =
            new SanAdRender.SanViewBinder.Builder(android.R.layout.simple_list_item_2)
                    .titleId(android.R.id.text1).textId(android.R.id.text2).build();

    /**
     * Builds the adapter's ad directly and delivers ad to it, so no looper idle is needed: the
     * loaded ad reaches mopub.heard at once.
     */
    private SanNative.SanNativeAd loadedWith(ContentAd ad) {
        SanNative.SanNativeAd nativeAd = new SanNative.SanNativeAd(activity, "native_1", mopub);
        nativeAd.onNativeLoaded(ad);
        return nativeAd;
    }

    @Test
    public void loadsANativeAdAndForwardsClicksAndImpressions() {
        new SanNative().loadNativeAd(activity, mopub, Map.of(), Map.of("placement_id", "native_1"));
        assertTrue(SanAd.isSdkInitialized());
        shadowOf(Looper.getMainLooper()).idle();
        // The cast relies on the load having filled; a failure would leave a NativeErrorCode at
        // index 0.
        SanNative.SanNativeAd loaded = (SanNative.SanNativeAd) mopub.heard.get(0);

        loaded.setNativeEventListener(mopub);
        // Clicks and impressions go to the listener set just before them and are recorded after
        // the loaded ad, in call order.
        loaded.onClick(loaded.getNativeAd());
        loaded.onImpression(loaded.getNativeAd());
        assertEquals(List.of(loaded, "clicked", "impressed"), mopub.heard);
    }

    @Test
    public void copiesTheSanAdContent() {
        SanNative.SanNativeAd nativeAd = loadedWith(new ContentAd());
        assertEquals(List.of(nativeAd), mopub.heard);
        // getContent becomes getText and getPosterUrl becomes getMainImageUrl; the title, call to
        // action and icon URL carry over under matching names.
        assertEquals(Arrays.asList("Brick Blast", "Break every brick", "Install", "https://ads.test/icon.png",
                        "https://ads.test/poster.png"),
                Arrays.asList(nativeAd.getTitle(), nativeAd.getText(), nativeAd.getCallToAction(),
                        nativeAd.getIconImageUrl(), nativeAd.getMainImageUrl()));
    }

    @Test
    public void aSecondDifferentAdIsRefusedWithNoFill() {
        ContentAd first = new ContentAd();
        SanNative.SanNativeAd nativeAd = loadedWith(first);
        // A second, different ad is refused with NETWORK_NO_FILL and the first ad is kept;
        // delivering the first ad again is reported as a fresh load.
        nativeAd.onNativeLoaded(new ContentAd());
        nativeAd.onNativeLoaded(first);
        assertEquals(List.of(nativeAd, NativeErrorCode.NETWORK_NO_FILL, nativeAd), mopub.heard);
        assertSame(first, nativeAd.getNativeAd());
    }

    @Test
    public void sanErrorCodesMapToNativeCodes() {
        // No ad has loaded, and each failure is still reported, once per call.
        SanNative.SanNativeAd nativeAd = new SanNative.SanNativeAd(activity, "native_1", mopub);
        // The mapping is 1000 CONNECTION_ERROR, 1001 NETWORK_NO_FILL, 1003
        // NETWORK_INVALID_REQUEST, 2000 INVALID_RESPONSE, 2001 IMAGE_DOWNLOAD_FAILURE and 9014
        // UNSPECIFIED. Codes 1003 and 9014 map differently in the rewarded adapter's test.
        for (int code : new int[]{1000, 1001, 1003, 2000, 2001, 9014})
            nativeAd.onNativeFailed(new AdException(code, "error " + code));
        assertEquals(List.of(NativeErrorCode.CONNECTION_ERROR, NativeErrorCode.NETWORK_NO_FILL,
                NativeErrorCode.NETWORK_INVALID_REQUEST, NativeErrorCode.INVALID_RESPONSE,
                NativeErrorCode.IMAGE_DOWNLOAD_FAILURE, NativeErrorCode.UNSPECIFIED), mopub.heard);
    }

    @Test
    public void rendersTheAdIntoTheBindersLayout() {
        SanAdRender renderer = new SanAdRender(BINDER);
        ContentAd ad = new ContentAd();
        SanNative.SanNativeAd nativeAd = loadedWith(ad);
        View view = renderer.createAdView(activity, null);
        // Hidden first, so the test can see rendering make the view visible again.
        view.setVisibility(View.GONE);

        renderer.renderAdView(view, nativeAd);
        TextView title = view.findViewById(android.R.id.text1);
        TextView text = view.findViewById(android.R.id.text2);
        assertEquals("Brick Blast", title.getText().toString());
        assertEquals("Break every brick", text.getText().toString());
        // The title and text views are registered for clicks; the three unbound assets give null
        // entries.
        assertEquals(Arrays.asList(title, text, null, null, null), ad.registered);
        assertEquals(View.VISIBLE, view.getVisibility());
        // clear alone leaves the SAN ad alive; only destroy reaches the ad's destroy.
        nativeAd.clear(view);
        assertFalse(ad.destroyed);
        nativeAd.destroy();
        assertTrue(ad.destroyed);
        // supports accepts a SanNativeAd and rejects any other BaseNativeAd, such as the anonymous
        // one below.
        assertTrue(renderer.supports(nativeAd));
        assertFalse(renderer.supports(new BaseNativeAd() {
            public void prepare(View v) { }

            public void clear(View v) { }

            public void destroy() { }
        }));
    }

    @Test
    public void idsOfViewsOfTheWrongTypeGiveTheEmptyHolder() {
        // mainImageId points at a TextView, not an image view.
        SanAdRender renderer = new SanAdRender(new SanAdRender.SanViewBinder.Builder(android.R.layout.simple_list_item_2)
                .titleId(android.R.id.text1).mainImageId(android.R.id.text2).build());
        ContentAd ad = new ContentAd();
        View view = renderer.createAdView(activity, null);
        view.setVisibility(View.GONE);

        // One id of the wrong view type makes the renderer use an empty holder: no title is set,
        // nothing is registered and the view stays hidden.
        renderer.renderAdView(view, loadedWith(ad));
        assertEquals("", ((TextView) view.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(Arrays.asList(null, null, null, null, null), ad.registered);
        assertEquals(View.GONE, view.getVisibility());
    }
}
