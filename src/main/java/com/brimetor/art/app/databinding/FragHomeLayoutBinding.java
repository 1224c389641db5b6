/*
 * Gives typed access to the views of the frag_home_layout layout so callers need no repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both paths end in bind, which finds each required view by ID and
 * passes them all to the constructor. If any required view is absent, bind throws before an object
 * exists, so a returned binding always has every field set. The root is exposed twice, as rootView
 * and homeRootLayout, and both point at the same RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import art.i8.slhn.R;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragHomeLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind fills it by casting the view it was given, so that
   * view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  @NonNull
  public final ConstraintLayout homeAuthCl;

  @NonNull
  public final AppCompatImageView homeAuthClose;

  @NonNull
  public final TextView homeAuthGoToAuth;

  @NonNull
  public final RelativeLayout homeAuthGoToAuthRl;

  @NonNull
  public final CollapsingToolbarLayout homeCollapsingLayout;

  @NonNull
  public final EmptyErrorView homeErrorView;

  @NonNull
  public final ConstraintLayout homeNewPeopleEntryCl;

  @NonNull
  public final AppCompatImageView homeNewPeopleEntryPic;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  /**
   * Same object as rootView. bind sets it by casting the root itself rather than by an ID lookup,
   * so a change made through either field affects one view.
   */
  @NonNull
  public final RelativeLayout homeRootLayout;

  @NonNull
  public final View homeTabBottomLine;

  @NonNull
  public final SlidingTabLayout2 homeTabLayout;

  @NonNull
  public final RelativeLayout homeTabLayoutRl;

  @NonNull
  public final Toolbar homeTopAppbarToolbar;

  @NonNull
  public final ConstraintLayout homeTopCl;

  @NonNull
  public final View homeTopPlaceholderItem;

  @NonNull
  public final RecyclerView homeTopRecyclerView;

  @NonNull
  public final TextView homeTopTitle;

  @NonNull
  public final AppCompatImageView homeTopTitleBg;

  @NonNull
  public final ViewPager2 homeViewPager2;

  public FragHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout homeAppBarLayout, @NonNull ConstraintLayout homeAuthCl,
      @NonNull AppCompatImageView homeAuthClose, @NonNull TextView homeAuthGoToAuth,
      @NonNull RelativeLayout homeAuthGoToAuthRl,
      @NonNull CollapsingToolbarLayout homeCollapsingLayout, @NonNull EmptyErrorView homeErrorView,
      @NonNull ConstraintLayout homeNewPeopleEntryCl,
      @NonNull AppCompatImageView homeNewPeopleEntryPic,
      @NonNull SmartRefreshLayout homeRefreshLayout, @NonNull RelativeLayout homeRootLayout,
      @NonNull View homeTabBottomLine, @NonNull SlidingTabLayout2 homeTabLayout,
      @NonNull RelativeLayout homeTabLayoutRl, @NonNull Toolbar homeTopAppbarToolbar,
      @NonNull ConstraintLayout homeTopCl, @NonNull View homeTopPlaceholderItem,
      @NonNull RecyclerView homeTopRecyclerView, @NonNull TextView homeTopTitle,
      @NonNull AppCompatImageView homeTopTitleBg, @NonNull ViewPager2 homeViewPager2) {
    this.rootView = rootView;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeAuthCl = homeAuthCl;
    this.homeAuthClose = homeAuthClose;
    this.homeAuthGoToAuth = homeAuthGoToAuth;
    this.homeAuthGoToAuthRl = homeAuthGoToAuthRl;
    this.homeCollapsingLayout = homeCollapsingLayout;
    this.homeErrorView = homeErrorView;
    this.homeNewPeopleEntryCl = homeNewPeopleEntryCl;
    this.homeNewPeopleEntryPic = homeNewPeopleEntryPic;
    this.homeRefreshLayout = homeRefreshLayout;
    this.homeRootLayout = homeRootLayout;
    this.homeTabBottomLine = homeTabBottomLine;
    this.homeTabLayout = homeTabLayout;
    this.homeTabLayoutRl = homeTabLayoutRl;
    this.homeTopAppbarToolbar = homeTopAppbarToolbar;
    this.homeTopCl = homeTopCl;
    this.homeTopPlaceholderItem = homeTopPlaceholderItem;
    this.homeTopRecyclerView = homeTopRecyclerView;
    this.homeTopTitle = homeTopTitle;
    this.homeTopTitleBg = homeTopTitleBg;
    this.homeViewPager2 = homeViewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the result is
   * detached and its root gets no layout parameters from a parent.
   */
  @NonNull
  public static FragHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the returned view the inflated layout
    // itself. With true, LayoutInflater would return the parent, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.frag_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the report below.
    int id;
    // Any failed lookup breaks out of this block. The block otherwise ends in a return, so
    // reaching the code after it always means a view was missing.
    missingId: {
      // id is set before each lookup. The first missing view in this order is the one reported,
      // even if later ones are also missing.
      id = R.id.home_app_bar_layout;
      // findChildViewById searches below rootView, and its result is cast to the local's type. A
      // view with this ID but of another class therefore fails with ClassCastException, not the
      // missing-view error.
      AppBarLayout homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.home_auth_cl;
      ConstraintLayout homeAuthCl = ViewBindings.findChildViewById(rootView, id);
      if (homeAuthCl == null) {
        break missingId;
      }

      id = R.id.home_auth_close;
      AppCompatImageView homeAuthClose = ViewBindings.findChildViewById(rootView, id);
      if (homeAuthClose == null) {
        break missingId;
      }

      id = R.id.home_auth_go_to_auth;
      TextView homeAuthGoToAuth = ViewBindings.findChildViewById(rootView, id);
      if (homeAuthGoToAuth == null) {
        break missingId;
      }

      id = R.id.home_auth_go_to_auth_rl;
      RelativeLayout homeAuthGoToAuthRl = ViewBindings.findChildViewById(rootView, id);
      if (homeAuthGoToAuthRl == null) {
        break missingId;
      }

      id = R.id.home_collapsing_layout;
      CollapsingToolbarLayout homeCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.home_error_view;
      EmptyErrorView homeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorView == null) {
        break missingId;
      }

      id = R.id.home_new_people_entry_cl;
      ConstraintLayout homeNewPeopleEntryCl = ViewBindings.findChildViewById(rootView, id);
      if (homeNewPeopleEntryCl == null) {
        break missingId;
      }

      id = R.id.home_new_people_entry_pic;
      AppCompatImageView homeNewPeopleEntryPic = ViewBindings.findChildViewById(rootView, id);
      if (homeNewPeopleEntryPic == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      SmartRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      // No null check is needed, because this is the root itself, cast rather than looked up;
      // findChildViewById does not match rootView itself.
      RelativeLayout homeRootLayout = (RelativeLayout) rootView;

      id = R.id.home_tab_bottom_line;
      View homeTabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (homeTabBottomLine == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      SlidingTabLayout2 homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_layout_rl;
      RelativeLayout homeTabLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayoutRl == null) {
        break missingId;
      }

      id = R.id.home_top_appbar_toolbar;
      Toolbar homeTopAppbarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopAppbarToolbar == null) {
        break missingId;
      }

      id = R.id.home_top_cl;
      ConstraintLayout homeTopCl = ViewBindings.findChildViewById(rootView, id);
      if (homeTopCl == null) {
        break missingId;
      }

      id = R.id.home_top_placeholder_item;
      View homeTopPlaceholderItem = ViewBindings.findChildViewById(rootView, id);
      if (homeTopPlaceholderItem == null) {
        break missingId;
      }

      id = R.id.home_top_recycler_view;
      RecyclerView homeTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_top_title;
      TextView homeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTitle == null) {
        break missingId;
      }

      id = R.id.home_top_title_bg;
      AppCompatImageView homeTopTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTitleBg == null) {
        break missingId;
      }

      id = R.id.home_view_pager2;
      ViewPager2 homeViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragHomeLayoutBinding((RelativeLayout) rootView, homeAppBarLayout, homeAuthCl,
          homeAuthClose, homeAuthGoToAuth, homeAuthGoToAuthRl, homeCollapsingLayout, homeErrorView,
          homeNewPeopleEntryCl, homeNewPeopleEntryPic, homeRefreshLayout, homeRootLayout,
          homeTabBottomLine, homeTabLayout, homeTabLayoutRl, homeTopAppbarToolbar, homeTopCl,
          homeTopPlaceholderItem, homeTopRecyclerView, homeTopTitle, homeTopTitleBg,
          homeViewPager2);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is thrown, so code that wants to handle this case must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
