/*
 * Binds a RelativeLayout that holds an IRecyclerView list and three text views for order number,
 * status and amount. inflate loads view_order_consume_info and passes the root to bind. bind finds
 * item_recycler, order_no_text, status_text and amount_text in that order and throws on the first
 * one missing, so a returned instance has all four child fields non-null.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;


public final class ViewOrderConsumeInfoBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView amountText;

  public final IRecyclerView itemRecycler;

  public final TextView orderNoText;

  public final TextView statusText;

  /**
   * Parameters come in bind's lookup order, with amountText last, while the fields declare
   * amountText first. Assignment is by name, so the difference has no effect.
   */
  public ViewOrderConsumeInfoBinding(RelativeLayout rootView,
      IRecyclerView itemRecycler, TextView orderNoText,
      TextView statusText, TextView amountText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.itemRecycler = itemRecycler;
    this.orderNoText = orderNoText;
    this.statusText = statusText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewOrderConsumeInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at the inflater. parent is added to only when attachToParent is
   * true, and must then be non-null.
   */
  public static ViewOrderConsumeInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_consume_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With item_recycler and order_no_text present but status_text absent, the block exits holding
   * R.id.status_text, and the message names status_text.
   */
  public static ViewOrderConsumeInfoBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.item_recycler;
      IRecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.order_no_text;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups return non-null.
      return new ViewOrderConsumeInfoBinding((RelativeLayout) rootView, itemRecycler,
          orderNoText, statusText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
