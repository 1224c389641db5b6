/*
 * Binds the search result filter bar layout: a RelativeLayout root holding a divider view, two
 * ConstraintLayout containers, a filter RecyclerView and a title TextView. It is used on its own
 * through inflate, or bound onto an included view, as FragSearchResultBinding does through bind.
 * bind resolves the five children in a fixed order and either returns a binding holding all of
 * them or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragSearchResultTopFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout filterBar;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final View dividerView;

  /**
   * Parameters follow the lookup order in bind, not the field order. filterContainer and filterBar
   * share the ConstraintLayout type, so swapping them in the call still compiles but stores each
   * view in the other field.
   */
  public FragSearchResultTopFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerView, @NonNull ConstraintLayout filterContainer,
      @NonNull RecyclerView filterList, @NonNull TextView filterTitle,
      @NonNull ConstraintLayout filterBar) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.filterList = filterList;
    this.filterContainer = filterContainer;
    this.filterTitle = filterTitle;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchResultTopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchResultTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating with attach false keeps root as the inflated layout, so bind
    // casts and searches the right view.
    View root = inflater.inflate(R.layout.frag_search_result_top_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchResultTopFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its id.
    int id;
    missingId: {
      // The lookup order is divider_view, filter_container, filter_list, filter_title, filter_bar;
      // if both filter_list and filter_bar were absent, only filter_list would be reported,
      // because the chain stops at the first null.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView != null) {
        id = R.id.filter_container;
        ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
        if (filterContainer != null) {
          id = R.id.filter_list;
          RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
          if (filterList != null) {
            id = R.id.filter_title;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle != null) {
              id = R.id.filter_bar;
              ConstraintLayout filterBar = ViewBindings.findChildViewById(rootView, id);
              if (filterBar != null) {
                // The cast requires a RelativeLayout root; an included layout with another root
                // type fails here with ClassCastException.
                return new FragSearchResultTopFilterBinding((RelativeLayout) rootView, dividerView,
                    filterContainer, filterList, filterTitle, filterBar);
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
