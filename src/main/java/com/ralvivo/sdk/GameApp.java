/*
 * Keeps the Application in a static field and builds the SDK in onCreate. The subclass's SetSdk
 * must assign sdk, because onCreate calls sdk.OnAppCreate straight after it.
 */
package com.ralvivo.sdk;

import android.app.Application;

import com.ralvivo.sdk_module_core.IGameActivity;

/**
 * The Application the game reaches its SDK through. A subclass picks the SDK in SetSdk.
 */
public class GameApp extends Application {
    private static GameApp instance;

    public IMuTaoSdk sdk;

    public static GameApp instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SetSdk(this);
        // The base SetSdk does nothing, so a plain GameApp reaches this line with sdk null and
        // throws NullPointerException.
        sdk.OnAppCreate(this);
    }

    public void SetSdk(GameApp app) {
    }

    public void SetActivity(IGameActivity activity) {
        sdk.SetActivity(activity);
    }
}
