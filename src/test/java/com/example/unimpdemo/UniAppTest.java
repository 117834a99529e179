/*
 * Robolectric tests that drive the app from its Application start through launching UniActivity,
 * mini-program events and the ad screens those events open. Each test reads outcomes from
 * ShadowLog: DCUniMPSDK logs "start", "close", "receives" and "answer" lines, and AdvertUtils logs
 * "click" lines. The launch helper comes first because it waits on the main looper until the
 * mini-program has started, and send and showAd then play the events and run the ad screens.
 */
package com.example.unimpdemo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.example.unimpdemo.activity.UniActivity;
import com.example.unimpdemo.ads.InterctionAdsActivity;
import com.example.unimpdemo.ads.RewardedVideoActivity;
import com.example.unimpdemo.ads.VideoAdsActivity;
import com.example.unimpdemo.app.UNIUniApplication;
import com.example.unimpdemo.constants.URLConfig;
import com.thl.thl_advertlibrary.config.AdvertConfig;

import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UniAppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Collects, in logged order, the messages under the tag that begin with prefix; an empty
     * prefix matches every message, because startsWith("") is always true.
     */
    private static List<String> logs(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /** Starts UniActivity as the phone's launcher would, and lets the 1 s wait for the SDK pass. */
    private UniActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UniActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, yet the next assertion expects no "start" log, so
        // the mini-program start must be posted to the main looper rather than run at once.
        UniActivity activity = Robolectric.buildActivity(UniActivity.class, intent).setup().get();
        assertEquals(asList(), logs("DCUniMPSDK", "start"));
        // Runs the main-looper tasks due within one second, which is when
        // launchStartsTheMiniProgram expects the single "start <UNI_ID>" line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Plays the mini-program sending an event; returns the screen that the host opened, if any. */
    private static Intent send(Activity host, String event, Object data) {
        // sendEventToHost reaches the host only if an event callback has been registered;
        // otherwise nothing starts and getNextStartedActivity returns null.
        DCUniMPSDK.getInstance().sendEventToHost(event, data, new DCUniMPJSCallback());
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // opened by this event.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Runs the ad screen that the intent opens and checks that it finishes. */
    private static void showAd(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // AdvertUtils.showAdvert calls the close listener synchronously with false, so AdsActivity
        // answers and calls finish() inside onCreate, and the screen is already finishing when
        // setup() returns.
        assertTrue(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
    }

    @Test
    public void appStartSetsUpTheSdkAndTheAdLibrary() {
        assertTrue(app instanceof UNIUniApplication);
        assertTrue(DCUniMPSDK.getInstance().isInitialize());
        assertEquals(app.getString(R.string.app_name), AdvertConfig.appName);
        assertEquals("http://ads.example:8080", AdvertConfig.GENERAL_HOST_BUSS);
        // The expected strings follow each init's argument order: AppBuildConfig logs id, version
        // name, version code and flavor; WebH5Init puts the flavor first and appends Build.BRAND.
        assertEquals(asList("com.example.weixing 3.0.8 308 baidu"), logs("AppBuildConfig", ""));
        assertEquals(asList("baidu com.example.weixing 3.0.8 308 " + Build.BRAND), logs("WebH5Init", ""));
    }

    @Test
    public void launchStartsTheMiniProgram() {
        launch();
        assertEquals(asList("start " + URLConfig.UNI_ID), logs("DCUniMPSDK", ""));
    }

    @Test
    public void appInfoGoesOutTwoSecondsAfterStart() {
        launch();
        String to = URLConfig.UNI_ID + " receives ";
        assertEquals(asList(), logs("DCUniMPSDK", to));
        // launch has already used one second, so idling two more seconds is expected to release
        // four sendUniMPEvent lines in this order: channel, version, app name, version code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(asList(to + "sendChannel = baidu", to + "sendVersion = 3.0.8",
                to + "sendAppName = " + app.getString(R.string.app_name), to + "sendVersionCode = 308"),
                logs("DCUniMPSDK", to));
    }

    @Test
    public void closingTheMiniProgramFinishesTheScreen() {
        UniActivity activity = launch();
        // closeCurrentApp logs "close" and then calls the registered close callback, which is
        // expected to finish the host.
        DCUniMPSDK.getInstance().closeCurrentApp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitEventShowsTheQuitAdAndFinishesAfterIt() {
        UniActivity activity = launch();
        DCUniMPSDK.getInstance().sendEventToHost("event_showAdQuit", null, new DCUniMPJSCallback());
        // The quit ad is started for a result with request code 999, and its adstype travels
        // inside the bundle stored under "dcUniMPJSCallback".
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(999, started.requestCode);
        assertEquals("quitmulti", started.intent.getBundleExtra("dcUniMPJSCallback").getString("adstype"));
        assertEquals(asList("close " + URLConfig.UNI_ID), logs("DCUniMPSDK", "close"));
        // The mini-program is already closed, but the host stays open until the ad returns its
        // result; receiveResult below, even with RESULT_CANCELED, is what finishes it.
        assertFalse(activity.isFinishing());
        showAd(started.intent, InterctionAdsActivity.class);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialEventsIgnoreCaseAndUnknownOnesOpenNothing() {
        UniActivity activity = launch();
        // Event names are expected to match regardless of case: the main interstitial answers with
        // adstype mainadmulti and the plain interstitial with newinsert, while "event_showAd"
        // opens nothing.
        showAd(send(activity, "EVENT_SHOWADMAININTERSTITIAL", null), InterctionAdsActivity.class);
        showAd(send(activity, "event_showadinterstitial", null), InterctionAdsActivity.class);
        assertNull(send(activity, "event_showAd", null));
        assertEquals(asList("answer {\"adstype\":\"mainadmulti\"}", "answer {\"adstype\":\"newinsert\"}"),
                logs("DCUniMPSDK", "answer"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fullVideoEventShowsTheVideoAndAnswers() {
        showAd(send(launch(), "event_showFullAdVideo", null), VideoAdsActivity.class);
        assertEquals(asList("answer {\"adstype\":\"fullvideo\"}"), logs("DCUniMPSDK", "answer"));
    }

    @Test
    public void rewardedVideoEventAnswersWhetherTheRewardWasEarned() {
        showAd(send(launch(), "event_showRewardedVideo", null), RewardedVideoActivity.class);
        // rewarded is false because showAdvert reports every ad closed as unrewarded.
        assertEquals(asList("answer {\"adstype\":\"rewardedvideo\",\"rewarded\":false}"),
                logs("DCUniMPSDK", "answer"));
    }

    @Test
    public void bannerEventRecordsTheClickOfTheAdInMsgOnly() {
        UniActivity activity = launch();
        JSONObject withAd = new JSONObject();
        withAd.put("msg", "{\"id\":\"ad7\"}");
        // Only this call records a click: msg holds a JSON string whose id is ad7. The empty
        // object has no msg, and the plain String payload is not expected to be read even though
        // it names ad8.
        send(activity, "event_showBanner", withAd);
        send(activity, "event_showBanner", new JSONObject());
        send(activity, "event_showBanner", "{\"msg\":\"{\\\"id\\\":\\\"ad8\\\"}\"}");
        assertEquals(asList("click ad7"), logs("AdvertUtils", "click"));
    }
}
