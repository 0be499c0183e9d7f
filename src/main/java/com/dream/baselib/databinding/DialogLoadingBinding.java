/*
 * Wraps the loading dialog layout for view binding: inflate reads the layout, optionally attaches
 * it to a parent, and hands the view to bind, which checks for the text child and throws if it is
 * absent.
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

public final class DialogLoadingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent shape the root's layout params, while the call
        // still returns the inflated root rather than the parent; attaching then needs a non-null
        // parent.
        View root = inflater.inflate(2131427400, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Verifies that the required child view exists before creating the binding.
        int id;
        missingId: {
            id = 2131232042;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            // A missing child skips the return, so the throw below names the id last tried.
            if (tvLoading == null) {
                break missingId;
            }

            return new DialogLoadingBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
