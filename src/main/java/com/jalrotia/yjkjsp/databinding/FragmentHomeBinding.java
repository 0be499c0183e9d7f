package com.jalrotia.yjkjsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.yjkjsp.R;

/**
 * Binding for fragment_home; holds twelve child views plus the root, all checked for presence when
 * bound.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatCheckBox appCompatCheckBox;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatCheckBox appCompatCheckBox2;
    @NonNull
    public final ImageFilterView imageFilterView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ImageFilterView imageFilterView2;
    @NonNull
    public final AppCompatCheckBox appCompatCheckBox3;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final RadioButton radioButton2;

    /**
     * Arguments are passed in the same order bind builds them; reordering same-typed parameters
     * would silently swap fields.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatCheckBox appCompatCheckBox2, @NonNull ImageFilterView imageFilterView, @NonNull AppCompatTextView appCompatTextView2, @NonNull RadioGroup radioGroup, @NonNull ImageFilterView imageFilterView2, @NonNull AppCompatCheckBox appCompatCheckBox3, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2) {
        this.rootView = rootView;
        this.appCompatCheckBox = appCompatCheckBox;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.appCompatTextView = appCompatTextView;
        this.appCompatCheckBox2 = appCompatCheckBox2;
        this.imageFilterView = imageFilterView;
        this.appCompatTextView2 = appCompatTextView2;
        this.radioGroup = radioGroup;
        this.imageFilterView2 = imageFilterView2;
        this.appCompatCheckBox3 = appCompatCheckBox3;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each numeric id is looked up in turn and id is updated before every lookup, so the
        // thrown message names the first missing view.
        int id = 2131230773;
        // This radio button must exist but is not stored in the binding.
        if (((RadioButton) ViewBindings.findChildViewById(rootView, 2131230773)) != null) {
            id = 2131230860;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131230860);
            if (appCompatCheckBox != null) {
                id = 2131230861;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230861);
                if (constraintLayout2 != null) {
                    id = 2131230874;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131230874);
                    if (frameLayout != null) {
                        id = 2131230987;
                        // Required image view that is checked but not kept.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131230987)) != null) {
                            id = 2131230988;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230988);
                            if (appCompatTextView != null) {
                                id = 2131231681;
                                AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131231681);
                                if (appCompatCheckBox2 != null) {
                                    id = 2131231682;
                                    ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(rootView, 2131231682);
                                    if (imageFilterView != null) {
                                        id = 2131231702;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131231702);
                                        if (appCompatTextView2 != null) {
                                            id = 2131231703;
                                            // The next three views, two images and a card, are
                                            // only checked for presence and are not kept.
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131231703)) != null) {
                                                id = 2131231704;
                                                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131231704)) != null) {
                                                    id = 2131231705;
                                                    if (((CardView) ViewBindings.findChildViewById(rootView, 2131231705)) != null) {
                                                        id = 2131231706;
                                                        // Unlike the views just before it, this radio group
                                                        // is stored, while the two radio buttons stored
                                                        // below are looked up separately by their own ids.
                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, 2131231706);
                                                        if (radioGroup != null) {
                                                            id = 2131231802;
                                                            ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, 2131231802);
                                                            if (imageFilterView2 != null) {
                                                                id = 2131231836;
                                                                AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131231836);
                                                                if (appCompatCheckBox3 != null) {
                                                                    id = 2131231846;
                                                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131231846);
                                                                    if (radioButton != null) {
                                                                        id = 2131231920;
                                                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, 2131231920);
                                                                        if (radioButton2 != null) {
                                                                            // The root cast to ConstraintLayout happens only
                                                                            // once every child is found.
                                                                            return new FragmentHomeBinding((ConstraintLayout) rootView, appCompatCheckBox, constraintLayout2, frameLayout, appCompatTextView, appCompatCheckBox2, imageFilterView, appCompatTextView2, radioGroup, imageFilterView2, appCompatCheckBox3, radioButton, radioButton2);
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
        // Runs on the first missing child; getResourceName throws if id is not a resource of this
        // package.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
