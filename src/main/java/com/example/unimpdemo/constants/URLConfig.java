/*
 * Holds mutable public statics: hardware and ad-scope identifiers, agreement and privacy links,
 * the agreement dialog layout, and UNI_ID, which UniActivity passes to startApp.
 */
package com.example.unimpdemo.constants;

import com.example.unimpdemo.R;

public class URLConfig {
    public static String HARDWARE_ID = "weather_08";    //硬件ID
    public static String ADSCOPE_ID = "YOUR_ADSCOPE_ID";        //广告标识
    public static String USER_AGREEMENT = "http://docs.example/934d012e-e365-4305-9e3d-9e966c0f0774.html";      //用户协议的链接
    public static String PRIVACY_POLICY = "http://docs.example/f70f6850-2207-411b-b2b7-2e34d3998537.html";      //隐私政策的链接
    //用户协议和隐私政策弹窗的样式
    public static int layout_agreement = R.layout.fhad_dialog_agreement_5;

    public static String UNI_ID = "__UNI__YOUR_APP_ID";      //uni小程序的ID

}
