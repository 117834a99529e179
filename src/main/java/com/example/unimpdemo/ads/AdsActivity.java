package com.example.unimpdemo.ads;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import io.dcloud.feature.sdk.DCUniMPJSCallback;

/**
 * Shows one ad for the mini-program, answers its callback once when the ad closes, and finishes.
 * UniActivity sends the callback in a Bundle under the extra "dcUniMPJSCallback".
 */
public abstract class AdsActivity extends AppCompatActivity {

    /** The kind of ad to show, read from the Bundle that UniActivity sends. */
    protected abstract String getAdsType(Bundle bundle);

    /** Adds to the answer what this kind of ad tells beside its kind. */
    protected void putResult(JSONObject result, boolean rewarded) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("dcUniMPJSCallback");
        DCUniMPJSCallback dcUniMPJSCallback = bundle.getParcelable("dcUniMPJSCallback");
        String adstype = getAdsType(bundle);
        Log.d("AdsActivity", "show adstype:" + adstype);
        AdvertUtils.showAdvert(this, adstype, rewarded -> {
            JSONObject result = new JSONObject();
            result.put("adstype", adstype);
            putResult(result, rewarded);
            dcUniMPJSCallback.invoke(result);
            finish();
        });
    }
}
