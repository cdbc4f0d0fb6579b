// Stand-in for MoPub's consent manager (ad service, not served here). The dialog is needed only
// once GDPR is forced to apply, which only a test's own call does; it is needed until shown.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.common.logging.MoPubLog;

public class PersonalInfoManager {
    private boolean gdprApplies;
    private boolean dialogLoaded;
    private boolean dialogShown;

    public void forceGdprApplies() {
        gdprApplies = true;
    }

    public boolean shouldShowConsentDialog() {
        return gdprApplies && !dialogShown;
    }

    /**
     * Always reports loaded on the next main-looper turn without any request, unlike MoPub, which
     * fetches the dialog and can report onConsentDialogLoadFailed.
     */
    public void loadConsentDialog(final ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            dialogLoaded = true;
            listener.onConsentDialogLoaded();
        });
    }

    public boolean showConsentDialog() {
        if (!dialogLoaded)
            return false;
        dialogLoaded = false;
        dialogShown = true;
        Log.i(MoPubLog.TAG, "consent dialog shown");
        return true;
    }
}
