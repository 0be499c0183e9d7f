// Stand-in for the GroMore mediation of the CSJ ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    public static final class Builder {
        /**
         * Both setters drop their values, unlike the SDK's builder.
         */
        public Builder setExtraObject(String key, Object value) { return this; }

        public Builder setMuted(boolean muted) { return this; }

        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
