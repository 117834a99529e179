// Stand-in for the uni mini-program SDK's JS callback (the SDK is not served here): an answer
// handed to invoke goes back to the mini-program, which logs it under the tag DCUniMPSDK.
package io.dcloud.feature.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class DCUniMPJSCallback implements Parcelable {
    public void invoke(Object data) {
        Log.d("DCUniMPSDK", "answer " + data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
