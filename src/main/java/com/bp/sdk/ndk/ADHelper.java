/*
 * Static helpers shared by the ad wrappers: a delayed retry on the main looper, a background delay
 * timer, a request for the shared native placement, and a listener that puts a rendered ad view
 * into a container. It also evaluates script strings on the Cocos GL thread and offers a toast
 * that does nothing.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class ADHelper {

    /**
     * Needs AndroidNDKHelper.context to be the game's AppActivity, set by initAd; the script runs
     * later on the GL thread, not on the caller's thread.
     */
    static final void runCocosCode(final String s) {
        ((AppActivity) AndroidNDKHelper.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(s);
            }
        });
    }

    static final void toast(String s) {
        // Returns at once, so every toast message passed by the wrappers is dropped.
        return;
    }

    /**
     * Runs the task on a new background thread after second*1000 ms, e.g. 20 gives 20000 ms;
     * callers post UI work themselves, and an interrupt skips the task.
     */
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

    // 加载失败后，隔一段时间再重新加载
    static final void loadLater(final ADActivity ad) {
        // Posting to the main looper lets this be called from SDK callbacks on any thread; the
        // retry fires after 10000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.load();
            }
        }, 10 * 1000);
    }

    static final void loadNativeExpressAd(Activity activity, TTAdNative.NativeExpressAdListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.Native_POS_ID)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500, 500)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadNativeExpressAd(adSlot, listener);
    }

    static final TTNativeExpressAd.ExpressAdInteractionListener renderInto(final ViewGroup container) {
        return new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        };
    }
}
