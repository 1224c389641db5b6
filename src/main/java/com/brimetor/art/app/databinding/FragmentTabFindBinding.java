/*
 * Binds the fragment_tab_find layout as final fields: an error view, a title panel, a title text,
 * a refresh icon, a tab strip, two plain views and a product list pager. inflate builds the tree
 * and passes the root to bind. bind looks up eight children in a fixed order and builds the
 * binding only if each is found. The first missing child stops bind with an exception naming its
 * resource ID.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;

public final class FragmentTabFindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyErrorView errorView;

  @NonNull
  public final FrameLayout topTitlePanel;

  @NonNull
  public final ImageView refreshPage;

  @NonNull
  public final SlidingTabLayout findFuncTabs;

  @NonNull
  public final TextView topTitle;

  /**
   * topAreaView and topLine are plain Views, so bind accepts any view class for their IDs.
   */
  @NonNull
  public final View topAreaView;

  @NonNull
  public final View topLine;

  @NonNull
  public final SlideViewPager productListViewPager;

  /**
   * Takes views already resolved; it checks nothing itself, leaving bind to ensure all exist.
   */
  public FragmentTabFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyErrorView errorView, @NonNull FrameLayout topTitlePanel,
      @NonNull ImageView refreshPage, @NonNull SlidingTabLayout findFuncTabs,
      @NonNull TextView topTitle, @NonNull View topAreaView, @NonNull View topLine,
      @NonNull SlideViewPager productListViewPager) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.topTitlePanel = topTitlePanel;
    this.refreshPage = refreshPage;
    this.findFuncTabs = findFuncTabs;
    this.topTitle = topTitle;
    this.topAreaView = topAreaView;
    this.topLine = topLine;
    this.productListViewPager = productListViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout's root; a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_tab_find, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is declared outside the block so the code after it can report whichever lookup broke out
    // last.
    missingId: {
      id = R.id.eev_error_view;
      EmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fl_top_title_panel;
      FrameLayout topTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (topTitlePanel == null) {
        break missingId;
      }

      id = R.id.iv_refresh_page;
      ImageView refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.tl_find_func_tabs;
      SlidingTabLayout findFuncTabs = ViewBindings.findChildViewById(rootView, id);
      if (findFuncTabs == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.v_top_area_view;
      View topAreaView = ViewBindings.findChildViewById(rootView, id);
      if (topAreaView == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.vp_product_list_viewpager;
      SlideViewPager productListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productListViewPager == null) {
        // Example: if the first seven views exist but vp_product_list_viewpager does not, all
        // seven checks pass, this break runs, and the message names that eighth ID.
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTabFindBinding((ConstraintLayout) rootView, errorView, topTitlePanel,
          refreshPage, findFuncTabs, topTitle, topAreaView, topLine, productListViewPager);
    }
    // Converts the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
