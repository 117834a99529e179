/*
 * Initializes the application at startup. The mini-program SDK initializes asynchronously with the
 * capsule disabled; its callback only logs, so the activity polls isInitialize itself. The ad
 * library and the web framework are then set up with the build's identifiers, flavor and device
 * brand.
 */
package com.example.unimpdemo.app;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.example.unimpdemo.BuildConfig;
import com.example.unimpdemo.R;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.config.AppBuildConfig;
import com.thl.thl_advertlibrary.utils.WebH5Init;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;

import tino.learn.tino_unilibrary.app.BaseUniApplication;

public class UNIUniApplication extends BaseUniApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .build();
        Log.d("UniActivity", "UNIUniApplication onCreate ");
        DCUniMPSDK.getInstance().initialize(this, config, success -> {
            if (!success) {
                Log.d("UniActivity", "run here1 initialize is " + success);
            } else {
                Log.d("UniActivity", "run here1 appid = " + UNIUniApplication.this.getApplicationContext());
            }
        });

        AppBuildConfig.init(BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, BuildConfig.FLAVOR);
        // The ad host and the app name are assigned before initAdvert runs.
        AdvertConfig.GENERAL_HOST_BUSS = "http://ads.example:8080";
        AdvertConfig.appName = getResources().getString(R.string.app_name);   //app的名称
        AdvertConfig.initAdvert(this, "");
        //初始化web网页开发框架
        WebH5Init.init(BuildConfig.FLAVOR, BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, Build.BRAND);
    }


    @Override
    protected void attachBaseContext(Context base) {
        //兼容低版本
        MultiDex.install(base);
        super.attachBaseContext(base);
    }
}
