/*
 * Forwards each ValueAnimator frame to a back-animation helper for a held container, with a final
 * selector choosing between a ClippableRoundedCornerLayout handler and a DrawerLayout handler.
 */
package com.google.android.material.motion;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class BackAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int selector;
    public final ViewGroup container;

    public BackAnimatorUpdateListener(ViewGroup container, int selector) {
        this.selector = selector;
        this.container = container;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The container is cast according to the selector: it must be a
        // ClippableRoundedCornerLayout when selector is 0 and a DrawerLayout for any other value,
        // or the first update throws ClassCastException.
        switch (selector) {
            case 0:
                MaterialMainContainerBackHelper.oOooOęoOooOၑę((ClippableRoundedCornerLayout) container, animator);
                return;
            default:
                DrawerLayoutUtils.oOooOęoOooOၑę((DrawerLayout) container, animator);
                return;
        }
    }
}
