/*
 * Serves as the Android activity for the Unity game and as the SDK's view of it. The SDK gets the
 * activity and a main-thread handler through GetCtx and GetHandler. It reports ad outcomes through
 * the four OnAdvert methods, each of which sends a Unity message of the same name to the object
 * GAME_OBJECT.
 */
package com.elmerio.app_ballbrick_core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralvivo.sdk_module_core.IGameActivity;
import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity view and passes the SDK's ad results to the game.
 */
public class UnityCoreActivity extends Activity implements IGameActivity {
    /** The game object on the Unity side that receives the SDK's results. */
    public static final String GAME_OBJECT = "GameApp";

    protected UnityPlayer mUnityPlayer;
    /**
     * Bound to the main looper, so anything the SDK posts through GetHandler runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the player on the first call and returns that same player afterwards; the field
     * stays null until this has been called once.
     */
    protected UnityPlayer GetUnityPlayer() {
        if (mUnityPlayer == null)
            mUnityPlayer = new UnityPlayer(this);
        return mUnityPlayer;
    }

    /**
     * Called by the game when its splash closes.
     */
    public void HideSplash() {
    }

    @Override
    public Activity GetCtx() {
        return this;
    }

    @Override
    public Handler GetHandler() {
        return handler;
    }

    @Override
    public void OnAdvertRewardOk() {
        // Only the reward message carries an argument, BlockConst.AdRewardPropKey; the other three
        // send an empty string.
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnAdvertRewardOk", BlockConst.AdRewardPropKey);
    }

    @Override
    public void OnAdvertRewardClose() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnAdvertRewardClose", "");
    }

    @Override
    public void OnAdvertRewardNoFill() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnAdvertRewardNoFill", "");
    }

    @Override
    public void OnAdvertInterstitialOk() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnAdvertInterstitialOk", "");
    }
}
