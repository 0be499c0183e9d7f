/*
 * Binds the fragment_mine layout by checking eighteen views under a ConstraintLayout root in a
 * fixed nested order. Seven of them are kept: four ConstraintLayout sections and three text views.
 * Each section layout is looked up first, followed by the image and text views checked after it.
 * Eleven of those views must exist but are discarded after the check. inflate builds the tree,
 * attaches it if asked, and leaves all validation to bind.
 */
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

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor parameters. Assignment is by
     * name, so declaration order has no effect, but a new field has to be added to both the
     * parameter list and the call in bind.
     */
    @NonNull
    public final ConstraintLayout contactLayout;
    @NonNull
    public final ConstraintLayout settingsLayout;
    @NonNull
    public final ConstraintLayout walletLayout;
    @NonNull
    public final AppCompatTextView couponText;
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Parameter order is root, header, contact, settings, wallet, coupon, points, balance, which
     * matches the order bind finds them. Four arguments are ConstraintLayouts and three are
     * AppCompatTextViews, so a swapped pair would compile and bind the wrong view.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contactLayout, @NonNull ConstraintLayout settingsLayout, @NonNull ConstraintLayout walletLayout, @NonNull AppCompatTextView couponText, @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView balanceText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contactLayout = contactLayout;
        this.settingsLayout = settingsLayout;
        this.walletLayout = walletLayout;
        this.couponText = couponText;
        this.pointsText = pointsText;
        this.balanceText = balanceText;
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
        // Inflated without attaching and then added to parent by hand. parent must be non-null
        // when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. For example, if the header group passes but the
        // lookup of 2131230945 returns null, the thrown message reports that resource's name.
        int id = 2131230871;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230871);
        if (headerLayout != null) {
            id = 2131230872;
            // An image view and a text view follow the header section. Both are checked for
            // presence only and then dropped.
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131230872)) != null) {
                id = 2131230873;
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230873)) != null) {
                    id = 2131230945;
                    ConstraintLayout contactLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230945);
                    if (contactLayout != null) {
                        id = 2131230946;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131230946)) != null) {
                            id = 2131230947;
                            // Two text views in a row that are both required and both discarded.
                            // Neither reaches the constructor.
                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230947)) != null) {
                                id = 2131230976;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131230976)) != null) {
                                    id = 2131231848;
                                    ConstraintLayout settingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231848);
                                    if (settingsLayout != null) {
                                        id = 2131231849;
                                        // The settings section's image and text views are presence
                                        // checks only, like those of the header and contact
                                        // sections.
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131231849)) != null) {
                                            id = 2131231850;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131231850)) != null) {
                                                id = 2131232055;
                                                ConstraintLayout walletLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131232055);
                                                if (walletLayout != null) {
                                                    id = 2131232056;
                                                    // The wallet section is followed by two image views
                                                    // and a text view. All three are required, and none
                                                    // is stored.
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131232056)) != null) {
                                                        id = 2131232057;
                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131232057)) != null) {
                                                            id = 2131232058;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232058)) != null) {
                                                                id = 2131232059;
                                                                AppCompatTextView couponText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232059);
                                                                if (couponText != null) {
                                                                    id = 2131232061;
                                                                    // This ImageFilterView is required but not kept,
                                                                    // although the text views on either side of it are
                                                                    // stored.
                                                                    if (((ImageFilterView) ViewBindings.findChildViewById(rootView, 2131232061)) != null) {
                                                                        id = 2131232062;
                                                                        AppCompatTextView pointsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232062);
                                                                        if (pointsText != null) {
                                                                            id = 2131232063;
                                                                            AppCompatTextView balanceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131232063);
                                                                            if (balanceText != null) {
                                                                                // Field headerLayout is the first section found,
                                                                                // not the root; the root goes in separately as
                                                                                // rootView.
                                                                                return new FragmentMineBinding((ConstraintLayout) rootView, headerLayout, contactLayout, settingsLayout, walletLayout, couponText, pointsText, balanceText);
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
        // Any null lookup lands here with id still set to that lookup's number, which
        // getResourceName resolves for the message. A root of the wrong type is not caught here,
        // because its cast only runs after every lookup succeeds.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
