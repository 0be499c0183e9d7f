// Stand-in for the GroMore mediation of the CSJ ad SDK (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public interface IMediationPreloadRequestInfo {
    int getAdType();

    AdSlot getAdSlot();

    List<String> getPrimeRitList();
}
