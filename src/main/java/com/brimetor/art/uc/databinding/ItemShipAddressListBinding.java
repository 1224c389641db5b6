/*
 * Holds typed references to the views of the item_ship_address_list layout: a FrameLayout root
 * with an image, five text views, a SelectShapeTextView and a divider. The inflate overloads
 * inflate the layout and hand the tree to bind. bind looks up the eight required children in order
 * and throws at the first one absent, so a binding it returns holds no null view.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetor.widget.selector.view.SelectShapeTextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShipAddressListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imageView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final SelectShapeTextView shapeTextView;

  public final TextView textFourth;

  public final TextView textFifth;

  public final View dividerView;

  public ItemShipAddressListBinding(FrameLayout rootView, ImageView imageView,
      TextView textFirst, TextView textSecond, TextView textThird,
      SelectShapeTextView shapeTextView, TextView textFourth,
      TextView textFifth, View dividerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.shapeTextView = shapeTextView;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.dividerView = dividerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemShipAddressListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    // The caller must attach the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemShipAddressListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView does it only when asked. A null parent with
    // attachToParent true therefore fails on addView.
    View root = inflater.inflate(R.layout.item_ship_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShipAddressListBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so when a break leaves the block it holds the id of the
      // first missing view in this order.
      id = R.id.address_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.address_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.address_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.address_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      SelectShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.address_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.address_text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Looked up as a plain View, so a view of any type with this id passes the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemShipAddressListBinding((FrameLayout) rootView, imageView, textFirst,
          textSecond, textThird, shapeTextView, textFourth, textFifth, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
