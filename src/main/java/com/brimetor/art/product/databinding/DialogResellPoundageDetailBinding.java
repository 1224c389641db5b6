package com.brimetor.art.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import p1.a_2;
import p1.b_2;

/**
 * Holds the views of the dialogResellPoundageDetail layout. bind only builds it when all three
 * poundage children were found.
 */
public final class DialogResellPoundageDetailBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView valueText;

  public final AppCompatImageView iconView;

  public DialogResellPoundageDetailBinding(ConstraintLayout rootView,
      TextView titleText, TextView valueText,
      AppCompatImageView iconView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogResellPoundageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogResellPoundageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so bind gets the inflated root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(vb.LayoutIds.dialogResellPoundageDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogResellPoundageDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = vb.ViewIds.poundageTitleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = vb.ViewIds.poundageValueText;
      TextView valueText = (TextView) b_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = vb.ViewIds.poundageIconView;
      AppCompatImageView iconView = (AppCompatImageView) b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all three lookups passed.
      return new DialogResellPoundageDetailBinding((ConstraintLayout) rootView, titleText, valueText,
          iconView);
    }
    // id holds the lookup that returned null, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
