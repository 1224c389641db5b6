/*
 * Binds the item_pay_channel_pick_list layout to typed fields: two icons, a RelativeLayout
 * container and three text views under a FrameLayout root. Either inflate overload builds the tree
 * and hands the root to bind. bind resolves the six ids in a fixed order, and only when all six
 * are found does it create the holder. The holder's fields are final, so one bind call serves the
 * view for as long as the holder is kept.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPayChannelPickListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RelativeLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView amountText;

  public ItemPayChannelPickListBinding(FrameLayout rootView, ImageView leftIcon,
      ImageView rightIcon, RelativeLayout container,
      TextView titleText, TextView subtitleText, TextView amountText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemPayChannelPickListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and then added by hand, so bind works on the layout
   * root whatever attachToParent is. parent must not be null when attachToParent is true.
   */
  public static ItemPayChannelPickListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_channel_pick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPayChannelPickListBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The lookups run in this order, so if both the icons and the title are absent, the left
      // icon's id is the one reported.
      id = R.id.payChannelLeftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.payChannelRightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.payChannelContainer;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.payChannelTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.payChannelSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.payChannelAmount;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type shows
      // up as ClassCastException here.
      return new ItemPayChannelPickListBinding((FrameLayout) rootView, leftIcon, rightIcon,
          container, titleText, subtitleText, amountText);
    }
    // For example, with every view found up to payChannelSubtitle but no payChannelAmount, id
    // holds payChannelAmount and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
