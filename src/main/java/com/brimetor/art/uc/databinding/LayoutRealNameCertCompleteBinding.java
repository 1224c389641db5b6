/*
 * Holds typed references to the views of the layout_real_name_cert_complete layout: a FrameLayout
 * root with two image views and five text views. The inflate overloads build the tree and defer to
 * bind. bind requires all seven children and throws at the first missing one, so a binding it
 * returns has no null field.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRealNameCertCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set by casting bind's argument, so the layout's root must be a
   * FrameLayout.
   */
  public final FrameLayout rootView;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public LayoutRealNameCertCompleteBinding(FrameLayout rootView,
      ImageView imageFirst, ImageView imageSecond, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutRealNameCertCompleteBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching; the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  public static LayoutRealNameCertCompleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_real_name_cert_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRealNameCertCompleteBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so after a break id names the failed view. If
      // cert_complete_text_third is missing, the first four lookups have succeeded and the message
      // names that id.
      id = R.id.cert_complete_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.cert_complete_image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.cert_complete_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.cert_complete_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.cert_complete_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.cert_complete_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.cert_complete_text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      return new LayoutRealNameCertCompleteBinding((FrameLayout) rootView, imageFirst, imageSecond,
          textFirst, textSecond, textThird, textFourth, textFifth);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
