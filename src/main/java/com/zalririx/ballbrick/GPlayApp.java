/*
 * Gives the game app its SDK by creating a ShareITSdk bound to this application.
 */
package com.zalririx.ballbrick;

import com.ralvivo.sdk.GameApp;

import sdk.ShareITSdk;

public class GPlayApp extends GameApp {
    @Override
    public void SetSdk(GameApp app) {
        sdk = new ShareITSdk(this);
    }
}
