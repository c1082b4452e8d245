package com.bp.sdk.ndk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class NativeTempletActivity implements ADActivity{
    private static final String TAG = "NativeActivity";
    private ViewGroup mAdContainer;

    NativeTempletActivity(Activity context){
        // Full-screen root layout holding the ad container
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        mAdContainer = new ViewGroup(AndroidNDKHelper.context) {
            @Override
            protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

            }
        };
        layout.addView(mAdContainer, params);
        context.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        load();
    }
    public void hide(){

    }
    public boolean isReady(){
        return false;
    }
    public void load(){

    }
    public void show(){

    }
}
