/*
 * Binds the permission_description_popup layout, a FrameLayout root that must contain one
 * TextView. bind checks for that view by ID but keeps only the root, so the binding exposes
 * nothing beyond getRoot. inflate builds the tree, attaches it on request, and then binds it.
 */
package com.jalrotia.yjkjsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.yjkjsp.R;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent separately. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // With a single lookup there is no id variable: the same number is tested here and
        // resolved in the message below. The text view is required but discarded, and the root is
        // cast to FrameLayout only after the check passes.
        if (((TextView) ViewBindings.findChildViewById(rootView, 2131232045)) != null) {
            return new PermissionDescriptionPopupBinding((FrameLayout) rootView);
        }
        // Reached only when the single required TextView is absent. The message then always names
        // the resource for 2131232045.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131232045)));
    }
}
