/*
 * Acts as the game's ad, context and analytics module, wiring Flurry, IronSource and MoPub
 * together and forwarding the game's ad calls to three ad helpers. OnAppCreate sets up the
 * application-level SDKs; SetActivity then stores the activity, lets each helper prepare its
 * objects, and starts MoPub, whose completion callback starts ad loading and the consent check. Ad
 * callbacks reach the game through the stored activity, so SetActivity must run before any ad is
 * shown.
 */
package com.ralvivo.sdk_module_shareit;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.ralvivo.sdk_module_core.IContext;
import com.ralvivo.sdk_module_core.IGameActivity;
import com.ralvivo.sdk_module_core.advert.AdvertPacket;
import com.ralvivo.sdk_module_core.advert.IAdvert;
import com.ralvivo.sdk_module_core.analy.AnalyPacket;
import com.ralvivo.sdk_module_core.analy.IAnaly;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.IronSourceAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.HashMap;
import java.util.Map;

public class ShareMTSdk
        implements IAdvert, IContext, IAnaly {
    public static String TAG = "ShareMTSdk";

    /**
     * Package-visible so the ad helpers can reach the activity for its context, handler and result
     * callbacks.
     */
    IGameActivity ctx;
    private final String INIT_AD_UNIT_ID = "YOUR_MOPUB_AD_UNIT_ID";
    private final String FALLBACK_USER_ID = "userId";
    private Application app;

    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardAd;

    /**
     * Each helper gets this object so it can read the activity later; none touches it until
     * SetActivity.
     */
    public ShareMTSdk(String bannerUnitId, String interstitialUnitId, String rewardUnitId) {
        bannerAd = new BannerAd(this, bannerUnitId);
        interstitialAd = new InterstitialAd(this, interstitialUnitId);
        rewardAd = new RewardedAd(this, rewardUnitId);
    }

    @Override
    public void OnAppCreate(Application app) {
        this.app = app;

        // Flurry is configured to capture uncaught exceptions, count background sessions and
        // record all performance metrics, logging at INFO.
        FlurryAgent.Builder mBuilder = new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.INFO)
                .withPerformanceMetrics(FlurryPerformance.ALL);
        mBuilder.build(app,"YOUR_FLURRY_API_KEY");

        IronSource.initISDemandOnly(app, "YOUR_IRONSOURCE_APP_KEY");
    }

    @Override
    public void SetActivity(IGameActivity ctx) {
        this.ctx = ctx;

        // Helpers prepare first because the MoPub init callback uses the container, activity and
        // ad objects they create.
        bannerAd.OnActCreate();
        interstitialAd.OnActCreate();
        rewardAd.OnActCreate();

        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(INIT_AD_UNIT_ID);
        Map<String, String> networkConfig = new HashMap<String, String>();
        networkConfig.put("applicationKey", "YOUR_IRONSOURCE_APP_KEY");
        // Passes the IronSource app key to MoPub's IronSource adapter so mediated ads can come
        // from that network.
        builder.withMediatedNetworkConfiguration(IronSourceAdapterConfiguration.class.getName(), networkConfig);
        builder.withLogLevel(MoPubLog.LogLevel.NONE);

        MoPub.initializeSdk(ctx.GetCtx(), builder.build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                bannerAd.OnIronSrcInit();
                interstitialAd.OnIronSrcInit();
                rewardAd.OnIronSrcInit();

                GDPRCheck();
            }
        });

        ctx.GetHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestPermission();
            }
        }, 3300);
    }

    private void GDPRCheck()
    {
        final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        // The dialog is only loaded when a manager exists and reports that consent must be asked;
        // it is shown from the load callback, so a failed load just logs.
        if ( personalInfoManager != null && personalInfoManager.shouldShowConsentDialog()) {
            personalInfoManager.loadConsentDialog(new ConsentDialogListener() {
                @Override
                public void onConsentDialogLoaded() {
                    personalInfoManager.showConsentDialog();
                }

                @Override
                public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
                    MoPubLog.i("Consent dialog failed to load.");
                }
            });
        }
    }

    private void RequestPermission() {
    }

    @Override
    public int AdvertEliminateTime() {
        // Returns 20 × 60 = 1200, a fixed value regardless of state.
        return 20 * 60;
    }

    @Override
    public void AdvertBannerShow() {
        Log.d(TAG, "AdvertBannerShow");
        if (bannerAd != null)
            bannerAd.Show();
    }

    @Override
    public void AdvertBannerHide() {
        Log.d(TAG, "AdvertBannerHide");
        if (bannerAd != null)
            bannerAd.Hide();
    }

    @Override
    public void AdvertNativeLoad(int width, int height) {

    }

    @Override
    public void AdvertNativeShow() {

    }

    @Override
    public void AdvertNativeHide() {

    }

    @Override
    public void AdvertInterstitialShow(AdvertPacket pkt) {
        // pkt must not be null, since its scene field is read for the log.
        Log.d(TAG, "AdvertInterstitialShow  " + pkt.scene);

        interstitialAd.Show();
    }

    @Override
    public boolean AdvertInterstitialIsReady(AdvertPacket pkt) {
        // The result is logged with the scene before being returned to the game.
        boolean result = interstitialAd.IsReady();
        Log.d(TAG, "AdvertInterstitialIsReady  " + pkt.scene + "xx " + result);
        return result;
    }

    @Override
    public void AdvertRewardShow(AdvertPacket pkt) {
        Log.d(TAG, "AdvertRewardShow  " + pkt.scene + " " + pkt.subPortal);

        // With no loaded ad, the helper reports no fill to the game and starts a new load.
        rewardAd.Show();
    }

    @Override
    public boolean AdvertRewardIsReady(AdvertPacket pkt) {
        return rewardAd.IsReady();
    }

    @Override
    public void AdvertRewardBadgeCheck(AdvertPacket pkt) {

    }

    @Override
    public void AnalyLog(AnalyPacket pkt) {
    }


    public void LogLevelStart(String level) {
        Log.d(TAG, "LogLevelStart  " + level);
    }

    public void LogLevelEnd(String level, boolean success) {
        // Prints success as True or False after the level name.
        Log.d(TAG, "LogLevelEnd  " + level + "  " + (success ? "True" : "False"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void OnSplashClose() {

    }
}
