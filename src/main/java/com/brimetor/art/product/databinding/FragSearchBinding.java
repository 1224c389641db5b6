/*
 * Binds the frag_search layout, a RelativeLayout root with a content frame, body layout, tab
 * strip, toolbar, pager and an included top section, to final fields. bind looks up each child by
 * id and passes the included section to FragSearchTopLayoutBinding.bind. It throws, naming the
 * first id it cannot find. inflate creates the view tree and then calls bind.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Nested binding for the included top section, built by that class's bind over the view found
   * under search_top_layout.
   */
  @NonNull
  public final FragSearchTopLayoutBinding topBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SlideViewPager viewPager;

  /**
   * Stores the views without checks; bind is where their presence is verified.
   */
  public FragSearchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout topContainer, @NonNull RelativeLayout bodyLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull FragSearchTopLayoutBinding topBinding,
      @NonNull Toolbar toolbar, @NonNull SlideViewPager viewPager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.topContainer = topContainer;
    this.bodyLayout = bodyLayout;
    this.tabLayout = tabLayout;
    this.topBinding = topBinding;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id on the failed lookup so the code after the block can name it; full success
    // returns from inside.
    missingId: {
      id = R.id.search_content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup or missing check here: topContainer is the root itself, and a root that is not a
      // RelativeLayout fails at this cast with ClassCastException.
      RelativeLayout topContainer = (RelativeLayout) rootView;

      id = R.id.search_body_layout;
      RelativeLayout bodyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.search_tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.search_top_layout;
      // Found as a plain View because its typed fields come from the nested binding created next.
      View topBinding = ViewBindings.findChildViewById(rootView, id);
      if (topBinding == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view error for any absent child, so a broken top
      // section is reported before a missing toolbar or pager.
      FragSearchTopLayoutBinding binding_topBinding = FragSearchTopLayoutBinding.bind(topBinding);

      id = R.id.search_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_view_pager;
      SlideViewPager viewPager = (SlideViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed as both rootView and
      // topContainer.
      return new FragSearchBinding((RelativeLayout) rootView, contentFrame, topContainer,
          bodyLayout, tabLayout, binding_topBinding, toolbar, viewPager);
    }
    // Example: if the content frame and body layout are found but search_tab_layout is not, id
    // holds search_tab_layout and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
