// Stand-in for the CSJ ad SDK (see TTAdSdk): an interstitial ("full screen video") covers the activity until
// it is tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public final class TTFullScreenVideoAd extends StandInAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        View view = placeholder(activity, "插屏广告 · 点击关闭");
        cover(activity, view);
        markShown();
        if (listener != null) listener.onAdShow();
        // Only onAdShow and onAdClose are ever called here; the SDK also reports video end, skips
        // and bar clicks.
        view.setOnClickListener(v -> {
            remove(view);
            if (listener != null) listener.onAdClose();
        });
    }
}
