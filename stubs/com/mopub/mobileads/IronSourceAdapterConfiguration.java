// Stand-in for MoPub's ironSource mediation adapter (ad service, not served here): it starts
// ironSource with the applicationKey of its network configuration.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import java.util.Map;

public class IronSourceAdapterConfiguration {
    /**
     * No completion listener is taken here, whereas MoPub's adapter configurations report the end
     * of network initialisation to one.
     */
    public void initializeNetwork(Context context, Map<String, String> configuration) {
        String appKey = configuration.get("applicationKey");
        if (appKey == null || appKey.isEmpty()) {
            Log.w(IronSource.TAG, "mediation not started: no applicationKey");
            return;
        }
        IronSource.initISDemandOnly(context, appKey);
    }
}
