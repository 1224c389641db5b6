/*
 * Binds a ConstraintLayout that holds an IRecyclerView list and an empty-state text. inflate loads
 * view_batch_target_goods_list and passes the root to bind. bind finds goods_recycler and then
 * empty_text by id and throws on the first one missing, so a returned instance always has both
 * fields non-null.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;


public final class ViewBatchTargetGoodsListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView emptyText;

  /**
   * Found by goods_recycler. The lookup's generic result is assigned to IRecyclerView, so a
   * different view type under that id throws ClassCastException.
   */
  public final IRecyclerView goodsRecycler;

  public ViewBatchTargetGoodsListBinding(ConstraintLayout rootView,
      IRecyclerView goodsRecycler, TextView emptyText) {
    this.rootView = rootView;
    this.goodsRecycler = goodsRecycler;
    this.emptyText = emptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewBatchTargetGoodsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params at inflation. The root is added to it only when
   * attachToParent is true, which requires a non-null parent.
   */
  public static ViewBatchTargetGoodsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_batch_target_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * goods_recycler is checked first, so when both views are absent the message names
   * goods_recycler.
   */
  public static ViewBatchTargetGoodsListBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.goods_recycler;
      IRecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewBatchTargetGoodsListBinding((ConstraintLayout) rootView, goodsRecycler,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
