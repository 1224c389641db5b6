/*
 * Binds the views of the fragment_tab_mine_v4 layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds each required child by id in a fixed order, wraps three included sections in their
 * own binding classes, and builds the instance only when every lookup succeeds. A single absent
 * child makes bind throw a NullPointerException naming that id, so a binding that bind returns
 * never holds a null field. The fields are set once in the constructor, and the object keeps no
 * other state.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import art.i8.slhn.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTabMineV4Binding implements ViewBinding {
  /**
   * This is the top of the inflated layout. bind casts the view it is given to LinearLayout, so
   * the layout's root must be one.
   */
  public final LinearLayout rootView;

  public final FrameLayout flTopTitlePanel;

  /**
   * This field holds a binding for an included section rather than the raw view. bind builds it
   * from the view found under R.id.itemPart1, and itemPart2 and itemPart3 follow the same pattern.
   */
  public final LayoutMineItemPart1Binding itemPart1;

  public final LayoutMineItemPart2Binding itemPart2;

  public final LayoutMineItemPart3Binding itemPart3;

  public final ConstraintLayout itemPartFree;

  public final RecyclerView itemPartRecyclerView;

  public final ImageView ivAvatarIcon;

  public final ConstraintLayout llCopyBlockChainAddress;

  public final LinearLayout llEdit;

  public final LinearLayout llMyNft;

  public final LinearLayout llMyWallet;

  public final ConstraintLayout mineNameBgCl;

  public final SmartRefreshLayout tabMineRefreshLayout;

  public final TextView tabSalesFreeTrade;

  public final TextView tvBlockChainAddress;

  public final ImageView tvBlockChainAddressPic;

  public final TextView tvBlockChainAddressTitle;

  public final AppCompatTextView tvMyPoint;

  public final TextView tvNickname;

  public final TextView tvTopTitle;

  public final TextView tvUserId;

  public final View vMidLineView;

  public final View vTopAreaView;

  /**
   * The references are stored as given, with no checks. bind is the path that ensures none is
   * null, so a direct caller must supply every view itself.
   */
  public FragmentTabMineV4Binding(LinearLayout rootView, FrameLayout flTopTitlePanel,
      LayoutMineItemPart1Binding itemPart1, LayoutMineItemPart2Binding itemPart2,
      LayoutMineItemPart3Binding itemPart3, ConstraintLayout itemPartFree,
      RecyclerView itemPartRecyclerView, ImageView ivAvatarIcon,
      ConstraintLayout llCopyBlockChainAddress, LinearLayout llEdit,
      LinearLayout llMyNft, LinearLayout llMyWallet,
      ConstraintLayout mineNameBgCl, SmartRefreshLayout tabMineRefreshLayout,
      TextView tabSalesFreeTrade, TextView tvBlockChainAddress,
      ImageView tvBlockChainAddressPic, TextView tvBlockChainAddressTitle,
      AppCompatTextView tvMyPoint, TextView tvNickname,
      TextView tvTopTitle, TextView tvUserId, View vMidLineView,
      View vTopAreaView) {
    this.rootView = rootView;
    this.flTopTitlePanel = flTopTitlePanel;
    this.itemPart1 = itemPart1;
    this.itemPart2 = itemPart2;
    this.itemPart3 = itemPart3;
    this.itemPartFree = itemPartFree;
    this.itemPartRecyclerView = itemPartRecyclerView;
    this.ivAvatarIcon = ivAvatarIcon;
    this.llCopyBlockChainAddress = llCopyBlockChainAddress;
    this.llEdit = llEdit;
    this.llMyNft = llMyNft;
    this.llMyWallet = llMyWallet;
    this.mineNameBgCl = mineNameBgCl;
    this.tabMineRefreshLayout = tabMineRefreshLayout;
    this.tabSalesFreeTrade = tabSalesFreeTrade;
    this.tvBlockChainAddress = tvBlockChainAddress;
    this.tvBlockChainAddressPic = tvBlockChainAddressPic;
    this.tvBlockChainAddressTitle = tvBlockChainAddressTitle;
    this.tvMyPoint = tvMyPoint;
    this.tvNickname = tvNickname;
    this.tvTopTitle = tvTopTitle;
    this.tvUserId = tvUserId;
    this.vMidLineView = vMidLineView;
    this.vTopAreaView = vTopAreaView;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored at construction, which is the layout's top view for whoever
    // displays this binding.
    return rootView;
  }

  public static FragmentTabMineV4Binding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  public static FragmentTabMineV4Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the layout root when it attaches. The parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_tab_mine_v4, parent, false);
    if (attachToParent) {
      // The root is attached by hand, so bind below still receives the layout's own top view. This
      // branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView and returns a binding, or throws if any one is
   * absent. Nothing is cached, so each call repeats all the lookups.
   */
  public static FragmentTabMineV4Binding bind(View rootView) {
    // A failed lookup leaves id at the missing view and breaks out to the throw below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are absent
      // only the earliest one in this sequence is reported. findChildViewById searches below
      // rootView, not rootView itself.
      id = R.id.fl_top_title_panel;
      FrameLayout flTopTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (flTopTitlePanel == null) {
        break missingId;
      }

      id = R.id.itemPart1;
      View itemPart1 = ViewBindings.findChildViewById(rootView, id);
      if (itemPart1 == null) {
        break missingId;
      }
      // The included section's view is passed to its own binding's bind, so the field carries that
      // binding. This runs before the later lookups, so it happens even if a later id turns out to
      // be missing.
      LayoutMineItemPart1Binding binding_itemPart1 = LayoutMineItemPart1Binding.bind(itemPart1);

      id = R.id.itemPart2;
      View itemPart2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPart2 == null) {
        break missingId;
      }
      LayoutMineItemPart2Binding binding_itemPart2 = LayoutMineItemPart2Binding.bind(itemPart2);

      id = R.id.itemPart3;
      View itemPart3 = ViewBindings.findChildViewById(rootView, id);
      if (itemPart3 == null) {
        break missingId;
      }
      LayoutMineItemPart3Binding binding_itemPart3 = LayoutMineItemPart3Binding.bind(itemPart3);

      id = R.id.itemPartFree;
      ConstraintLayout itemPartFree = ViewBindings.findChildViewById(rootView, id);
      if (itemPartFree == null) {
        break missingId;
      }

      id = R.id.itemPartRecyclerView;
      RecyclerView itemPartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemPartRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAvatarIcon;
      ImageView ivAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarIcon == null) {
        break missingId;
      }

      id = R.id.llCopyBlockChainAddress;
      ConstraintLayout llCopyBlockChainAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCopyBlockChainAddress == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llMyNft;
      LinearLayout llMyNft = ViewBindings.findChildViewById(rootView, id);
      if (llMyNft == null) {
        break missingId;
      }

      id = R.id.llMyWallet;
      LinearLayout llMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (llMyWallet == null) {
        break missingId;
      }

      id = R.id.mine_name_bg_cl;
      ConstraintLayout mineNameBgCl = ViewBindings.findChildViewById(rootView, id);
      if (mineNameBgCl == null) {
        break missingId;
      }

      id = R.id.tab_mine_refresh_layout;
      SmartRefreshLayout tabMineRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMineRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_sales_free_trade;
      TextView tabSalesFreeTrade = ViewBindings.findChildViewById(rootView, id);
      if (tabSalesFreeTrade == null) {
        break missingId;
      }

      id = R.id.tvBlockChainAddress;
      TextView tvBlockChainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockChainAddress == null) {
        break missingId;
      }

      id = R.id.tvBlockChainAddressPic;
      ImageView tvBlockChainAddressPic = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockChainAddressPic == null) {
        break missingId;
      }

      id = R.id.tvBlockChainAddressTitle;
      TextView tvBlockChainAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockChainAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvMyPoint;
      // The found view is cast to the declared type on assignment. If the view with this id is not
      // an AppCompatTextView, the call fails with ClassCastException instead of the missing-view
      // exception.
      AppCompatTextView tvMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoint == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.v_mid_line_view;
      View vMidLineView = ViewBindings.findChildViewById(rootView, id);
      if (vMidLineView == null) {
        break missingId;
      }

      id = R.id.v_top_area_view;
      View vTopAreaView = ViewBindings.findChildViewById(rootView, id);
      if (vTopAreaView == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The cast assumes the layout's
      // top view is a LinearLayout.
      return new FragmentTabMineV4Binding((LinearLayout) rootView, flTopTitlePanel,
          binding_itemPart1, binding_itemPart2, binding_itemPart3, itemPartFree,
          itemPartRecyclerView, ivAvatarIcon, llCopyBlockChainAddress, llEdit, llMyNft, llMyWallet,
          mineNameBgCl, tabMineRefreshLayout, tabSalesFreeTrade, tvBlockChainAddress,
          tvBlockChainAddressPic, tvBlockChainAddressTitle, tvMyPoint, tvNickname, tvTopTitle,
          tvUserId, vMidLineView, vTopAreaView);
    }
    // Turns the id left by the failed lookup into its full resource name, in the
    // package:type/entry form that Resources.getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without v_top_area_view yields a message ending in id/v_top_area_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
