// Stand-in for MoPub's logger (ad service, not served here): writes to the Android log.
package com.mopub.common.logging;

import android.util.Log;

import java.util.Arrays;

public class MoPubLog {
    public static final String TAG = "MoPub";

    /**
     * Only INFO and NONE exist here; MoPub's LogLevel also has DEBUG.
     */
    public enum LogLevel {INFO, NONE}

    public enum AdapterLogEvent {LOAD_SUCCESS, LOAD_FAILED, CUSTOM}

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void log(AdapterLogEvent event, Object... args) {
        Log.d(TAG, event + " " + Arrays.toString(args));
    }

    public static void log(String adNetworkId, AdapterLogEvent event, Object... args) {
        Log.d(TAG, "[" + adNetworkId + "] " + event + " " + Arrays.toString(args));
    }
}
