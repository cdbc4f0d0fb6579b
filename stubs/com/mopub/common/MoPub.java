// Stand-in for MoPub's SDK entry point (ad service, not served here). Initialising starts the
// mediated networks it is given and a fresh consent manager, and calls the listener back when the
// main looper next runs, as a network answer would come.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.IronSourceAdapterConfiguration;

import java.util.Map;

public class MoPub {
    private static PersonalInfoManager personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        personalInfoManager = new PersonalInfoManager();
        Map<String, String> ironSource = configuration.mediatedNetworkConfigurations
                .get(IronSourceAdapterConfiguration.class.getName());
        // Starts only the ironSource configuration, whereas MoPub initialises every adapter
        // configuration it is given.
        if (ironSource != null)
            new IronSourceAdapterConfiguration().initializeNetwork(context, ironSource);
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }

    /** Null until initializeSdk has run. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
