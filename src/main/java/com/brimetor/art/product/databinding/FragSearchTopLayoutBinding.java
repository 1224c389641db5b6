/*
 * Binds the search screen's top bar under a RelativeLayout root: back and clear icons, a title
 * TextView, an AppCompatEditText for the query and the ConstraintLayout search bar. inflate
 * creates the view and defers to bind. bind finds the five children in one pass and returns them
 * as final fields, or throws a NullPointerException naming the first id it could not find.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragSearchTopLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TextView titleText;

  /**
   * backIcon and clearIcon share the AppCompatImageView type, so their position in this list and
   * in the call from bind is all that keeps each icon in its own field; swapping them still
   * compiles.
   */
  public FragSearchTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull TextView titleText,
      @NonNull AppCompatEditText searchInput, @NonNull AppCompatImageView clearIcon,
      @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated
    // layout; otherwise the inflater would return the parent for bind to cast.
    View root = inflater.inflate(R.layout.frag_search_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchTopLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its id.
    int id;
    missingId: {
      // The lookup order is back_icon, title_text, search_input, clear_icon, search_bar; if
      // search_input and search_bar were both missing, the message would name only search_input.
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon != null) {
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.search_input;
          AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
          if (searchInput != null) {
            id = R.id.clear_icon;
            AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon != null) {
              id = R.id.search_bar;
              ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
              if (searchBar != null) {
                // bind requires the root to be a RelativeLayout; another type fails with
                // ClassCastException, not the missing-view error.
                return new FragSearchTopLayoutBinding((RelativeLayout) rootView, backIcon, titleText,
                    searchInput, clearIcon, searchBar);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
