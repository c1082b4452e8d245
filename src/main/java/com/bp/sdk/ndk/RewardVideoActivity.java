/*
 * Loads one reward video ad at a time and tells the game's JavaScript whether the viewer earned
 * the reward. The constructor starts load(). The load callback keeps the ad in mttRewardVideoAd,
 * which isReady() reports. show() plays the ad on the UI thread, clears the field and starts the
 * next load. A failed load is passed, with this object, to ADHelper.loadLater. When an ad closes,
 * the game gets a rewardVideoClose event carrying the last onRewardVerify result.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoActivity implements ADActivity{
    private static final String TAG = "RewardVideoActivity";
    /**
     * Non-null only between a successful load and the next show(); the load callback sets it and
     * show() clears it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity activity = null;

    RewardVideoActivity(Activity context){
        activity = context;
        load();
    }

    public void load(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.REWARD_VIDEO_POS_ID)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                ADHelper.toast(message);
                // mttRewardVideoAd is left as it was, so isReady() stays false for as long as no
                // load succeeds.
                ADHelper.loadLater(RewardVideoActivity.this);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Each loaded ad gets a new listener, so a verified reward on one ad never
                    // carries into the next ad's close event.
                    private boolean mRewardVerify = false;

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d(TAG, "Callback --> verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        mRewardVerify = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        // The flag is spliced into the script, e.g.
                        // cc.game.emit('rewardVideoClose', true) after a verified reward; it is
                        // false if onRewardVerify never ran or reported false.
                        ADHelper.runCocosCode("cc.game.emit('rewardVideoClose', " + mRewardVerify + ")");
                    }
                });
            }
        });
    }

    public void hide(){

    }

    public boolean isReady(){
        return mttRewardVideoAd != null;
    }

    public void show(){
        if (mttRewardVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because two show() calls from another thread can both pass the
                    // outer test before either runnable runs; the first clears the field, so the
                    // second returns here.
                    if (mttRewardVideoAd == null) return;
                    Log.e(TAG, "show");
                    mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Cleared after showing, so isReady() is false until the reload below answers.
                    mttRewardVideoAd = null;
                    load();
                }
            });
        }
    }
}
