/*
 * Binds a frag_item_blind_art_list_content item: seventeen child views, mostly TextViews and
 * AppCompatImageViews, plus the RelativeLayout root. inflate builds the tree and hands it to bind.
 * bind resolves the children one at a time in a fixed order, and the first one not found stops the
 * sequence and is named in a NullPointerException. A binding therefore exists only when all
 * seventeen children are present, and its fields never change afterwards.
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

public final class FragItemBlindArtListContentBinding implements ViewBinding {
  /**
   * The only field not found by ID. bind takes it from its argument by a cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View artItemBtmBg;

  @NonNull
  public final TextView blindArtAuthorName;

  @NonNull
  public final ConstraintLayout blindArtCl;

  @NonNull
  public final TextView blindArtGoodsLimitNum;

  @NonNull
  public final TextView blindArtGoodsLimitTitle;

  /**
   * An AppCompatImageView here, while the issue-plan item binding types its goods-name-by field as
   * TextView. Code handling both items cannot share one reference type for these two fields.
   */
  @NonNull
  public final AppCompatImageView blindArtGoodsNameBy;

  @NonNull
  public final AppCompatImageView blindArtGoodsPic;

  @NonNull
  public final TextView blindArtGoodsPrice;

  @NonNull
  public final TextView blindArtGoodsPricePre;

  @NonNull
  public final TextView blindArtGoodsSoldNum;

  @NonNull
  public final TextView blindArtGoodsSoldTitle;

  @NonNull
  public final TextView blindArtGoodsTitle;

  @NonNull
  public final AppCompatImageView blindArtPic;

  /**
   * bind casts this entry to ConstraintLayout. A layout entry of another view class makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout blindArtStatusRl;

  @NonNull
  public final TextView blindArtTime;

  @NonNull
  public final TextView blindArtTimeTitle;

  @NonNull
  public final AppCompatImageView blindArtTimeTitlePic;

  /**
   * Arguments are positional, and many neighbours share a type, so swapping two TextView arguments
   * still compiles but fills the wrong fields. Keep the order aligned with the field list.
   */
  public FragItemBlindArtListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull View artItemBtmBg, @NonNull TextView blindArtAuthorName,
      @NonNull ConstraintLayout blindArtCl, @NonNull TextView blindArtGoodsLimitNum,
      @NonNull TextView blindArtGoodsLimitTitle, @NonNull AppCompatImageView blindArtGoodsNameBy,
      @NonNull AppCompatImageView blindArtGoodsPic, @NonNull TextView blindArtGoodsPrice,
      @NonNull TextView blindArtGoodsPricePre, @NonNull TextView blindArtGoodsSoldNum,
      @NonNull TextView blindArtGoodsSoldTitle, @NonNull TextView blindArtGoodsTitle,
      @NonNull AppCompatImageView blindArtPic, @NonNull ConstraintLayout blindArtStatusRl,
      @NonNull TextView blindArtTime, @NonNull TextView blindArtTimeTitle,
      @NonNull AppCompatImageView blindArtTimeTitlePic) {
    this.rootView = rootView;
    this.artItemBtmBg = artItemBtmBg;
    this.blindArtAuthorName = blindArtAuthorName;
    this.blindArtCl = blindArtCl;
    this.blindArtGoodsLimitNum = blindArtGoodsLimitNum;
    this.blindArtGoodsLimitTitle = blindArtGoodsLimitTitle;
    this.blindArtGoodsNameBy = blindArtGoodsNameBy;
    this.blindArtGoodsPic = blindArtGoodsPic;
    this.blindArtGoodsPrice = blindArtGoodsPrice;
    this.blindArtGoodsPricePre = blindArtGoodsPricePre;
    this.blindArtGoodsSoldNum = blindArtGoodsSoldNum;
    this.blindArtGoodsSoldTitle = blindArtGoodsSoldTitle;
    this.blindArtGoodsTitle = blindArtGoodsTitle;
    this.blindArtPic = blindArtPic;
    this.blindArtStatusRl = blindArtStatusRl;
    this.blindArtTime = blindArtTime;
    this.blindArtTimeTitle = blindArtTimeTitle;
    this.blindArtTimeTitlePic = blindArtTimeTitlePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemBlindArtListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemBlindArtListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the item root. When
    // attachToParent is true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_item_blind_art_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemBlindArtListContentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if blind_art_goods_price is missing, the seven lookups before it succeed. id then
    // takes the price ID, the null result breaks out, and the message names that entry; later
    // entries such as blind_art_time are never checked.
    missingId: {
      id = R.id.art_item_btm_bg;
      View artItemBtmBg = ViewBindings.findChildViewById(rootView, id);
      if (artItemBtmBg == null) {
        break missingId;
      }

      id = R.id.blind_art_author_name;
      TextView blindArtAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (blindArtAuthorName == null) {
        break missingId;
      }

      id = R.id.blind_art_cl;
      ConstraintLayout blindArtCl = ViewBindings.findChildViewById(rootView, id);
      if (blindArtCl == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_limit_num;
      TextView blindArtGoodsLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsLimitNum == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_limit_title;
      TextView blindArtGoodsLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsLimitTitle == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_name_by;
      AppCompatImageView blindArtGoodsNameBy = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsNameBy == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_pic;
      AppCompatImageView blindArtGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsPic == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_price;
      TextView blindArtGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsPrice == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_price_pre;
      TextView blindArtGoodsPricePre = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsPricePre == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_sold_num;
      TextView blindArtGoodsSoldNum = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsSoldNum == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_sold_title;
      TextView blindArtGoodsSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsSoldTitle == null) {
        break missingId;
      }

      id = R.id.blind_art_goods_title;
      TextView blindArtGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (blindArtGoodsTitle == null) {
        break missingId;
      }

      id = R.id.blind_art_pic;
      AppCompatImageView blindArtPic = ViewBindings.findChildViewById(rootView, id);
      if (blindArtPic == null) {
        break missingId;
      }

      id = R.id.blind_art_status_rl;
      ConstraintLayout blindArtStatusRl = ViewBindings.findChildViewById(rootView, id);
      if (blindArtStatusRl == null) {
        break missingId;
      }

      id = R.id.blind_art_time;
      TextView blindArtTime = ViewBindings.findChildViewById(rootView, id);
      if (blindArtTime == null) {
        break missingId;
      }

      id = R.id.blind_art_time_title;
      TextView blindArtTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (blindArtTimeTitle == null) {
        break missingId;
      }

      id = R.id.blind_art_time_title_pic;
      AppCompatImageView blindArtTimeTitlePic = ViewBindings.findChildViewById(rootView, id);
      if (blindArtTimeTitlePic == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The argument order mirrors the
      // constructor's parameter list, and rootView is cast to RelativeLayout here.
      return new FragItemBlindArtListContentBinding((RelativeLayout) rootView, artItemBtmBg,
          blindArtAuthorName, blindArtCl, blindArtGoodsLimitNum, blindArtGoodsLimitTitle,
          blindArtGoodsNameBy, blindArtGoodsPic, blindArtGoodsPrice, blindArtGoodsPricePre,
          blindArtGoodsSoldNum, blindArtGoodsSoldTitle, blindArtGoodsTitle, blindArtPic,
          blindArtStatusRl, blindArtTime, blindArtTimeTitle, blindArtTimeTitlePic);
    }
    // Converts the failing ID into its resource name, so the exception points at the exact absent
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
