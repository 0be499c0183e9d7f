// Stand-in for the CSJ ad SDK (see TTAdSdk): the configuration the app builds.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
        customController = b.customController;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private TTCustomController customController;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String appName) { this.appName = appName; return this; }

        /**
         * useMediation, themeStatus and supportMultiProcess are ignored here; the SDK's builder
         * applies them.
         */
        public Builder useMediation(boolean useMediation) { return this; }

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public Builder themeStatus(int themeStatus) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder customController(TTCustomController controller) { this.customController = controller; return this; }

        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
