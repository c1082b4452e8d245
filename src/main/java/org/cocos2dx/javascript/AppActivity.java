/*
 * The engine's activity with startup and shutdown hooks: after the engine's onCreate it
 * initialises CenterHelper, then the ads, and calls CenterHelper.onExit on destroy.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bp.sdk.center.CenterHelper;
import com.bp.sdk.ndk.AndroidNDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CenterHelper.init(this);
        AndroidNDKHelper.initAd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CenterHelper.onExit(this);
    }
}
