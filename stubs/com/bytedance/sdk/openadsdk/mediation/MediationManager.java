// Stand-in for the GroMore mediation of the CSJ ad SDK (see TTAdSdk): preloading is only recorded, since the
// stand-in's ads need no loading.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class MediationManager {
    public static final MediationManager INSTANCE = new MediationManager();

    public final List<IMediationPreloadRequestInfo> preloaded = new ArrayList<>();

    private MediationManager() {
    }

    /**
     * parallelNum and requestIntervalS are ignored here.
     */
    public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS) {
        preloaded.addAll(requests);
    }
}
