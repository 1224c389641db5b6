/*
 * Binds a ConstraintLayout that holds a RecyclerView, a total text and a divider view. inflate
 * loads view_batch_pay_goods_num_list and passes the root to bind. bind finds the three children
 * by id and throws NullPointerException naming the first one missing, so a returned instance has
 * all three fields non-null.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewBatchPayGoodsNumListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found by the id recycler_view, so a missing-view message names recycler_view, not
   * goodsRecycler.
   */
  public final RecyclerView goodsRecycler;

  /**
   * Typed as plain View, so any widget carrying the divider_view id satisfies the lookup.
   */
  public final View dividerView;

  /**
   * Found by the id amount_text, which is the name an error would report.
   */
  public final TextView totalText;

  public ViewBatchPayGoodsNumListBinding(ConstraintLayout rootView,
      RecyclerView goodsRecycler, TextView totalText, View dividerView) {
    this.rootView = rootView;
    this.goodsRecycler = goodsRecycler;
    this.totalText = totalText;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewBatchPayGoodsNumListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false. addView on parent runs only when attachToParent
   * is true, and throws if parent is then null.
   */
  public static ViewBatchPayGoodsNumListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_batch_pay_goods_num_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order recycler_view, amount_text, divider_view. With the recycler present
   * and amount_text absent, the exception names amount_text.
   */
  public static ViewBatchPayGoodsNumListBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ViewBatchPayGoodsNumListBinding((ConstraintLayout) rootView, goodsRecycler,
          totalText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
