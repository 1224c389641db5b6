/*
 * Binds the view_number_input_editview layout to an EditText and two TextViews under a
 * LinearLayout root. inflate builds the tree, and bind resolves numberInput, numberPrefix and
 * numberSuffix in that order before returning the holder. The first id not found stops bind with a
 * NullPointerException that names it.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNumberInputEditviewBinding implements ViewBinding {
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

  /**
   * Inflation is always unattached, so bind gets the layout root. A true attachToParent then adds
   * that root to parent, which must not be null.
   */
  public static ViewNumberInputEditviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_number_input_editview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNumberInputEditviewBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.numberInput;
      // The cast requires an EditText or a subclass of it; any other view with this id throws
      // ClassCastException instead of the missing-id error.
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.numberPrefix;
      TextView prefixText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.numberSuffix;
      TextView suffixText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suffixText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a root of another
      // type is reported here.
      return new ViewNumberInputEditviewBinding((LinearLayout) rootView, input, prefixText,
          suffixText);
    }
    // For example, with numberInput and numberPrefix present but no numberSuffix, id holds
    // numberSuffix and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
