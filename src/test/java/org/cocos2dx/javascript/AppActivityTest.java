/*
 * Robolectric tests that drive AppActivity's static entry points against stubbed ads and engine
 * classes. Stub loads and GL-view events are posted to the main looper and run only when idle()
 * drains it, so each test places idles between calls to choose what has finished. The stubs read
 * MobileAds.offline when a posted load runs, so setting it just around an idle makes the loads
 * pending then fail.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the static fields are
        // set before each test.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ShadowLog.LogItem> scripts() {
        // The bridge stub logs each script under this tag, so the list size is the number of
        // scripts run.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void startPutsBannerAtBottomCentreAndLoadsAds() {
        RelativeLayout banner = (RelativeLayout) Cocos2dxActivity.mFrameLayout.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, banner.getGravity());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("on Rewarded Video Ad Loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShowsWhenLoadedAndDropsCallsWhileLoading() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        AppActivity.showInterstitial();
        MobileAds.offline = true;
        idle();
        MobileAds.offline = false;
        AppActivity.showInterstitial();
        idle();
        AppActivity.showInterstitial();
        idle();
        AppActivity.showInterstitial();
        System.setOut(stdout);
        // When text follows the last marker, split gives one more piece than there are markers, so
        // 4 pieces means three of the four calls printed the marker.
        assertEquals(4, out.toString().split("ShowAddFullScreen").length);
    }

    @Test
    public void rewardedVideoReloadsOnCloseElseAlertsAndLoadsAgainAndEventsShowToasts() {
        AppActivity.showVideoAdward();
        idle();
        AppActivity.showVideoAdward();
        MobileAds.offline = true;
        idle();
        MobileAds.offline = false;
        assertEquals("on Rewarded Video Ad Failed ToLoad", ShadowToast.getTextOfLatestToast());
        AppActivity.showVideoAdward();
        idle();
        AppActivity.showVideoAdward();
        idle();
        // The stub's show always rewards amount 1, so each video that plays adds one logged script
        // once the looper idles.
        assertEquals(3, scripts().size());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Error", dialog.getTitle());
        assertEquals("on Rewarded Video Ad Failed To Load", dialog.getMessage());
        AppActivity.adsManager.onRewardedVideoAdLeftApplication();
        assertEquals("onRewardedVideoAdLeftApplication", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAPositiveRewardEvaluatesTheGameScriptOnTheGlView() {
        // RewardItem has one method, so these lambdas supply amounts 0 and 2.
        AppActivity.adsManager.onRewarded(() -> 0);
        AppActivity.adsManager.onRewarded(() -> 2);
        // The script is queued on the GL view, which the stub posts to the main looper, so nothing
        // is logged before the idle.
        assertEquals(0, scripts().size());
        idle();
        assertEquals(1, scripts().size());
        assertTrue(scripts().get(0).msg.contains("runningScene.finishLoadVideoAds();"));
    }

    @Test
    public void pauseAndResumeKeepTheVideoAndDestroyDropsIt() {
        controller.pause().resume();
        AppActivity.showVideoAdward();
        idle();
        // The stub's destroy clears loaded and drops its pending load callbacks, so the later call
        // plays nothing and only the first video's script is counted.
        controller.pause().stop().destroy();
        AppActivity.showVideoAdward();
        idle();
        assertEquals(1, scripts().size());
    }
}
