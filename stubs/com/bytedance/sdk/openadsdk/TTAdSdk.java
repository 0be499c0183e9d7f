// Stand-in for the CSJ (pangle) ad SDK with GroMore mediation, which is not served: the members the app calls.
// No ad network is contacted; ads are plain placeholder views (see StandInAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Answers at once: fails when init was not called, otherwise the SDK is ready. */
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init was not called");
            return;
        }
        started = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static MediationManager getMediationManager() {
        return MediationManager.INSTANCE;
    }
}
