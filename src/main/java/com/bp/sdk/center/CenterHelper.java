/*
 * Initializes the TTAdSdk with the app id and app title from Constants, using the given activity
 * as context; onExit is an empty hook.
 */
package com.bp.sdk.center;

import com.bp.sdk.ndk.Constants;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.AppActivity;

public class CenterHelper {
    private static final String TAG = "TTAdManagerHolder";

    public static void init(final AppActivity activity) {
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(Constants.APP_ID)
                .appName(Constants.APP_TITLE)
                .build());
    }

    public static void onExit(final AppActivity activity) {
    }
}
