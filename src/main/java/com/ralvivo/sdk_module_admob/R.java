package com.ralvivo.sdk_module_admob;

/**
 * Helper class to manage android resource IDs.
 */
public final class R {
    private R() {
    }
}
