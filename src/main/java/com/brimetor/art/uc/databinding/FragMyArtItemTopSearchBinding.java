/*
 * Binds the frag_my_art_item_top_search layout to typed references for its LinearLayout root and
 * seven required children. These include an AppCompatEditText and a ConstraintLayout that sit
 * inside it. inflate creates the tree and can attach it to a parent, and both overloads hand the
 * root to bind. bind searches for each child by id in a fixed order and returns the binding only
 * when every lookup succeeds. If any lookup fails, it throws a NullPointerException that carries
 * the resource name of the first id that was not found.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragMyArtItemTopSearchBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout. A root of any other class throws
   * ClassCastException once all children are found.
   */
  public final LinearLayout rootView;

  public final ImageView searchIcon;

  public final LinearLayout searchContainer;

  public final AppCompatImageView clearImage;

  public final AppCompatEditText searchInput;

  public final ConstraintLayout actionLayout;

  public final AppCompatImageView actionImage;

  public final TextView actionText;

  public FragMyArtItemTopSearchBinding(LinearLayout rootView,
      ImageView searchIcon, LinearLayout searchContainer,
      AppCompatImageView clearImage, AppCompatEditText searchInput,
      ConstraintLayout actionLayout, AppCompatImageView actionImage,
      TextView actionText) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchContainer = searchContainer;
    this.clearImage = clearImage;
    this.searchInput = searchInput;
    this.actionLayout = actionLayout;
    this.actionImage = actionImage;
    this.actionText = actionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragMyArtItemTopSearchBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout attributes are not applied as params
    // until a caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  public static FragMyArtItemTopSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. Attaching
    // is done afterwards with addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.frag_my_art_item_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyArtItemTopSearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.top_search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.top_search_container;
      LinearLayout searchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.top_search_clear_image;
      AppCompatImageView clearImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.top_search_input;
      // Each lookup is cast to the class the binding expects. If the layout declares a different
      // class under this id, the view is found but the cast throws ClassCastException instead of
      // the missing-view error.
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.top_search_action_layout;
      ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.top_search_action_image;
      AppCompatImageView actionImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.top_search_action_text;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new FragMyArtItemTopSearchBinding((LinearLayout) rootView, searchIcon, searchContainer,
          clearImage, searchInput, actionLayout, actionImage, actionText);
    }
    // Only the break path gets here. id holds the last id tried, so if top_search_input were
    // absent, the message would name it and the three action views after it would not be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
