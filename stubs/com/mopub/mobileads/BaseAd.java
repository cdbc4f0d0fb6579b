// Stand-in for MoPub's base of a full-screen ad adapter (ad service, not served here): MoPub, the
// host, hands in its listeners and calls load, show and invalidate.
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.LifecycleListener;

public abstract class BaseAd {
    protected AdLifecycleListener.LoadListener mLoadListener;
    protected AdLifecycleListener.InteractionListener mInteractionListener;

    protected abstract boolean checkAndInitializeSdk(Activity launcherActivity, AdData adData);

    protected abstract void load(Context context, AdData adData);

    protected abstract void show();

    protected abstract void onInvalidate();

    protected abstract String getAdNetworkId();

    protected abstract LifecycleListener getLifecycleListener();

    public final void internalLoad(Activity activity, AdLifecycleListener.LoadListener loadListener, AdData adData) {
        mLoadListener = loadListener;
        checkAndInitializeSdk(activity, adData);
        load(activity, adData);
    }

    public final void internalShow(AdLifecycleListener.InteractionListener interactionListener) {
        mInteractionListener = interactionListener;
        show();
    }

    public final void internalInvalidate() {
        onInvalidate();
    }
}
