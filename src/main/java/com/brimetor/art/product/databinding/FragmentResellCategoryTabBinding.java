/*
 * Wraps the inflated fragment_resell_category_tab layout and exposes its root plus nine further
 * views as final fields. Both inflate overloads inflate the layout and then call bind, and bind
 * can also be called on a root that already exists. bind resolves each child by id once and passes
 * the results to the constructor, so the fields always come from that one view tree. A missing
 * child makes bind throw a NullPointerException naming the first absent id, so any binding that is
 * returned has every field set.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentResellCategoryTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout wrapperLayout;

  /**
   * Filled from the view whose id is tabIcon.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the view whose id is tabBarLayout.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final SlideViewPager viewPager;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public FragmentResellCategoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout wrapperLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout filterLayout,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView titleText,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull SlideViewPager viewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.wrapperLayout = wrapperLayout;
    this.imageView = imageView;
    this.filterLayout = filterLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResellCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResellCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params suited to parent
    // without adding the view yet. attachToParent true needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_resell_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResellCategoryTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the failed lookup. For example, if tabBarLayout is absent, the message names that id
    // and the later lookups never run.
    missingId: {
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // wrapperLayout is the root itself rather than a looked-up child, so it and rootView are the
      // same object. If the root is not a ConstraintLayout, the cast fails here with
      // ClassCastException, before the remaining lookups.
      ConstraintLayout wrapperLayout = (ConstraintLayout) rootView;

      id = R.id.tabIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tabBarLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabTopDivider;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tabBottomDivider;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentResellCategoryTabBinding((ConstraintLayout) rootView, containerLayout,
          wrapperLayout, imageView, filterLayout, slidingTabLayout, titleText, dividerTop,
          dividerBottom, viewPager);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
