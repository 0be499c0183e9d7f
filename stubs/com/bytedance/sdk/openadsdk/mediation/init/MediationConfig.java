// Stand-in for the GroMore mediation of the CSJ ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public final class MediationConfig {
    public final JSONObject customLocalConfig;

    private MediationConfig(JSONObject customLocalConfig) {
        this.customLocalConfig = customLocalConfig;
    }

    public static final class Builder {
        private JSONObject customLocalConfig;

        public Builder setCustomLocalConfig(JSONObject config) { this.customLocalConfig = config; return this; }

        public MediationConfig build() { return new MediationConfig(customLocalConfig); }
    }
}
