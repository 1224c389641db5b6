/*
 * Gives typed access to one frag_item_activities item: a RelativeLayout root and six children
 * found by ID. Both inflate methods lead into bind. bind checks the six children in declaration
 * order and throws on the first missing one, so a constructed binding never holds an absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragItemActivitiesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, like artItemBtmBg, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View activitiesBtmView;

  @NonNull
  public final ConstraintLayout activitiesCl;

  @NonNull
  public final TextView activitiesGoodsContent;

  @NonNull
  public final TextView activitiesGoodsTitle;

  @NonNull
  public final AppCompatImageView activitiesPic;

  @NonNull
  public final View artItemBtmBg;

  /**
   * Assigns without validation. The guarantee that no field is null comes from bind, not from this
   * constructor.
   */
  public FragItemActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull View activitiesBtmView, @NonNull ConstraintLayout activitiesCl,
      @NonNull TextView activitiesGoodsContent, @NonNull TextView activitiesGoodsTitle,
      @NonNull AppCompatImageView activitiesPic, @NonNull View artItemBtmBg) {
    this.rootView = rootView;
    this.activitiesBtmView = activitiesBtmView;
    this.activitiesCl = activitiesCl;
    this.activitiesGoodsContent = activitiesGoodsContent;
    this.activitiesGoodsTitle = activitiesGoodsTitle;
    this.activitiesPic = activitiesPic;
    this.artItemBtmBg = artItemBtmBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here. Attaching is done separately below,
    // so the value bound is this layout's root.
    View root = inflater.inflate(R.layout.frag_item_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if activities_pic is absent, the first four lookups pass, id is then set to
    // activities_pic's ID, and the null result breaks here so the message names activities_pic.
    // art_item_btm_bg is never checked.
    missingId: {
      id = R.id.activities_btm_view;
      View activitiesBtmView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBtmView == null) {
        break missingId;
      }

      id = R.id.activities_cl;
      ConstraintLayout activitiesCl = ViewBindings.findChildViewById(rootView, id);
      if (activitiesCl == null) {
        break missingId;
      }

      id = R.id.activities_goods_content;
      TextView activitiesGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (activitiesGoodsContent == null) {
        break missingId;
      }

      id = R.id.activities_goods_title;
      TextView activitiesGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesGoodsTitle == null) {
        break missingId;
      }

      id = R.id.activities_pic;
      AppCompatImageView activitiesPic = ViewBindings.findChildViewById(rootView, id);
      if (activitiesPic == null) {
        break missingId;
      }

      // The same ID is also resolved by the blind-art and issue-plan item bindings. Each lookup is
      // scoped to its own rootView, so the matches do not interfere.
      id = R.id.art_item_btm_bg;
      View artItemBtmBg = ViewBindings.findChildViewById(rootView, id);
      if (artItemBtmBg == null) {
        break missingId;
      }

      return new FragItemActivitiesBinding((RelativeLayout) rootView, activitiesBtmView,
          activitiesCl, activitiesGoodsContent, activitiesGoodsTitle, activitiesPic, artItemBtmBg);
    }
    // Only reached through a break. The message is the fixed prefix with the resource name
    // appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
