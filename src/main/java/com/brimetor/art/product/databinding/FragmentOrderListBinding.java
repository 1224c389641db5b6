/*
 * Binds the order list layout, giving typed access to its empty view, two LinearLayout containers,
 * an IRecyclerView and a RecyclerView, the SmartRefreshLayout, a status button, two summary
 * TextViews and an action view. inflate creates the layout without attaching it and defers to
 * bind. bind checks ten ids in a fixed order and returns a binding only when every view is
 * present. Field names do not always match their ids: emptyView, refreshLayout and countText come
 * from order_empty_view, order_refresh_layout and order_count_text.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.widget.selector.view.SelectShapeTextView;
import com.brimetor.widget.selector.view.SelectShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SelectShapeView actionView;

  @NonNull
  public final EmptyErrorView emptyView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * orderList and orderRecycler come from separate ids, order_list and order_recycler, and are two
   * distinct views with different declared types.
   */
  @NonNull
  public final IRecyclerView orderList;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectShapeTextView statusButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  /**
   * actionView is the last parameter although it is the first field, because the call in bind
   * passes views in lookup order ending with action_view. leftContainer/rightContainer share
   * LinearLayout and countText/totalText share TextView, so swapping either pair would compile and
   * exchange the views.
   */
  public FragmentOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyErrorView emptyView,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull IRecyclerView orderList, @NonNull RecyclerView orderRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SelectShapeTextView statusButton,
      @NonNull TextView countText, @NonNull TextView totalText,
      @NonNull SelectShapeView actionView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.emptyView = emptyView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.orderList = orderList;
    this.orderRecycler = orderRecycler;
    this.refreshLayout = refreshLayout;
    this.statusButton = statusButton;
    this.countText = countText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the view is added afterwards, so bind receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its id.
    int id;
    missingId: {
      // The lookup order is order_empty_view, left_container, right_container, order_list,
      // order_recycler, order_refresh_layout, status_button, order_count_text, total_text,
      // action_view. If only status_button and action_view were missing, the seventh check would
      // fail first and the message would name status_button.
      id = R.id.order_empty_view;
      EmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView != null) {
        id = R.id.left_container;
        LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
        if (leftContainer != null) {
          id = R.id.right_container;
          LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
          if (rightContainer != null) {
            id = R.id.order_list;
            IRecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
            if (orderList != null) {
              id = R.id.order_recycler;
              RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
              if (orderRecycler != null) {
                id = R.id.order_refresh_layout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                  id = R.id.status_button;
                  SelectShapeTextView statusButton = ViewBindings.findChildViewById(rootView, id);
                  if (statusButton != null) {
                    id = R.id.order_count_text;
                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                    if (countText != null) {
                      id = R.id.total_text;
                      TextView totalText = ViewBindings.findChildViewById(rootView, id);
                      if (totalText != null) {
                        id = R.id.action_view;
                        SelectShapeView actionView = ViewBindings.findChildViewById(rootView, id);
                        if (actionView != null) {
                          // The root must be a RelativeLayout; another type fails the cast with
                          // ClassCastException.
                          return new FragmentOrderListBinding((RelativeLayout) rootView,
                              emptyView, leftContainer, rightContainer, orderList, orderRecycler,
                              refreshLayout, statusButton, countText, totalText, actionView);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only by leaving the label block; getResourceName turns the numeric id into
    // its full resource name, so the message ends with a name such as id/status_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
