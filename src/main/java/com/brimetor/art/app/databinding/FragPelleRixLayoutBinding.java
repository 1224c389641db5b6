/*
 * Gives typed, non-null access to every id-bearing view of the page layout, among them an
 * AppBarLayout, a SmartRefreshLayout, a RecyclerView and an embedded header layout. inflate always
 * finishes in bind, and bind resolves each view by id in a fixed order. It stops at the first
 * missing view and throws an exception that names it. The embedded header is resolved in two
 * steps: this class finds its root by id, then FragPelleRixHeaderBinding.bind checks the header's
 * own children. The resulting binding therefore holds the header binding rather than the header's
 * root view.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import art.i8.slhn.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the frag_pelle_rix_layout layout, one field per view that has an id.
 */
public final class FragPelleRixLayoutBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given root to FrameLayout only after every child lookup has
   * succeeded, so a root of any other type fails with ClassCastException at the very end.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout pelleRixAppBar;

  @NonNull
  public final TextView pelleRixBottomBtn2BatchBuy;

  @NonNull
  public final TextView pelleRixBottomBtn2QuickBuy;

  @NonNull
  public final LinearLayout pelleRixBottomLayout1;

  @NonNull
  public final LinearLayout pelleRixBottomLayout2;

  /**
   * Holds the header's own binding, not a plain view. The header root is reached through
   * pelleRixHeader.getRoot(), and its children through that binding's fields, such as
   * pelleRixHeader.albumHeaderPic.
   */
  @NonNull
  public final FragPelleRixHeaderBinding pelleRixHeader;

  @NonNull
  public final ConstraintLayout pelleRixListCl;

  @NonNull
  public final LinearLayout pelleRixPointLayout;

  @NonNull
  public final TextView pelleRixPrice;

  @NonNull
  public final TextView pelleRixRandomBuy;

  @NonNull
  public final TextView pelleRixRandomHint;

  @NonNull
  public final SmartRefreshLayout pelleRixRefreshLayout;

  @NonNull
  public final RecyclerView pelleRixRv;

  @NonNull
  public final LinearLayout pelleRixTabLayout;

  @NonNull
  public final ImageView pelleRixTabNumBottomPic;

  @NonNull
  public final ConstraintLayout pelleRixTabNumCl;

  @NonNull
  public final ImageView pelleRixTabNumTopPic;

  @NonNull
  public final TextView pelleRixTabNumTv;

  @NonNull
  public final ImageView pelleRixTabPriceBottomPic;

  @NonNull
  public final ConstraintLayout pelleRixTabPriceCl;

  @NonNull
  public final ImageView pelleRixTabPriceTopPic;

  @NonNull
  public final TextView pelleRixTabPriceTv;

  @NonNull
  public final View pelleRixTabShadow;

  @NonNull
  public final ConstraintLayout pelleRixTopCl;

  @NonNull
  public final ImageView pelleRixTopLike;

  @NonNull
  public final ImageView pelleRixTopLogoPic;

  @NonNull
  public final TextView pelleRixTopTitle;

  @NonNull
  public final FrameLayout pelleRixTopToolbar;

  /**
   * Stores the references as given. Only bind ensures that they all come from one inflated tree
   * and that none of them is null.
   */
  public FragPelleRixLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout pelleRixAppBar, @NonNull TextView pelleRixBottomBtn2BatchBuy, @NonNull TextView pelleRixBottomBtn2QuickBuy, @NonNull LinearLayout pelleRixBottomLayout1, @NonNull LinearLayout pelleRixBottomLayout2, @NonNull FragPelleRixHeaderBinding pelleRixHeader, @NonNull ConstraintLayout pelleRixListCl, @NonNull LinearLayout pelleRixPointLayout, @NonNull TextView pelleRixPrice, @NonNull TextView pelleRixRandomBuy, @NonNull TextView pelleRixRandomHint, @NonNull SmartRefreshLayout pelleRixRefreshLayout, @NonNull RecyclerView pelleRixRv, @NonNull LinearLayout pelleRixTabLayout, @NonNull ImageView pelleRixTabNumBottomPic, @NonNull ConstraintLayout pelleRixTabNumCl, @NonNull ImageView pelleRixTabNumTopPic, @NonNull TextView pelleRixTabNumTv, @NonNull ImageView pelleRixTabPriceBottomPic, @NonNull ConstraintLayout pelleRixTabPriceCl, @NonNull ImageView pelleRixTabPriceTopPic, @NonNull TextView pelleRixTabPriceTv, @NonNull View pelleRixTabShadow, @NonNull ConstraintLayout pelleRixTopCl, @NonNull ImageView pelleRixTopLike, @NonNull ImageView pelleRixTopLogoPic, @NonNull TextView pelleRixTopTitle, @NonNull FrameLayout pelleRixTopToolbar) {
    this.rootView = rootView;
    this.pelleRixAppBar = pelleRixAppBar;
    this.pelleRixBottomBtn2BatchBuy = pelleRixBottomBtn2BatchBuy;
    this.pelleRixBottomBtn2QuickBuy = pelleRixBottomBtn2QuickBuy;
    this.pelleRixBottomLayout1 = pelleRixBottomLayout1;
    this.pelleRixBottomLayout2 = pelleRixBottomLayout2;
    this.pelleRixHeader = pelleRixHeader;
    this.pelleRixListCl = pelleRixListCl;
    this.pelleRixPointLayout = pelleRixPointLayout;
    this.pelleRixPrice = pelleRixPrice;
    this.pelleRixRandomBuy = pelleRixRandomBuy;
    this.pelleRixRandomHint = pelleRixRandomHint;
    this.pelleRixRefreshLayout = pelleRixRefreshLayout;
    this.pelleRixRv = pelleRixRv;
    this.pelleRixTabLayout = pelleRixTabLayout;
    this.pelleRixTabNumBottomPic = pelleRixTabNumBottomPic;
    this.pelleRixTabNumCl = pelleRixTabNumCl;
    this.pelleRixTabNumTopPic = pelleRixTabNumTopPic;
    this.pelleRixTabNumTv = pelleRixTabNumTv;
    this.pelleRixTabPriceBottomPic = pelleRixTabPriceBottomPic;
    this.pelleRixTabPriceCl = pelleRixTabPriceCl;
    this.pelleRixTabPriceTopPic = pelleRixTabPriceTopPic;
    this.pelleRixTabPriceTv = pelleRixTabPriceTv;
    this.pelleRixTabShadow = pelleRixTabShadow;
    this.pelleRixTopCl = pelleRixTopCl;
    this.pelleRixTopLike = pelleRixTopLike;
    this.pelleRixTopLogoPic = pelleRixTopLogoPic;
    this.pelleRixTopTitle = pelleRixTopTitle;
    this.pelleRixTopToolbar = pelleRixTopToolbar;
  }

  /**
   * Returns the root typed as FrameLayout, narrower than the View that ViewBinding declares, so
   * callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPelleRixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPelleRixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand when asked. This way bind always
    // receives the layout's own root rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.frag_pelle_rix_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPelleRixLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first view that
    // was not found. For example, if both pelleRixPrice and pelleRixRv were absent, the exception
    // would name pelleRixPrice, since that view is looked up first.
    missingId: {
      id = R.id.pelleRixAppBar;
      // findChildViewById is generic, so the declared type of each local is what checks the view.
      // A view with the right id but the wrong class throws ClassCastException at its assignment
      // instead of being reported as missing, and this holds for the SmartRefreshLayout and
      // RecyclerView lookups too.
      AppBarLayout pelleRixAppBar = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixAppBar == null) {
        break missingId;
      }

      id = R.id.pelleRixBottomBtn2BatchBuy;
      TextView pelleRixBottomBtn2BatchBuy = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixBottomBtn2BatchBuy == null) {
        break missingId;
      }

      id = R.id.pelleRixBottomBtn2QuickBuy;
      TextView pelleRixBottomBtn2QuickBuy = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixBottomBtn2QuickBuy == null) {
        break missingId;
      }

      id = R.id.pelleRixBottomLayout1;
      LinearLayout pelleRixBottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixBottomLayout1 == null) {
        break missingId;
      }

      id = R.id.pelleRixBottomLayout2;
      LinearLayout pelleRixBottomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixBottomLayout2 == null) {
        break missingId;
      }

      id = R.id.pelleRixHeader;
      // The header root is looked up as a plain View, since only its id matters here. Its type is
      // checked later, when the header binding casts it to ConstraintLayout.
      View pelleRixHeader = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixHeader == null) {
        break missingId;
      }
      // A missing header child does not break out to this method's handler. The header's bind
      // throws its own exception naming that child, so a failure from this method can name a view
      // id from either layout.
      FragPelleRixHeaderBinding binding_pelleRixHeader = FragPelleRixHeaderBinding.bind(pelleRixHeader);

      id = R.id.pelleRixListCl;
      ConstraintLayout pelleRixListCl = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixListCl == null) {
        break missingId;
      }

      id = R.id.pelleRixPointLayout;
      LinearLayout pelleRixPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixPointLayout == null) {
        break missingId;
      }

      id = R.id.pelleRixPrice;
      TextView pelleRixPrice = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixPrice == null) {
        break missingId;
      }

      id = R.id.pelleRixRandomBuy;
      TextView pelleRixRandomBuy = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixRandomBuy == null) {
        break missingId;
      }

      id = R.id.pelleRixRandomHint;
      TextView pelleRixRandomHint = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixRandomHint == null) {
        break missingId;
      }

      id = R.id.pelleRixRefreshLayout;
      SmartRefreshLayout pelleRixRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pelleRixRv;
      RecyclerView pelleRixRv = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixRv == null) {
        break missingId;
      }

      id = R.id.pelleRixTabLayout;
      LinearLayout pelleRixTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabLayout == null) {
        break missingId;
      }

      id = R.id.pelleRixTabNumBottomPic;
      ImageView pelleRixTabNumBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabNumBottomPic == null) {
        break missingId;
      }

      id = R.id.pelleRixTabNumCl;
      ConstraintLayout pelleRixTabNumCl = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabNumCl == null) {
        break missingId;
      }

      id = R.id.pelleRixTabNumTopPic;
      ImageView pelleRixTabNumTopPic = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabNumTopPic == null) {
        break missingId;
      }

      id = R.id.pelleRixTabNumTv;
      TextView pelleRixTabNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabNumTv == null) {
        break missingId;
      }

      id = R.id.pelleRixTabPriceBottomPic;
      ImageView pelleRixTabPriceBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabPriceBottomPic == null) {
        break missingId;
      }

      id = R.id.pelleRixTabPriceCl;
      ConstraintLayout pelleRixTabPriceCl = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabPriceCl == null) {
        break missingId;
      }

      id = R.id.pelleRixTabPriceTopPic;
      ImageView pelleRixTabPriceTopPic = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabPriceTopPic == null) {
        break missingId;
      }

      id = R.id.pelleRixTabPriceTv;
      TextView pelleRixTabPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabPriceTv == null) {
        break missingId;
      }

      id = R.id.pelleRixTabShadow;
      View pelleRixTabShadow = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTabShadow == null) {
        break missingId;
      }

      id = R.id.pelleRixTopCl;
      ConstraintLayout pelleRixTopCl = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTopCl == null) {
        break missingId;
      }

      id = R.id.pelleRixTopLike;
      ImageView pelleRixTopLike = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTopLike == null) {
        break missingId;
      }

      id = R.id.pelleRixTopLogoPic;
      ImageView pelleRixTopLogoPic = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTopLogoPic == null) {
        break missingId;
      }

      id = R.id.pelleRixTopTitle;
      TextView pelleRixTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTopTitle == null) {
        break missingId;
      }

      id = R.id.pelleRixTopToolbar;
      FrameLayout pelleRixTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pelleRixTopToolbar == null) {
        break missingId;
      }

      // Reached only when all 28 lookups have succeeded. The nested header binding is passed in
      // place of the header's root view, and rootView is cast here.
      return new FragPelleRixLayoutBinding((FrameLayout) rootView, pelleRixAppBar, pelleRixBottomBtn2BatchBuy, pelleRixBottomBtn2QuickBuy, pelleRixBottomLayout1, pelleRixBottomLayout2, binding_pelleRixHeader, pelleRixListCl, pelleRixPointLayout, pelleRixPrice, pelleRixRandomBuy, pelleRixRandomHint, pelleRixRefreshLayout, pelleRixRv, pelleRixTabLayout, pelleRixTabNumBottomPic, pelleRixTabNumCl, pelleRixTabNumTopPic, pelleRixTabNumTv, pelleRixTabPriceBottomPic, pelleRixTabPriceCl, pelleRixTabPriceTopPic, pelleRixTabPriceTv, pelleRixTabShadow, pelleRixTopCl, pelleRixTopLike, pelleRixTopLogoPic, pelleRixTopTitle, pelleRixTopToolbar);
    }
    // getResourceName turns the numeric id of the first missing view back into its
    // package:type/entry name for the message. The failure surfaces as a NullPointerException
    // rather than a checked exception, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
