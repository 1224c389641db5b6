/*
 * Binds the frag_my_art_content_user_info layout to typed references for seven required child
 * views and its ConstraintLayout root. Both inflate overloads end in bind, and a caller holding an
 * already inflated tree can call bind directly. bind looks up the children by id in a fixed order
 * and builds the binding only when all seven are found. Otherwise it throws a NullPointerException
 * that names the first missing id. All fields are final, so each binding stays tied to the one
 * view tree it was built from.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragMyArtContentUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it is given, so a root that is not a
   * ConstraintLayout throws ClassCastException, but only after all seven children have been found.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView topImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatImageView iconImage;

  public final RelativeLayout containerLayout;

  public final AppCompatImageView arrowImage;

  public final AppCompatImageView badgeImage;

  public FragMyArtContentUserInfoBinding(ConstraintLayout rootView,
      AppCompatImageView topImage, TextView titleText,
      TextView subtitleText, AppCompatImageView iconImage,
      RelativeLayout containerLayout, AppCompatImageView arrowImage,
      AppCompatImageView badgeImage) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not turn the root's layout attributes into layout
   * params, and the caller must add getRoot to a container itself.
   */
  public static FragMyArtContentUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragMyArtContentUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs. Passing parent still lets the inflater build matching layout
    // params. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.frag_my_art_content_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyArtContentUserInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.user_info_top_image;
      AppCompatImageView topImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.user_info_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.user_info_icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.user_info_container_layout;
      RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.user_info_arrow_image;
      AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.user_info_badge_image;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new FragMyArtContentUserInfoBinding((ConstraintLayout) rootView, topImage, titleText,
          subtitleText, iconImage, containerLayout, arrowImage, badgeImage);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // user_info_title_text is absent, the five later ids are never searched and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
