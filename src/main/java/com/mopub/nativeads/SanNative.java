/*
 * Loads SAN native ads for MoPub's native pipeline. loadNativeAd initializes the SDK if needed,
 * reads placement_id from the server extras and starts a SanNativeAd. That wrapper owns a SAN SDK
 * native loader and acts as its listener. When the SDK reports a loaded ad, the wrapper stores it,
 * copies title, body, call-to-action and image URLs into its own fields, and hands itself to
 * MoPub's listener. Clicks and impressions are passed on through notifyAdClicked and
 * notifyAdImpressed, and failures map SDK codes to NativeErrorCode. SanAdRender later reads the
 * stored SDK ad through getNativeAd.
 */
package com.mopub.nativeads;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.mopub.common.Preconditions;
import com.mopub.common.logging.MoPubLog;
import com.ushareit.ads.base.AdException;
import com.ushareit.ads.openapi.SanAd;

import java.util.Map;

public class SanNative extends CustomEventNative {

    private static final String TAG = "SanNative";
    private static final String ADAPTER_NAME = SanNative.class.getSimpleName();

    protected static final String APP_PLACEMENT_ID = "placement_id";

    @Override
    protected void loadNativeAd(
            final Context context,
            final CustomEventNativeListener customEventNativeListener,
            final Map<String, Object> localExtras,
            final Map<String, String> serverExtras) {
        // Each of the four arguments must be non-null before the SDK is touched.
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(customEventNativeListener);
        Preconditions.checkNotNull(localExtras);
        Preconditions.checkNotNull(serverExtras);

        if (!SanAd.isSdkInitialized()) {
            // The cast requires the application context to be an Application instance.
            SanAd.init((Application) context.getApplicationContext());
        }

        // Unlike the rewarded adapter, nothing checks this value here, so a missing key passes
        // null on to the SDK.
        String placementId = serverExtras.get(APP_PLACEMENT_ID);

        SanNativeAd sanNativeAd = new SanNativeAd(context, placementId, customEventNativeListener);
        sanNativeAd.loadAd();

        MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, ADAPTER_NAME, "SanNative Ads load placementId = " + placementId);
    }

    public static class SanNativeAd extends BaseNativeAd implements com.san.ads.SanNative.NativeNetworkListener {

        private CustomEventNativeListener mCustomEventNativeListener;
        private String mPlacementId;

        com.san.ads.SanNative mSanNative;
        /**
         * This stays null until the first successful load, and prepare and destroy check for that.
         */
        com.ushareit.ads.base.BaseNativeAd mNativeAd;

        private String mTitle;
        private String mText;
        private String mMediaView;
        private String mMainImageUrl;
        private String mIconImageUrl;
        private String mCallToAction;
        private String mStore;
        private String mPrice;
        private Double mStarRating;
        private String mAdvertiser;

        /**
         * Nothing in this class assigns this field, so shouldSwapMargins returns false.
         */
        private boolean mSwapMargins;

        public SanNativeAd(Context context, String placementId,
                           CustomEventNativeListener customEventNativeListener) {
            mCustomEventNativeListener = customEventNativeListener;
            mPlacementId = placementId;
            mSanNative = new com.san.ads.SanNative(context, mPlacementId, this);
        }

        void loadAd() {
            mSanNative.loadAd();
        }

        private String getAdNetworkId() {
            return mPlacementId;
        }

        @Override
        public void prepare(View view) {
            // Until a load succeeds, mNativeAd is null, so prepare and destroy do nothing.
            if (mNativeAd == null) {
                return;
            }
            // Only the root view is passed here; SanAdRender.update calls prepare again with the
            // child view list.
            mNativeAd.prepare(view, null);
        }

        @Override
        public void clear(View view) {
            // The SDK ad stays live so that prepare can bind it to another view; destroy
            // releases it.
        }

        @Override
        public void destroy() {
            if (mNativeAd == null) {
                return;
            }
            mNativeAd.destroy();
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getMediaView() {
            return mMediaView;
        }

        public void setMediaView(String mediaView) {
            mMediaView = mediaView;
        }

        public String getMainImageUrl() {
            return mMainImageUrl;
        }

        public void setMainImageUrl(String mainImageUrl) {
            mMainImageUrl = mainImageUrl;
        }

        public String getIconImageUrl() {
            return mIconImageUrl;
        }

        public void setIconImageUrl(String iconImageUrl) {
            mIconImageUrl = iconImageUrl;
        }

        public String getCallToAction() {
            return mCallToAction;
        }

        public void setCallToAction(String callToAction) {
            mCallToAction = callToAction;
        }

        public String getStore() {
            return mStore;
        }

        public void setStore(String store) {
            mStore = store;
        }

        public String getPrice() {
            return mPrice;
        }

        public void setPrice(String price) {
            mPrice = price;
        }

        public String getAdvertiser() {
            return mAdvertiser;
        }

        public void setAdvertiser(String advertiser) {
            mAdvertiser = advertiser;
        }

        public Double getStarRating() {
            return mStarRating;
        }

        public void setStarRating(Double starRating) {
            mStarRating = starRating;
        }

        public boolean shouldSwapMargins() {
            return mSwapMargins;
        }

        public BaseNativeAd getBaseNativeAd() {
            return this;
        }

        public com.ushareit.ads.base.BaseNativeAd getNativeAd() {
            return mNativeAd;
        }

        @Override
        public void onClick(com.ushareit.ads.base.BaseNativeAd baseNativeAd) {
            notifyAdClicked();
        }

        @Override
        public void onImpression(com.ushareit.ads.base.BaseNativeAd baseNativeAd) {
            notifyAdImpressed();
        }

        @Override
        public void onNativeLoaded(com.ushareit.ads.base.BaseNativeAd baseNativeAd) {
            // Once an ad is stored, a different SDK ad arriving later is reported as no fill and
            // the first is kept. The same instance arriving again passes, refreshes the copied
            // fields and reports loaded again.
            if (mNativeAd != null && !mNativeAd.equals(baseNativeAd)) {
                mCustomEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
                return;
            }
            MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.LOAD_SUCCESS, ADAPTER_NAME);
            mNativeAd = baseNativeAd;
            // Only these five fields are filled from the SDK ad; media view, store, price, rating
            // and advertiser stay null unless their setters are called.
            setTitle(mNativeAd.getTitle());
            setText(mNativeAd.getContent());
            setCallToAction(mNativeAd.getCallToAction());
            setIconImageUrl(mNativeAd.getIconUrl());
            setMainImageUrl(mNativeAd.getPosterUrl());
            // MoPub receives this wrapper, which SanAdRender.supports recognizes when choosing a
            // renderer.
            mCustomEventNativeListener.onNativeAdLoaded(this);
        }

        @Override
        public void onNativeFailed(AdException adException) {
            // Maps SAN SDK error codes to native error codes
            NativeErrorCode errorCode = NativeErrorCode.UNSPECIFIED;
            // Example: code 1003 becomes NETWORK_INVALID_REQUEST. Codes not listed, such as 9000
            // and 9014 that the rewarded adapter maps, fall to UNSPECIFIED here.
            switch (adException.getCode()) {
                case 1000:
                    errorCode = NativeErrorCode.CONNECTION_ERROR;
                    break;
                case 1001:
                    errorCode = NativeErrorCode.NETWORK_NO_FILL;
                    break;
                case 1003:
                    errorCode = NativeErrorCode.NETWORK_INVALID_REQUEST;
                    break;
                case 2000:
                    errorCode = NativeErrorCode.INVALID_RESPONSE;
                    break;
                case 2001:
                    errorCode = NativeErrorCode.IMAGE_DOWNLOAD_FAILURE;
                    break;
                default:
                    break;
            }

            MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.LOAD_FAILED, ADAPTER_NAME, errorCode.getIntCode(), errorCode);
            // The listener field is whatever the constructor received; loadNativeAd has already
            // required it to be non-null.
            if (mCustomEventNativeListener != null) {
                mCustomEventNativeListener.onNativeAdFailed(errorCode);
            }
        }
    }
}
