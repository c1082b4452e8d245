// Stand-in for the Cocos engine's bridge into the game's JavaScript: there is no script engine here,
// so evalString writes the script it is given to the Android log, where a run shows what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
