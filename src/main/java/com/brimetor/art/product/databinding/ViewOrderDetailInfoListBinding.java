/*
 * Binds a LinearLayout that holds an IRecyclerView list and a total text. inflate loads
 * view_order_detail_info_list and passes the root to bind. bind finds info_recycler and then
 * total_text by id and throws NullPointerException naming the first one missing, so a returned
 * instance always has both child fields non-null.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.recycle.IRecyclerView;


public final class ViewOrderDetailInfoListBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Found by info_recycler. A view of a different type under that id throws ClassCastException at
   * the assignment in bind.
   */
  public final IRecyclerView infoRecycler;

  public final TextView totalText;

  public ViewOrderDetailInfoListBinding(LinearLayout rootView,
      IRecyclerView infoRecycler, TextView totalText) {
    this.rootView = rootView;
    this.infoRecycler = infoRecycler;
    this.totalText = totalText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOrderDetailInfoListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is added to parent only when
   * attachToParent is true, which needs a non-null parent.
   */
  public static ViewOrderDetailInfoListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_detail_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * info_recycler is checked before total_text, so when both are absent the message names
   * info_recycler.
   */
  public static ViewOrderDetailInfoListBinding bind(View rootView) {
    // On a missing view, breaks out of the block with that view's id.
    int id;
    missingId: {
      id = R.id.info_recycler;
      IRecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoRecycler == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ViewOrderDetailInfoListBinding((LinearLayout) rootView, infoRecycler, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
