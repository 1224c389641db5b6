/*
 * Binds a FrameLayout that holds a single RecyclerView found by recycler_view. inflate loads
 * view_category_all_list and passes the root to bind. bind throws NullPointerException naming
 * recycler_view if that child is absent, and otherwise wraps the cast root and the list.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewCategoryAllListBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * The only child reference; it is non-null in any instance bind returns.
   */
  public final RecyclerView categoryRecycler;

  public ViewCategoryAllListBinding(FrameLayout rootView,
      RecyclerView categoryRecycler) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewCategoryAllListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false. The root is added to parent only when
   * attachToParent is true, so parent must then be non-null.
   */
  public static ViewCategoryAllListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCategoryAllListBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the list lookup has
      // succeeded.
      return new ViewCategoryAllListBinding((FrameLayout) rootView, categoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
