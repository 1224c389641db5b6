/*
 * Holds typed references to the views of the item_dialog_grid_menu_list layout, whose root is a
 * FrameLayout. bind looks up grid_menu_frame, grid_menu_image1, grid_menu_image2 and
 * grid_menu_text by id and assigns the root itself to frameLayout2. It builds the holder only when
 * every lookup succeeds. The inflate overloads inflate the layout and end in bind.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDialogGridMenuListBinding implements ViewBinding {
  public final FrameLayout root;

  public final FrameLayout frameLayout1;

  public final ImageView imageView1;

  public final ImageView imageView2;

  /**
   * Refers to the same object as root, not to a child view.
   */
  public final FrameLayout frameLayout2;

  public final TextView textView;

  public ItemDialogGridMenuListBinding(FrameLayout root,
      FrameLayout frameLayout1, ImageView imageView1,
      ImageView imageView2, FrameLayout frameLayout2,
      TextView textView) {
    this.root = root;
    this.frameLayout1 = frameLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.frameLayout2 = frameLayout2;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemDialogGridMenuListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets it supply layout params for the inflated item even when attachToParent
   * is false.
   */
  public static ItemDialogGridMenuListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_grid_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialogGridMenuListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.grid_menu_frame;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.grid_menu_image1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.grid_menu_image2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This cast of the root sits between lookups. A non-FrameLayout root therefore throws
      // ClassCastException only after both images were found, and before grid_menu_text is
      // checked.
      FrameLayout frameLayout2 = (FrameLayout) rootView;

      id = R.id.grid_menu_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemDialogGridMenuListBinding((FrameLayout) rootView, frameLayout1, imageView1,
          imageView2, frameLayout2, textView);
    }
    // id at this point names the first missing child, e.g. R.id.grid_menu_image2 when only the
    // second image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
