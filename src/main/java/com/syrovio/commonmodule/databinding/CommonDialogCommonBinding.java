/*
 * Keeps direct references to the views of the common_dialog_common layout: a ConstraintLayout
 * root, an inner ConstraintLayout, title, message, confirm and cancel texts, and a close icon.
 * Both inflate overloads end in bind, and bind can also be called on a view the caller already
 * holds. bind looks up each child by ID and throws as soon as one is absent, so a binding that
 * gets built never holds a null view.
 */
package com.syrovio.commonmodule.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CommonDialogCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and four of the parameters are TextViews, so
   * swapping two of them still compiles but wires the wrong views.
   */
  public CommonDialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView messageText, @NonNull TextView titleText,
      @NonNull ConstraintLayout dialogLayout, @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dialogLayout = dialogLayout;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only uses parent for layout parameters, because false is passed on. When
   * attachToParent is true the view is added afterwards, so parent must not be null.
   */
  @NonNull
  public static CommonDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child so that its ID can be reported.
    int id;
    // id is set before each search, so after a break it still holds the child that was missing. If
    // confirmText and closeIcon are both absent, the message names confirmText, because it is
    // searched first.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CommonDialogCommonBinding((ConstraintLayout) rootView, cancelText, confirmText,
          messageText, titleText, dialogLayout, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
