/*
 * A demo rather than a test: starts the app, makes each game-side call once without checks, and
 * lets one second of main-looper time pass so posted and delayed work runs. It then prints the
 * captured log without LifecycleMonitor's lines.
 */
package com.zalririx.ballbrick;

import android.os.Looper;

import com.ralvivo.sdk.GameApp;
import com.ralvivo.sdk_module_core.advert.AdvertPacket;
import com.ralvivo.sdk_module_shareit.ShareMTSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric (GPlayApp, then MainActivity from the manifest) and plays the
 * game's part, printing the log: what the SDK does and what the game is told (tag Unity).
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdvertPacket pkt = GameSdkJobsTest.packet();

        activity.HideSplash();
        GameApp.instance().sdk.AdvertBannerShow();
        GameApp.instance().sdk.AdvertBannerHide();
        GameApp.instance().sdk.AdvertInterstitialShow(pkt);
        GameApp.instance().sdk.AdvertRewardShow(pkt);
        ((ShareMTSdk) GameApp.instance().sdk).LogLevelStart("1");
        ((ShareMTSdk) GameApp.instance().sdk).LogLevelEnd("1", true);
        // One second covers delayed work such as the reward-close message, which GameSdkJobsTest
        // measures at 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (!item.tag.equals("LifecycleMonitor"))
                System.out.println(item.tag + ": " + item.msg);
    }
}
