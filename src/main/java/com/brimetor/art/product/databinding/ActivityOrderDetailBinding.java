/*
 * Turns the activity_order_detail layout into one object holding typed references to its
 * ConstraintLayout root and 36 descendant views. Either inflate overload builds the view tree and
 * passes it to bind, or a caller hands bind an already built tree. bind looks the 36 ids up in a
 * fixed order and builds the object only when every one is found. The constructor only stores what
 * it is given, so the fields stay fixed for the life of the binding. Nothing here keeps state
 * beyond those fields.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;
import com.brimetor.art.product.widgets.order.BatchBuyGoodsNumListView;
import com.brimetor.art.product.widgets.order.BatchPayGoodsNumListView;
import com.brimetor.art.product.widgets.order.BatchTargetGoodsListView;
import com.brimetor.art.product.widgets.order.OrderConsumeInfoView;
import com.brimetor.art.product.widgets.order.OrderDetailInfoListView;
import com.brimetor.art.product.widgets.order.OrderDetailStatusView;
import com.brimetor.art.product.widgets.order.OrderShipAddressView;
import com.brimetor.art.product.widgets.order.OrderTransStatusListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


/**
 * Every field is final and set once by the constructor. The fields point into one view hierarchy,
 * so the binding should not outlive the activity that owns that hierarchy.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The tree's top view. getRoot returns it, and bind fills it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BatchPayGoodsNumListView batchPayGoodsNumList;

  @NonNull
  public final OrderDetailStatusView orderDetailStatus;

  @NonNull
  public final RoundedImageView topImage;

  /**
   * Bound from the id detail_image, not from an id named after the field, so searching the layout
   * for "image_view" finds nothing.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView bottomImage;

  @NonNull
  public final OrderTransStatusListView orderTransStatusList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView copyImage;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final OrderConsumeInfoView orderConsumeInfo;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final BatchBuyGoodsNumListView batchBuyGoodsNumList;

  @NonNull
  public final OrderDetailInfoListView orderDetailInfoList;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final OrderShipAddressView orderShipAddress;

  @NonNull
  public final BatchTargetGoodsListView batchTargetGoodsList;

  /**
   * Bound from refresh_layout, an id that ActivityOrderListMainBinding also uses. R.id values are
   * shared by the whole app, so the same int finds a different view in each layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as TopTitleBarView here, while the title_bar id is read as a Toolbar in the resell
   * bindings. The type each layout declares for that id decides which cast succeeds.
   */
  @NonNull
  public final TopTitleBarView titleBar;

  /**
   * The ten info texts are looked up one after another in bind, from info_text1 to info_text10. A
   * gap in the layout's numbering stops bind at the first missing number.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final TextView infoText10;

  /**
   * The four dividers come last in bind, so a layout that lacks only these still fails at
   * divider1, after every other view has been found.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Does no checks and no lookups of its own. The non-null promise on each field holds only
   * because bind rejects any tree that lacks a view, so a direct caller must keep that promise
   * itself.
   */
  public ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatchPayGoodsNumListView batchPayGoodsNumList,
      @NonNull OrderDetailStatusView orderDetailStatus, @NonNull RoundedImageView topImage,
      @NonNull ImageView imageView, @NonNull RoundedImageView bottomImage,
      @NonNull OrderTransStatusListView orderTransStatusList, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatImageView copyImage, @NonNull AppCompatTextView statusText,
      @NonNull OrderConsumeInfoView orderConsumeInfo, @NonNull RelativeLayout bottomLayout,
      @NonNull BatchBuyGoodsNumListView batchBuyGoodsNumList,
      @NonNull OrderDetailInfoListView orderDetailInfoList, @NonNull RelativeLayout footerLayout,
      @NonNull OrderShipAddressView orderShipAddress,
      @NonNull BatchTargetGoodsListView batchTargetGoodsList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopTitleBarView titleBar,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5, @NonNull TextView infoText6,
      @NonNull TextView infoText7, @NonNull TextView infoText8, @NonNull TextView infoText9,
      @NonNull TextView infoText10, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4) {
    this.rootView = rootView;
    this.batchPayGoodsNumList = batchPayGoodsNumList;
    this.orderDetailStatus = orderDetailStatus;
    this.topImage = topImage;
    this.imageView = imageView;
    this.bottomImage = bottomImage;
    this.orderTransStatusList = orderTransStatusList;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.copyImage = copyImage;
    this.statusText = statusText;
    this.orderConsumeInfo = orderConsumeInfo;
    this.bottomLayout = bottomLayout;
    this.batchBuyGoodsNumList = batchBuyGoodsNumList;
    this.orderDetailInfoList = orderDetailInfoList;
    this.footerLayout = footerLayout;
    this.orderShipAddress = orderShipAddress;
    this.batchTargetGoodsList = batchTargetGoodsList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.infoText10 = infoText10;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  /**
   * Returns the same root object on every call, with no view created or looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the layout_*
   * attributes on the XML root are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build LayoutParams that
    // suit the parent without adding the view yet. The add happens below, only when asked.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child. A caller that sets attachToParent must also
      // pass a parent, because this line calls it directly.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated tree is checked the same way as one a
    // caller supplies.
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout; any other type fails the cast when the object is
   * built, after every lookup has already passed. The order of the lookups decides which id is
   * named when several views are missing.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id for the error below.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path.
    missingId: {
      id = R.id.batch_pay_goods_num_list;
      // findChildViewById searches below the root and returns null when nothing has the id. A view
      // that has the id but not the declared type fails here with a ClassCastException, not with
      // the missing-view error.
      BatchPayGoodsNumListView batchPayGoodsNumList = ViewBindings.findChildViewById(rootView, id);
      if (batchPayGoodsNumList == null) {
        break missingId;
      }

      // From here on each lookup follows one pattern: set id first, then search, then leave the
      // block on null. Setting id first is what lets the error name the view that was missing.
      id = R.id.order_detail_status;
      OrderDetailStatusView orderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatus == null) {
        break missingId;
      }

      id = R.id.top_image;
      RoundedImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      RoundedImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.order_trans_status_list;
      OrderTransStatusListView orderTransStatusList = ViewBindings.findChildViewById(rootView, id);
      if (orderTransStatusList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // content_layout is a child of the root here. In ActivityOrderListMainBinding the root
      // itself fills that role.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.copy_image;
      AppCompatImageView copyImage = ViewBindings.findChildViewById(rootView, id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.order_consume_info;
      OrderConsumeInfoView orderConsumeInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderConsumeInfo == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.batch_buy_goods_num_list;
      BatchBuyGoodsNumListView batchBuyGoodsNumList = ViewBindings.findChildViewById(rootView, id);
      if (batchBuyGoodsNumList == null) {
        break missingId;
      }

      id = R.id.order_detail_info_list;
      OrderDetailInfoListView orderDetailInfoList = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailInfoList == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.order_ship_address;
      OrderShipAddressView orderShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderShipAddress == null) {
        break missingId;
      }

      id = R.id.batch_target_goods_list;
      BatchTargetGoodsListView batchTargetGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (batchTargetGoodsList == null) {
        break missingId;
      }

      // Any of these views being absent gives the same exception type, so the message text is the
      // only clue to which one was missing.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // For example, if info_text6 is missing, id holds R.id.info_text6 when the block is left,
      // and the message names info_text6 even though info_text1 to info_text5 were found.
      id = R.id.info_text1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.info_text2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.info_text3;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.info_text4;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.info_text5;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = R.id.info_text6;
      TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
      if (infoText6 == null) {
        break missingId;
      }

      id = R.id.info_text7;
      TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
      if (infoText7 == null) {
        break missingId;
      }

      id = R.id.info_text8;
      TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
      if (infoText8 == null) {
        break missingId;
      }

      id = R.id.info_text9;
      TextView infoText9 = ViewBindings.findChildViewById(rootView, id);
      if (infoText9 == null) {
        break missingId;
      }

      id = R.id.info_text10;
      TextView infoText10 = ViewBindings.findChildViewById(rootView, id);
      if (infoText10 == null) {
        break missingId;
      }

      // divider1 to divider4 are the last four checks. Once divider4 is found, all 36 views are
      // present.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The root is cast here, not before the lookups.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, batchPayGoodsNumList,
          orderDetailStatus, topImage, imageView, bottomImage, orderTransStatusList, scrollView,
          contentLayout, titleText, iconImage, arrowImage, copyImage, statusText, orderConsumeInfo,
          bottomLayout, batchBuyGoodsNumList, orderDetailInfoList, footerLayout, orderShipAddress,
          batchTargetGoodsList, refreshLayout, titleBar, infoText1, infoText2, infoText3, infoText4,
          infoText5, infoText6, infoText7, infoText8, infoText9, infoText10, divider1, divider2,
          divider3, divider4);
    }
    // getResourceName gives the full "package:id/name" form, so a missing top_image shows up as
    // something like "package:id/top_image".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a null return, so code that catches it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
