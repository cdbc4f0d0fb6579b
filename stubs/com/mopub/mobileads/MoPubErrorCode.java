// Stand-in for MoPub's ad error codes (ad service, not served here).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL(1),
    NETWORK_NO_FILL(2),
    NO_CONNECTION(3),
    CANCELLED(4),
    SERVER_ERROR(5),
    INTERNAL_ERROR(6),
    NETWORK_INVALID_STATE(7),
    VIDEO_CACHE_ERROR(8),
    UNSPECIFIED(9);

    private final int intCode;

    MoPubErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
