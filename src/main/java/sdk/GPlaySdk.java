/*
 * Bridges the game's SDK interface to an AdMob wrapper and a consent helper. The constructor fills
 * AdConfig and builds AdmobAdvert with this object as its callback. OnAppCreate and SetActivity
 * then pass it the application and the activity, and SetActivity also starts consent gathering.
 * Once consent allows ads, OnGdprOk starts the ad SDK at most once. Ad outcomes come back through
 * the IAdvertCB methods and go to the stored game activity, and a "Privacy" analytics event opens
 * the privacy screen. The login, payment, native ad and ranking methods do nothing.
 */
package sdk;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ralvivo.sdk.IMuTaoSdk;
import com.ralvivo.sdk_module_admob.AdConfig;
import com.ralvivo.sdk_module_admob.AdmobAdvert;
import com.ralvivo.sdk_module_admob.IAdvertCB;
import com.ralvivo.sdk_module_core.IGameActivity;
import com.ralvivo.sdk_module_core.advert.AdvertPacket;
import com.ralvivo.sdk_module_core.analy.AnalyPacket;
import com.ralvivo.sdk_module_core.charge.ChargePacket;
import com.ralvivo.sdk_module_core.oauth.OauthPacket;

import java.util.concurrent.atomic.AtomicBoolean;

public class GPlaySdk implements IMuTaoSdk, IAdvertCB {
    // Ensures the ad SDK is only started once, even if consent callbacks fire repeatedly
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private final GoogleUMP googleUMP;

    private AdmobAdvert advert;

    private IGameActivity ctx;

    public GPlaySdk(final Application application) {
        // Ad unit ids go into the shared AdConfig before AdmobAdvert is built, so they are set
        // before any call on it.
        AdConfig.AdUnitBanner = "YOUR_ADMOB_BANNER_UNIT_ID";
        AdConfig.AdUnitInterstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
        AdConfig.AdUnitReward = "YOUR_ADMOB_REWARD_UNIT_ID";

        this.advert = new AdmobAdvert(this);
        this.googleUMP = new GoogleUMP();
    }

    @Override
    public void OnAppCreate(Application application) {
        this.advert.OnApplication(application);
    }

    @Override
    public void OnSplashClose() {

    }

    @Override
    public void SetActivity(IGameActivity Ctx) {
        this.ctx = Ctx;
        // The activity is stored first because the ad callbacks and ShowPrivacy reach the game
        // through ctx, so each of them needs SetActivity to have run.
        this.advert.OnCreate(Ctx.GetCtx());

        // The consent helper can run this callback twice, once for consent saved earlier and once
        // after the form, so OnGdprOk has to ignore repeats.
        googleUMP.OnCreate(Ctx.GetCtx(), new Runnable() {
            @Override
            public void run() {
                GPlaySdk.this.OnGdprOk();
            }
        });
    }

    public void OnGdprOk() {
        // getAndSet returns the old value, so only the first call sees false and goes on to start
        // ads, and every later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        this.advert.OnGdprOk();
    }

    @Override
    public void AdvertBannerShow() {
        this.advert.BannerShow();
    }

    @Override
    public void AdvertBannerHide() {
        this.advert.BannerHide();
    }

    @Override
    public void AdvertInterstitialShow(AdvertPacket Packet) {
        // The packet is ignored and an empty placement string is passed.
        this.advert.InterstitialShow("");
    }

    @Override
    public boolean AdvertInterstitialIsReady(AdvertPacket Packet) {
        return this.advert.InterstitialIsReady("");
    }

    @Override
    public void AdvertRewardShow(AdvertPacket Packet) {
        this.advert.RewardShow("", "");
    }

    @Override
    public boolean AdvertRewardIsReady(AdvertPacket packet) {
        return this.advert.RewardIsReady("", "");
    }

    @Override
    public void AdvertRewardBadgeCheck(AdvertPacket packet) {
        this.advert.RewardBadgeCheck("", "");
    }

    @Override
    public void AdvertNativeLoad(int w, int h) {

    }

    @Override
    public void AdvertNativeShow() {

    }

    @Override
    public void AdvertNativeHide() {

    }

    @Override
    public int AdvertEliminateTime() {
        return 90;
    }

    @Override
    public void OauthInit(OauthPacket Packet) {

    }

    @Override
    public void OauthLogin(OauthPacket Packet) {

    }

    @Override
    public void OauthInfo(OauthPacket Packet) {

    }

    @Override
    public void OauthFriends(OauthPacket Packet) {

    }

    @Override
    public void OauthClear(OauthPacket Packet) {

    }

    public void ShowPrivacy() {
        // The form is posted to the UI thread of the activity given to SetActivity.
        ctx.GetCtx().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                googleUMP.ShowPrivacy();
            }
        });
    }

    @Override
    public void AnalyLog(AnalyPacket Packet) {
        if (Packet != null) {
            // Only a non-null packet whose category is exactly "Privacy" opens the privacy screen,
            // and other analytics events are dropped.
            if ("Privacy".equals(Packet.category)) {
                ShowPrivacy();
            }
        }
    }

    @Override
    public void OnAdRewardNoFill() {
        // The toast is posted to the UI thread, but the game is told of the no-fill at once rather
        // than after the toast shows.
        ctx.GetCtx().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx.GetCtx(), "Ads is not fill", Toast.LENGTH_SHORT).show();
            }
        });
        this.ctx.OnAdvertRewardNoFill();
    }

    @Override
    public void OnAdBannerFill() {

    }

    @Override
    public void OnAdBannerNoFill() {

    }

    @Override
    public void OnAdInterstNoFill() {

    }

    @Override
    public void OnAdSplashClose() {

    }

    @Override
    public void OnRewardResult(boolean Ok, Object V, String Placement, String CusData) {
        // A successful result calls OnAdvertRewardOk, and any other result calls
        // OnAdvertRewardClose.
        if (Ok) {
            this.ctx.OnAdvertRewardOk();
        } else {
            this.ctx.OnAdvertRewardClose();
        }
    }

    @Override
    public void OnInterstitialResult(boolean Ok, String Placement) {
        // A failed interstitial sends nothing to the game.
        if (Ok) {
            this.ctx.OnAdvertInterstitialOk();
        }
    }

    @Override
    public void ChargeInit(ChargePacket Packet) {

    }

    @Override
    public void ChargePay(ChargePacket Packet) {

    }

    @Override
    public void ChargeConsume(ChargePacket Packet) {

    }

    @Override
    public void ChargeOrderHandingQuery() {

    }

    @Override
    public boolean SocialRankOpen(String RankName) {
        // Always reports success, though no ranking screen is opened here.
        return true;
    }

    @Override
    public void SocialRankUpload(String RankName, int Score) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
