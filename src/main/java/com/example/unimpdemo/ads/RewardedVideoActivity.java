package com.example.unimpdemo.ads;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

/**
 * Shows a rewarded video ad and tells the mini-program whether the reward was earned.
 */
public class RewardedVideoActivity extends AdsActivity {
    @Override
    protected String getAdsType(Bundle bundle) {
        return "rewardedvideo";
    }

    @Override
    protected void putResult(JSONObject result, boolean rewarded) {
        result.put("rewarded", rewarded);
    }
}
