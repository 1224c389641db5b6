/*
 * Binds a FrameLayout that holds one RecyclerView found by recycler_view. inflate loads
 * view_category_user_list and passes the root to bind. bind throws NullPointerException naming
 * recycler_view if the list is absent, and otherwise wraps the cast root and the list.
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


public final class ViewCategoryUserListBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Non-null in any instance bind returns; it is found by recycler_view, not by a user-specific
   * id.
   */
  public final RecyclerView userRecycler;

  public ViewCategoryUserListBinding(FrameLayout rootView,
      RecyclerView userRecycler) {
    this.rootView = rootView;
    this.userRecycler = userRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewCategoryUserListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false. The root is added to parent only when
   * attachToParent is true, so parent must then be non-null.
   */
  public static ViewCategoryUserListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCategoryUserListBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView userRecycler = ViewBindings.findChildViewById(rootView, id);
      if (userRecycler == null) {
        break missingId;
      }

      // A root of a type other than FrameLayout throws ClassCastException here.
      return new ViewCategoryUserListBinding((FrameLayout) rootView, userRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
