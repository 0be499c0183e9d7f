// Stand-in for the CSJ ad SDK (see TTAdSdk): an express feed ad renders on render() and shows once its view
// is attached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public final class TTFeedAd extends StandInAd {
    private final Context context;
    private MediationExpressRenderListener listener;
    private View view;

    TTFeedAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    /**
     * Empty here, so the callback is never called, unlike the SDK, which reports the user's
     * dislike choice through it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) listener.onRenderSuccess(getAdView(), 0, 0, true);
    }

    public View getAdView() {
        if (view == null) {
            view = placeholder(context, "信息流广告");
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
            onFirstAttach(view, () -> {
                markShown();
                if (listener != null) listener.onAdShow();
            });
        }
        return view;
    }
}
