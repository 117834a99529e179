/*
 * Hosts a uni mini-program through DCUniMPSDK: on resume it polls on the main thread until the SDK
 * reports it is initialized, or gives up after five tries, and then starts the mini-program. A
 * registered event handler maps each named event from the mini-program to an ad screen or a
 * banner-click record, passing the JS callback along in the intent. Closing the mini-program
 * finishes this activity, except on the quit path. There, the ad screen is opened for result 999
 * and onActivityResult finishes the activity instead.
 */
package com.example.unimpdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.unimpdemo.BuildConfig;
import com.example.unimpdemo.R;
import com.example.unimpdemo.ads.InterctionAdsActivity;
import com.example.unimpdemo.ads.RewardedVideoActivity;
import com.example.unimpdemo.ads.VideoAdsActivity;
import com.example.unimpdemo.constants.URLConfig;
import com.google.gson.Gson;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.umeng.analytics.AnalyticsConfig;

import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.reactivex.disposables.Disposable;

public class UniActivity extends AppCompatActivity {
    /**
     * Set only by the poll; if the poll gives up while it is false, a later onResume starts the
     * wait and startApp again.
     */
    boolean isSdkInitialized = false;
    private Disposable disposable;
    /**
     * Built while the activity is constructed on the main thread, so every posted runnable runs on
     * the main looper.
     */
    private Handler mHandler = new Handler();
    /** The pending wait for the SDK, started by onResume. */
    private Runnable waitForSdk;
    /**
     * Set by the quit event so that onClose, reached through closeCurrentApp, does not finish this
     * activity before the quit ad screen returns.
     */
    private boolean isEvent_quit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("UniActivity", "run UniActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSdkInitialized) {
            return;
        }
        // Wait up to five seconds for the uni SDK to finish initializing, checking it through
        // mHandler so that the main thread is never put to sleep.
        // The first check comes 1 s on, even when the SDK is already ready. It makes at most five
        // 1 s passes (about 5 s) and then starts anyway.
        waitForSdk = new Runnable() {
            // Counts down the passes; it is decremented before the check, so passes one to four
            // give 4, 3, 2, 1 and the fifth gives 0 and stops.
            int i = 5;

            @Override
            public void run() {
                i--;
                isSdkInitialized = DCUniMPSDK.getInstance().isInitialize();
                Log.d("UniActivity", "while isInitialize = " + isSdkInitialized);
                // Either a ready SDK or the last pass falls through to initDCUniMPSdk, so the
                // start happens exactly once per wait.
                if (isSdkInitialized != true && i > 0) {
                    mHandler.postDelayed(this, 1000);
                    return;
                }
                Log.d("UniActivity", "run isInitialize = " + isSdkInitialized);
                initDCUniMPSdk();
            }
        };
        mHandler.postDelayed(waitForSdk, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wait starts again at onResume.
        mHandler.removeCallbacks(waitForSdk);
    }


    /**
     * Starts the mini-program and registers both callbacks; any exception is only logged, and the
     * delayed info send below is queued either way.
     */
    private void initDCUniMPSdk() {
        Log.d("UniActivity", "run here2");
        try {
            DCUniMPSDK.getInstance().startApp(UniActivity.this, URLConfig.UNI_ID);
            DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new DCUniMPSDK.IOnUniMPEventCallBack() {
                @Override
                public void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback dcUniMPJSCallback) {
                    Log.d("UniActivity", "OnUniMPEventCallBack s:" + event);
                    //uni小程序发出退出事件，此时显示额外保留界面
                    if (event.equalsIgnoreCase("event_showAdQuit")) {
                        isEvent_quit = true;
                        Intent intent = new Intent(UniActivity.this, InterctionAdsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adstype", "quitmulti");
                        // Each ad screen reads the JS callback from a nested bundle under the same
                        // key as its extra, and can answer the mini-program through it.
                        bundle.putParcelable("dcUniMPJSCallback", dcUniMPJSCallback);
                        intent.putExtra("dcUniMPJSCallback", bundle);
                        // Request code 999 is the only one onActivityResult acts on, so this
                        // activity closes once the quit ad screen returns.
                        UniActivity.this.startActivityForResult(intent, 999);
                        // isEvent_quit is already true here, so the close callback leaves this
                        // activity open for the 999 result.
                        DCUniMPSDK.getInstance().closeCurrentApp();
                    }
                    //uni小程序内部调用，此时显示多维度插屏广告
                    else if (event.equalsIgnoreCase("event_showAdMainInterstitial")) {
                        Intent intent = new Intent(UniActivity.this, InterctionAdsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adstype", "mainadmulti");
                        bundle.putParcelable("dcUniMPJSCallback", dcUniMPJSCallback);
                        intent.putExtra("dcUniMPJSCallback", bundle);
                        UniActivity.this.startActivity(intent);
                    }
                    //uni小程序内部调用，此时显示新插屏广告
                    else if (event.equalsIgnoreCase("event_showAdInterstitial")) {
                        Intent intent = new Intent(UniActivity.this, InterctionAdsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adstype", "newinsert");
                        bundle.putParcelable("dcUniMPJSCallback", dcUniMPJSCallback);
                        intent.putExtra("dcUniMPJSCallback", bundle);
                        UniActivity.this.startActivity(intent);
                    }
                    //uni小程序内部调用，此时全屏视频广告
                    else if (event.equalsIgnoreCase("event_showFullAdVideo")) {
                        Intent intent = new Intent(UniActivity.this, VideoAdsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("dcUniMPJSCallback", dcUniMPJSCallback);
                        intent.putExtra("dcUniMPJSCallback", bundle);
                        UniActivity.this.startActivity(intent);
                    }
                    //uni小程序内部调用，此时激励视频广告
                    else if (event.equalsIgnoreCase("event_showRewardedVideo")) {
                        Intent intent = new Intent(UniActivity.this, RewardedVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("dcUniMPJSCallback", dcUniMPJSCallback);
                        intent.putExtra("dcUniMPJSCallback", bundle);
                        UniActivity.this.startActivity(intent);
                    }
                    //uni小程序发出事件，此时为用户点击了banner广告，记录点击
                    else if (event.equalsIgnoreCase("event_showBanner")) {
                        // Only a fastjson JSONObject is handled; its msg field holds JSON text
                        // that Gson turns into the ad model, and a missing msg yields null, so no
                        // click is recorded.
                        if (data instanceof JSONObject) {
                            String extraData = ((JSONObject) data).getString("msg");
                            AdvertModel advertModel = new Gson().fromJson(extraData, AdvertModel.class);
                            if (advertModel != null) {
                                AdvertUtils.clickAdvert(UniActivity.this, advertModel);
                            }
                        }
                    }

                }
            });
            //关闭uni小程序后，关闭本界面
            DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new DCUniMPSDK.IUniMPOnCloseCallBack() {
                @Override
                public void onClose(String s) {
                    Log.d("UniActivity", "CloseCallBack s:" + s);
                    // On the quit path, this finish is skipped and the 999 result closes the
                    // activity instead.
                    if (!isEvent_quit) {
                        UniActivity.this.finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("UniActivity", "skip() called :" + e.getMessage());
        }

        // Runs 2 s after the start on the main thread, sending the channel, the version name, the
        // app name and the version code; an exception in one send skips the ones after it.
        mHandler.postDelayed(() -> {
            try {
                DCUniMPSDK.getInstance().sendUniMPEvent("sendChannel", AnalyticsConfig.getChannel(getApplicationContext()));
                DCUniMPSDK.getInstance().sendUniMPEvent("sendVersion", getVersion());
                DCUniMPSDK.getInstance().sendUniMPEvent("sendAppName", getApplicationContext().getResources().getString(R.string.app_name));
                DCUniMPSDK.getInstance().sendUniMPEvent("sendVersionCode", BuildConfig.VERSION_CODE);
            } catch (Exception e) {
                Log.e("sendAppName------------", e.getMessage());
                e.printStackTrace();
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code closes the activity, whatever the ad screen returned.
        if (requestCode == 999) {
            finish();
        }
    }

    public String getVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
