// Stand-in for the GroMore mediation of the CSJ ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public boolean isLimitPersonalAds() { return false; }

    @Override
    public boolean isProgrammaticRecommend() { return true; }
}
