/*
 * Binds the activity_splash layout by checking four views under a ConstraintLayout root in a fixed
 * nested order. Only the ProgressBar is kept. The bottom image and the two logo text views must
 * exist but are dropped after their checks, so the binding exposes just the root and the progress
 * bar. inflate produces the tree and defers all checking to bind.
 */
package com.jalrotia.yjkjsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.yjkjsp.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootView;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and attached by hand afterwards, so a true attachToParent
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each step moves id to the next view before looking it up, and a null result leaves that
        // ID in place for the message. For example, a missing logo_icon after bottom_logo and logo
        // were found yields "Missing required view with ID: " followed by logo_icon's resource
        // name.
        int id = R.id.bottom_logo;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bottom_logo)) != null) {
            id = R.id.logo;
            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.logo)) != null) {
                // The root is cast inside the chain, after two checks. A root that is not a
                // ConstraintLayout therefore fails with ClassCastException only once bottom_logo
                // and logo exist, and otherwise the missing-view exception comes first.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.logo_icon;
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.logo_icon)) != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                    if (progressBar != null) {
                        // The constructor takes the root first and the progress bar second, which
                        // is the reverse of the field declaration order. Assignment is by name.
                        return new ActivitySplashBinding(constraintLayout, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
