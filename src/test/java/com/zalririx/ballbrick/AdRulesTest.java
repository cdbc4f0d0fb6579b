/*
 * Checks ordering rules of the ad jobs on the app as Robolectric starts it, using helpers from
 * GameSdkJobsTest. Building with create() alone leaves MoPub's init callback queued on the main
 * looper, so a test can act before init finishes. Tests that call start() find init done and ads
 * loaded.
 */
package com.zalririx.ballbrick;

import static com.zalririx.ballbrick.GameSdkJobsTest.bannerContainer;
import static com.zalririx.ballbrick.GameSdkJobsTest.game;
import static com.zalririx.ballbrick.GameSdkJobsTest.idle;
import static com.zalririx.ballbrick.GameSdkJobsTest.logs;
import static com.zalririx.ballbrick.GameSdkJobsTest.packet;
import static com.zalririx.ballbrick.GameSdkJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.mopub.common.logging.MoPubLog;
import com.ralvivo.sdk.GameApp;
import com.ralvivo.sdk_module_shareit.ShareMTSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The rules the ad jobs rest on: nothing before MoPub's init, consent only when needed, and the
 * next interstitial after a close.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @Test
    public void bannerAndInterstitialCallsBeforeMoPubInitAreIgnored() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Before init runs, hiding leaves the banner container visible, and the show tells the
        // game nothing.
        GameApp.instance().sdk.AdvertBannerHide();
        GameApp.instance().sdk.AdvertInterstitialShow(packet());
        assertEquals(View.VISIBLE, bannerContainer(activity).getVisibility());
        assertEquals(List.of(), game());
        // Once init runs, exactly one interstitial fills, the one init starts, so the earlier show
        // left no load behind.
        idle(0);
        assertEquals(1, Collections.frequency(logs(ShareMTSdk.TAG), "onInterstitialAdLoaded"));
    }

    @Test
    public void consentDialogIsNotShownWhenMoPubDoesNotNeedIt() {
        start();
        // Nothing forces GDPR here, so no consent dialog is logged.
        assertFalse(logs(MoPubLog.TAG).contains("consent dialog shown"));
    }

    @Test
    public void closedInterstitialLoadsTheNext() {
        start();
        // The first show tells the game, and after the looper runs the closed ad has been
        // replaced, so the second show also tells the game.
        GameApp.instance().sdk.AdvertInterstitialShow(packet());
        idle(0);
        GameApp.instance().sdk.AdvertInterstitialShow(packet());
        assertEquals(Collections.nCopies(2, "GameApp.OnAdvertInterstitialOk()"), game());
    }
}
