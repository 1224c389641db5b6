/*
 * View binding for frag_my_art_content_empty. inflate creates the layout, and bind wraps its root
 * and its one required image view, failing at once when that view is absent.
 */
package com.brimetor.art.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import art.i8.slhn.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the image view of the my-art empty cell (frag_my_art_content_empty).
 */
public final class FragMyArtContentEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public FragMyArtContentEmptyBinding(LinearLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragMyArtContentEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragMyArtContentEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only supplies layout parameters for the inflated view. Attaching happens
    // explicitly below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_my_art_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyArtContentEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragMyArtContentEmptyBinding((LinearLayout) rootView, imageView);
    }
    // Reached only when the lookup above found nothing. The resource name of that ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
