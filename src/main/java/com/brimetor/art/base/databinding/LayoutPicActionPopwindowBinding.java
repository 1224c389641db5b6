/*
 * Binds the layout_pic_action_popwindow layout to four action text views and two divider views
 * under a LinearLayout root. inflate builds the tree, and bind resolves each id in a fixed order,
 * returning the holder only when all six views are present. Callers then reach the actions and
 * dividers through final fields instead of searching the tree.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPicActionPopwindowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView firstActionText;

  public final TextView secondActionText;

  public final TextView thirdActionText;

  public final TextView fourthActionText;

  /**
   * Both dividers are kept as plain View and fetched without a cast, so any view type carrying
   * their ids satisfies bind; only an absent id fails.
   */
  public final View firstDivider;

  public final View secondDivider;

  public LayoutPicActionPopwindowBinding(LinearLayout rootView,
      TextView firstActionText, TextView secondActionText,
      TextView thirdActionText, TextView fourthActionText,
      View firstDivider, View secondDivider) {
    this.rootView = rootView;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
    this.thirdActionText = thirdActionText;
    this.fourthActionText = fourthActionText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPicActionPopwindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterwards when attachToParent
   * is true, which requires a non-null parent.
   */
  public static LayoutPicActionPopwindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pic_action_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPicActionPopwindowBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The four text lookups run before the divider lookups, so a missing action text is reported
      // ahead of a missing divider.
      id = R.id.picActionFirstText;
      TextView firstActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstActionText == null) {
        break missingId;
      }

      id = R.id.picActionSecondText;
      TextView secondActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      id = R.id.picActionThirdText;
      TextView thirdActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdActionText == null) {
        break missingId;
      }

      id = R.id.picActionFourthText;
      TextView fourthActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthActionText == null) {
        break missingId;
      }

      id = R.id.picActionFirstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.picActionSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new LayoutPicActionPopwindowBinding((LinearLayout) rootView, firstActionText,
          secondActionText, thirdActionText, fourthActionText, firstDivider, secondDivider);
    }
    // For example, with all four texts present but no picActionFirstDivider, id still holds that
    // divider's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
