// Stand-in for the ad library's build settings (an ad service, not served here): it logs them.
package com.thl.thl_advertlibrary.config;

import android.util.Log;

public class AppBuildConfig {
    public static void init(String applicationId, String versionName, int versionCode, String flavor) {
        Log.d("AppBuildConfig", applicationId + " " + versionName + " " + versionCode + " " + flavor);
    }
}
