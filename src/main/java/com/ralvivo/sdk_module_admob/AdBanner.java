/*
 * Shows a bottom-anchored AdMob banner inside a full-width container placed over the activity's
 * content. OnCreate builds and attaches the container, and it must run before OnInit, which
 * creates the AdView, registers this object as its listener and puts the view in the container.
 * Load requests an ad with the shared request builder. The loaded and failed callbacks clear the
 * isLoading flag so that a later Load can proceed. Show and Hide change only the container's
 * visibility.
 */
package com.ralvivo.sdk_module_admob;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBanner extends AdListener {
	private final AdmobAdvert advert;
	private final String AdBannerUnit;
	private boolean isLoading = false;
	private boolean isInitOk = false;
	private Activity ctx;
	private AdView bannerView;
	private FrameLayout bannerContainer;

	public AdBanner(AdmobAdvert _advert, String adUnit) {
		advert = _advert;
		AdBannerUnit = adUnit;
	}

	public void OnCreate() {
		// The activity is refreshed on every call, but the container is built only on the first
		// call.
		ctx = advert.ctx;
		if (bannerContainer != null) return;
		bannerContainer = new FrameLayout(advert.ctx);
		// The container is 51 dp tall around the 50 dp banner, so at density 2.0 it is 102 px
		// around a 100 px ad. The int cast truncates, so density 1.5 gives 76 and 75.
		int bannerHeight = (int) (51 * ctx.getResources().getDisplayMetrics().density);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, bannerHeight);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		advert.ctx.addContentView(bannerContainer, params);
	}

	public void OnInit() {
		if (isInitOk) return;
		isInitOk = true;

		bannerView = new AdView(ctx);
		bannerView.setAdListener(this);
		bannerView.setAdSize(AdSize.BANNER);
		bannerView.setAdUnitId(AdBannerUnit);

		int bannerHeight = (int) (50 * ctx.getResources().getDisplayMetrics().density);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, bannerHeight);
		bannerView.setLayoutParams(params);

		bannerContainer.addView(bannerView);
	}

	public void Show() {
		bannerContainer.setVisibility(View.VISIBLE);
	}

	public void Hide() {
		bannerContainer.setVisibility(View.INVISIBLE);
	}

	public void Load() {
		if (isLoading)
			return;
		isLoading = true;
		bannerView.loadAd(AdmobAdvert.buildRequest());
	}

	@Override
	public void onAdFailedToLoad(LoadAdError i) {
		super.onAdFailedToLoad(i);
		Log.i(AdmobAdvert.TAG, "AdBanner onAdFailedToLoad - " + i.toString());
		isLoading = false;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		Log.i(AdmobAdvert.TAG, "AdBanner onAdLoaded");
		isLoading = false;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		Log.i(AdmobAdvert.TAG, "AdBanner onAdOpened");
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		Log.i(AdmobAdvert.TAG, "AdBanner onAdClosed");
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
		Log.i(AdmobAdvert.TAG, "AdBanner onAdImpression");
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		Log.i(AdmobAdvert.TAG, "AdBanner onAdClicked");
	}
}
