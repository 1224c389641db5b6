/*
 * Binds one row of the item_art_store_address_list layout, exposing a ConstraintLayout root, a
 * LinearLayout, six text views and two dividers. The inflate overloads build the row and hand it
 * to bind, and bind can also wrap a row that is already inflated. bind resolves the nine children
 * by id in order and throws a NullPointerException naming the first missing one, so a returned
 * binding has every field set.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemArtStoreAddressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView dateText;

  /**
   * Filled from the view whose id is dividerLine.
   */
  @NonNull
  public final View dividerTop;

  /**
   * Filled from the view whose id is bottomDivider.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * Assigns the ten references as passed, with no null checks of its own.
   */
  public ItemArtStoreAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView statusText,
      @NonNull TextView tagText, @NonNull TextView dateText, @NonNull View dividerTop,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.dateText = dateText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtStoreAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the row root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtStoreAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. attachToParent true calls addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_art_store_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtStoreAddressListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The first failed lookup breaks here with id still set to it. For example, if phoneText is
    // missing, the message names phoneText and the six later lookups are skipped.
    missingId: {
      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all nine lookups succeed.
      return new ItemArtStoreAddressListBinding((ConstraintLayout) rootView, addressContainer,
          nameText, phoneText, addressText, statusText, tagText, dateText, dividerTop,
          dividerBottom);
    }
    // The message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
