// Stand-in for the uni mini-program SDK, a host runtime that is not served here. It runs no
// mini-program: it keeps which one is running, hands the host the events that the mini-program
// sends through sendEventToHost, and logs what the mini-program receives under the tag DCUniMPSDK.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.util.Log;

public class DCUniMPSDK {
    private static final String TAG = "DCUniMPSDK";
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private boolean initialized;
    private String currentAppId;
    private IOnUniMPEventCallBack eventCallBack;
    private IUniMPOnCloseCallBack closeCallBack;

    public interface IOnInitCallBack {
        void onInit(boolean success);
    }

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
    }

    public interface IUniMPOnCloseCallBack {
        void onClose(String appid);
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IOnInitCallBack callBack) {
        initialized = true;
        callBack.onInit(true);
    }

    public boolean isInitialize() {
        return initialized;
    }

    public void startApp(Context context, String appid) {
        currentAppId = appid;
        Log.d(TAG, "start " + appid);
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void closeCurrentApp() {
        String appid = currentAppId;
        currentAppId = null;
        Log.d(TAG, "close " + appid);
        if (closeCallBack != null) {
            closeCallBack.onClose(appid);
        }
    }

    public void sendUniMPEvent(String event, Object data) {
        Log.d(TAG, currentAppId + " receives " + event + " = " + data);
    }

    /** The running mini-program's side: sends an event to the host. */
    public void sendEventToHost(String event, Object data, DCUniMPJSCallback callback) {
        if (eventCallBack != null) {
            eventCallBack.onUniMPEventReceive(event, data, callback);
        }
    }
}
