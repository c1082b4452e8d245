/*
 * Bottom-right banner slot: the constructor adds an empty container to the activity, then requests
 * a banner express ad, and failures retry every 10 seconds through ADHelper.loadLater. A loaded ad
 * is kept without rendering; show makes the container visible and renders, and the render-success
 * callback swaps the rendered view into the container. Choosing a dislike reason clears the
 * banner, requests a new one and re-renders after 20 seconds.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerActivity implements ADActivity{

    private static final String TAG = "BannerActivity";
    private RelativeLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    /**
     * Lets the download-in-progress toast fire once per wrapper, since nothing resets it.
     */
    private boolean mHasShowDownloadActive = false;
    private Activity activity = null;
    /**
     * Set when an ad loads; the render callbacks log the milliseconds elapsed since then.
     */
    private long startTime = 0;

    public BannerActivity(Activity context){
        activity = context;
        // init must come first because load calls removeAllViews on the container it creates.
        init();
        load();
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                ADHelper.toast("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                ADHelper.toast("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                ADHelper.toast(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                ADHelper.toast("渲染成功");
                // The rendered view replaces any earlier banner view, so the container holds at
                // most one.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        bindDislike(ad, false);
        // Only download-type ads get the download listener; other interaction types stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                ADHelper.toast("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    ADHelper.toast("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ADHelper.toast("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ADHelper.toast("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                ADHelper.toast("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ADHelper.toast("安装完成，点击图片打开");
            }
        });
    }


    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                ADHelper.toast("点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // The new load replaces mTTAd only if it succeeds; the render posted 20 seconds
                // later, through a background timer and then the UI thread, uses whichever ad
                // mTTAd holds at that moment.
                load();
                ADHelper.sleepRun(20, new Task() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTTAd.render();
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancel() {
                ADHelper.toast("点击取消 ");
            }

            @Override
            public void onShow() {}
        });
    }

    public void hide(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE keeps the rendered view in the container, so show can make it visible again
                // before re-rendering.
                mExpressContainer.setVisibility(View.GONE);
            }
        });
    }

    public boolean isReady(){
        // Always false, so the banner never reports itself ready to callers.
        return false;
    }

    public void load(){
        mExpressContainer.removeAllViews();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests one 300x75 express banner with PRELOAD; a fresh TTAdNative is built on each
        // call.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Constants.BANNER_POS_ID).setAdCount(1).setExpressViewAcceptedSize(300, 75).setAdLoadType(TTAdLoadType.PRELOAD).build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) { ADHelper.loadLater(BannerActivity.this); }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    ADHelper.loadLater(BannerActivity.this);
                    return;
                }
                // Only the first ad is kept; it rotates creatives every 30000 ms and is not
                // rendered until show.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                ADHelper.toast("load success!");
            }
        });
    }

    public void init(){
        mExpressContainer = new RelativeLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content container pinned to the bottom-right corner on top of the existing content
        // view.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        activity.addContentView(mExpressContainer, params);
    }

    public void show(){
        // With no loaded ad, show does nothing visible, since toast is a no-op.
        if (mTTAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mExpressContainer.setVisibility(View.VISIBLE);
                    // The view appears only once onRenderSuccess adds it to the container.
                    mTTAd.render();
                }
            });
        }else {
            ADHelper.toast("请先加载广告..");
        }
    }
}
