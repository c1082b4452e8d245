/*
 * Drives AndroidNDKHelper, the bridge the game calls, under Robolectric. launch() starts
 * AppActivity and drains the main looper, so each test begins with the first ad loads answered.
 * Tests send JSON built by call() to ReceiveCppMessage. They read the results from the views under
 * android.R.id.content, from the shared static ad objects' isReady(), and from log lines, because
 * shown videos and the JavaScript bridge report only through the Android log.
 */
package com.bp.sdk.ndk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

/** The game's calls into the bridge, after AppActivity is launched as the program starts. */
@RunWith(RobolectricTestRunner.class)
public class AndroidNDKHelperTest {
    private ViewGroup content;

    @Before
    public void launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Runs the ad loads posted during startup; start() checks that every ad is then ready.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String call(String name, int params) {
        // For example, call("showInters", 2) gives
        // {"calling_method_name":"showInters","calling_method_params":2}.
        return "{\"calling_method_name\":\"" + name + "\",\"calling_method_params\":" + params + "}";
    }

    // content's children, in the order createAd adds them: the template's layout, the banner, the native icon
    private ViewGroup templateContainer(int index) {
        // This inner view has one child while the template is shown and none after it is hidden,
        // which the tests compare against.
        return (ViewGroup) ((ViewGroup) content.getChildAt(index)).getChildAt(0);
    }

    private ViewGroup container(int index) {
        return (ViewGroup) content.getChildAt(index);
    }

    /**
     * Counts full-screen video plays by their log line, since a played video leaves no view to
     * inspect.
     */
    private static long fullVideoShows() {
        return ShadowLog.getLogsForTag("IVideoActivity").stream()
                .filter(log -> log.msg.equals("Callback --> FullVideoAd show")).count();
    }

    @Test
    public void start() {
        assertTrue(AndroidNDKHelper.intersActivity.isReady());
        assertTrue(AndroidNDKHelper.videoIntersActivity.isReady());
        assertTrue(AndroidNDKHelper.rewardVideoActivity.isReady());
        assertTrue(AndroidNDKHelper.nativeTempletActivity.isReady());
        assertEquals(3, content.getChildCount());
        assertEquals(0, container(1).getChildCount());
    }

    @Test
    public void getPlatform() {
        assertEquals("taptap", AndroidNDKHelper.getPlatform());
    }

    @Test
    public void bannerShownThenHidden() {
        AndroidNDKHelper.ReceiveCppMessage(call("showBanner", 0));
        assertEquals(View.VISIBLE, container(1).getVisibility());
        assertEquals(1, container(1).getChildCount());
        AndroidNDKHelper.ReceiveCppMessage(call("hideBanner", 0));
        assertEquals(View.GONE, container(1).getVisibility());
    }

    @Test
    public void nativeIconShownThenHidden() {
        AndroidNDKHelper.ReceiveCppMessage(call("showNativeIcon", 0));
        assertEquals(View.VISIBLE, container(2).getVisibility());
        assertEquals(1, container(2).getChildCount());
        AndroidNDKHelper.hideNativeIcon();
        assertEquals(View.GONE, container(2).getVisibility());
    }

    @Test
    public void showIntersOneShowsTheInterstitialOrTheTemplate() {
        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 1));
        boolean template = templateContainer(0).getChildCount() == 1;
        // Either branch may happen: if the template was shown, no video played; otherwise exactly
        // one did.
        assertEquals(template ? 0 : 1, fullVideoShows());
        // After the interstitial plays, it is not ready again until its reload, posted to the main
        // looper, runs in idle().
        assertEquals(template, AndroidNDKHelper.intersActivity.isReady());
        idle();
        assertTrue(AndroidNDKHelper.intersActivity.isReady());
    }

    @Test
    public void showIntersTwoShowsTheVideoThenTheTemplate() {
        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 2));
        assertEquals(1, fullVideoShows());
        assertFalse(AndroidNDKHelper.videoIntersActivity.isReady());
        assertEquals(0, templateContainer(0).getChildCount());

        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 2));
        assertEquals(1, templateContainer(0).getChildCount());
        // Lets 100 ms of looper time pass before the width is read; a view's width stays 0 until
        // it has been laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(templateContainer(0).getChildAt(0).getWidth() > 0);
        assertTrue(AndroidNDKHelper.videoIntersActivity.isReady());
    }

    @Test
    public void adsShownTwiceFromTheGameThreadPlayOnce() throws InterruptedException {
        // Calls from a second thread, so the reward video's show() only posts its runnable instead
        // of running it.
        Thread game = new Thread(() -> {
            for (int i = 0; i < 2; i++) {
                AndroidNDKHelper.ReceiveCppMessage(call("showInters", 2));
                AndroidNDKHelper.ReceiveCppMessage(call("showVideo", 0));
            }
        });
        game.start();
        game.join();
        idle();
        // Both rounds queue their work before the main looper runs. Yet only one video play and
        // one close script result, because the reward ad's runnable rechecks the field that the
        // first show cleared.
        assertEquals(1, fullVideoShows());
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").size());
    }

    @Test
    public void adsThatFailToLoadOfflineAreLoadedAgainLater() {
        ConnectivityManager connectivity = (ConnectivityManager) content.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network, every load answers with onError.
        network.setActiveNetworkInfo(null);
        AndroidNDKHelper.createAd();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Capped at 100 tasks, so the isIdle assert shows the failed loads stop posting work that
        // is due now rather than retrying at once without end.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertFalse(AndroidNDKHelper.rewardVideoActivity.isReady());

        network.setActiveNetworkInfo(online);
        // Runs tasks delayed by up to a minute; this covers the later reloads, which now succeed
        // online.
        looper.idleFor(Duration.ofMinutes(1));
        assertTrue(AndroidNDKHelper.intersActivity.isReady());
        assertTrue(AndroidNDKHelper.videoIntersActivity.isReady());
        assertTrue(AndroidNDKHelper.rewardVideoActivity.isReady());
        assertTrue(AndroidNDKHelper.nativeTempletActivity.isReady());
        AndroidNDKHelper.ReceiveCppMessage(call("showBanner", 0));
        AndroidNDKHelper.ReceiveCppMessage(call("showNativeIcon", 0));
        // createAd added a second set of containers at indexes 3 to 5, so the new banner and icon
        // sit at 4 and 5.
        assertEquals(1, container(4).getChildCount());
        assertEquals(1, container(5).getChildCount());
    }

    @Test
    public void showNativeImageMakesANewTemplateThatShowIntersShows() {
        AndroidNDKHelper.showNativeImage();
        idle();
        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 2));
        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 2));
        // showNativeImage added a template at index 3; the second showInters shows it and not the
        // one from launch.
        assertEquals(1, templateContainer(3).getChildCount());
        assertEquals(0, templateContainer(0).getChildCount());
    }

    @Test
    public void showIntersOneStillShowsAnAdAfterHideNativeImage() {
        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 2));
        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 2));
        AndroidNDKHelper.hideNativeImage();
        assertEquals(0, templateContainer(0).getChildCount());

        AndroidNDKHelper.ReceiveCppMessage(call("showInters", 1));
        boolean template = templateContainer(0).getChildCount() == 1;
        // One video played at the start, so the count is 1 if the template came back and 2 if
        // another video played.
        assertEquals(template ? 1 : 2, fullVideoShows());
    }

    @Test
    public void rewardVideoTellsTheGameTheRewardWasEarned() {
        assertTrue(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));
        // Called on the main thread, so runOnUiThread in show() runs at once and the close script
        // is logged before the next line.
        AndroidNDKHelper.ReceiveCppMessage(call("showVideo", 0));
        assertEquals("cc.game.emit('rewardVideoClose', true)",
                ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
        // The ad was cleared when shown, and its reload has not run yet.
        assertFalse(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));
        idle();
        assertTrue(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));
    }

    @Test
    public void bridgeLogsBadCallsAndThrowsNothing() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The bridge reports these errors on System.out, which is captured here.
        System.setOut(new PrintStream(log, true));
        try {
            AndroidNDKHelper.ReceiveCppMessage("not json");
            AndroidNDKHelper.ReceiveCppMessage(call("noSuchMethod", 0));
            assertFalse(AndroidNDKHelper.SendMessageGetAdFlag("noSuchMethod"));
        } finally {
            System.setOut(out);
        }
        // The prefix "ReceiveCppMessage err" runs straight into the exception text, e.g. "err" +
        // "org.json.JSONException".
        assertTrue(log.toString().contains("ReceiveCppMessage errorg.json.JSONException"));
        assertTrue(log.toString().contains("ReceiveCppMessage errjava.lang.NoSuchMethodException"));
    }
}
