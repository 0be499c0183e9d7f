/*
 * Binds an inflated layout to a title text, an image and the root. inflate loads a fixed layout
 * resource, and bind requires four children in order, throwing with the first missing view's name.
 * The image found by its id is stored in mainLayout, containerLayout is the root itself rather
 * than the checked child layout, and the scroll view is checked but not kept.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySdkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView mainLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  public ActivitySdkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView, @NonNull ImageView mainLayout,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.mainLayout = mainLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and then added by hand when requested; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(2131427378, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing
    int id;
    // id is updated before each lookup, so the error below can name whichever view caused the
    // break out of the block.
    missingId: {
      id = 2131230875;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131231002;
      ImageView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // required views that get no field
      id = 2131231675;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = 2131231888;
      if ((ScrollView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ActivitySdkListBinding(rootView1, titleTextView, mainLayout, rootView1);
    }
    // For instance, a missing title text breaks at the first check, so its id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
