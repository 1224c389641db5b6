package com.brimetor.art.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.ResIds;
import res.LayoutIds;

import p1.a_2;
import p1.b_2;

/**
 * Binds a number input with a prefix and a suffix label; all three children are required and the
 * root must be a LinearLayout.
 */
public final class ViewNumberInputEditviewBinding implements a_2 {
  public final LinearLayout rootView;

  public final EditText input;

  public final TextView prefixText;

  public final TextView suffixText;

  public ViewNumberInputEditviewBinding(LinearLayout rootView, EditText input,
      TextView prefixText, TextView suffixText) {
    this.rootView = rootView;
    this.input = input;
    this.prefixText = prefixText;
    this.suffixText = suffixText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNumberInputEditviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewNumberInputEditviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // while the caller still decides on addView.
    View root = inflater.inflate(LayoutIds.viewNumberInputEditview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNumberInputEditviewBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ResIds.numberInput;
      EditText input = (EditText) b_2.a(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResIds.numberPrefix;
      TextView prefixText = (TextView) b_2.a(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = ResIds.numberSuffix;
      TextView suffixText = (TextView) b_2.a(rootView, id);
      if (suffixText == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so missing children are reported before a wrong root type
      // would be.
      return new ViewNumberInputEditviewBinding((LinearLayout) rootView, input, prefixText,
          suffixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
