/*
 * Binds an order list row rooted in a LinearLayout: a frame holding two side images, a rounded
 * cover and a badge, followed by an info column of eight text views. inflate builds the row, and
 * bind runs fourteen id lookups in a fixed order. It stops at the first that returns null and
 * throws with that id's resource name; only when all succeed does it cast the root and build the
 * binding. Several fields are filled from ids whose names differ from the field names, so the
 * lookup in bind decides which view each field holds.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;


public final class ItemOrderBatchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Filled from the photo_image id.
   */
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Filled from the order_title_text id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the total_price_text id.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Filled from the amount_text id.
   */
  @NonNull
  public final TextView countText;

  /**
   * Filled from the order_status_text id, while remarkText below takes status_text; exchanging
   * those two lookups would exchange which views the fields hold.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Filled from the order_time_text id.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  /**
   * Filled from the status_text id.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * Stores fifteen references without checks; rootView is the only one bind does not find by id
   * lookup.
   */
  public ItemOrderBatchListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull RoundedImageView coverImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout infoLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView addressText,
      @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned root is the row itself; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBatchListBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    // Fourteen lookups precede the return. For example, if total_price_text is absent, the first
    // eight succeed, id is R.id.total_price_text at the break, and the remaining five ids are
    // never searched.
    missingId: {
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.photo_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.order_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast happens only after every lookup passes, so a
      // wrong root type surfaces as ClassCastException rather than a missing-id error.
      return new ItemOrderBatchListBinding((LinearLayout) rootView, imageContainer, leftImage,
          rightImage, coverImage, badgeImage, infoLayout, titleText, subtitleText, priceText,
          countText, statusText, timeText, addressText, remarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
