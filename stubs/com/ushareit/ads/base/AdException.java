// Stand-in for the SAN ad SDK's error (ad service, not served here).
package com.ushareit.ads.base;

public class AdException extends Exception {
    private final int code;

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
