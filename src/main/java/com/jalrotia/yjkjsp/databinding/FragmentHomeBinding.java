/*
 * Binds the fragment_home layout by walking a fixed chain of seventeen ID lookups under a
 * ConstraintLayout root and keeping twelve of the found views as public fields. The lookups are
 * nested, so each one runs only after every earlier view was found, and the first missing view
 * ends the chain with an exception that names it. Five views (a radio button, three image views
 * and a CardView) must exist but are not stored. inflate creates the tree and delegates all
 * checking to bind.
 */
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
 * All fields are final and are set once by the constructor, so a binding always refers to the
 * views found in a single bind call.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatCheckBox favoriteCheckBox;
    @NonNull
    public final ConstraintLayout clickDesktopClHomeFrag;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatCheckBox levitatedSphereCheckBoxHomeFrag;
    @NonNull
    public final ImageFilterView levitatedSphereLockScreenImgHomeFrag;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ImageFilterView avatarImage;
    @NonNull
    public final AppCompatCheckBox clickDesktopCheckBoxHomeFrag;
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final RadioButton secondRadioButton;

    /**
     * Takes the root followed by the twelve views in the order bind finds them, which is also the
     * field declaration order. Several parameters share a type, so swapping two AppCompatCheckBox,
     * ImageFilterView, AppCompatTextView or RadioButton arguments would still compile.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox favoriteCheckBox, @NonNull ConstraintLayout clickDesktopClHomeFrag, @NonNull FrameLayout frameContainer, @NonNull AppCompatTextView nameText, @NonNull AppCompatCheckBox levitatedSphereCheckBoxHomeFrag, @NonNull ImageFilterView levitatedSphereLockScreenImgHomeFrag, @NonNull AppCompatTextView titleText, @NonNull RadioGroup radioGroup, @NonNull ImageFilterView avatarImage, @NonNull AppCompatCheckBox clickDesktopCheckBoxHomeFrag, @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton) {
        this.rootView = rootView;
        this.favoriteCheckBox = favoriteCheckBox;
        this.clickDesktopClHomeFrag = clickDesktopClHomeFrag;
        this.frameContainer = frameContainer;
        this.nameText = nameText;
        this.levitatedSphereCheckBoxHomeFrag = levitatedSphereCheckBoxHomeFrag;
        this.levitatedSphereLockScreenImgHomeFrag = levitatedSphereLockScreenImgHomeFrag;
        this.titleText = titleText;
        this.radioGroup = radioGroup;
        this.avatarImage = avatarImage;
        this.clickDesktopCheckBoxHomeFrag = clickDesktopCheckBoxHomeFrag;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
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
        // The layout is inflated detached and then added to parent only when attachToParent is
        // true, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if the check against 2131230773 passes
        // and the lookup of 2131230860 returns null, id is 2131230860 at the throw, and that
        // resource's name appears in the message.
        int id = 2131230773;
        // Only presence is tested here. This RadioButton is not kept, unlike the two radio buttons
        // stored near the end of the chain.
        if (((RadioButton) ViewBindings.findChildViewById(rootView, 2131230773)) != null) {
            id = 2131230860;
            AppCompatCheckBox favoriteCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131230860);
            if (favoriteCheckBox != null) {
                id = 2131230861;
                ConstraintLayout clickDesktopClHomeFrag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230861);
                if (clickDesktopClHomeFrag != null) {
                    id = 2131230874;
                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131230874);
                    if (frameContainer != null) {
                        id = 2131230987;
                        // A required AppCompatImageView that is checked and then discarded, so the
                        // binding offers no field for it.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131230987)) != null) {
                            id = 2131230988;
                            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230988);
                            if (nameText != null) {
                                id = 2131231681;
                                AppCompatCheckBox levitatedSphereCheckBoxHomeFrag = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131231681);
                                if (levitatedSphereCheckBoxHomeFrag != null) {
                                    id = 2131231682;
                                    ImageFilterView levitatedSphereLockScreenImgHomeFrag = (ImageFilterView) ViewBindings.findChildViewById(rootView, 2131231682);
                                    if (levitatedSphereLockScreenImgHomeFrag != null) {
                                        id = 2131231702;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131231702);
                                        if (titleText != null) {
                                            id = 2131231703;
                                            // Three more views that must exist but are not stored:
                                            // two AppCompatImageViews and a CardView. Removing any
                                            // of them from the layout makes bind throw even though
                                            // no field refers to them.
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131231703)) != null) {
                                                id = 2131231704;
                                                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131231704)) != null) {
                                                    id = 2131231705;
                                                    if (((CardView) ViewBindings.findChildViewById(rootView, 2131231705)) != null) {
                                                        id = 2131231706;
                                                        // The group and the two radio buttons are looked up
                                                        // separately by ID under the root. The binding
                                                        // therefore does not show whether those buttons sit
                                                        // inside this group.
                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, 2131231706);
                                                        if (radioGroup != null) {
                                                            id = 2131231802;
                                                            ImageFilterView avatarImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, 2131231802);
                                                            if (avatarImage != null) {
                                                                id = 2131231836;
                                                                AppCompatCheckBox clickDesktopCheckBoxHomeFrag = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131231836);
                                                                if (clickDesktopCheckBoxHomeFrag != null) {
                                                                    id = 2131231846;
                                                                    RadioButton firstRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131231846);
                                                                    if (firstRadioButton != null) {
                                                                        id = 2131231920;
                                                                        RadioButton secondRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131231920);
                                                                        if (secondRadioButton != null) {
                                                                            // The root is cast only after all seventeen lookups
                                                                            // succeed. A root that is not a ConstraintLayout
                                                                            // throws ClassCastException here instead of the
                                                                            // missing-view exception.
                                                                            return new FragmentHomeBinding((ConstraintLayout) rootView, favoriteCheckBox, clickDesktopClHomeFrag, frameContainer, nameText, levitatedSphereCheckBoxHomeFrag, levitatedSphereLockScreenImgHomeFrag, titleText, radioGroup, avatarImage, clickDesktopCheckBoxHomeFrag, firstRadioButton, secondRadioButton);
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
        // This is reached when any lookup returns null, and id still holds that lookup's number
        // for getResourceName. A view that exists but has the wrong type is not reported here,
        // because the cast at its lookup throws ClassCastException first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
