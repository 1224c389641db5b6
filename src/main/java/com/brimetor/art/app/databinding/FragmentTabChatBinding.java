/*
 * Holds final references to the error view, title icon, tab strip, top area view and view pager of
 * the fragment_tab_chat layout. inflate creates the tree and calls bind. bind resolves the five
 * children by ID in order and constructs the binding only when all are present; otherwise it
 * throws with the first missing child's resource name.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.i8.slhn.R;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;

public final class FragmentTabChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyErrorView errorView;

  @NonNull
  public final ImageView titleRightIcon;

  @NonNull
  public final SlidingTabLayout chatTabs;

  /**
   * Typed as a plain View, so any view class under v_top_area_view satisfies bind.
   */
  @NonNull
  public final View topAreaView;

  @NonNull
  public final SlideViewPager chatViewPager;

  public FragmentTabChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyErrorView errorView, @NonNull ImageView titleRightIcon,
      @NonNull SlidingTabLayout chatTabs, @NonNull View topAreaView,
      @NonNull SlideViewPager chatViewPager) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.titleRightIcon = titleRightIcon;
    this.chatTabs = chatTabs;
    this.topAreaView = topAreaView;
    this.chatViewPager = chatViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_tab_chat, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from this block skips the return and leaves id on the lookup that failed.
    missingId: {
      id = R.id.eev_error_view;
      EmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.tl_chat_tabs;
      SlidingTabLayout chatTabs = ViewBindings.findChildViewById(rootView, id);
      if (chatTabs == null) {
        break missingId;
      }

      id = R.id.v_top_area_view;
      View topAreaView = ViewBindings.findChildViewById(rootView, id);
      if (topAreaView == null) {
        // Example: with the first three views present and v_top_area_view absent, the break here
        // sends R.id.v_top_area_view to the error path.
        break missingId;
      }

      id = R.id.vp_chat_viewpager;
      SlideViewPager chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTabChatBinding((ConstraintLayout) rootView, errorView, titleRightIcon,
          chatTabs, topAreaView, chatViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
