// Stand-in for Flurry's performance metrics flags (analytics service, not served here).
package com.flurry.android;

public class FlurryPerformance {
    public static final int ALL = 1;
}
