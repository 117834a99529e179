// Stand-in for the ad library's settings (an ad service, not served here): it contacts no host.
package com.thl.thl_advertlibrary.config;

import android.content.Context;
import android.util.Log;

public class AdvertConfig {
    public static String GENERAL_HOST_BUSS;
    public static String appName;

    public static void initAdvert(Context context, String channel) {
        Log.d("AdvertConfig", "initAdvert " + appName + " at " + GENERAL_HOST_BUSS);
    }
}
