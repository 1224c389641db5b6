/*
 * Binds the product list widget: a FrameLayout root containing an EmptyErrorView, an IRecyclerView
 * and two SmartRefreshLayout instances. inflate builds the layout and passes its root to bind.
 * bind resolves all four children once and stops at the first one missing, reporting its resource
 * name. Callers then work through the final fields.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class WidgetArtProductListViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final EmptyErrorView emptyErrorView;

  public final IRecyclerView recyclerView;

  /**
   * refreshLayout and secondRefreshLayout share the SmartRefreshLayout type but come from distinct
   * ids, refresh_layout and second_refresh_layout, so swapping them in the layout swaps the
   * fields.
   */
  public final SmartRefreshLayout refreshLayout;

  public final SmartRefreshLayout secondRefreshLayout;

  public WidgetArtProductListViewBinding(FrameLayout rootView,
      EmptyErrorView emptyErrorView, IRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, SmartRefreshLayout secondRefreshLayout) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondRefreshLayout = secondRefreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WidgetArtProductListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetArtProductListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind expects. With
    // attachToParent true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_art_product_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetArtProductListViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_error_view;
      EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      // The list field is bound to product_recycler_view, so this id differs from the field name
      // recyclerView.
      id = R.id.product_recycler_view;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.second_refresh_layout;
      SmartRefreshLayout secondRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed in the order empty_error_view,
      // product_recycler_view, refresh_layout, second_refresh_layout. The root must be a
      // FrameLayout or the cast throws.
      return new WidgetArtProductListViewBinding((FrameLayout) rootView, emptyErrorView,
          recyclerView, refreshLayout, secondRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
