/*
 * Binds one empower icon cell. inflate builds frag_item_my_art_empower_item unattached and adds it
 * to the parent if asked. bind looks up its single ImageView and throws with the id's resource
 * name when it is missing.
 */
package com.brimetor.art.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import art.i8.slhn.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the icon view of one empower icon cell (frag_item_my_art_empower_item).
 */
public final class FragItemMyArtEmpowerItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imageView;

  public FragItemMyArtEmpowerItemBinding(FrameLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragItemMyArtEmpowerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragItemMyArtEmpowerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached, so the returned view is the cell root rather than the parent.
    View root = inflater.inflate(R.layout.frag_item_my_art_empower_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragItemMyArtEmpowerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FragItemMyArtEmpowerItemBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
