/*
 * Binds the art product list layout, whose ConstraintLayout root holds one ArtGridListView under
 * the id product_grid. inflate creates the view without attaching it, optionally adds it to the
 * parent, and hands it to bind. bind looks up the grid once and wraps it, or throws with the id's
 * resource name if it is absent.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.product.widgets.product.ArtGridListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentArtProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArtGridListView productGrid;

  public FragmentArtProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArtGridListView productGrid) {
    this.rootView = rootView;
    this.productGrid = productGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated layout itself and not the parent, which bind
    // would otherwise cast.
    View root = inflater.inflate(R.layout.fragment_art_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtProductListBinding bind(@NonNull View rootView) {
    // On a missing child view, fall through and report its id.
    int id;
    missingId: {
      id = R.id.product_grid;
      ArtGridListView productGrid = ViewBindings.findChildViewById(rootView, id);
      if (productGrid == null) {
        break missingId;
      }

      // Unlike the search bindings, this root must be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new FragmentArtProductListBinding((ConstraintLayout) rootView, productGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
