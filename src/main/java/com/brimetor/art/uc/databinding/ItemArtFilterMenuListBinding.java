/*
 * Binds the item_art_filter_menu_list layout, a ConstraintLayout root with a RecyclerView and a
 * title TextView, to typed fields. inflate creates the tree and calls bind, which looks up
 * menuList, then menuTitle, by id. The first one not found ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArtFilterMenuListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView menuTitle;

  public ItemArtFilterMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuList, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtFilterMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtFilterMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by addView below when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_art_filter_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtFilterMenuListBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    int id;
    missingId: {
      id = R.id.menuList;
      RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // Reached only if menuList was found; if menuTitle is absent, id now holds R.id.menuTitle
      // and that name appears in the message.
      id = R.id.menuTitle;
      TextView menuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast to ConstraintLayout is the last check
      // before construction.
      return new ItemArtFilterMenuListBinding((ConstraintLayout) rootView, menuList, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
