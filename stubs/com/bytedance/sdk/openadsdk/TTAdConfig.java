// Stand-in for the Pangle ad SDK: the app's settings handed to TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            // appName is dropped here, unlike the SDK, which keeps it.
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
