/*
 * Wraps the view tree inflated from R.layout.activity_fullscreen, whose root must be a
 * FrameLayout. inflate builds the tree and hands it to bind, which looks up no child views and
 * only casts and stores the root.
 */
package com.jalrotia.yjkjsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrotia.yjkjsp.R;

public final class ActivityFullscreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityFullscreenBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand afterwards. A non-null
        // parent still supplies the layout params. If attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullscreenBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A root of any type
        // other than FrameLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new ActivityFullscreenBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
