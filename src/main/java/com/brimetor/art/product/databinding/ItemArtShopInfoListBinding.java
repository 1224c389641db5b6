/*
 * Binds the item_art_shop_info_list layout, exposing a ConstraintLayout root, a RecyclerView and a
 * footer TextView. Both inflate overloads end in bind, which requires both children and names the
 * first missing one in a NullPointerException.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemArtShopInfoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shopInfoList;

  @NonNull
  public final TextView footerText;

  public ItemArtShopInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shopInfoList, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.shopInfoList = shopInfoList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtShopInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout_ attributes on the root unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtShopInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the row is added to it only when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_art_shop_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtShopInfoListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // shopInfoList is checked before footerText, so if both are absent the error names
    // shopInfoList.
    missingId: {
      id = R.id.shopInfoList;
      RecyclerView shopInfoList = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoList == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemArtShopInfoListBinding((ConstraintLayout) rootView, shopInfoList, footerText);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
