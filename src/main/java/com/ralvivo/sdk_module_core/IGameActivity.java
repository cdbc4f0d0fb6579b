/*
 * Describes the game activity as the SDK uses it: an Activity and a Handler to work with, and four
 * callbacks that carry ad outcomes.
 */
package com.ralvivo.sdk_module_core;

import android.app.Activity;
import android.os.Handler;

/**
 * The game's activity as the SDK sees it: its context and the results the game is told.
 */
public interface IGameActivity {
    Activity GetCtx();

    Handler GetHandler();

    void OnAdvertRewardOk();

    void OnAdvertRewardClose();

    void OnAdvertRewardNoFill();

    void OnAdvertInterstitialOk();
}
