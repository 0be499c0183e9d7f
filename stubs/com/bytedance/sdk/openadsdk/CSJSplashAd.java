// Stand-in for the CSJ ad SDK (see TTAdSdk): a splash ad closes when it is tapped (skip, type 1) or after
// five seconds (count-down over, type 2).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public final class CSJSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(AdSlot slot) {
        super(slot);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        View view = placeholder(container.getContext(), "开屏广告 · 点击跳过");
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        markShown();
        if (listener != null) listener.onSplashAdShow(this);
        // A tap skips here and onSplashAdClick is never called, unlike the SDK, which reports taps
        // on the ad through it.
        view.setOnClickListener(v -> close(view, 1));
        view.postDelayed(() -> close(view, 2), SHOW_MILLIS);
    }

    private void close(View view, int closeType) {
        if (closed) return;
        closed = true;
        remove(view);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
