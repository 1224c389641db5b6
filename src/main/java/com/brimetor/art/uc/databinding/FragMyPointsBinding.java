/*
 * Binds the frag_my_points layout to its RelativeLayout root, two library widget types
 * (SlidingTabLayout and SlideViewPager) and seven further children found by id. inflate builds the
 * tree, optionally adds it to a parent, and then calls bind. bind first takes contentLayout from
 * the root itself and then searches for the other children in a fixed order. It throws a
 * NullPointerException naming the first id that is missing. Because contentLayout is the root,
 * rootView and contentLayout refer to one object in every binding this class creates.
 */
package com.brimetor.art.uc.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragMyPointsBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Not searched by id. bind assigns the root view itself here, so this field and rootView always
   * hold the same RelativeLayout.
   */
  public final RelativeLayout contentLayout;

  public final AppCompatImageView backImage;

  public final TextView titleText;

  public final SlidingTabLayout tabLayout;

  public final RelativeLayout headerLayout;

  public final TextView ruleText;

  public final AppCompatImageView helpImage;

  public final SlideViewPager viewPager;

  public final RelativeLayout emptyLayout;

  public FragMyPointsBinding(RelativeLayout rootView,
      RelativeLayout contentLayout, AppCompatImageView backImage,
      TextView titleText, SlidingTabLayout tabLayout,
      RelativeLayout headerLayout, TextView ruleText,
      AppCompatImageView helpImage, SlideViewPager viewPager,
      RelativeLayout emptyLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.headerLayout = headerLayout;
    this.ruleText = ruleText;
    this.helpImage = helpImage;
    this.viewPager = viewPager;
    this.emptyLayout = emptyLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragMyPointsBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params. The
    // caller attaches getRoot on its own.
    return inflate(inflater, null, false);
  }

  public static FragMyPointsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand when asked. parent must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.frag_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyPointsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, even if children are also missing and the missing-id error
      // would otherwise apply.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.my_points_back_image;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.my_points_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.my_points_tab_layout;
      // Library widget types are cast like framework views. A different class under this id throws
      // ClassCastException rather than reporting a missing view.
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.my_points_header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.my_points_rule_text;
      TextView ruleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.my_points_help_image;
      AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.my_points_view_pager;
      SlideViewPager viewPager = (SlideViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.my_points_empty_layout;
      RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new FragMyPointsBinding((RelativeLayout) rootView, contentLayout, backImage,
          titleText, tabLayout, headerLayout, ruleText, helpImage, viewPager, emptyLayout);
    }
    // Only a break reaches this line, with id set to the lookup that returned null. For example, a
    // missing my_points_view_pager skips the empty-layout search and puts that id's resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
