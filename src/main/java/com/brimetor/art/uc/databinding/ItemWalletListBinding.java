/*
 * Holds typed references to the views of the item_wallet_list layout: a ConstraintLayout root
 * holding an inner ConstraintLayout, three image views and a text view. inflate creates the tree
 * and defers to bind, which checks the five required children in a fixed order and throws naming
 * the first one missing.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from layoutContent, which is a child found by id inside
   * this root.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout layoutContent;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final TextView textView;

  public ItemWalletListBinding(ConstraintLayout rootView,
      ConstraintLayout layoutContent, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, TextView textView) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWalletListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletListBinding bind(View rootView) {
    int id;
    missingId: {
      // The assignment comes before the lookup so that a break leaves id set to this view. If
      // layout_content is absent, the message names it and no image lookups run.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.wallet_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.wallet_image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.wallet_image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new ItemWalletListBinding((ConstraintLayout) rootView, layoutContent, imageFirst,
          imageSecond, imageThird, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
