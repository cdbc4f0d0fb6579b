// Stand-in for the ironSource SDK (ad service, not served here): starting it is written to the log.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.util.Log;

public class IronSource {
    public static final String TAG = "ironSource";

    /**
     * Takes no ad units, unlike ironSource's initISDemandOnly, which also takes the ad units to
     * start.
     */
    public static void initISDemandOnly(Context context, String appKey) {
        Log.i(TAG, "started in demand-only mode with app key " + appKey);
    }
}
