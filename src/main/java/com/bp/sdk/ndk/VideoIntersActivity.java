/*
 * An IntersActivity constructed with Constants.INTERSTITIAL_VIDEO_POS_ID; it adds nothing else.
 */
package com.bp.sdk.ndk;

import android.app.Activity;

public class VideoIntersActivity extends IntersActivity {

    VideoIntersActivity(Activity context){
        super(context, Constants.INTERSTITIAL_VIDEO_POS_ID);
    }
}
