/*
 * Binds the frag_my_points_list layout to its RelativeLayout root and to an EmptyErrorView, a
 * RecyclerView, a SmartRefreshLayout and a TextView found by id. inflate builds the tree,
 * optionally attaches it, and then calls bind. bind checks two children, takes contentLayout from
 * the root itself, checks two more, and throws a NullPointerException naming the first missing id.
 * contentLayout and rootView are therefore the same object.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragMyPointsListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EmptyErrorView emptyView;

  public final RecyclerView recyclerView;

  /**
   * Not looked up by id. bind stores the root view here, so it always equals rootView.
   */
  public final RelativeLayout contentLayout;

  public final SmartRefreshLayout refreshLayout;

  public final TextView emptyText;

  public FragMyPointsListBinding(RelativeLayout rootView,
      EmptyErrorView emptyView, RecyclerView recyclerView,
      RelativeLayout contentLayout, SmartRefreshLayout refreshLayout,
      TextView emptyText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragMyPointsListBinding inflate(LayoutInflater inflater) {
    // The null parent leaves the root's layout attributes unapplied. Callers add getRoot to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  public static FragMyPointsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added with addView only when asked. That call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_my_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyPointsListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.points_list_empty_view;
      EmptyErrorView emptyView = (EmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.points_list_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits between lookups. If emptyView or recyclerView is missing, the
      // NullPointerException comes first. Otherwise, a non-RelativeLayout root throws
      // ClassCastException here, before refreshLayout and emptyText are checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.points_list_refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.points_list_empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragMyPointsListBinding((RelativeLayout) rootView, emptyView, recyclerView,
          contentLayout, refreshLayout, emptyText);
    }
    // Only a break arrives here. id names the lookup that failed, such as
    // points_list_refresh_layout, and the lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
