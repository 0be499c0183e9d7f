// Stand-in for the CSJ ad SDK (see TTAdSdk): a banner whose view renders and shows once it is attached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class TTNativeExpressAd extends StandInAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here, so the callback is never called, unlike the SDK, which reports the user's
     * dislike choice through it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        if (view == null) {
            view = placeholder(context, "横幅广告");
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, 1);
            });
            onFirstAttach(view, () -> {
                markShown();
                if (listener == null) return;
                listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
                listener.onAdShow(view, 1);
            });
        }
        return view;
    }
}
