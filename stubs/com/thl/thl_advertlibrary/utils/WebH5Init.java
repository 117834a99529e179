// Stand-in for the ad library's web page setup (an ad service, not served here): it logs it.
package com.thl.thl_advertlibrary.utils;

import android.util.Log;

public class WebH5Init {
    public static void init(String flavor, String applicationId, String versionName, int versionCode, String brand) {
        Log.d("WebH5Init", flavor + " " + applicationId + " " + versionName + " " + versionCode + " " + brand);
    }
}
