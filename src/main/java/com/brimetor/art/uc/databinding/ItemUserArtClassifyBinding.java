/*
 * Holds a typed reference to the single image view of the item_user_art_classify layout, found
 * inside a RelativeLayout root. inflate produces the tree, and bind checks that the image is
 * present before building the binding.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserArtClassifyBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView imageView;

  public ItemUserArtClassifyBinding(RelativeLayout rootView,
      AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemUserArtClassifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserArtClassifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_art_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserArtClassifyBinding bind(View rootView) {
    // With one required child, a plain if check takes the place of a labeled block. A missing
    // image throws with its resource name, and a root that is not a RelativeLayout fails the cast
    // below.
    int id = R.id.classify_image_view;
    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemUserArtClassifyBinding((RelativeLayout) rootView, imageView);
  }
}
