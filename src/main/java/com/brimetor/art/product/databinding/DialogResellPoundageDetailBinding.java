/*
 * Binds the small dialog_resell_poundage_detail layout, a ConstraintLayout root with two TextViews
 * and an AppCompatImageView. inflate builds the tree and passes its root to bind. bind finds the
 * three children by ids prefixed with poundage and builds the instance, or throws if one is
 * missing.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogResellPoundageDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.poundageTitleText. valueText and iconView likewise use R.id.poundageValueText
   * and R.id.poundageIconView.
   */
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
    // attachToRoot is false, so bind gets the layout root. A parent only lends layout params here,
    // and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_resell_poundage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogResellPoundageDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.poundageTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.poundageValueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.poundageIconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new DialogResellPoundageDetailBinding((ConstraintLayout) rootView, titleText, valueText,
          iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
