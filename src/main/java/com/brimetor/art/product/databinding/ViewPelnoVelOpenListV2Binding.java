/*
 * Binds a ConstraintLayout root that holds an inner ConstraintLayout and two image views. inflate
 * loads the layout view_blind_box_open_list_v2, whose resource name differs from this class name,
 * and passes the root to bind. bind finds open_list_layout, left_image and right_image in that
 * order and throws on the first one missing. A returned instance therefore has all three child
 * fields non-null.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewPelnoVelOpenListV2Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by open_list_layout; it is a different view from rootView.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public ViewPelnoVelOpenListV2Binding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView leftImage,
      ImageView rightImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewPelnoVelOpenListV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPelnoVelOpenListV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is view_blind_box_open_list_v2, so id changes must be made in that resource. The
    // inflater gets attachToRoot false, and addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_blind_box_open_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With open_list_layout present and left_image absent, id holds R.id.left_image when the block
   * exits, and the message names left_image.
   */
  public static ViewPelnoVelOpenListV2Binding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.open_list_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all three lookups have succeeded.
      return new ViewPelnoVelOpenListV2Binding((ConstraintLayout) rootView, contentLayout,
          leftImage, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
