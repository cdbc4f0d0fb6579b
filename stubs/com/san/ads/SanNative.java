// Stand-in for the SAN ad SDK's native loader (ad service, not served here): a load reports a
// blank native ad when the main looper next runs.
package com.san.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ushareit.ads.base.AdException;
import com.ushareit.ads.base.BaseNativeAd;

public class SanNative {
    public interface NativeNetworkListener {
        void onClick(BaseNativeAd ad);

        void onImpression(BaseNativeAd ad);

        void onNativeLoaded(BaseNativeAd ad);

        void onNativeFailed(AdException adException);
    }

    private final NativeNetworkListener listener;

    public SanNative(Context context, String placementId, NativeNetworkListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeLoaded(new BaseNativeAd()));
    }
}
