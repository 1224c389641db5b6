/*
 * Gives typed access to the views of the activity_order_confirm_blind_box layout, whose root must
 * be a ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves thirteen child ids in a fixed order and either builds the instance or throws, naming
 * the first id that has no matching view. The fields, the lookup order and the ids are the same as
 * in ActivityOrderConfirmProductBinding below; only the inflated layout differs.
 */
package com.brimetor.art.product.databinding;

import art.i8.slhn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.pay.PayChannelPickView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.base.widgets.roundedimageview.RoundedImageView;
import com.brimetor.art.product.widgets.ProductOprateBottomPanel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityOrderConfirmPelnoVelBinding implements ViewBinding {
  /**
   * The layout root as given to bind, cast to ConstraintLayout; getRoot returns this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkOrderagree;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final ProductOprateBottomPanel normalPanel;

  /**
   * Filled from the view with id order_confirm_pay_channel.
   */
  @NonNull
  public final PayChannelPickView orderConfirmPayChanel;

  @NonNull
  public final RelativeLayout orderConfirmTopContainer;

  @NonNull
  public final IRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopTitleBarView titleBar;

  /**
   * Filled from the view with id txt_blind_box_remain.
   */
  @NonNull
  public final TextView txtPelnoVelRemain;

  /**
   * Filled from the view with id txt_cart_item_subtotal.
   */
  @NonNull
  public final TextView txtCartItemSubtaotal;

  @NonNull
  public final TextView txtProductname;

  @NonNull
  public final TextView txtProductvalueRatio;

  /**
   * Filled from the view with id view_line.
   */
  @NonNull
  public final View viewHeadCornor;

  /**
   * Stores each reference as given; the non-null guarantee comes from bind, which checks every
   * lookup before calling this.
   */
  public ActivityOrderConfirmPelnoVelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkOrderagree, @NonNull RoundedImageView imgLogo,
      @NonNull ProductOprateBottomPanel normalPanel,
      @NonNull PayChannelPickView orderConfirmPayChanel,
      @NonNull RelativeLayout orderConfirmTopContainer, @NonNull IRecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopTitleBarView titleBar,
      @NonNull TextView txtPelnoVelRemain, @NonNull TextView txtCartItemSubtaotal,
      @NonNull TextView txtProductname, @NonNull TextView txtProductvalueRatio,
      @NonNull View viewHeadCornor) {
    this.rootView = rootView;
    this.checkOrderagree = checkOrderagree;
    this.imgLogo = imgLogo;
    this.normalPanel = normalPanel;
    this.orderConfirmPayChanel = orderConfirmPayChanel;
    this.orderConfirmTopContainer = orderConfirmTopContainer;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.txtPelnoVelRemain = txtPelnoVelRemain;
    this.txtCartItemSubtaotal = txtCartItemSubtaotal;
    this.txtProductname = txtProductname;
    this.txtProductvalueRatio = txtProductvalueRatio;
    this.viewHeadCornor = viewHeadCornor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmPelnoVelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmPelnoVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the call still returns the layout root
    // that bind expects; attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_order_confirm_blind_box, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmPelnoVelBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws if one of them is missing.
    int id;
    // Each null lookup jumps out of this block to the throw below, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.check_orderagree;
      // Lookups run in this order, so when several views are missing, only the first one here is
      // reported.
      CheckBox checkOrderagree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkOrderagree == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundedImageView imgLogo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.normal_panel;
      // ProductOprateBottomPanel comes from the product widgets package; a view of a different
      // class under normal_panel throws ClassCastException here instead of reaching the missing-id
      // message.
      ProductOprateBottomPanel normalPanel = (ProductOprateBottomPanel) ViewBindings.findChildViewById(rootView, id);
      if (normalPanel == null) {
        break missingId;
      }

      id = R.id.order_confirm_pay_channel;
      PayChannelPickView orderConfirmPayChanel = (PayChannelPickView) ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmPayChanel == null) {
        break missingId;
      }

      id = R.id.order_confirm_top_container;
      RelativeLayout orderConfirmTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTopContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      IRecyclerView recyclerview = (IRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopTitleBarView titleBar = (TopTitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_blind_box_remain;
      TextView txtPelnoVelRemain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPelnoVelRemain == null) {
        break missingId;
      }

      id = R.id.txt_cart_item_subtotal;
      TextView txtCartItemSubtaotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCartItemSubtaotal == null) {
        break missingId;
      }

      id = R.id.txt_productname;
      TextView txtProductname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProductname == null) {
        break missingId;
      }

      id = R.id.txt_productvalue_ratio;
      TextView txtProductvalueRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProductvalueRatio == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewHeadCornor = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadCornor == null) {
        break missingId;
      }

      // The root cast runs last, after all thirteen lookups; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityOrderConfirmPelnoVelBinding((ConstraintLayout) rootView, checkOrderagree,
          imgLogo, normalPanel, orderConfirmPayChanel, orderConfirmTopContainer, recyclerview,
          refreshLayout, titleBar, txtPelnoVelRemain, txtCartItemSubtaotal, txtProductname,
          txtProductvalueRatio, viewHeadCornor);
    }
    // Example: if refresh_layout is missing, the first six lookups succeed, id is
    // R.id.refresh_layout at the break, and getResourceName turns it into the full name put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
