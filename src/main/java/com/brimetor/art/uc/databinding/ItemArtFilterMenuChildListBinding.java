/*
 * Binds the item_art_filter_menu_child_list layout, a ConstraintLayout root holding one
 * SelectShapeTextView, to typed fields; inflate builds the tree and bind looks up that single
 * child by id, throwing a NullPointerException with its resource name when it is absent.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.widget.selector.view.SelectShapeTextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArtFilterMenuChildListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectShapeTextView itemTextView;

  public ItemArtFilterMenuChildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectShapeTextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtFilterMenuChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtFilterMenuChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by addView below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_art_filter_menu_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtFilterMenuChildListBinding bind(@NonNull View rootView) {
    // A missing view ends the lookup; its id is reported below.
    int id;
    missingId: {
      id = R.id.itemTextView;
      SelectShapeTextView itemTextView = (SelectShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found, so a missing child is
      // reported before a wrong root type.
      return new ItemArtFilterMenuChildListBinding((ConstraintLayout) rootView, itemTextView);
    }
    // With a single lookup, id here is always R.id.itemTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
