/*
 * Binds the dialog_fragment_loading layout, which is a LinearLayout root holding an icon, an inner
 * LinearLayout, a LoadingView and a text. Both inflate overloads end in bind. bind looks up the
 * four children in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. The binding is built only when all four are present.
 */
package com.syrovio.commonmodule.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.commonmodule.ui.view.LoadingView;


public final class DialogFragmentLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView loadingText;

  /**
   * The constructor takes loadingIcon before contentLayout, which is the reverse of the field
   * order.
   */
  public DialogFragmentLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingIcon, @NonNull LinearLayout contentLayout,
      @NonNull LoadingView loadingView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the inflated view. Passing true for attachToParent
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child so that its ID can be reported.
    int id;
    // The lookup order is loadingIcon, contentLayout, loadingView, loadingText. With loadingView
    // and loadingText both missing, the message names loadingView.
    missingId: {
      id = R.id.loadingIcon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The generic lookup result is cast to LoadingView, so a view with this ID of a different
      // type would throw ClassCastException.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-ID error.
      return new DialogFragmentLoadingBinding((LinearLayout) rootView, loadingIcon, contentLayout,
          loadingView, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
