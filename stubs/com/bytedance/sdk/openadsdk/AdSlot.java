// Stand-in for the CSJ ad SDK (see TTAdSdk): an ad request.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * These setters keep nothing but the code id, unlike the SDK's AdSlot, which carries size,
 * orientation, ad count and mediation slot into the request.
 */
public final class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId = "";

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setAdCount(int count) { return this; }

        public Builder setMediationAdSlot(MediationAdSlot slot) { return this; }

        public AdSlot build() { return new AdSlot(codeId); }
    }
}
