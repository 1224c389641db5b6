/*
 * Binds an open-list item inflated from item_blind_box_open_list_v2 with a FrameLayout root: three
 * icons, a RelativeLayout badge area and three text views, with the root itself also exposed as
 * overlayLayout. bind looks ids up in order and throws with the resource name of the first missing
 * one. The root cast, however, sits between the badge and title lookups.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemPelnoVelOpenListV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  /**
   * Filled from the cover_image id.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout badgeLayout;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout overlayLayout;

  /**
   * Filled from the box_title_text id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the status_text id.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public ItemPelnoVelOpenListV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout badgeLayout, @NonNull FrameLayout overlayLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.badgeLayout = badgeLayout;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelnoVelOpenListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelnoVelOpenListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the item root, not the parent, is returned; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_blind_box_open_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelnoVelOpenListV2Binding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    // Seven id lookups in all. For example, a missing badge_layout leaves id at R.id.badge_layout,
    // and neither the cast nor the three text lookups run.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // This cast runs after four lookups succeed. A root that is not a FrameLayout therefore
      // throws ClassCastException here, before box_title_text, status_text or footer_text are
      // checked, rather than a missing-id error for them.
      FrameLayout overlayLayout = (FrameLayout) rootView;

      id = R.id.box_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ItemPelnoVelOpenListV2Binding((FrameLayout) rootView, leftIcon, centerIcon,
          rightIcon, badgeLayout, overlayLayout, titleText, subtitleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
