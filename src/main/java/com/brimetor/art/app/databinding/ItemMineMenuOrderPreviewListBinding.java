/*
 * Binds the views of one item_mine_menu_order_preview_list entry (a product image, a panel and a
 * count text) under a ConstraintLayout root. inflate inflates the layout and passes its root to
 * bind. bind looks the three children up by id and returns a binding only when all exist.
 * Otherwise it throws a NullPointerException whose message holds the resource name of the first
 * missing id, checked in the order image, panel, count.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineMenuOrderPreviewListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivProductIcon;

  public final LinearLayout llMorePanel;

  public final TextView tvTotalCount;

  public ItemMineMenuOrderPreviewListBinding(ConstraintLayout rootView,
      ImageView ivProductIcon, LinearLayout llMorePanel,
      TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivProductIcon = ivProductIcon;
    this.llMorePanel = llMorePanel;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMineMenuOrderPreviewListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMineMenuOrderPreviewListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to parent by hand when asked, so bind
    // always gets the inflated root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_menu_order_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMineMenuOrderPreviewListBinding bind(View rootView) {
    // A failed lookup leaves id at the missing view and breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.iv_product_icon;
      ImageView ivProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProductIcon == null) {
        break missingId;
      }

      id = R.id.ll_more_panel;
      LinearLayout llMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (llMorePanel == null) {
        break missingId;
      }

      // This view is checked last, so its absence is reported only when the image and panel were
      // both found.
      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast needs the layout's top view to be a
      // ConstraintLayout.
      return new ItemMineMenuOrderPreviewListBinding((ConstraintLayout) rootView, ivProductIcon,
          llMorePanel, tvTotalCount);
    }
    // For example, a missing tv_total_count gives a message ending in id/tv_total_count, in the
    // package:type/entry form of getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
