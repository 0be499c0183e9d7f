/*
 * Binds an inflated layout holding a web view, a title text and a back image to typed fields.
 * inflate loads a fixed layout resource, and bind checks four required children in order, throwing
 * with the first missing one's resource name. The checked child layout gets no field.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  /**
   * Keeps the views unchecked; any caller other than bind must pass real views itself.
   */
  public ActivityWebCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView titleTextView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.mainLayout = mainLayout;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then attached by hand only when requested; a null parent with
    // a true attachToParent throws at addView.
    View root = inflater.inflate(2131427380, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebCommonBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing
    int id;
    // id is assigned before each lookup, so leaving the block early keeps the id of the view that
    // was missing.
    missingId: {
      id = 2131231002;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // required view that gets no field
      id = 2131231675;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; if it is not, this cast throws before the
      // title and web view are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = 2131231986;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131232082;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // mainLayout is the root itself, not the checked child layout.
      return new ActivityWebCommonBinding(rootView1, backImage, rootView1,
          titleTextView, webView);
    }
    // For example, if only the web view is missing, the last assignment left its id here and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
