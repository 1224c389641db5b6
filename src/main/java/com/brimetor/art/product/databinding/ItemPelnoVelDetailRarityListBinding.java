/*
 * Binds a rarity list item rooted in a FrameLayout and inflated from the
 * item_blind_box_detail_rarity_list layout: a rounded cover, a rarity icon and six text views.
 * bind checks eight ids in order and throws with the name of the first missing one; otherwise it
 * casts the root and returns the binding. Two fields draw on ids with different names, so bind is
 * where each field is matched to its view.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;


public final class ItemPelnoVelDetailRarityListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView rarityIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Resolved from the unit_price_text id.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rateText;

  /**
   * Resolved from the quantity_text id.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView stockText;

  /**
   * Stores the references as given; bind is the path that checks them.
   */
  public ItemPelnoVelDetailRarityListBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull ImageView rarityIcon,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView rateText,
      @NonNull TextView countText, @NonNull TextView tagText, @NonNull TextView stockText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.rarityIcon = rarityIcon;
    this.nameText = nameText;
    this.priceText = priceText;
    this.rateText = rateText;
    this.countText = countText;
    this.tagText = tagText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelnoVelDetailRarityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelnoVelDetailRarityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, and the binding depends on
    // item_blind_box_detail_rarity_list containing all eight ids. Attachment is done separately so
    // the returned root is the item itself, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blind_box_detail_rarity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelnoVelDetailRarityListBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    // If, say, rate_text is absent, four lookups succeed, id is R.id.rate_text at the break, and
    // the last three ids are never searched.
    missingId: {
      id = R.id.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rarity_icon;
      ImageView rarityIcon = ViewBindings.findChildViewById(rootView, id);
      if (rarityIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.unit_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.stock_text;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException after all
      // eight lookups pass.
      return new ItemPelnoVelDetailRarityListBinding((FrameLayout) rootView, coverImage,
          rarityIcon, nameText, priceText, rateText, countText, tagText, stockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
