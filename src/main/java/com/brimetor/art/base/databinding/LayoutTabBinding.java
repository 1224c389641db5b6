/*
 * Binds the layout_tab layout to a MsgView badge and a title TextView under a RelativeLayout root.
 * inflate builds the tree and passes the root to bind. bind looks up the badge before the title,
 * so when both are missing, the badge's id is the one reported.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimetor.art.base.widgets.tablayout.MsgView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTabBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final MsgView badge;

  public final TextView titleText;

  public LayoutTabBinding(RelativeLayout rootView, MsgView badge,
      TextView titleText) {
    this.rootView = rootView;
    this.badge = badge;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true; in that
   * case parent must not be null.
   */
  public static LayoutTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTabBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tabBadge;
      MsgView badge = (MsgView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type fails here
      // with ClassCastException rather than with the missing-id message.
      return new LayoutTabBinding((RelativeLayout) rootView, badge, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
