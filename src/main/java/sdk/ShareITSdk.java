/*
 * Builds the game's SDK by handing ShareMTSdk three MoPub unit ids, for banner, interstitial and
 * rewarded ads in that order. IMuTaoSdk is satisfied by the methods it inherits from ShareMTSdk.
 */
package sdk;

import android.app.Application;

import com.ralvivo.sdk.IMuTaoSdk;
import com.ralvivo.sdk_module_shareit.ShareMTSdk;

/**
 * The SDK GPlayApp installs: MoPub banner, interstitial and rewarded units.
 */
public class ShareITSdk extends ShareMTSdk implements IMuTaoSdk {
    public ShareITSdk(final Application application) {
        super("YOUR_MOPUB_BANNER_UNIT_ID", "YOUR_MOPUB_INTERSTITIAL_UNIT_ID", "YOUR_MOPUB_REWARD_UNIT_ID");
    }
}
