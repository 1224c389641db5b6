/*
 * Binds a small item layout whose ConstraintLayout root holds an AppCompatImageView and a
 * RoundedImageView. inflate loads view_art_detail_top_view_item and hands the root to bind. bind
 * finds both children by id and throws NullPointerException naming the first one absent, so a
 * returned instance always has both image fields non-null.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;


public final class ViewArtDetailTopViewItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final RoundedImageView roundedImage;

  public ViewArtDetailTopViewItemBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, RoundedImageView roundedImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.roundedImage = roundedImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewArtDetailTopViewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attachToRoot false, so parent only provides layout params. The
   * root is added to parent only when attachToParent is true, and parent must then be non-null.
   */
  public static ViewArtDetailTopViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_art_detail_top_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * image_view is checked before rounded_image, so when both are absent the exception names
   * image_view.
   */
  public static ViewArtDetailTopViewItemBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rounded_image;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups have succeeded.
      return new ViewArtDetailTopViewItemBinding((ConstraintLayout) rootView, imageView, roundedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
