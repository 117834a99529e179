// Stand-in for the ad library's ad calls (an ad service, not served here): there is no ad
// network, so it shows no ad, reports each one closed at once and never as rewarded, and logs
// the clicks that it records.
package com.thl.thl_advertlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

public class AdvertUtils {
    public interface OnAdvertCloseListener {
        void onAdvertClose(boolean rewarded);
    }

    public static void clickAdvert(Context context, AdvertModel advertModel) {
        Log.d("AdvertUtils", "click " + advertModel.id);
    }

    public static void showAdvert(Activity activity, String adstype, OnAdvertCloseListener listener) {
        listener.onAdvertClose(false);
    }
}
