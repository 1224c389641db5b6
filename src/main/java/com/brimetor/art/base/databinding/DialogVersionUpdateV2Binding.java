/*
 * Holds typed references to the frame, image, scroll view and three text views of the
 * dialog_version_update_v2 layout, whose root is a LinearLayout. Each inflate overload inflates
 * the layout and passes its root to bind. bind resolves six ids in the order version_update_frame,
 * image, scroll, text1, text2, text3, and either returns a holder with every field set or throws a
 * NullPointerException naming the first id missing.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVersionUpdateV2Binding implements ViewBinding {
  public final LinearLayout root;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final ScrollView scrollView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public DialogVersionUpdateV2Binding(LinearLayout root,
      FrameLayout frameLayout, ImageView imageView,
      ScrollView scrollView, TextView textView1, TextView textView2,
      TextView textView3) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the root's layout attributes have no container to generate params from,
   * and the view is not attached.
   */
  public static DialogVersionUpdateV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent when attachToParent is true,
   * which requires parent to be non-null.
   */
  public static DialogVersionUpdateV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_version_update_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVersionUpdateV2Binding bind(View rootView) {
    int id;
    // All six lookups share one id variable, and the last assignment before a break is the one
    // reported. For example, a missing version_update_text2 is reported even if
    // version_update_text3 is also missing, since the block stops at the first break.
    missingId: {
      id = R.id.version_update_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.version_update_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.version_update_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.version_update_text1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.version_update_text2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.version_update_text3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogVersionUpdateV2Binding((LinearLayout) rootView, frameLayout, imageView,
          scrollView, textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
