// Stand-in for XPopup (see com.lxj.xpopup.XPopup): the popup covers its activity's window with a dimmed layer
// that holds the content layout (getImplLayoutId) in the middle, until dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, after the content layout is inflated. */
    protected void onCreate() {
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        Activity activity = (Activity) getContext();
        if (!created) {
            created = true;
            setBackgroundColor(0x99000000);
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            addView(content, new LayoutParams(content.getLayoutParams().width, content.getLayoutParams().height, Gravity.CENTER));
            setOnClickListener(v -> {
                if (popupInfo.outsideTouch) dismiss();
            });
            onCreate();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            // While shown, the popup takes the back key: it closes only when it is cancelable.
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.cancelable) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        return this;
    }

    /**
     * This stub removes the popup at once, while XPopup removes it after its closing animation
     * ends.
     */
    public void dismiss() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
