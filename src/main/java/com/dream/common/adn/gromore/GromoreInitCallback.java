/*
 * Receives the ad SDK's initialization result and only logs it under the manager's tag; the
 * failure code and message are not included in the log line.
 */
package com.dream.common.adn.gromore;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class GromoreInitCallback implements TTAdSdk.Callback {
    public final GromoreAdnManager manager;

    public GromoreInitCallback(GromoreAdnManager manager) {
        this.manager = manager;
    }

    @Override
    public final void success() {
        Log.d(manager.getTAG(), "init success: ");
    }

    @Override
    public final void fail(int code, String msg) {
        Log.e(manager.getTAG(), "init fail: ");
    }
}
