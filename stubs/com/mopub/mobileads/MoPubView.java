// Stand-in for MoPub's banner view (ad service, not served here): unit id and size are not used;
// a load fills and reports loaded when the main looper next runs.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize {HEIGHT_50}

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize adSize) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports loaded with nothing placed in the view, whereas MoPub requests a banner
        // and can report onBannerFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onBannerLoaded(this);
        });
    }
}
