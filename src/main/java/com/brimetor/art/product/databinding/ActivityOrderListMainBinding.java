/*
 * Turns the activity_order_list_main layout into one object holding typed references to its
 * ConstraintLayout root and 11 other views. bind finds 10 of them by id. The eleventh,
 * contentLayout, is the root itself. Both inflate overloads end in bind, and bind either returns a
 * complete binding or throws, naming the first missing id.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class ActivityOrderListMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * emptyView and errorView share the EmptyErrorView type but are found through the separate ids
   * empty_view and error_view, so swapping those ids in the layout swaps the fields with no error.
   */
  @NonNull
  public final EmptyErrorView emptyView;

  @NonNull
  public final EmptyErrorView errorView;

  @NonNull
  public final SlideViewPager viewPager;

  /**
   * Bound from list_image, not an id named after the field.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from list_recycler_view. The resell bindings use recycler_view for their own
   * IRecyclerView field.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Bound from list_divider.
   */
  @NonNull
  public final View divider;

  /**
   * The constructor takes contentLayout as its own argument, but bind always passes the root
   * object for it, so the two fields refer to the same view.
   */
  public ActivityOrderListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull EmptyErrorView emptyView, @NonNull EmptyErrorView errorView,
      @NonNull SlideViewPager viewPager, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull IRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attributes such as layout_width on the XML root take no effect
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Adding the view is left to the check below.
    View root = inflater.inflate(R.layout.activity_order_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root. The cast is made before any lookup, so a root of another type
   * fails with ClassCastException before any id is checked.
   */
  @NonNull
  public static ActivityOrderListMainBinding bind(@NonNull View rootView) {
    // The root view itself also serves as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The first lookup that finds no view leaves the block with its id for the error below.
    int id;
    // Leaving this block on the first null skips the constructor and lands on the shared error
    // path.
    missingId: {
      // header_layout is checked first. A layout missing both it and tab_layout reports
      // header_layout.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      EmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh_layout is the same app-wide id as in ActivityOrderDetailBinding, so it can be
      // found in either tree.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.list_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as contentLayout.
      return new ActivityOrderListMainBinding((ConstraintLayout) rootView, contentLayout,
          headerLayout, emptyView, errorView, viewPager, imageView, linearLayout, recyclerView,
          refreshLayout, tabLayout, divider);
    }
    // Turns the failing int id back into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
