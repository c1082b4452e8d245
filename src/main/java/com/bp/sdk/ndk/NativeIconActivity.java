/*
 * Horizontally centred native express ad slot using the shared native placement: the constructor
 * adds an empty container and loads an ad, retrying after 10 seconds on error or an empty result.
 * show makes the container visible and renders, and ADHelper.renderInto swaps the rendered view
 * in. Choosing a dislike reason clears it, loads a new ad and re-renders after 20 seconds.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeIconActivity implements ADActivity{

    private static final String TAG = "NativeIconActivity";
    private Activity activity = null;
    private RelativeLayout mExpressContainer;
    private TTNativeExpressAd mTTAd = null;

    NativeIconActivity(Activity context){
        activity = context;
        // init creates the container that the error path of load clears, so it must run first.
        init();
        load();
    }

    public void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(ADHelper.renderInto(mExpressContainer));
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // The re-render runs on the UI thread after 20000 ms and uses whatever mTTAd holds
                // then, which is the new ad only if its load has succeeded.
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

            }

            @Override
            public void onShow() {

            }
        });
    }

    public void hide(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.GONE);
            }
        });
    }

    public boolean isReady(){
        // Always true, even before any ad has loaded.
        return true;
    }

    public void load(){
        ADHelper.loadNativeExpressAd(activity, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears any icon already shown before the retry is scheduled.
                mExpressContainer.removeAllViews();
                ADHelper.loadLater(NativeIconActivity.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    ADHelper.loadLater(NativeIconActivity.this);
                    return;
                }
                mTTAd = ads.get(0);
                // Binding attaches render and dislike handling but does not render; rendering
                // waits for show.
                bindAdListener(mTTAd);
            }
        });
    }

    public void init(){
        mExpressContainer = new RelativeLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content container centred horizontally over the existing content.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        activity.addContentView(mExpressContainer, params);
    }

    @Override
    public void show(){
        // Without a loaded ad nothing happens, since toast is a no-op.
        if (mTTAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mExpressContainer.setVisibility(View.VISIBLE);
                    mTTAd.render();
                }
            });
        }else {
            ADHelper.toast("请先加载广告..");
        }
    }
}
