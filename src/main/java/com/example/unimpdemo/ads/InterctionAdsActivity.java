package com.example.unimpdemo.ads;

import android.os.Bundle;

/**
 * Shows an interstitial of the "adstype" that UniActivity sends: quitmulti, mainadmulti or
 * newinsert.
 */
public class InterctionAdsActivity extends AdsActivity {
    @Override
    protected String getAdsType(Bundle bundle) {
        return bundle.getString("adstype");
    }
}
