/*
 * Binds the common_dialog_progress layout, which is a RelativeLayout root holding an inner
 * RelativeLayout and an image, so callers can reach both without ID lookups. Both inflate
 * overloads end in bind. bind resolves progressLayout and then progressImage, and reports the
 * first missing one by resource name in a NullPointerException.
 */
package com.syrovio.commonmodule.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CommonDialogProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final AppCompatImageView progressImage;

  public CommonDialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressLayout, @NonNull AppCompatImageView progressImage) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater borrows parent only for layout parameters. When attachToParent is true the view
   * is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static CommonDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child so that its ID can be reported.
    int id;
    // If progressLayout is absent the search stops there, and progressImage is never looked up.
    missingId: {
      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressImage;
      AppCompatImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      // This is reached only when both children were found. A root that is not a RelativeLayout
      // fails with ClassCastException on this cast.
      return new CommonDialogProgressBinding((RelativeLayout) rootView, progressLayout,
          progressImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
