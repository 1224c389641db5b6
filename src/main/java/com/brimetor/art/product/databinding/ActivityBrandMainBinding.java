/*
 * Holds typed references to the views of the activity_brand_main layout so callers can reach them
 * without their own lookups. Both inflate overloads create the view tree and pass its top view to
 * bind. bind finds eight children by id, casts the top view to ConstraintLayout and builds the
 * instance through the constructor. A child that is absent stops binding with a
 * NullPointerException naming its id, so a binding returned by bind never holds a null field.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class ActivityBrandMainBinding implements ViewBinding {
  /**
   * Not found by id: it is the view handed to bind, so it is the top of the layout rather than one
   * of its children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopTitleBarView titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Stores the views as given without any check; bind is the path that finds them and rules out
   * null.
   */
  public ActivityBrandMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager2 viewPager, @NonNull ImageView bannerImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopTitleBarView titleBar,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout contentContainer) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
    this.bannerImage = bannerImage;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBrandMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a parent, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent shape the root's layout
    // params while attachment stays under the flag below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_brand_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Leaving the block by break skips the return, so the lines after it run only with id set to
    // the first missing view in lookup order. If appBar and tabLayout are both absent, appBar is
    // the one reported.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView and yields null when nothing has the id. The
      // result is cast to the declared type on assignment, so a view of another class under this
      // id fails with ClassCastException instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout or a subclass, or this cast throws.
      return new ActivityBrandMainBinding((ConstraintLayout) rootView, appBar, collapsingToolbar,
          viewPager, bannerImage, refreshLayout, titleBar, tabLayout, contentContainer);
    }
    // getResourceName turns the integer id into its full name ending in id/ and the entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
