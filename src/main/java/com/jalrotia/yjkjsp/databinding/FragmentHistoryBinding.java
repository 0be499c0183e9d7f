/*
 * Binds the fragment_history layout, whose root must be a FrameLayout. bind performs no child
 * lookups, so the binding carries only the root view, and getRoot hands it back. inflate builds
 * the tree, attaches it only on request, and then binds.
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

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FragmentHistoryBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. The root is added to parent afterwards when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A root of another
        // type fails the FrameLayout cast with ClassCastException.
        if (rootView != null) {
            return new FragmentHistoryBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
