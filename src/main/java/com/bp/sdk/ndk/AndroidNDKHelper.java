/*
 * Bridges the game and the ad wrappers: initAd stores the activity and builds one wrapper per ad
 * kind, kept in static fields. Game requests arrive as JSON or method names and are dispatched by
 * reflection to the public static methods here, which forward to the wrappers. showInters chooses
 * among three interstitial-style wrappers by readiness with a fallback order. The ad methods
 * assume initAd has already run, since the wrapper fields start null.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {
    /**
     * Must hold an Activity, and an AppActivity for ADHelper.runCocosCode; the casts fail
     * otherwise.
     */
    public static Context context;

    static BannerActivity bannerActivity;
    static IntersActivity intersActivity;
    static VideoIntersActivity videoIntersActivity;
    static RewardVideoActivity rewardVideoActivity;
    static NativeTempletActivity nativeTempletActivity;
    static NativeIconActivity nativeIconActivity;
    private static boolean isInit = false;

    public static void initAd(Context context1) {
        context = context1;
        createAd();
    }

    private static void LogInfo(String s) {
        System.out.println("ADSDK" + "  " + s);
    }

    public static String getPlatform() {
        return Constants.platform;
    }

    /**
     * The banner, interstitial and both native wrappers start loading in their constructors, so ad
     * requests begin here.
     */
    public static void createAd() {
        Activity activity = ((Activity) context);
        intersActivity = new IntersActivity(activity);
        videoIntersActivity = new VideoIntersActivity(activity);
        nativeTempletActivity = new NativeTempletActivity(activity);
        rewardVideoActivity = new RewardVideoActivity(activity);
        bannerActivity = new BannerActivity(activity);
        nativeIconActivity = new NativeIconActivity(activity);
        isInit = true;
    }

    /**
     * params 1 picks a random order: a value above 0.5, e.g. 0.7, tries native, then interstitial,
     * then video interstitial; otherwise, e.g. 0.3, interstitial comes first, then native, then
     * video. params 2 prefers the video interstitial and falls back to native, then interstitial.
     * The first ready wrapper is shown and the rest are skipped. If none is ready, or params is
     * any other value, nothing is shown.
     */
    public static void showInters(int params){
        switch (params) {
            case 1:  {
                double random = Math.random();
                if (random > 0.5) {
                    // backup
                    if (nativeTempletActivity.isReady()) {
                        nativeTempletActivity.show();
                        break;
                    }

                    if (intersActivity.isReady()) {
                        intersActivity.show();
                        break;
                    }

                    if (videoIntersActivity.isReady()) {
                        videoIntersActivity.show();
                        break;
                    }
                } else {
                    if (intersActivity.isReady()) {
                        intersActivity.show();
                        break;
                    }

                    // backup
                    if (nativeTempletActivity.isReady()) {
                        nativeTempletActivity.show();
                        break;
                    }

                    if (videoIntersActivity.isReady()) {
                        videoIntersActivity.show();
                        break;
                    }
                }
                break;
            }
            case 2: {
                if (!videoIntersActivity.isReady()) {
                    if (nativeTempletActivity.isReady()) {
                        nativeTempletActivity.show();
                        break;
                    }

                    if (intersActivity.isReady()) {
                        intersActivity.show();
                        break;
                    }
                } else {
                    videoIntersActivity.show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * params is ignored; the result is only the reward video's readiness, reached through
     * SendMessageGetAdFlag with 0.
     */
    public static boolean getVideoFlag(int params){
        return rewardVideoActivity.isReady();
    }

    public static void showVideo(int params){ rewardVideoActivity.show(); }

    public static void jumpToMoreGame(){ }

    public static void showBanner(int params){
        bannerActivity.show();
    }

    public static void hideBanner(int params){
        bannerActivity.hide();
    }

    public static void showNativeIcon(int params){
        nativeIconActivity.show();
    }

    public static void hideNativeIcon(){
        nativeIconActivity.hide();
    }

    /**
     * Replaces the native template wrapper on the UI thread; the new constructor adds another
     * full-screen layout and starts a fresh load rather than showing an ad.
     */
    public static void showNativeImage(){
        Activity activity = ((Activity) context);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeTempletActivity = new NativeTempletActivity(activity);
            }
        });
    }

    public static void hideNativeImage(){
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeTempletActivity != null) {
                    nativeTempletActivity.hide();
                }
            }
        });
    }

    /**
     * Expects JSON such as {"calling_method_name":"showBanner","calling_method_params":1}, which
     * calls showBanner(1). Only public static methods taking one int can be reached;
     * hideNativeIcon or jumpToMoreGame fail with NoSuchMethodException, which is logged. Bad JSON
     * or missing keys are caught and logged as well.
     */
    public static void ReceiveCppMessage(String str) {
        LogInfo("ReceiveCppMessage:" + str);
        try{
            JSONObject json = new JSONObject(str);
            String methodName = json.getString("calling_method_name");
            int params = json.getInt("calling_method_params");
            Class<?> cls = Class.forName("com.bp.sdk.ndk.AndroidNDKHelper");
            LogInfo(methodName + "params: " + params  );
            cls.getMethod(methodName, int.class).invoke(null, params);
            LogInfo(methodName + "params: " + params  );
        } catch (JSONException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        }
    }

    /**
     * Calls the named public static method with 0 and casts its result to boolean, e.g.
     * "getVideoFlag" yields the reward video readiness; caught reflection failures leave the
     * default false.
     */
    public static boolean SendMessageGetAdFlag(String str) {
        LogInfo("SendMessageGetAdFlag:" + str);
        boolean result = false;
        try{
            Class<?> cls = Class.forName("com.bp.sdk.ndk.AndroidNDKHelper");
            result = (boolean)cls.getMethod(str, int.class).invoke(null, 0);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        }
        return result;
    }

}
