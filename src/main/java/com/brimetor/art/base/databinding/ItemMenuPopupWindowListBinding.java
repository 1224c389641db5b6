/*
 * Binds the item_menu_popup_window_list layout to typed fields for its title, icon and shortcut
 * views. Both inflate overloads build the tree and pass its root to bind, which finds each child
 * once and returns an object whose fields never change. bind can also be called on a tree that was
 * inflated elsewhere. A layout without one of the three ids fails when bind runs, not later when a
 * field is first used.
 */
package com.brimetor.art.base.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ListMenuItemView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuPopupWindowListBinding implements ViewBinding {
  public final ListMenuItemView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  public final ListMenuItemView menuItem;

  public final TextView title;

  public final ImageView icon;

  public final TextView shortcut;

  public ItemMenuPopupWindowListBinding(ListMenuItemView rootView,
      ListMenuItemView menuItem, TextView title, ImageView icon,
      TextView shortcut) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.title = title;
    this.icon = icon;
    this.shortcut = shortcut;
  }

  @Override
  public ListMenuItemView getRoot() {
    return rootView;
  }

  public static ItemMenuPopupWindowListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuPopupWindowListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout root and not the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_menu_popup_window_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMenuPopupWindowListBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-id error.
      ListMenuItemView menuItem = (ListMenuItemView) rootView;
      id = R.id.menuTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.menuShortcut;
      TextView shortcut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      return new ItemMenuPopupWindowListBinding((ListMenuItemView) rootView, menuItem, title, icon,
          shortcut);
    }
    // id still holds the lookup that failed; for example, with menuTitle found but no menuIcon,
    // the message names the menuIcon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
