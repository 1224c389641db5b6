/*
 * Binds the views of the frag_goods_list layout to final, typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which then calls
 * bind, or passes an already inflated root straight to bind. bind looks up each required child by
 * id and hands the included top detail section to FragGoodsListTopDetailBinding.bind. It throws
 * with the resource name of the first child it cannot find. The returned object only holds view
 * references and keeps no other state.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimetor.art.base.widgets.tablayout.SlidingTabLayout;
import com.brimetor.widget.selector.view.SelectShapeTextView;
import com.brimetor.widget.selector.view.SelectShapeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragGoodsListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root to RelativeLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EmptyErrorView emptyErrorView;

  /**
   * Same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final SlideViewPager viewPager;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Nested binding for the included top detail section, built by that class's own bind over the
   * view found under goods_list_top_detail.
   */
  @NonNull
  public final FragGoodsListTopDetailBinding topDetail;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final SelectShapeTextView sortText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SelectShapeView selectView;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each one
   * was found, so code building an instance by hand must supply non-null views itself.
   */
  public FragGoodsListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EmptyErrorView emptyErrorView,
      @NonNull RelativeLayout contentLayout, @NonNull View headerView,
      @NonNull SlidingTabLayout tabLayout, @NonNull SlideViewPager viewPager,
      @NonNull RelativeLayout bottomLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull FragGoodsListTopDetailBinding topDetail, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView favoriteIcon,
      @NonNull AppCompatImageView cartIcon, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout filterLayout, @NonNull SelectShapeTextView sortText,
      @NonNull TextView countText, @NonNull SelectShapeView selectView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyErrorView = emptyErrorView;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
    this.infoLayout = infoLayout;
    this.topDetail = topDetail;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.cartIcon = cartIcon;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.filterLayout = filterLayout;
    this.sortText = sortText;
    this.countText = countText;
    this.selectView = selectView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.frag_goods_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block reports exactly that one; only a full run of successful lookups reaches
    // the return inside.
    missingId: {
      id = R.id.goods_list_app_bar;
      // The cast relies on the layout: a view with this id but a different class throws
      // ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.goods_list_empty_error_view;
      EmptyErrorView emptyErrorView = (EmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      // No lookup or missing check here, because contentLayout is the root itself; a root that is
      // not a RelativeLayout fails at this cast, after the first three lookups have passed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.goods_list_header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.goods_list_tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_view_pager;
      SlideViewPager viewPager = (SlideViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.goods_list_bottom_layout;
      RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_info_layout;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_top_detail;
      // The included section is found as a plain View because its typed fields come from the
      // nested binding built next.
      View topDetail = ViewBindings.findChildViewById(rootView, id);
      if (topDetail == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view error for any absent child; since it runs
      // before the icon lookups below, a broken top detail is reported ahead of a missing back
      // icon.
      FragGoodsListTopDetailBinding binding_topDetail = FragGoodsListTopDetailBinding.bind(topDetail);

      id = R.id.goods_list_back_icon;
      AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.goods_list_share_icon;
      AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.goods_list_favorite_icon;
      AppCompatImageView favoriteIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.goods_list_cart_icon;
      AppCompatImageView cartIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.goods_list_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.goods_list_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.goods_list_filter_layout;
      LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.goods_list_sort_text;
      SelectShapeTextView sortText = (SelectShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.goods_list_count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.goods_list_select_view;
      SelectShapeView selectView = (SelectShapeView) ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root appears twice, as rootView and as
      // contentLayout.
      return new FragGoodsListBinding((RelativeLayout) rootView, appBarLayout, collapsingToolbar,
          emptyErrorView, contentLayout, headerView, tabLayout, viewPager, bottomLayout, infoLayout,
          binding_topDetail, backIcon, shareIcon, favoriteIcon, cartIcon, titleText, toolbar,
          filterLayout, sortText, countText, selectView);
    }
    // Example: if the app bar and collapsing toolbar are found but the empty error view is not, id
    // is goods_list_empty_error_view and the message ends with that id's full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers need no try block, and inflate
    // passes it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
