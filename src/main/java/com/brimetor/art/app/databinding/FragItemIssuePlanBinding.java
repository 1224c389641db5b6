/*
 * Binds a frag_item_issue_plan item: a RelativeLayout root plus eight children located by ID.
 * Callers inflate the layout or hand an existing tree to bind. bind checks the children in the
 * order of the field list and throws on the first one absent. A returned binding therefore
 * references all eight views, and they cannot be reassigned.
 */
package com.brimetor.art.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.i8.slhn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragItemIssuePlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Shares its ID with the activities and blind-art item layouts. Each binding finds it only under
   * its own root.
   */
  @NonNull
  public final View artItemBtmBg;

  @NonNull
  public final TextView issuePlanGoodsStatusHint;

  @NonNull
  public final TextView issuePlanItemAuthorName;

  @NonNull
  public final ConstraintLayout issuePlanItemCl;

  /**
   * A TextView here, unlike the AppCompatImageView that the blind-art binding uses for its
   * similarly named field.
   */
  @NonNull
  public final TextView issuePlanItemGoodsNameBy;

  @NonNull
  public final AppCompatImageView issuePlanItemGoodsPic;

  @NonNull
  public final TextView issuePlanItemGoodsTitle;

  @NonNull
  public final AppCompatImageView issuePlanItemPic;

  /**
   * Does not check its arguments. Only bind ensures they are present before calling it.
   */
  public FragItemIssuePlanBinding(@NonNull RelativeLayout rootView, @NonNull View artItemBtmBg,
      @NonNull TextView issuePlanGoodsStatusHint, @NonNull TextView issuePlanItemAuthorName,
      @NonNull ConstraintLayout issuePlanItemCl, @NonNull TextView issuePlanItemGoodsNameBy,
      @NonNull AppCompatImageView issuePlanItemGoodsPic, @NonNull TextView issuePlanItemGoodsTitle,
      @NonNull AppCompatImageView issuePlanItemPic) {
    this.rootView = rootView;
    this.artItemBtmBg = artItemBtmBg;
    this.issuePlanGoodsStatusHint = issuePlanGoodsStatusHint;
    this.issuePlanItemAuthorName = issuePlanItemAuthorName;
    this.issuePlanItemCl = issuePlanItemCl;
    this.issuePlanItemGoodsNameBy = issuePlanItemGoodsNameBy;
    this.issuePlanItemGoodsPic = issuePlanItemGoodsPic;
    this.issuePlanItemGoodsTitle = issuePlanItemGoodsTitle;
    this.issuePlanItemPic = issuePlanItemPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemIssuePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemIssuePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the item root rather than the parent, so bind
    // searches this item's tree. A true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.frag_item_issue_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemIssuePlanBinding bind(@NonNull View rootView) {
    int id;
    // Example: if issue_plan_item_cl is absent, the three lookups before it pass, id holds
    // issue_plan_item_cl's ID at the break, and the four views after it are not looked up.
    missingId: {
      id = R.id.art_item_btm_bg;
      View artItemBtmBg = ViewBindings.findChildViewById(rootView, id);
      if (artItemBtmBg == null) {
        break missingId;
      }

      id = R.id.issue_plan_goods_status_hint;
      TextView issuePlanGoodsStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanGoodsStatusHint == null) {
        break missingId;
      }

      id = R.id.issue_plan_item_author_name;
      TextView issuePlanItemAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanItemAuthorName == null) {
        break missingId;
      }

      id = R.id.issue_plan_item_cl;
      ConstraintLayout issuePlanItemCl = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanItemCl == null) {
        break missingId;
      }

      id = R.id.issue_plan_item_goods_name_by;
      TextView issuePlanItemGoodsNameBy = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanItemGoodsNameBy == null) {
        break missingId;
      }

      id = R.id.issue_plan_item_goods_pic;
      AppCompatImageView issuePlanItemGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanItemGoodsPic == null) {
        break missingId;
      }

      id = R.id.issue_plan_item_goods_title;
      TextView issuePlanItemGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanItemGoodsTitle == null) {
        break missingId;
      }

      id = R.id.issue_plan_item_pic;
      AppCompatImageView issuePlanItemPic = ViewBindings.findChildViewById(rootView, id);
      if (issuePlanItemPic == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragItemIssuePlanBinding((RelativeLayout) rootView, artItemBtmBg,
          issuePlanGoodsStatusHint, issuePlanItemAuthorName, issuePlanItemCl,
          issuePlanItemGoodsNameBy, issuePlanItemGoodsPic, issuePlanItemGoodsTitle,
          issuePlanItemPic);
    }
    // The resource name replaces the bare integer in the message, so the log shows which entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
