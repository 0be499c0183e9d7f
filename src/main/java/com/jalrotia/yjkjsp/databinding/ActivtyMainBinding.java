/*
 * Binds the activty_main layout, whose root must be a ConstraintLayout. bind checks nothing below
 * the root, so the binding holds only that root, and getRoot returns it. inflate creates the tree,
 * optionally adds it to a parent, and then binds it.
 */
package com.jalrotia.yjkjsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrotia.yjkjsp.R;

public final class ActivtyMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivtyMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivtyMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated without attaching and is added to parent explicitly. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activty_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivtyMainBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A root that is not
        // a ConstraintLayout throws ClassCastException at the cast.
        if (rootView != null) {
            return new ActivtyMainBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
