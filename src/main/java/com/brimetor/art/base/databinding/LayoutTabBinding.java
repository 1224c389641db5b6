package com.brimetor.art.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimetor.art.base.widgets.tablayout.MsgView;

import res.ResIds;
import res.LayoutIds;

import p1.a_2;
import p1.b_2;

/**
 * Binds one tab: a MsgView badge and a title, both required, under a RelativeLayout root.
 */
public final class LayoutTabBinding implements a_2 {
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

  public static LayoutTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTabBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ResIds.tabBadge;
      // The badge is checked before the title, so with both missing the badge id is the one
      // reported.
      MsgView badge = (MsgView) b_2.a(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResIds.tabTitle;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both children were found.
      return new LayoutTabBinding((RelativeLayout) rootView, badge, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
