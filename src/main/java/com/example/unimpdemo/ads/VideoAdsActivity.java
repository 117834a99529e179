package com.example.unimpdemo.ads;

import android.os.Bundle;

/**
 * Shows a full-screen video ad.
 */
public class VideoAdsActivity extends AdsActivity {
    @Override
    protected String getAdsType(Bundle bundle) {
        return "fullvideo";
    }
}
