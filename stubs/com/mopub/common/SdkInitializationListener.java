// Stand-in for MoPub's initialisation callback (ad service, not served here).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
