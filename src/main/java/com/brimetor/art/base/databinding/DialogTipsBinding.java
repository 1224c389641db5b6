/*
 * Holds typed references to the image, the inner LinearLayout and three text views of the
 * dialog_tips layout, whose root is a RelativeLayout. Callers get a binding from an inflate
 * overload or from bind on an existing root. bind resolves five ids in order and fails with a
 * NullPointerException on the first one absent, so a returned binding has no null fields.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTipsBinding implements ViewBinding {
  public final RelativeLayout root;

  public final ImageView imageView;

  /**
   * Child found under R.id.tips_layout; it is a LinearLayout below the RelativeLayout root, not
   * the root itself.
   */
  public final LinearLayout linearLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public DialogTipsBinding(RelativeLayout root, ImageView imageView,
      LinearLayout linearLayout, TextView textView1, TextView textView2,
      TextView textView3) {
    this.root = root;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static DialogTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflate call, so this method, not the inflater, decides whether
   * to add the root to parent.
   */
  public static DialogTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTipsBinding bind(View rootView) {
    int id;
    // If tips_image and tips_layout exist but tips_text1 does not, id holds R.id.tips_text1 when
    // the block is left.
    missingId: {
      id = R.id.tips_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tips_text1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tips_text2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tips_text3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogTipsBinding((RelativeLayout) rootView, imageView, linearLayout, textView1,
          textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
