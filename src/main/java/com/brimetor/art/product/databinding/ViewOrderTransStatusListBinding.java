/*
 * Wraps the transit status list layout, whose LinearLayout root holds one IRecyclerView that
 * callers populate through the recyclerView field. inflate builds the layout and defers to bind
 * for the lookup.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;


public final class ViewOrderTransStatusListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IRecyclerView recyclerView;

  public ViewOrderTransStatusListBinding(LinearLayout rootView,
      IRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOrderTransStatusListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderTransStatusListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflated layout's root as the value handed to bind.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_order_trans_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderTransStatusListBinding bind(View rootView) {
    int id;
    // With a single required child, id at the throw is always recycler_view, so a missing list is
    // reported under that resource name.
    missingId: {
      id = R.id.recycler_view;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewOrderTransStatusListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
