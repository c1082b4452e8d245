/*
 * Wraps one full-screen video ad placement used as an interstitial: load requests an ad for the
 * code id and keeps it as soon as it arrives, retrying after 10 seconds on error. show plays the
 * held ad on the UI thread, drops the reference and starts the next load, so at most one ad is
 * held at a time. isReady only reports whether an ad is held, and hide does nothing.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class IntersActivity implements ADActivity{
    private static final String TAG = "IVideoActivity";
    private TTFullScreenVideoAd mttFullVideoAd;
    private boolean mHasShowDownloadActive = false;
    private Activity activity = null;
    private TTAdNative mTTAdNative;
    /**
     * Placement id passed to every load; defaults to Constants.INTERSTITIAL_POS_ID.
     */
    private String codeId;

    IntersActivity(Activity context){
        this(context, Constants.INTERSTITIAL_POS_ID);
    }

    /**
     * Loading starts right away, so an ad may be ready before the first show request.
     */
    IntersActivity(Activity context, String codeId){
        activity = context;
        this.codeId = codeId;
        load();
    }

    public void load(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500,500)
                .build();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                ADHelper.toast(message);
                // Each failure schedules exactly one retry, so retries repeat every 10 seconds
                // until an ad arrives.
                ADHelper.loadLater(IntersActivity.this);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAad");
                ADHelper.toast("onFullScreenVideoAdLoad 广告类型：" + ad.getFullVideoAdType());
                // Stored before the video is cached, so isReady turns true at load time, not after
                // caching.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        ADHelper.toast("FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        ADHelper.toast("FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        ADHelper.toast("FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        ADHelper.toast("FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        ADHelper.toast("FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Cleared on idle so the download-in-progress toast can fire again for a
                        // later download.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            ADHelper.toast("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                // Stores the cached ad in the same field, so show uses this instance.
                mttFullVideoAd = ad;
                ADHelper.toast("FullVideoAd video cached");
            }

            // The no-argument variant only logs and leaves the held ad unchanged.
            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
            }
        });
    }

    /**
     * No-op; callers cannot dismiss a shown ad through this wrapper.
     */
    public void hide(){

    }

    public boolean isReady(){
        return mttFullVideoAd != null;
    }

    public void show(){
        // Checked here and again on the UI thread, since a show queued earlier may clear the field
        // before this runnable runs.
        if (mttFullVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mttFullVideoAd == null) return;
                    Log.e(TAG, "show");
                    mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Clearing before the reload keeps isReady false until the new load delivers
                    // an ad.
                    mttFullVideoAd = null;
                    load();
                }
            });
        }
    }

}
