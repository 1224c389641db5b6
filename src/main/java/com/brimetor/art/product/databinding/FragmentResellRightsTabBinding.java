/*
 * Binds the fragment_resell_rights_tab layout, exposing its ConstraintLayout root and five
 * required children, a tab strip, a title and a SlideViewPager among them. Both inflate overloads
 * funnel into bind, which resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first missing one. A returned binding therefore has all six
 * fields set.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentResellRightsTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout tabBarLayout;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SlideViewPager viewPager;

  /**
   * Only stores the references; bind is where each one is checked for null first.
   */
  public FragmentResellRightsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout tabBarLayout,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView titleText,
      @NonNull SlideViewPager viewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tabBarLayout = tabBarLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResellRightsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root of the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResellRightsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_resell_rights_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResellRightsTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks to the throw below with id unchanged. For example, a missing
    // titleText stops the method before viewPager is looked up.
    missingId: {
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tabBarLayout;
      LinearLayout tabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBarLayout == null) {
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

      id = R.id.viewPager;
      SlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all five lookups succeed.
      return new FragmentResellRightsTabBinding((ConstraintLayout) rootView, containerLayout,
          tabBarLayout, slidingTabLayout, titleText, viewPager);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
