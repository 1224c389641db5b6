/*
 * Binds the item_menu_popup_window_simple layout to typed fields for its title, icon and shortcut
 * views. Each inflate overload inflates the layout and hands the root to bind, which resolves the
 * children in a fixed order and stores them in final fields. Because bind does the lookups only
 * once, callers keep the returned object instead of searching the tree again.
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

public final class ItemMenuPopupWindowSimpleBinding implements ViewBinding {
  public final ListMenuItemView rootView;

  /**
   * This is not a separate child: bind stores the cast root here, so it is the same object as
   * rootView.
   */
  public final ListMenuItemView menuItem;

  public final TextView title;

  public final ImageView icon;

  public final TextView shortcut;

  public ItemMenuPopupWindowSimpleBinding(ListMenuItemView rootView,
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

  public static ItemMenuPopupWindowSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuPopupWindowSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps bind working on the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_popup_window_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMenuPopupWindowSimpleBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // A root that is not a ListMenuItemView throws ClassCastException here, before any id is
      // checked.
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

      // This is reached only when menuTitle, menuIcon and menuShortcut were all found; a missing
      // one jumps past it to the exception below.
      return new ItemMenuPopupWindowSimpleBinding((ListMenuItemView) rootView, menuItem, title, icon,
          shortcut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
