/*
 * Binds the frag_item_search_result layout, a RelativeLayout root with fifteen required children,
 * to final fields. The children include image views, text views, an image container and an info
 * container. inflate inflates the layout and then calls bind, and bind can also be used on a root
 * inflated elsewhere. Lookups run in a fixed order, and the first absent id ends binding with a
 * NullPointerException that names it.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragItemSearchResultBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only when it builds the result, after all fifteen
   * children were found.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView tagIcon;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  /**
   * Declared as AppCompatTextView, unlike the other text fields; bind casts to this narrower type,
   * so a plain TextView with this id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Assigns the sixteen references as given; only bind checks that each view exists.
   */
  public FragItemSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull TextView titleText,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView tagIcon,
      @NonNull AppCompatImageView vipIcon, @NonNull View dividerView,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull AppCompatTextView brandText,
      @NonNull AppCompatImageView favoriteIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.tagIcon = tagIcon;
    this.vipIcon = vipIcon;
    this.dividerView = dividerView;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.brandText = brandText;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.statusText = statusText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root carries no layout params from a container.
   */
  @NonNull
  public static FragItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.frag_item_search_result, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemSearchResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out with id still set to the id it tried, and the code after the
    // block reports that id; only a full run of successes returns from inside.
    missingId: {
      id = R.id.search_result_image_container;
      // The cast relies on the layout; a view with this id that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.search_result_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_result_cover_image;
      AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.search_result_tag_icon;
      AppCompatImageView tagIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.search_result_vip_icon;
      AppCompatImageView vipIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.search_result_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.search_result_info_layout;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.search_result_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.search_result_original_price_text;
      TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.search_result_brand_text;
      // This cast is narrower than for the other text views, so the XML view must be an
      // AppCompatTextView or a subclass of it.
      AppCompatTextView brandText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.search_result_favorite_icon;
      AppCompatImageView favoriteIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.search_result_share_icon;
      AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.search_result_status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.search_result_time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.search_result_count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast here is the first check on
      // the root's class.
      return new FragItemSearchResultBinding((RelativeLayout) rootView, imageContainer, titleText,
          coverImage, tagIcon, vipIcon, dividerView, infoLayout, priceText, originalPriceText,
          brandText, favoriteIcon, shareIcon, statusText, timeText, countText);
    }
    // Example: if every view up to the brand text is found and the favorite icon is not, id is
    // search_result_favorite_icon and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception passes out through inflate unchanged, so callers of either inflate
    // overload see the same message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
