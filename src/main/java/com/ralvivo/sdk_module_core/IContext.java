/*
 * Declares the SDK's lifecycle hooks: app creation, the game activity to report to, activity
 * results and splash close.
 */
package com.ralvivo.sdk_module_core;

import android.app.Application;
import android.content.Intent;

public interface IContext {
    void OnAppCreate(Application app);

    void SetActivity(IGameActivity ctx);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void OnSplashClose();
}
