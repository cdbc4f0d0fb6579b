// Stand-in for the ad data MoPub hands an adapter (ad service, not served here): the network's
// extras.
package com.mopub.mobileads;

import java.util.Map;

public class AdData {
    private final Map<String, String> extras;

    public AdData(Map<String, String> extras) {
        this.extras = extras;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
