// Stand-in for the GroMore mediation of the CSJ ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
