package com.jalrotia.yjkjsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.yjkjsp.R;

/**
 * Binding for fragment_mine; stores four section layouts and three text views, while several icons
 * and labels are only required to exist.
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Three same-typed text views and four same-typed layouts follow; the order must match the
     * call in bind or fields are swapped silently.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView3 = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Lookups run in ascending id order; id always names the view currently checked for the
        // error message.
        int id = 2131230871;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230871);
        if (constraintLayout != null) {
            id = 2131230872;
            // Each section layout is followed by an image and text that are required but not
            // stored.
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131230872)) != null) {
                id = 2131230873;
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230873)) != null) {
                    id = 2131230945;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230945);
                    if (constraintLayout2 != null) {
                        id = 2131230946;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131230946)) != null) {
                            id = 2131230947;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230947)) != null) {
                                id = 2131230976;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230976)) != null) {
                                    id = 2131231848;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231848);
                                    if (constraintLayout3 != null) {
                                        id = 2131231849;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131231849)) != null) {
                                            id = 2131231850;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131231850)) != null) {
                                                // This section has two images and a text that are
                                                // checked but not kept.
                                                id = 2131232055;
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131232055);
                                                if (constraintLayout4 != null) {
                                                    id = 2131232056;
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131232056)) != null) {
                                                        id = 2131232057;
                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131232057)) != null) {
                                                            id = 2131232058;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232058)) != null) {
                                                                id = 2131232059;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232059);
                                                                if (appCompatTextView != null) {
                                                                    id = 2131232061;
                                                                    // This image filter view is required but not stored.
                                                                    if (((ImageFilterView) ViewBindings.findChildViewById(rootView, 2131232061)) != null) {
                                                                        id = 2131232062;
                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232062);
                                                                        if (appCompatTextView2 != null) {
                                                                            id = 2131232063;
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232063);
                                                                            if (appCompatTextView3 != null) {
                                                                                // Field constraintLayout is the first section found,
                                                                                // not the root; the root goes in separately as
                                                                                // rootView.
                                                                                return new FragmentMineBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown on the first missing child; getResourceName throws if id is not a resource of
        // this package.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
