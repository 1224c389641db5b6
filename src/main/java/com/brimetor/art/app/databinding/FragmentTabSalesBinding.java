/*
 * Binds the required views of the fragment_tab_sales layout, including an error view, a title bar,
 * a tab strip and a view pager, to typed final fields. inflate inflates the layout and passes its
 * root to bind. bind looks up each child by id in declaration order and builds the instance only
 * if all eleven are present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTabSalesBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind casts the view it is given to ConstraintLayout, so a
   * root of another class fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final EmptyErrorView eevErrorView;

  public final View llSearchInputContentLine;

  public final LinearLayout llSearchInputTopPanel;

  public final View tabSaleTopBgView;

  public final TextView tabSalesFreeTrade;

  public final TextView tbvSearchContent;

  public final TopTitleBarView tbvTopToolBar;

  public final SlidingTabLayout tlMarketFuncTabs;

  public final View vStatusBarView;

  public final View vTopLine;

  public final SlideViewPager vpProductListViewpager;

  public FragmentTabSalesBinding(ConstraintLayout rootView,
      EmptyErrorView eevErrorView, View llSearchInputContentLine,
      LinearLayout llSearchInputTopPanel, View tabSaleTopBgView,
      TextView tabSalesFreeTrade, TextView tbvSearchContent,
      TopTitleBarView tbvTopToolBar, SlidingTabLayout tlMarketFuncTabs,
      View vStatusBarView, View vTopLine,
      SlideViewPager vpProductListViewpager) {
    this.rootView = rootView;
    this.eevErrorView = eevErrorView;
    this.llSearchInputContentLine = llSearchInputContentLine;
    this.llSearchInputTopPanel = llSearchInputTopPanel;
    this.tabSaleTopBgView = tabSaleTopBgView;
    this.tabSalesFreeTrade = tabSalesFreeTrade;
    this.tbvSearchContent = tbvSearchContent;
    this.tbvTopToolBar = tbvTopToolBar;
    this.tlMarketFuncTabs = tlMarketFuncTabs;
    this.vStatusBarView = vStatusBarView;
    this.vTopLine = vTopLine;
    this.vpProductListViewpager = vpProductListViewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTabSalesBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied. Pass the container through the
    // other overload when it is known.
    return inflate(inflater, null, false);
  }

  public static FragmentTabSalesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflate would otherwise return the parent, not the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_tab_sales, parent, false);
    if (attachToParent) {
      // The manual attach keeps the returned binding rooted at the inflated view. It requires
      // parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTabSalesBinding bind(View rootView) {
    // A failed lookup leaves id at the missing view and breaks out to the throw below.
    int id;
    missingId: {
      // findChildViewById searches below rootView. The first null ends the block and leaves id at
      // that view for the error message.
      id = R.id.eev_error_view;
      // Each result is cast to the declared field type on assignment, so a view with the right id
      // but another class fails with ClassCastException.
      EmptyErrorView eevErrorView = ViewBindings.findChildViewById(rootView, id);
      if (eevErrorView == null) {
        break missingId;
      }

      id = R.id.ll_search_input_content_line;
      View llSearchInputContentLine = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInputContentLine == null) {
        break missingId;
      }

      id = R.id.ll_search_input_top_panel;
      LinearLayout llSearchInputTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInputTopPanel == null) {
        break missingId;
      }

      id = R.id.tab_sale_top_bg_view;
      View tabSaleTopBgView = ViewBindings.findChildViewById(rootView, id);
      if (tabSaleTopBgView == null) {
        break missingId;
      }

      id = R.id.tab_sales_free_trade;
      TextView tabSalesFreeTrade = ViewBindings.findChildViewById(rootView, id);
      if (tabSalesFreeTrade == null) {
        break missingId;
      }

      id = R.id.tbv_search_content;
      TextView tbvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tbvSearchContent == null) {
        break missingId;
      }

      id = R.id.tbv_top_tool_bar;
      TopTitleBarView tbvTopToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTopToolBar == null) {
        break missingId;
      }

      id = R.id.tl_market_func_tabs;
      SlidingTabLayout tlMarketFuncTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlMarketFuncTabs == null) {
        break missingId;
      }

      id = R.id.v_status_bar_view;
      View vStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarView == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.vp_product_list_viewpager;
      SlideViewPager vpProductListViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpProductListViewpager == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded, so no field of the returned
      // binding is null.
      return new FragmentTabSalesBinding((ConstraintLayout) rootView, eevErrorView,
          llSearchInputContentLine, llSearchInputTopPanel, tabSaleTopBgView, tabSalesFreeTrade,
          tbvSearchContent, tbvTopToolBar, tlMarketFuncTabs, vStatusBarView, vTopLine,
          vpProductListViewpager);
    }
    // For example, if tl_market_func_tabs is absent, id holds R.id.tl_market_func_tabs and the
    // message ends with id/tl_market_func_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
