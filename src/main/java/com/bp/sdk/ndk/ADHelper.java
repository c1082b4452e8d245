package com.bp.sdk.ndk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class ADHelper {

    static final void runCocosCode(final String s) {
        ((AppActivity) AndroidNDKHelper.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(s);
            }
        });
    }

    static final void toast(String s) {
        return;
    }

    static final void sleepRun(int second, final Task task) {
        final int ms = second * 1000;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(ms);
                    task.run();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
