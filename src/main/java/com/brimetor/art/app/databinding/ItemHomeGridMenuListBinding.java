/*
 * Binds the views of one item_home_grid_menu_list cell: two images, an inner RelativeLayout and an
 * auto-sizing title from a widget library. inflate inflates the layout and hands its root to bind.
 * bind looks up the four children by id in order and builds the instance only if all are present.
 * The first absent id makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import art.i8.slhn.R;

import com.view.libs.widgets.textview.AutoSizeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeGridMenuListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivMenuBottomLine;

  public final ImageView ivMenuIcon;

  /**
   * This inner container cannot be rootView itself, even though both are RelativeLayouts, because
   * findChildViewById checks only the root's children and their descendants.
   */
  public final RelativeLayout rlMenuItemView;

  public final AutoSizeTextView tvMenuTitle;

  public ItemHomeGridMenuListBinding(RelativeLayout rootView,
      ImageView ivMenuBottomLine, ImageView ivMenuIcon,
      RelativeLayout rlMenuItemView, AutoSizeTextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivMenuBottomLine = ivMenuBottomLine;
    this.ivMenuIcon = ivMenuIcon;
    this.rlMenuItemView = rlMenuItemView;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemHomeGridMenuListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeGridMenuListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind gets the cell's root, not the parent. The parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_home_grid_menu_list, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeGridMenuListBinding bind(View rootView) {
    // A failed lookup leaves id at the missing view and breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.iv_menu_bottom_line;
      ImageView ivMenuBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.rl_menu_item_view;
      RelativeLayout rlMenuItemView = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuItemView == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      // The result is cast on assignment, so a plain TextView with this id would fail with
      // ClassCastException rather than the missing-view exception.
      AutoSizeTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout at the top of the layout. Passing a view of another class
      // to bind fails here even when all four children were found.
      return new ItemHomeGridMenuListBinding((RelativeLayout) rootView, ivMenuBottomLine, ivMenuIcon,
          rlMenuItemView, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
