// Stand-in for MoPub's native ad error codes (ad service, not served here).
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL(1),
    CONNECTION_ERROR(2),
    NETWORK_INVALID_REQUEST(3),
    INVALID_RESPONSE(4),
    IMAGE_DOWNLOAD_FAILURE(5),
    UNSPECIFIED(6);

    private final int intCode;

    NativeErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
