/*
 * Declares the ad calls the game makes: banner and native show and hide, native load at a given
 * size, and interstitial and rewarded show plus readiness checks, each taking an AdvertPacket.
 */
package com.ralvivo.sdk_module_core.advert;

public interface IAdvert {
    int AdvertEliminateTime();

    void AdvertBannerShow();

    void AdvertBannerHide();

    void AdvertNativeLoad(int width, int height);

    void AdvertNativeShow();

    void AdvertNativeHide();

    void AdvertInterstitialShow(AdvertPacket pkt);

    boolean AdvertInterstitialIsReady(AdvertPacket pkt);

    void AdvertRewardShow(AdvertPacket pkt);

    boolean AdvertRewardIsReady(AdvertPacket pkt);

    void AdvertRewardBadgeCheck(AdvertPacket pkt);
}
