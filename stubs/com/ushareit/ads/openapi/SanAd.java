// Stand-in for the SAN ad SDK's entry point (ad service, not served here): init marks the SDK
// initialised.
package com.ushareit.ads.openapi;

import android.app.Application;
import android.util.Log;

public class SanAd {
    public static final String TAG = "SAN";
    private static boolean initialized;

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void init(Application application) {
        initialized = true;
        Log.i(TAG, "SDK initialised");
    }
}
