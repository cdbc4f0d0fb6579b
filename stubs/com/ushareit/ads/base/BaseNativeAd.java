// Stand-in for the SAN ad SDK's native ad (ad service, not served here): a blank ad, with no
// content and no views of its own; the network's click and impression tracking is not rebuilt.
package com.ushareit.ads.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseNativeAd {
    public String getTitle() {
        return null;
    }

    public String getContent() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getPosterUrl() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView() {
        return null;
    }

    public void prepare(View view, ViewGroup.LayoutParams adChoicesLayoutParams) {
    }

    public void prepare(View view, List<View> clickViews, ViewGroup.LayoutParams adChoicesLayoutParams) {
    }

    public void destroy() {
    }
}
