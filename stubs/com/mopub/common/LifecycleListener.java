// Stand-in for MoPub's activity lifecycle listener of an adapter (ad service, not served here).
package com.mopub.common;

/**
 * Declares no methods, unlike MoPub's LifecycleListener, which declares activity callbacks such as
 * onCreate and onPause.
 */
public interface LifecycleListener {
}
