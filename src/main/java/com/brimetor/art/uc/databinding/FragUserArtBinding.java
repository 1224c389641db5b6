/*
 * Binds the frag_user_art layout to typed fields. Its tree holds a toolbar, an app bar with
 * collapsing toolbar, a header with avatar and texts, a tab strip and a ViewPager2. inflate builds
 * the tree and calls bind, which looks up each child by id in order and casts it. The included
 * user-info view becomes its own nested binding through FragMyArtContentUserInfoBinding.bind,
 * stored in userInfo, so its views are reached through userInfo's fields rather than directly
 * here. A child not found ends bind with a NullPointerException naming its id.
 */
package com.brimetor.art.uc.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout2;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragUserArtBinding implements ViewBinding {
  /**
   * Same object as rootFrame when built by bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A binding object, not a view: it wraps the view found under R.id.userInfo.
   */
  @NonNull
  public final FragMyArtContentUserInfoBinding userInfo;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final RelativeLayout pageLayout;

  /**
   * Kept as a plain View, so bind applies no cast and accepts any view type under its id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragUserArtBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView idText, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FragMyArtContentUserInfoBinding userInfo, @NonNull FrameLayout rootFrame,
      @NonNull SlidingTabLayout2 tabLayout, @NonNull RelativeLayout pageLayout,
      @NonNull View dividerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.userInfo = userInfo;
    this.rootFrame = rootFrame;
    this.tabLayout = tabLayout;
    this.pageLayout = pageLayout;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_user_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserArtBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the first child not
      // found; if collapsingToolbar is missing, toolbar through appBar were found and id is
      // R.id.collapsingToolbar.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.userInfo;
      // Looked up as a plain View because its children are bound by the nested binding rather than
      // here.
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // Only the included view is handed to the nested bind, not rootView.
      FragMyArtContentUserInfoBinding binduserInfo = FragMyArtContentUserInfoBinding.bind(userInfo);

      // The root is cast after the userInfo step, so a root that is not a FrameLayout throws
      // ClassCastException only once the earlier lookups and the nested bind have returned.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout2 tabLayout = (SlidingTabLayout2) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      RelativeLayout pageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootFrame is passed for both rootView and rootFrame; binduserInfo goes where the
      // constructor expects userInfo.
      return new FragUserArtBinding(rootFrame, toolbar, headerLayout, avatarImage, nameText,
          idText, appBar, collapsingToolbar, binduserInfo, rootFrame, tabLayout, pageLayout,
          dividerView, viewPager);
    }
    // Reached only through a break, so id holds the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
