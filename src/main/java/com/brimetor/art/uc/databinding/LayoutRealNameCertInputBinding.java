/*
 * Holds typed references to the views of the layout_real_name_cert_input layout: a
 * ConstraintLayout root with a submit button, a LinearLayout container, two edit fields and two
 * text views. inflate builds the tree and passes it to bind, which checks the six required
 * children in order and throws naming the first one missing.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRealNameCertInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonSubmit;

  public final LinearLayout layoutContainer;

  public final EditText editFirst;

  public final TextView textFirst;

  public final EditText editSecond;

  public final TextView textSecond;

  /**
   * Stores the references without checking them; only bind verifies that the views exist before
   * building an instance.
   */
  public LayoutRealNameCertInputBinding(ConstraintLayout rootView,
      Button buttonSubmit, LinearLayout layoutContainer,
      EditText editFirst, TextView textFirst, EditText editSecond,
      TextView textSecond) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.layoutContainer = layoutContainer;
    this.editFirst = editFirst;
    this.textFirst = textFirst;
    this.editSecond = editSecond;
    this.textSecond = textSecond;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutRealNameCertInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRealNameCertInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens in the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_real_name_cert_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRealNameCertInputBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the failed view. If
      // button_submit is missing, no other lookup runs and the message names button_submit.
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.edit_first;
      EditText editFirst = ViewBindings.findChildViewById(rootView, id);
      if (editFirst == null) {
        break missingId;
      }

      id = R.id.cert_input_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.edit_second;
      EditText editSecond = ViewBindings.findChildViewById(rootView, id);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.cert_input_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new LayoutRealNameCertInputBinding((ConstraintLayout) rootView, buttonSubmit,
          layoutContainer, editFirst, textFirst, editSecond, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
