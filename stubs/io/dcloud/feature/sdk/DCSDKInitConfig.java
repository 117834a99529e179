// Stand-in for the uni mini-program SDK's start settings (the SDK is not served here); the
// stand-in runs no mini-program, so it keeps none of them.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    public static class Builder {
        public Builder setCapsule(boolean capsule) {
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
