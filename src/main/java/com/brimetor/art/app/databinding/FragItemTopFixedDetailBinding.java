/*
 * Binds six views of the frag_item_top_fixed_detail layout to final fields: two layouts, two
 * pictures and two titles. The fields come in pairs, one unsuffixed and one ending in 2, matching
 * the IDs they are read from. inflate builds the tree and hands the root to bind. bind checks all
 * six children one by one and constructs the binding only when every one exists; otherwise it
 * throws with the missing ID's name.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class FragItemTopFixedDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout itemNewLayout;

  @NonNull
  public final ConstraintLayout itemNewLayout2;

  @NonNull
  public final AppCompatImageView itemPic;

  @NonNull
  public final AppCompatImageView itemPic2;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitle2;

  /**
   * Does no null checks of its own; bind is what guarantees the views are present.
   */
  public FragItemTopFixedDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout itemNewLayout, @NonNull ConstraintLayout itemNewLayout2,
      @NonNull AppCompatImageView itemPic, @NonNull AppCompatImageView itemPic2,
      @NonNull TextView itemTitle, @NonNull TextView itemTitle2) {
    this.rootView = rootView;
    this.itemNewLayout = itemNewLayout;
    this.itemNewLayout2 = itemNewLayout2;
    this.itemPic = itemPic;
    this.itemPic2 = itemPic2;
    this.itemTitle = itemTitle;
    this.itemTitle2 = itemTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemTopFixedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemTopFixedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the inflated layout's top view.
    View root = inflater.inflate(R.layout.frag_item_top_fixed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemTopFixedDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is declared outside the block so the error path after it can still read the last ID
    // tried.
    missingId: {
      id = R.id.home_fixed_item_new_cl;
      ConstraintLayout itemNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNewLayout == null) {
        break missingId;
      }

      id = R.id.home_fixed_item_new_cl2;
      ConstraintLayout itemNewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemNewLayout2 == null) {
        break missingId;
      }

      id = R.id.home_fixed_item_pic;
      AppCompatImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.home_fixed_item_pic2;
      AppCompatImageView itemPic2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPic2 == null) {
        break missingId;
      }

      id = R.id.home_fixed_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        // Example: with both layouts and both pictures present but home_fixed_item_title absent,
        // the fifth lookup breaks here and the later title2 lookup never runs.
        break missingId;
      }

      id = R.id.home_fixed_item_title2;
      TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      return new FragItemTopFixedDetailBinding((RelativeLayout) rootView, itemNewLayout,
          itemNewLayout2, itemPic, itemPic2, itemTitle, itemTitle2);
    }
    // Reached only through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
