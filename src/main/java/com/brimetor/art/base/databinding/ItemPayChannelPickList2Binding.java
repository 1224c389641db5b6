/*
 * Binds the item_pay_channel_pick_list2 layout to typed fields: two icons, a RelativeLayout
 * container and four text views. inflate builds the view tree and passes its root to bind, which
 * looks up each id in a fixed order. Only when all seven ids are found does bind cast the root to
 * FrameLayout and return the holder. A missing id surfaces as a NullPointerException naming that
 * id, so a layout that drops or renames one of these views fails when bind runs.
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

public final class ItemPayChannelPickList2Binding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RelativeLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView statusText;

  public ItemPayChannelPickList2Binding(FrameLayout rootView,
      ImageView leftIcon, ImageView rightIcon,
      RelativeLayout container, TextView titleText,
      TextView subtitleText, TextView amountText,
      TextView statusText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemPayChannelPickList2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since attaching calls addView on
   * it. The root is inflated unattached so that bind always receives the layout root.
   */
  public static ItemPayChannelPickList2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_channel_pick_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPayChannelPickList2Binding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // first absent one in this sequence is the one named.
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

      id = R.id.payChannelStatus;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a root of another type with all seven
      // children present throws ClassCastException here rather than the missing-id error.
      return new ItemPayChannelPickList2Binding((FrameLayout) rootView, leftIcon, rightIcon,
          container, titleText, subtitleText, amountText, statusText);
    }
    // For example, with both icons found but no payChannelContainer, id still equals
    // payChannelContainer and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
