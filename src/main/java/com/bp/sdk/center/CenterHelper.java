package com.bp.sdk.center;

import org.cocos2dx.javascript.AppActivity;

public class CenterHelper {
    private static final String TAG = "TTAdManagerHolder";

    public static void init(final AppActivity activity) {
    }

    public static void onExit(final AppActivity activity) {
    }
}
