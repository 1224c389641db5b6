/*
 * Binds the dialog_order_list_filter_menu layout, which has a MeasureDrawerLayout at its root, to
 * typed fields. inflate builds the tree and passes its root to bind. bind casts the root and then
 * finds five children in a fixed order before calling the constructor. A missing child stops bind
 * with a NullPointerException naming that child's id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.view.libs.widgets.drawer.MeasureDrawerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOrderListFilterMenuBinding implements ViewBinding {
  public final MeasureDrawerLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, because bind casts the root itself
   * rather than searching for a child.
   */
  public final MeasureDrawerLayout drawerLayout;

  /**
   * This field and the next two are found by R.id.orderImageView, R.id.orderLinearLayout and
   * R.id.orderRecyclerView. A layout rename must change those ids; renaming these fields has no
   * effect on the lookup.
   */
  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public final Button firstButton;

  public final Button secondButton;

  public DialogOrderListFilterMenuBinding(MeasureDrawerLayout rootView,
      MeasureDrawerLayout drawerLayout, ImageView imageView,
      LinearLayout linearLayout, RecyclerView recyclerView,
      Button firstButton, Button secondButton) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public MeasureDrawerLayout getRoot() {
    return rootView;
  }

  public static DialogOrderListFilterMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOrderListFilterMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts. A
    // parent only supplies layout params here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_order_list_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderListFilterMenuBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root of the wrong type throws
      // ClassCastException even when every child is present.
      MeasureDrawerLayout drawerLayout = (MeasureDrawerLayout) rootView;

      id = R.id.orderImageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.orderLinearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new DialogOrderListFilterMenuBinding((MeasureDrawerLayout) rootView, drawerLayout,
          imageView, linearLayout, recyclerView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
