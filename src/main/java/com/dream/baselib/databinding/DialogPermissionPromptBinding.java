/*
 * Binds the permission prompt layout: inflate builds the view tree and passes its root to bind,
 * which checks that both text children exist, in order, and returns a binding holding only the
 * root, or throws naming the first missing id.
 */
package com.dream.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionPromptBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogPermissionPromptBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout params on the root; attachToParent
        // true then needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(2131427401, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionPromptBinding bind(@NonNull View rootView) {
        // Verifies that the required child views exist before creating the binding.
        int id;
        missingId: {
            id = 2131232042;
            TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            // id is overwritten before each lookup, so after a break it still holds the id that
            // failed.
            id = 2131232050;
            TextView tvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogPermissionPromptBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
