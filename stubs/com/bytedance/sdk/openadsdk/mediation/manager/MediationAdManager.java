// Stand-in for the GroMore mediation of the CSJ ad SDK (see TTAdSdk): one manager serves every ad kind.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdManager {
    /** The stand-in's price of every ad, in the SDK's unit (cents per thousand shows). */
    public static final String STAND_IN_ECPM = "1000";

    private final String slotId;
    private boolean shown;
    private boolean destroyed;

    public MediationAdManager(String slotId) {
        this.slotId = slotId;
    }

    public void onShown() {
        shown = true;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public boolean isExpress() {
        return true;
    }

    /** Null until the ad is shown, as the SDK has no price before that. */
    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? new MediationAdEcpmInfo("pangle", slotId, STAND_IN_ECPM) : null;
    }

    public void destroy() {
        destroyed = true;
    }
}
