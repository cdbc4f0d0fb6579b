/*
 * Checks each SDK job the game relies on, against the app Robolectric builds from the manifest.
 * Results are read back from Robolectric's log: each class logs under its own TAG, and game()
 * collects what was logged under UnityPlayer's tag. AdRulesTest and AppStart share the static
 * helpers here. Tests that need MoPub's init still pending build with create(); the others call
 * start().
 */
package com.zalririx.ballbrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elmerio.app_ballbrick_core.UnityCoreActivity;
import com.flurry.android.FlurryAgent;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubView;
import com.ralvivo.sdk.GameApp;
import com.ralvivo.sdk.IMuTaoSdk;
import com.ralvivo.sdk_module_core.advert.AdvertPacket;
import com.ralvivo.sdk_module_shareit.RewardedAd;
import com.ralvivo.sdk_module_shareit.ShareMTSdk;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import sdk.ShareITSdk;

/**
 * The game's SDK jobs, with the app as Robolectric starts it: GPlayApp, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkJobsTest {
    static final String REWARD_UNIT = "YOUR_MOPUB_REWARD_UNIT_ID";

    /**
     * setup() runs create through resume; tests that call this find MoPub initialised and the ads
     * loaded.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the messages logged under the tag, oldest first, for the current test only.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the game has been told through the Unity player. */
    static List<String> game() {
        return logs(UnityPlayer.TAG);
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due by then;
     * idle(0) runs only what is due now.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AdvertPacket packet() {
        AdvertPacket pkt = new AdvertPacket();
        pkt.scene = "level_end";
        pkt.subPortal = "double_coins";
        return pkt;
    }

    /**
     * Child 0 of the content frame is the Unity view and child 1 is the banner container, as the
     * screen test asserts; the index breaks if the activity adds its views in another order.
     */
    static FrameLayout bannerContainer(UnityCoreActivity activity) {
        return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    @Test
    public void appStartInstallsShareITSdkAndStartsFlurryAndIronSource() {
        // The manifest's application is GPlayApp, and the test checks that it installed
        // ShareITSdk.
        assertTrue(GameApp.instance() instanceof GPlayApp);
        assertTrue(GameApp.instance().sdk instanceof ShareITSdk);
        // App start alone starts Flurry once with its key and ironSource once.
        assertEquals(List.of("session started for YOUR_FLURRY_API_KEY"), logs(FlurryAgent.TAG));
        assertEquals(List.of("started in demand-only mode with app key YOUR_IRONSOURCE_APP_KEY"), logs(IronSource.TAG));
    }

    @Test
    public void gameScreenShowsTheUnityViewAndLoadsAdsOnceMoPubIsReady() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        View unityView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(unityView instanceof UnityPlayer);
        assertTrue(unityView.isFocused());
        FrameLayout banner = bannerContainer(activity);
        // The banner is anchored bottom-centre and stays empty until MoPub's init has run.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(0, banner.getChildCount());
        assertEquals(List.of(), logs(ShareMTSdk.TAG));

        // Running the queued init callback starts all three loads and puts the banner's MoPubView
        // into the container.
        idle(0);
        assertTrue(banner.getChildAt(0) instanceof MoPubView);
        assertEquals(List.of("onBannerLoaded", "onInterstitialAdLoaded", "onRewardedAdLoadSuccess"), logs(ShareMTSdk.TAG));
        // MoPub's ironSource mediation is started with the app key too.
        assertEquals(Collections.nCopies(2, "started in demand-only mode with app key YOUR_IRONSOURCE_APP_KEY"),
                logs(IronSource.TAG));
    }

    @Test
    public void hideSplashReachesTheSdk() {
        MainActivity activity = start();
        List<String> calls = new ArrayList<>();
        // Swaps the SDK for a proxy that records method names and returns null. Only calls made
        // after the swap are seen, and HideSplash must give exactly one OnSplashClose.
        GameApp.instance().sdk = (IMuTaoSdk) Proxy.newProxyInstance(IMuTaoSdk.class.getClassLoader(),
                new Class<?>[]{IMuTaoSdk.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });

        activity.HideSplash();
        assertEquals(List.of("OnSplashClose"), calls);
    }

    @Test
    public void bannerShowAndHideSetTheBottomBannerVisibility() {
        FrameLayout banner = bannerContainer(start());
        GameApp.instance().sdk.AdvertBannerHide();
        // Hiding uses INVISIBLE rather than GONE, so the container keeps its space in the layout.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        GameApp.instance().sdk.AdvertBannerShow();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialTellsTheGameOnlyWhenAnAdIsReady() {
        Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(Looper.getMainLooper()).runOneTask(); // MoPub's init callback only: loads start
        // No interstitial has filled yet, so this show tells the game nothing.
        GameApp.instance().sdk.AdvertInterstitialShow(packet());
        assertEquals(List.of(), game());
        idle(0);
        // The first load and the one the show started have both filled.
        assertEquals(2, Collections.frequency(logs(ShareMTSdk.TAG), "onInterstitialAdLoaded"));

        // One is ready now: the game is told at once, and the close appears in the SDK log after
        // the next idle.
        GameApp.instance().sdk.AdvertInterstitialShow(packet());
        assertEquals(List.of("GameApp.OnAdvertInterstitialOk()"), game());
        idle(0);
        assertTrue(logs(ShareMTSdk.TAG).contains("onInterstitialAdClose"));
    }

    @Test
    public void rewardedAdTellsTheGameTheRewardOrNoFill() {
        start();
        GameApp.instance().sdk.AdvertRewardShow(packet());
        GameApp.instance().sdk.AdvertRewardShow(packet()); // the one ad is used up
        // The no-fill reaches the game at once, ahead of the first show's reward, which arrives
        // only after the looper runs.
        assertEquals(List.of("GameApp.OnAdvertRewardNoFill()"), game());
        idle(300);
        assertEquals(List.of("GameApp.OnAdvertRewardNoFill()", "GameApp.OnAdvertRewardOk(Reward)"), game());
        // Loads: at start, after the no-fill and after the close.
        assertEquals(3, Collections.frequency(logs(ShareMTSdk.TAG), "onRewardedAdLoadSuccess"));
    }

    @Test
    public void rewardedAdClosedWithoutCompletionTellsTheGameClosedAfter300Ms() {
        start();
        // A fresh RewardedAd on the same SDK and unit lets the test fire a close directly, without
        // showing an ad.
        RewardedAd rewarded = new RewardedAd((ShareMTSdk) GameApp.instance().sdk, REWARD_UNIT);
        rewarded.onRewardedAdClosed(REWARD_UNIT);
        // At 299 ms nothing has been sent; the close message comes due at exactly 300 ms.
        idle(299);
        assertEquals(List.of(), game());
        idle(1);
        assertEquals(List.of("GameApp.OnAdvertRewardClose()"), game());
    }

    @Test
    public void consentDialogIsLoadedAndShownWhenMoPubNeedsIt() {
        Robolectric.buildActivity(MainActivity.class).create();
        // Forcing GDPR before init runs makes the consent dialog required; init then loads and
        // shows it.
        MoPub.getPersonalInformationManager().forceGdprApplies();
        idle(0);
        assertTrue(logs(MoPubLog.TAG).contains("consent dialog shown"));
        // Once the dialog has been shown, the manager no longer asks for it.
        assertFalse(MoPub.getPersonalInformationManager().shouldShowConsentDialog());
    }

    @Test
    public void levelStartAndEndAreLogged() {
        start();
        ShareMTSdk sdk = (ShareMTSdk) GameApp.instance().sdk;
        sdk.LogLevelStart("7");
        // For example, LogLevelEnd("7", false) logs "LogLevelEnd  7  False": two spaces between
        // fields and the flag capitalised.
        sdk.LogLevelEnd("7", false);
        List<String> logs = logs(ShareMTSdk.TAG);
        // Only the last two lines are compared, because ad loads log under the same tag.
        assertEquals(List.of("LogLevelStart  7", "LogLevelEnd  7  False"), logs.subList(logs.size() - 2, logs.size()));
    }
}
