/*
 * Holds final references to the recycler list, its bottom indicator and the surrounding layouts of
 * the frag_item_top_fixed layout. inflate creates the tree and calls bind. bind resolves four
 * children by ID in a fixed order before building the binding, and stops at the first one that is
 * absent.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

public final class FragItemTopFixedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under fixed_recycler_view_btm_indicator.
   */
  @NonNull
  public final View btmIndicator;

  @NonNull
  public final RelativeLayout btmIndicatorLayout;

  @NonNull
  public final ConstraintLayout newLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragItemTopFixedBinding(@NonNull RelativeLayout rootView, @NonNull View btmIndicator,
      @NonNull RelativeLayout btmIndicatorLayout, @NonNull ConstraintLayout newLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btmIndicator = btmIndicator;
    this.btmIndicatorLayout = btmIndicatorLayout;
    this.newLayout = newLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemTopFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemTopFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root whichever parent is given.
    View root = inflater.inflate(R.layout.frag_item_top_fixed, parent, false);
    // True with a null parent fails on addView; callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemTopFixedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this block skips the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.fixed_recycler_view_btm_indicator;
      View btmIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btmIndicator == null) {
        break missingId;
      }

      id = R.id.fixed_recycler_view_btm_indicator_cl;
      RelativeLayout btmIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.home_fixed_new_cl;
      ConstraintLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.home_fixed_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // If only the recycler view is missing, the three earlier lookups succeed and id holds
        // home_fixed_recycler_view when this break runs.
        break missingId;
      }

      // Casting assumes the root element is a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new FragItemTopFixedBinding((RelativeLayout) rootView, btmIndicator,
          btmIndicatorLayout, newLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
