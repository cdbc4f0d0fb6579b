/*
 * Shows the Unity player as the whole activity content, focuses it, and registers this activity
 * with the shared GameApp; closing the splash is forwarded to the app's SDK.
 */
package com.zalririx.ballbrick;

import android.os.Bundle;

import com.ralvivo.sdk.GameApp;
import com.elmerio.app_ballbrick_core.UnityCoreActivity;

public class MainActivity extends UnityCoreActivity {

    /**
     * 创建生命周期，配置 Activity
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup activity layout
        setContentView(GetUnityPlayer());
        mUnityPlayer.requestFocus();

        // Registered only after the content view is set, so the SDK receives a fully built
        // activity.
        GameApp.instance().SetActivity(this);
    }


    @Override
    public void HideSplash() {
        GameApp.instance().sdk.OnSplashClose();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
