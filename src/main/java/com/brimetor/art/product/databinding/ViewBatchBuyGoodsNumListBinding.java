/*
 * Binds a RelativeLayout row that holds an icon, a goods count layout, a WordWrapView and two text
 * views. inflate loads view_batch_buy_goods_num_list and passes the root to bind. bind finds five
 * children by id and throws on the first one missing. rowLayout is not looked up at all: bind
 * assigns the root itself to it, so rowLayout and rootView always refer to the same object in any
 * instance bind returns.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.text.WordWrapView;


public final class ViewBatchBuyGoodsNumListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final WordWrapView numberWrapView;

  /**
   * Same object as rootView when built by bind; it comes from casting the root, not from an id
   * lookup.
   */
  public final RelativeLayout rowLayout;

  public final ImageView iconView;

  public final LinearLayout goodsNumLayout;

  public final TextView labelText;

  public final TextView countText;

  /**
   * bind passes the cast root as rowLayout, so both root fields hold one view. A direct caller
   * could pass different objects.
   */
  public ViewBatchBuyGoodsNumListBinding(RelativeLayout rootView,
      ImageView iconView, LinearLayout goodsNumLayout,
      RelativeLayout rowLayout, WordWrapView numberWrapView,
      TextView labelText, TextView countText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.goodsNumLayout = goodsNumLayout;
    this.rowLayout = rowLayout;
    this.numberWrapView = numberWrapView;
    this.labelText = labelText;
    this.countText = countText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewBatchBuyGoodsNumListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at the inflater. parent is used for layout params and is added to
   * only when attachToParent is true, which needs a non-null parent.
   */
  public static ViewBatchBuyGoodsNumListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_batch_buy_goods_num_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBatchBuyGoodsNumListBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.goods_num_layout;
      LinearLayout goodsNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumLayout == null) {
        break missingId;
      }

      // No id check happens here. id still holds goods_num_layout, but nothing can break with it.
      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before number_wrap_view is searched.
      RelativeLayout rowLayout = (RelativeLayout) rootView;

      id = R.id.number_wrap_view;
      WordWrapView numberWrapView = ViewBindings.findChildViewById(rootView, id);
      if (numberWrapView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ViewBatchBuyGoodsNumListBinding((RelativeLayout) rootView, iconView, goodsNumLayout,
          rowLayout, numberWrapView, labelText, countText);
    }
    // The message names the first missing id in the order icon_view, goods_num_layout,
    // number_wrap_view, label_text, count_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
