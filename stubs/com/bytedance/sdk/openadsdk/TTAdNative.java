// Stand-in for the Pangle ad SDK: loads ads. Each load answers on the main thread, as the SDK does,
// with ads for the slot (setAdCount of them for express ads), or with onError when the device has no
// network; no ad service is reached. An express ad is drawn as one solid block: blue for a banner,
// orange for a native ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, Color.rgb(0x1E, 0x5A, 0xC8));
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, Color.rgb(0xF0, 0x8C, 0x1E));
    }

    private void loadExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener, final int color) {
        Log.i(TAG, "load express ad " + adSlot.getCodeId());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (offline()) {
                    listener.onError(-1, "network unavailable");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Always exactly getAdCount() ads, where the SDK may return fewer than requested.
                for (int i = 0; i < adSlot.getAdCount(); i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot, color));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        Log.i(TAG, "load full screen video ad " + adSlot.getCodeId());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (offline()) {
                    listener.onError(-1, "network unavailable");
                    return;
                }
                // Only the load callback fires here; the SDK also calls onFullScreenVideoCached
                // once the video is cached.
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        Log.i(TAG, "load reward video ad " + adSlot.getCodeId());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (offline()) {
                    listener.onError(-1, "network unavailable");
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            }
        });
    }

    private boolean offline() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
