/*
 * Binds one inflated layout to typed fields. inflate builds the view tree from a fixed layout
 * resource and hands its root to bind, which looks up eight required child views one after
 * another. bind either returns a binding holding those views with the root, or throws on the first
 * one that is missing. Fields are final and set only by the constructor, so a binding always
 * reflects the views found at bind time, and callers reach the tree through getRoot or the public
 * fields.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommonPrivacyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final ConstraintLayout layoutPersonalization;

  @NonNull
  public final ConstraintLayout itemLayout3;

  @NonNull
  public final ConstraintLayout itemLayout4;

  @NonNull
  public final ConstraintLayout itemLayout5;

  @NonNull
  public final SwitchCompat personalizedSwitch;

  /**
   * Stores the views as given; nothing is checked here, and the null checks happen only in bind.
   */
  public ActivityCommonPrivacyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout itemLayout1, @NonNull ConstraintLayout layoutPersonalization,
      @NonNull ConstraintLayout itemLayout3, @NonNull ConstraintLayout itemLayout4,
      @NonNull ConstraintLayout itemLayout5, @NonNull SwitchCompat personalizedSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.main = main;
    this.itemLayout1 = itemLayout1;
    this.layoutPersonalization = layoutPersonalization;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.personalizedSwitch = personalizedSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the root itself; parent is
    // still passed so layout parameters come from it. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(2131427373, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing
    int id;
    // Each step records the id before its lookup, so a break out of this block leaves id at the
    // view that was not found, and execution falls through to the error below.
    missingId: {
      id = 2131231002;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131231671;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = 2131231672;
      ConstraintLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = 2131231673;
      ConstraintLayout layoutPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalization == null) {
        break missingId;
      }

      id = 2131231674;
      ConstraintLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = 2131231675;
      ConstraintLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = 2131231676;
      ConstraintLayout itemLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout5 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException here, before the switch is looked up.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = 2131231954;
      SwitchCompat personalizedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSwitch == null) {
        break missingId;
      }

      return new ActivityCommonPrivacyListBinding(rootView1, backButton,
          main, itemLayout1, layoutPersonalization, itemLayout3, itemLayout4, itemLayout5,
          personalizedSwitch);
    }
    // For example, if only the switch is missing, id still holds the switch's id from the last
    // assignment, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
