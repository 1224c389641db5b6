/*
 * Binds the frag_my_points_dialog_date_select layout to its ConstraintLayout root and eight
 * required children. Two of those children are NumberPicker widgets from a library package.
 * inflate creates the tree, attaches it if asked, and passes the root to bind. bind looks up the
 * children by id in a fixed order and either builds the binding with all eight or throws a
 * NullPointerException naming the first missing id. The root cast to ConstraintLayout happens only
 * in the final constructor call, after every lookup has succeeded.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.view.libs.widgets.numberpicker.NumberPicker;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragMyPointsDialogDateSelectBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id inside the root, not the root itself, so it differs
   * from rootView.
   */
  public final ConstraintLayout dialogLayout;

  public final AppCompatImageView closeImage;

  public final TextView titleText;

  public final View dividerView;

  public final TextView confirmText;

  public final AppCompatImageView arrowImage;

  public final NumberPicker yearPicker;

  public final NumberPicker monthPicker;

  public FragMyPointsDialogDateSelectBinding(ConstraintLayout rootView,
      ConstraintLayout dialogLayout, AppCompatImageView closeImage,
      TextView titleText, View dividerView, TextView confirmText,
      AppCompatImageView arrowImage, NumberPicker yearPicker,
      NumberPicker monthPicker) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.confirmText = confirmText;
    this.arrowImage = arrowImage;
    this.yearPicker = yearPicker;
    this.monthPicker = monthPicker;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragMyPointsDialogDateSelectBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not converted to layout params. The caller
    // decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  public static FragMyPointsDialogDateSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root for bind. When
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_my_points_dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyPointsDialogDateSelectBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.date_select_dialog_layout;
      ConstraintLayout dialogLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.date_select_close_image;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.date_select_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_select_divider_view;
      // Kept as a plain View with no cast, so any view class under this id is accepted. Only its
      // absence stops the binding.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.date_select_confirm_text;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.date_select_arrow_image;
      AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.date_select_year_picker;
      // Both pickers are cast to the library NumberPicker. If the layout holds a different picker
      // class under either id, the cast throws ClassCastException.
      NumberPicker yearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      id = R.id.date_select_month_picker;
      NumberPicker monthPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a missing child is reported before
      // a wrong root class would be.
      return new FragMyPointsDialogDateSelectBinding((ConstraintLayout) rootView, dialogLayout,
          closeImage, titleText, dividerView, confirmText, arrowImage, yearPicker, monthPicker);
    }
    // id still holds the failed lookup. For example, if date_select_month_picker were missing, it
    // would be the last id tried and would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
