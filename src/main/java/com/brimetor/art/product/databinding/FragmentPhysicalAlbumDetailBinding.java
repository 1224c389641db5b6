/*
 * Binds the physical album detail layout, a ConstraintLayout root with 24 required child views.
 * They include containers, a NestedScrollView, a RollPagerView banner, a badge icon, two
 * DiamondImageViews, and text fields for title, price, shipping, stock, seller, time, location,
 * rating, counts and description. inflate creates the layout without attaching it and defers to
 * bind. bind checks the ids one after another, going one nesting level deeper per view, and builds
 * the binding only at the innermost level, once every view is found. The first absent id stops the
 * chain and is reported in a NullPointerException.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.brimetor.art.base.widgets.banner.RollPagerView;
import com.brimetor.art.product.widgets.image.DiamondImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to; the views' own content can still change.
 */
public final class FragmentPhysicalAlbumDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final RollPagerView bannerPager;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final DiamondImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The title, subtitle, price, original price, discount, shipping, stock, seller and rating
   * fields are declared as AppCompatTextView, while time, date, location, count, sold and
   * description are plain TextView. The view in the layout must be of the declared class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * scrollView is a NestedScrollView found under scroll_view; bind does not check how it relates
   * to the other views, only that it exists somewhere below the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView sellerText;

  @NonNull
  public final AppCompatTextView shippingText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final TextView soldText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final DiamondImageView thumbnailImage;

  @NonNull
  public final TextView timeText;

  /**
   * titleText is looked up under album_title_text rather than an id named after the field.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters follow bind's lookup order, not the field declaration order. Many share a type:
   * nine AppCompatTextView, six TextView, two DiamondImageView, and three ConstraintLayout
   * counting the root. Reordering either this list or the call in bind without the other still
   * compiles but stores views in the wrong fields.
   */
  public FragmentPhysicalAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout coverContainer, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout infoContainer, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView badgeIcon,
      @NonNull LinearLayout tagContainer, @NonNull RollPagerView bannerPager,
      @NonNull ConstraintLayout priceContainer, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView originalPriceText, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatTextView shippingText, @NonNull AppCompatTextView stockText,
      @NonNull AppCompatTextView sellerText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull TextView locationText, @NonNull AppCompatTextView ratingText,
      @NonNull TextView countText, @NonNull TextView soldText, @NonNull DiamondImageView coverImage,
      @NonNull DiamondImageView thumbnailImage, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.scrollView = scrollView;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeIcon = badgeIcon;
    this.tagContainer = tagContainer;
    this.bannerPager = bannerPager;
    this.priceContainer = priceContainer;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.stockText = stockText;
    this.sellerText = sellerText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.locationText = locationText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.soldText = soldText;
    this.coverImage = coverImage;
    this.thumbnailImage = thumbnailImage;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated
    // layout; with attach true the inflater would return the parent, and the ConstraintLayout cast
    // in bind would apply to it.
    View root = inflater.inflate(R.layout.fragment_physical_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalAlbumDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its id.
    int id;
    missingId: {
      // The chain runs in constructor parameter order, from cover_container to description_text.
      // If price_text and description_text were both missing, the tenth check would fail first and
      // only price_text would be reported; later ids are never checked.
      id = R.id.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer != null) {
        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
          id = R.id.info_container;
          ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
          if (infoContainer != null) {
            // The id differs from the field name: this lookup uses album_title_text and stores the
            // result in titleText.
            id = R.id.album_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
              id = R.id.subtitle_text;
              AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
              if (subtitleText != null) {
                id = R.id.badge_icon;
                AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                if (badgeIcon != null) {
                  id = R.id.tag_container;
                  LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
                  if (tagContainer != null) {
                    id = R.id.banner_pager;
                    RollPagerView bannerPager = ViewBindings.findChildViewById(rootView, id);
                    if (bannerPager != null) {
                      id = R.id.price_container;
                      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
                      if (priceContainer != null) {
                        id = R.id.price_text;
                        AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                          id = R.id.original_price_text;
                          AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
                          if (originalPriceText != null) {
                            id = R.id.discount_text;
                            AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
                            if (discountText != null) {
                              id = R.id.shipping_text;
                              AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
                              if (shippingText != null) {
                                id = R.id.stock_text;
                                AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
                                if (stockText != null) {
                                  id = R.id.seller_text;
                                  AppCompatTextView sellerText = ViewBindings.findChildViewById(rootView, id);
                                  if (sellerText != null) {
                                    id = R.id.time_text;
                                    TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                    if (timeText != null) {
                                      id = R.id.date_text;
                                      TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                      if (dateText != null) {
                                        id = R.id.location_text;
                                        TextView locationText = ViewBindings.findChildViewById(rootView, id);
                                        if (locationText != null) {
                                          id = R.id.rating_text;
                                          AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
                                          if (ratingText != null) {
                                            id = R.id.count_text;
                                            TextView countText = ViewBindings.findChildViewById(rootView, id);
                                            if (countText != null) {
                                              id = R.id.sold_text;
                                              TextView soldText = ViewBindings.findChildViewById(rootView, id);
                                              if (soldText != null) {
                                                // Both images must be DiamondImageView; a plain
                                                // ImageView under cover_image or thumbnail_image
                                                // would compile against this code but fail the
                                                // implicit cast when the assignment runs.
                                                id = R.id.cover_image;
                                                DiamondImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                                                if (coverImage != null) {
                                                  id = R.id.thumbnail_image;
                                                  DiamondImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                                                  if (thumbnailImage != null) {
                                                    id = R.id.description_text;
                                                    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                                    if (descriptionText != null) {
                                                      // This return is reached only when all 24 lookups
                                                      // succeeded; the root must also be a
                                                      // ConstraintLayout, or the cast throws
                                                      // ClassCastException.
                                                      return new FragmentPhysicalAlbumDetailBinding((ConstraintLayout) rootView,
                                                          coverContainer, scrollView, infoContainer,
                                                          titleText, subtitleText, badgeIcon,
                                                          tagContainer, bannerPager, priceContainer,
                                                          priceText, originalPriceText, discountText,
                                                          shippingText, stockText, sellerText,
                                                          timeText, dateText, locationText,
                                                          ratingText, countText, soldText,
                                                          coverImage, thumbnailImage, descriptionText);
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the label block leads here, with id holding the first view found null; getResourceName
    // turns it into its full resource name, for example one ending in id/price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
