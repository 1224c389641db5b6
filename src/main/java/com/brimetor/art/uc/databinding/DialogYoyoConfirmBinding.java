/*
 * Inflates dialog_yoyo_confirm and looks up its five child views by id, failing with the missing
 * view's resource name if any is absent. inflate never attaches through the inflater; it adds the
 * root to the parent itself when asked. bind then casts the root to LinearLayout.
 */
package com.brimetor.art.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import art.i8.slhn.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the dialog_yoyo_confirm layout: the agreement checkbox row and the cancel and
 * confirm buttons.
 */
public final class DialogYoyoConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final CheckBox checkBox;

  public final TextView textView5;

  public final TextView textView1;

  public final TextView textView2;

  public DialogYoyoConfirmBinding(LinearLayout rootView, FrameLayout frameLayout, CheckBox checkBox,
      TextView textView5, TextView textView1, TextView textView2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.checkBox = checkBox;
    this.textView5 = textView5;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogYoyoConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogYoyoConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_yoyo_confirm, parent, false);
    // With attachToParent true, a null parent throws at addView; the one-argument inflate passes
    // false for this reason.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogYoyoConfirmBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so leaving the block keeps id on the first missing view
    // for the message below.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogYoyoConfirmBinding((LinearLayout) rootView, frameLayout, checkBox, textView5,
          textView1, textView2);
    }
    // Reached only through break; getResourceName turns the int id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
