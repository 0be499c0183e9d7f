/*
 * Binds an inflated layout to typed fields for a form with two text inputs, a submit button and an
 * image. inflate loads a fixed layout resource and passes the root to bind, which checks seven
 * required children in order and throws on the first missing one. Three of the checked views, a
 * layout and two text views, are verified but get no field.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Takes the views as given; bind is the only place they are checked.
   */
  public ActivityContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText feedbackEditText, @NonNull EditText phoneEditText, @NonNull ImageView imageView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.feedbackEditText = feedbackEditText;
    this.phoneEditText = phoneEditText;
    this.imageView = imageView;
    this.main = main;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after being inflated unattached; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(2131427374, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was absent.
    missingId: {
      id = 2131230834;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = 2131230938;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = 2131230939;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = 2131231002;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // required views that get no field
      id = 2131231675;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // before the two text views are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = 2131232029;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131232030;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // main is the root itself, not the checked child layout.
      return new ActivityContactUsBinding(rootView1, btnSubmit, feedbackEditText, phoneEditText, imageView,
          rootView1);
    }
    // getResourceName turns the recorded id into its resource name for the message; for example, a
    // missing second text view reports that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
