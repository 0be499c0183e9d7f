/*
 * Gives the mediation layer fixed privacy answers: personalized ads are not limited and
 * programmatic recommendation is on; the int constructor argument is ignored.
 */
package com.dream.common.adn.gromore;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class GromorePrivacyConfig extends MediationPrivacyConfig {

    public GromorePrivacyConfig(int i) {
    }

    @Override
    public final boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public final boolean isProgrammaticRecommend() {
        return true;
    }
}
