/*
 * Binds the fragment_resell_goods_list layout, exposing the root and fifteen further fields:
 * fourteen children resolved by id, and one that is the root again. Both inflate overloads inflate
 * with attach off, optionally add the root to the parent, and then call bind. bind resolves each
 * child in a fixed order and stops at the first miss, reporting it by resource name. The fields
 * are assigned only in the constructor, so a binding stays tied to the one tree it was built from.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.brimetor.art.product.widgets.product.ArtGridListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentResellGoodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ArtGridListView goodsListView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the root view again, not a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The three FrameLayout fields come from ids leftFrame, centerFrame and rightFrame, each
   * required.
   */
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Filled from the view whose id is headerDivider.
   */
  @NonNull
  public final View dividerView;

  /**
   * Filled from the view whose id is listTitleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * Assigns the sixteen references as given; null checks happen in bind, not here.
   */
  public FragmentResellGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ArtGridListView goodsListView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout centerFrame, @NonNull FrameLayout rightFrame,
      @NonNull ImageView iconImage, @NonNull LinearLayout actionLayout,
      @NonNull RelativeLayout headerLayout, @NonNull View dividerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.goodsListView = goodsListView;
    this.coordinatorLayout = coordinatorLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.iconImage = iconImage;
    this.actionLayout = actionLayout;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResellGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the XML root are not applied; use the
    // three-argument overload to get params that fit a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResellGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only borrows parent for layout params; the optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_resell_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResellGoodsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported when several are missing. If both
    // bottomLayout and countText are absent, bottomLayout is checked first, so its name appears in
    // the exception.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.goodsListView;
      ArtGridListView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast runs after the first three lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, unless an earlier lookup has already failed.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.centerFrame;
      FrameLayout centerFrame = ViewBindings.findChildViewById(rootView, id);
      if (centerFrame == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the topLayout and rootView fields point to the
      // same ConstraintLayout.
      return new FragmentResellGoodsListBinding((ConstraintLayout) rootView, appBarLayout,
          goodsListView, coordinatorLayout, topLayout, bottomLayout, leftFrame, centerFrame,
          rightFrame, iconImage, actionLayout, headerLayout, dividerView, titleText, subtitleText,
          countText);
    }
    // The message joins a fixed prefix with the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
