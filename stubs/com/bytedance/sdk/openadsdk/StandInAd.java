// Stand-in for the CSJ ad SDK (see TTAdSdk): what every stand-in ad shares. An ad shows as a plain coloured
// placeholder with its kind written on it; its price (getShowEcpm) is known once it has been shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

public abstract class StandInAd {
    private final MediationAdManager manager;

    StandInAd(AdSlot slot) {
        manager = new MediationAdManager(slot.getCodeId());
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    void markShown() {
        manager.onShown();
    }

    static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setBackgroundColor(0xFF6A1B9A);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setClickable(true);
        return view;
    }

    /** A full-screen ad covers the activity's window until it is closed. */
    static void cover(Activity activity, View view) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Runs once, when the view is first attached to a window (shown). */
    static void onFirstAttach(View view, Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
