/*
 * Exposes the views of the navigation tab bar layout through final fields. Each of four tabs has a
 * LinearLayout container, a LottieAnimationView icon and a TextView label, alongside a
 * homeContainer FrameLayout and a mineIconRedPoint ImageView. bind looks up the child views by id
 * and uses the root itself as navigationLayout, so rootView and navigationLayout are the same
 * object. It throws a NullPointerException naming the first missing id.
 */
package com.brimetor.art.app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutNavigationTabsViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The three pelnoVel fields come from the blind_box ids, for example this one from
   * iv_navi_blind_box.
   */
  @NonNull
  public final LottieAnimationView pelnoVelIcon;

  @NonNull
  public final TextView pelnoVelLabel;

  @NonNull
  public final LinearLayout pelnoVelTab;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final LottieAnimationView homeIcon;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final LottieAnimationView marketIcon;

  @NonNull
  public final TextView marketLabel;

  @NonNull
  public final LinearLayout marketTab;

  /**
   * Found under the id iv_mine_red_point, separately from mineIcon.
   */
  @NonNull
  public final ImageView mineIconRedPoint;

  @NonNull
  public final LottieAnimationView mineIcon;

  @NonNull
  public final TextView mineLabel;

  @NonNull
  public final LinearLayout mineTab;

  /**
   * Never looked up by id; it is the root view cast to RelativeLayout, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout navigationLayout;

  /**
   * The parameters are grouped by widget type rather than following the field order. rootView and
   * navigationLayout are separate parameters that bind fills with the same view, and the four
   * LinearLayout, LottieAnimationView and TextView groups each share a type, so a swapped tab
   * compiles silently.
   */
  public LayoutNavigationTabsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout homeContainer, @NonNull ImageView mineIconRedPoint,
      @NonNull LottieAnimationView pelnoVelIcon, @NonNull LottieAnimationView homeIcon,
      @NonNull LottieAnimationView marketIcon, @NonNull LottieAnimationView mineIcon,
      @NonNull LinearLayout pelnoVelTab, @NonNull LinearLayout homeTab,
      @NonNull LinearLayout marketTab, @NonNull LinearLayout mineTab,
      @NonNull RelativeLayout navigationLayout, @NonNull TextView pelnoVelLabel,
      @NonNull TextView homeLabel, @NonNull TextView marketLabel,
      @NonNull TextView mineLabel) {
    this.rootView = rootView;
    this.pelnoVelIcon = pelnoVelIcon;
    this.pelnoVelLabel = pelnoVelLabel;
    this.pelnoVelTab = pelnoVelTab;
    this.homeContainer = homeContainer;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.homeTab = homeTab;
    this.marketIcon = marketIcon;
    this.marketLabel = marketLabel;
    this.marketTab = marketTab;
    this.mineIconRedPoint = mineIconRedPoint;
    this.mineIcon = mineIcon;
    this.mineLabel = mineLabel;
    this.mineTab = mineTab;
    this.navigationLayout = navigationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller must add the returned RelativeLayout root to a container.
   */
  @NonNull
  public static LayoutNavigationTabsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationTabsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets LayoutInflater derive matching layout params without attaching the view at this
    // point.
    View root = inflater.inflate(R.layout.layout_navigation_tabs_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationTabsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view for the error
    // path after the block.
    missingId: {
      id = R.id.fl_home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.iv_mine_red_point;
      ImageView mineIconRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mineIconRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_navi_blind_box;
      LottieAnimationView pelnoVelIcon = ViewBindings.findChildViewById(rootView, id);
      if (pelnoVelIcon == null) {
        break missingId;
      }

      id = R.id.iv_navi_home;
      LottieAnimationView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.iv_navi_market;
      LottieAnimationView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.iv_navi_mine;
      LottieAnimationView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.ll_navi_blind_box;
      LinearLayout pelnoVelTab = ViewBindings.findChildViewById(rootView, id);
      if (pelnoVelTab == null) {
        break missingId;
      }

      id = R.id.ll_navi_home;
      LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.ll_navi_market;
      LinearLayout marketTab = ViewBindings.findChildViewById(rootView, id);
      if (marketTab == null) {
        break missingId;
      }

      id = R.id.ll_navi_mine;
      LinearLayout mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      // The root is cast midway through the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the four label ids are checked. It is taken directly from
      // rootView because the root's own id is not searched among the children.
      RelativeLayout navigationLayout = (RelativeLayout) rootView;

      id = R.id.tv_navi_blind_box;
      TextView pelnoVelLabel = ViewBindings.findChildViewById(rootView, id);
      if (pelnoVelLabel == null) {
        break missingId;
      }

      id = R.id.tv_navi_home;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.tv_navi_market;
      TextView marketLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketLabel == null) {
        break missingId;
      }

      id = R.id.tv_navi_mine;
      TextView mineLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineLabel == null) {
        break missingId;
      }

      // navigationLayout is passed twice, once as the root and once as the field of that name.
      return new LayoutNavigationTabsViewBinding(navigationLayout, homeContainer,
          mineIconRedPoint, pelnoVelIcon, homeIcon, marketIcon, mineIcon, pelnoVelTab, homeTab,
          marketTab, mineTab, navigationLayout, pelnoVelLabel, homeLabel, marketLabel, mineLabel);
    }
    // The message ends with the full resource name, for example the one for tv_navi_mine if only
    // that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
