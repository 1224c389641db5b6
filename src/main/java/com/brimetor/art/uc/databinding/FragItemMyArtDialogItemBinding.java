/*
 * Binds one goods cell of the frag_item_my_art_dialog_item layout. inflate builds the cell and
 * optionally adds it to a parent, and bind finds the six child views by id and wraps them with the
 * LinearLayout root. A missing view ends binding with a NullPointerException naming that view's
 * resource, so callers get either a full binding or none.
 */
package com.brimetor.art.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import art.i8.slhn.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one goods cell in the my-art album dialog (frag_item_my_art_dialog_item).
 * The root holds the cell, dialogItemCl, and the NFR benefit bar under it.
 */
public final class FragItemMyArtDialogItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout root must be one.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout dialogItemCl;

  public final ImageView imageView;

  public final TextView textView1;

  public final TextView textView3;

  public final TextView textView2;

  public final TextView myArtDialogItemUse;

  public FragItemMyArtDialogItemBinding(LinearLayout rootView, ConstraintLayout dialogItemCl,
      ImageView imageView, TextView textView1, TextView textView3, TextView textView2, TextView
      myArtDialogItemUse) {
    this.rootView = rootView;
    this.dialogItemCl = dialogItemCl;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.myArtDialogItemUse = myArtDialogItemUse;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragItemMyArtDialogItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragItemMyArtDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell root itself, which bind needs; attaching
    // is done just below.
    View root = inflater.inflate(R.layout.frag_item_my_art_dialog_item, parent, false);
    // With attachToParent true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragItemMyArtDialogItemBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so the first absent view is the one reported.
    missingId: {
      id = R.id.dialogItemCl;
      ConstraintLayout dialogItemCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogItemCl == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.myArtDialogItemUse;
      TextView myArtDialogItemUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myArtDialogItemUse == null) {
        break missingId;
      }

      // The constructor takes textView3 before textView2, matching the order of the fields rather
      // than the numbers.
      return new FragItemMyArtDialogItemBinding((LinearLayout) rootView, dialogItemCl, imageView, textView1, textView3, textView2, myArtDialogItemUse);
    }
    // Reached only through break; the message carries the resource name of the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
