package com.brimetor.art.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.view.libs.widgets.drawer.MeasureDrawerLayout;

import p1.a_2;
import p1.b_2;

/**
 * Holds the views of the dialogOrderListFilterMenu layout. rootView and drawerLayout are the same
 * object.
 */
public final class DialogOrderListFilterMenuBinding implements a_2 {
  public final MeasureDrawerLayout rootView;

  public final MeasureDrawerLayout drawerLayout;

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
    // Inflating against parent with false lets it supply layout params, while attaching waits on
    // the flag below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(vb.LayoutIds.dialogOrderListFilterMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderListFilterMenuBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The drawer is the root itself, not a child looked up by id. This cast runs before any
      // lookup, so a root of another type throws ClassCastException before any child is checked.
      MeasureDrawerLayout drawerLayout = (MeasureDrawerLayout) rootView;

      id = vb.ViewIds.orderImageView;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = vb.ViewIds.orderLinearLayout;
      LinearLayout linearLayout = (LinearLayout) b_2.a(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = vb.ViewIds.orderRecyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = vb.ViewIds.firstButton;
      Button firstButton = (Button) b_2.a(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = vb.ViewIds.secondButton;
      Button secondButton = (Button) b_2.a(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new DialogOrderListFilterMenuBinding((MeasureDrawerLayout) rootView, drawerLayout,
          imageView, linearLayout, recyclerView, firstButton, secondButton);
    }
    // id is the one whose lookup returned null, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
