/*
 * Gathers ad consent through Google's User Messaging Platform and signals, by running a stored
 * callback, when ads may be requested. OnCreate asks for a consent info update. On success it
 * shows the consent form if one is required, then runs the callback if ads may be requested. It
 * also checks consent kept from an earlier session straight away, so the callback can run twice
 * and the caller must tolerate that. ShowPrivacy and Reset use the consent information set by
 * OnCreate, so OnCreate must run first.
 */
package sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zalririx.ballbrick.GPlayApp;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class GoogleUMP {
    public final String TAG = "GPlaySdk";
    private Activity ctx;
    private ConsentInformation consentInformation;


    private Runnable m_OnGdprOk;

    public void OnCreate(Activity ctx, Runnable OnGdprOk){
        this.ctx = ctx;
        this.m_OnGdprOk = OnGdprOk;
        new ConsentDebugSettings.Builder(ctx)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();
        // The consent information is kept in a field for the form callback, ShowPrivacy and Reset.
        consentInformation = UserMessagingPlatform.getConsentInformation(this.ctx);
        // The request runs asynchronously, so the check at the end of this method does not wait
        // for it.
        consentInformation.requestConsentInfoUpdate(
                this.ctx,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this.ctx,
                            loadAndShowError -> {
                                // A form error is only logged, and the canRequestAds check below
                                // still runs, so consent already given can still start ads.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w(TAG,
                                            String.format("%s: %s",
                                                    loadAndShowError.getErrorCode(),
                                                    loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    Log.w(TAG, "initializeMobileAdsSdk x1");
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG,
                            String.format("%s: %s",
                                    requestConsentError.getErrorCode(),
                                    requestConsentError.getMessage()));
                }
        );

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            Log.w(TAG, "initializeMobileAdsSdk x2");
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {

        // A null callback makes this do nothing.
        if (m_OnGdprOk != null) {
            m_OnGdprOk.run();
        }
    }

    public boolean isPrivacyOptionsRequired() {
        // Requires OnCreate to have set consentInformation, otherwise this dereferences null.
        return consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void ShowPrivacy(){
        Log.d(TAG, "ShowPrivacy");
        // When UMP requires privacy options, the options form is shown and any error from it is
        // only logged; otherwise the else branch opens the policy page.
        if (isPrivacyOptionsRequired()) {
            UserMessagingPlatform.showPrivacyOptionsForm(
                    ctx,
                    formError -> {
                        if (formError != null) {
                            Log.w(TAG, String.format("%s: %s",
                                    formError.getErrorCode(), formError.getMessage()));
                        }
                    }
            );
        }
        else {
            // No consent form applies; open the privacy policy page in a browser
            Uri webpage = Uri.parse("http://privacy.example/privacy.html");
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            GPlayApp.instance().ctx.startActivity(myIntent);
        }
    }

    public void Reset()
    {
        // Clears the stored consent state, so the next OnCreate asks for consent again.
        consentInformation.reset();
    }
}
