/*
 * Binds the shipping address row by resolving the icon, arrow, address, name and phone views under
 * a RelativeLayout root, so callers can fill them directly. inflate builds the layout and passes
 * its root to bind, and bind can also be called on a view already inflated from the same layout.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.widget.selector.view.SelectShapeTextView;


public final class ViewOrderShipAddressBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView iconView;

  public final ImageView arrowView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to this field instead of
   * looking up a child.
   */
  public final RelativeLayout container;

  public final SelectShapeTextView addressView;

  public final TextView nameText;

  public final TextView phoneText;

  public ViewOrderShipAddressBinding(RelativeLayout rootView, ImageView iconView,
      ImageView arrowView, RelativeLayout container,
      SelectShapeTextView addressView, TextView nameText, TextView phoneText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.container = container;
    this.addressView = addressView;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewOrderShipAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderShipAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. When it is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_order_ship_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderShipAddressBinding bind(View rootView) {
    int id;
    // Lookups run icon_view, arrow_view, address_view, name_text, phone_text. The first null
    // breaks out with id still set to that resource, and that resource's name goes into the
    // exception.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // The container gets no lookup, so it can never trigger the missing-view path. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.address_view;
      SelectShapeTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new ViewOrderShipAddressBinding((RelativeLayout) rootView, iconView, arrowView,
          container, addressView, nameText, phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
