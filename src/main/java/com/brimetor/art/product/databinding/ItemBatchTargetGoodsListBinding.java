/*
 * Binds a ConstraintLayout-rooted list item to typed references: a container, a rounded photo, a
 * nested RecyclerView and five text views. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves each child by id in a fixed order, then either returns a fully
 * populated binding or throws with the first id it could not find. The binding keeps only these
 * view references, which callers read through the public fields, and getRoot returns the root.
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

import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;


public final class ItemBatchTargetGoodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the references as given without looking anything up; bind is the path that checks each
   * view exists before calling this.
   */
  public ItemBatchTargetGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RoundedImageView photoImage,
      @NonNull RecyclerView goodsRecycler, @NonNull TextView titleText,
      @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.photoImage = photoImage;
    this.goodsRecycler = goodsRecycler;
    this.titleText = titleText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchTargetGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchTargetGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when attachToParent is true, so this call returns the item's own
    // root rather than the parent. The parent is still passed so the root gets layout parameters.
    // Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_batch_target_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchTargetGoodsListBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the return, and id
    // still holds the id just tried. For example, if title_text is absent, the first four lookups
    // succeed, id is R.id.title_text when the break runs, and the message names that resource.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.photo_image;
      RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.goods_recycler;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even after all eight lookups pass.
      return new ItemBatchTargetGoodsListBinding((ConstraintLayout) rootView, containerLayout,
          photoImage, goodsRecycler, titleText, priceText, countText, statusText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
