// Stand-in for the SAN ad SDK's render helper (ad service, not served here): text goes into a
// text view and an ad's view into a media view; a null view is skipped. Images are not fetched.
package com.san.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdViewRenderHelper {
    public static void addTextView(TextView textView, String text) {
        if (textView != null)
            textView.setText(text);
    }

    public static void loadMediaView(MediaView mediaView, View adView, String imageUrl) {
        if (mediaView == null || adView == null)
            return;
        if (adView.getParent() instanceof ViewGroup)
            ((ViewGroup) adView.getParent()).removeView(adView);
        mediaView.removeAllViews();
        mediaView.addView(adView);
    }
}
