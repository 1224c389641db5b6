/*
 * Holds typed references to an ImageView and a RelativeLayout inside the dialog_system_maintain
 * layout, whose root is a LinearLayout. The inflate overloads inflate the layout and delegate to
 * bind. bind finds maintain_image and then maintain_layout, and throws a NullPointerException
 * naming whichever it misses first.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSystemMaintainBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView imageView;

  /**
   * Container child found under R.id.maintain_layout, not the root; the root is kept separately in
   * root.
   */
  public final RelativeLayout relativeLayout1;

  public DialogSystemMaintainBinding(LinearLayout root, ImageView imageView,
      RelativeLayout relativeLayout1) {
    this.root = root;
    this.imageView = imageView;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogSystemMaintainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it after inflation.
   */
  public static DialogSystemMaintainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_system_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSystemMaintainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.maintain_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.maintain_layout;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // A ClassCastException from this cast signals a layout whose root is not a LinearLayout.
      return new DialogSystemMaintainBinding((LinearLayout) rootView, imageView, relativeLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
