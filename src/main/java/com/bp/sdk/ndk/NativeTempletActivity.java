/*
 * Native express ad slot drawn over the whole screen: the constructor adds a full-screen layout
 * holding a bare container and starts a load through the shared native placement, retrying after
 * 10 seconds on failure. show renders the held ad, and ADHelper.renderInto puts the result in the
 * container; hide removes the view. The held ad is never cleared, so once one loads the wrapper
 * stays ready and each show renders that same ad again.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeTempletActivity implements ADActivity{
    private static final String TAG = "NativeActivity";
    private ViewGroup mAdContainer;
    private Activity activity = null;
    private TTNativeExpressAd mTTAd = null;

    NativeTempletActivity(Activity context){
        activity = context;
        // Full-screen root layout holding the ad container
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        // Measures children with the parent's specs and places each at the container's top-left at
        // its measured size; it is built with AndroidNDKHelper.context, so initAd must have set
        // that first.
        mAdContainer = new ViewGroup(AndroidNDKHelper.context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                measureChildren(widthMeasureSpec, heightMeasureSpec);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                }
            }
        };
        layout.addView(mAdContainer, params);
        context.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        load();
    }
    public void hide(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes the view rather than hiding it; the next show re-renders, and renderInto
                // adds the view again.
                mAdContainer.removeAllViews();
            }
        });
    }
    public boolean isReady(){
        return mTTAd != null;
    }
    public void load(){
        ADHelper.loadNativeExpressAd(activity, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ADHelper.loadLater(NativeTempletActivity.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    ADHelper.loadLater(NativeTempletActivity.this);
                    return;
                }
                mTTAd = ads.get(0);
                // Only the listener is attached here; rendering waits for show.
                mTTAd.setExpressInteractionListener(ADHelper.renderInto(mAdContainer));
            }
        });
    }
    public void show(){
        if (mTTAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTTAd.render();
                }
            });
        }
    }
}
