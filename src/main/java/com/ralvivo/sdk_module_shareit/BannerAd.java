/*
 * Shows a single bottom-anchored banner ad inside a full-width frame added over the activity's
 * content. OnActCreate must run first, since it captures the activity and builds the container
 * that OnIronSrcInit later fills with the banner view before starting the first load. Show and
 * Hide only toggle the container's visibility, and the isLoading flag, cleared by the load
 * callbacks, keeps Load from stacking requests.
 */
package com.ralvivo.sdk_module_shareit;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class BannerAd implements MoPubView.BannerAdListener {
    private final ShareMTSdk advert;
    private final String adUnit;

    private MoPubView bannerView;

    /**
     * Set by Load and cleared on both load success and failure, so a failed load still allows a
     * retry.
     */
    private boolean isLoading = false;
    private boolean isInitOk = false;
    private Activity ctx;
    private FrameLayout bannerContainer;

    public BannerAd(ShareMTSdk advert, String adUnit) {
        this.advert = advert;
        this.adUnit = adUnit;
    }

    public void OnActCreate() {
        ctx = advert.ctx.GetCtx();

        // The container is created and attached once; later calls only refresh the activity
        // reference.
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(advert.ctx.GetCtx());

            int height = 50;
            // Converts 50 dp to pixels, e.g. a density of 2.0 gives 100 px, matching the 50-high
            // ad size.
            int bannerHeight = (int) (height * ctx.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    bannerHeight
            );
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            ctx.addContentView(bannerContainer, params);
        }
    }

    public void OnIronSrcInit() {
        // Guards against building a second banner view if the init callback fires again.
        if (isInitOk)
            return;

        isInitOk = true;

        bannerView = new MoPubView(ctx);
        bannerView.setAdUnitId(adUnit);
        bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        bannerView.setBannerAdListener(this);

        bannerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerContainer.addView(bannerView);

        Load();
    }

    public void Show() {
        if (isInitOk && bannerContainer != null)
        {
            bannerContainer.setVisibility(View.VISIBLE);
        }

    }

    public void Hide() {
        if (isInitOk && bannerContainer != null)
        {
            // INVISIBLE hides the banner but keeps its space in the layout.
            bannerContainer.setVisibility(View.INVISIBLE);
        }

    }

    public void Load() {
        if (isLoading)
            return;

        isLoading = true;
        bannerView.loadAd();
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        isLoading = false;
        Log.i(ShareMTSdk.TAG, "onBannerLoaded");
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        isLoading = false;
        Log.i(ShareMTSdk.TAG, "onBannerFailed - " + errorCode);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
