/*
 * Binds the frag_diff_album_item_goods layout: a container, an image, two AppCompatTextView labels
 * and two TextView labels, under a RelativeLayout root. inflate builds the tree and calls bind.
 * bind finds the six children in a fixed order and builds the binding only when all are present,
 * otherwise throwing with the first missing ID.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragPelleRixItemGoodsBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the root it is given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from diff_album_cl. The other fields come from the diff_album_ IDs with matching stems,
   * and numTitleText comes from diff_album_num_title.
   */
  @NonNull
  public final ConstraintLayout albumContainer;

  @NonNull
  public final AppCompatImageView goodsPicImage;

  /**
   * goodsPriceText and goodsStatusText share the type AppCompatTextView, and goodsTitleText and
   * numTitleText share TextView, so each pair can be swapped at a call site without a compile
   * error.
   */
  @NonNull
  public final AppCompatTextView goodsPriceText;

  @NonNull
  public final AppCompatTextView goodsStatusText;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final TextView numTitleText;

  /**
   * Argument order must follow the call in bind, because the same-typed pairs would otherwise bind
   * the wrong labels.
   */
  public FragPelleRixItemGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout albumContainer, @NonNull AppCompatImageView goodsPicImage,
      @NonNull AppCompatTextView goodsPriceText, @NonNull AppCompatTextView goodsStatusText,
      @NonNull TextView goodsTitleText, @NonNull TextView numTitleText) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.goodsPicImage = goodsPicImage;
    this.goodsPriceText = goodsPriceText;
    this.goodsStatusText = goodsStatusText;
    this.goodsTitleText = goodsTitleText;
    this.numTitleText = numTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPelleRixItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPelleRixItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is frag_diff_album_item_goods, whatever the class name suggests.
    // Inflating unattached returns its root for bind.
    View root = inflater.inflate(R.layout.frag_diff_album_item_goods, parent, false);
    // A non-null parent is required when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPelleRixItemGoodsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Example: if diff_album_cl and diff_album_goods_pic exist but diff_album_goods_price does
      // not, the exception names diff_album_goods_price and the last three IDs are never searched.
      id = R.id.diff_album_cl;
      ConstraintLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.diff_album_goods_pic;
      AppCompatImageView goodsPicImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsPicImage == null) {
        break missingId;
      }

      id = R.id.diff_album_goods_price;
      AppCompatTextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.diff_album_goods_status;
      AppCompatTextView goodsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatusText == null) {
        break missingId;
      }

      id = R.id.diff_album_goods_title;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = R.id.diff_album_num_title;
      TextView numTitleText = ViewBindings.findChildViewById(rootView, id);
      if (numTitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragPelleRixItemGoodsBinding((RelativeLayout) rootView, albumContainer,
          goodsPicImage, goodsPriceText, goodsStatusText, goodsTitleText, numTitleText);
    }
    // getResourceName turns the failing id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
