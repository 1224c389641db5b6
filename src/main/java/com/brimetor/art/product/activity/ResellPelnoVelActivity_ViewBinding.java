/*
 * Looks up the screen's views inside a source view by resource id and stores each one in a field
 * of the activity, then sends clicks on the confirm-sale button to the activity's onViewClick. The
 * constructor does every lookup at once, so each listed id must exist under source with a matching
 * type, or Butterknife's Utils throws. unbind reverses the constructor: it clears target first so
 * that a repeated call fails, nulls each view field on the activity, and detaches the click
 * listener held in confirmSaleView.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brimetor.art.base.widgets.NumberInputEditText;
import com.brimetor.art.base.widgets.pay.PayChannelPickView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


/**
 * Binds the views of ResellPelnoVelActivity from source into its fields and wires the confirm-sale
 * click. One instance serves one binding: unbind() may be called only once.
 */
public class ResellPelnoVelActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  public ResellPelnoVelActivity target;

  /**
   * Keeps the confirm-sale button itself, so unbind can still remove its listener after the
   * activity's button field has been nulled.
   */
  public View confirmSaleView;

  public ResellPelnoVelActivity_ViewBinding(final ResellPelnoVelActivity target, View source) {
    this.target = target;

    target.mTbvTopToolBarBack = Utils.findRequiredViewAsType(source, R.id.tbvTopToolBarBack, "field 'mTbvTopToolBarBack'", ImageView.class);
    target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbvTopToolBar, "field 'mTbvTopToolBar'", Toolbar.class);
    target.mNsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsvScrollView, "field 'mNsvScrollView'", NestedScrollView.class);
    target.mPcpvPayChannelList = Utils.findRequiredViewAsType(source, R.id.pcpvPayChannelList, "field 'mPcpvPayChannelList'", PayChannelPickView.class);
    target.mRlvOrderInfoForm = Utils.findRequiredViewAsType(source, R.id.rlvOrderInfoForm, "field 'mRlvOrderInfoForm'", IRecyclerView.class);
    target.mIvResellProductIcon = Utils.findRequiredViewAsType(source, R.id.ivResellProductIcon, "field 'mIvResellProductIcon'", ImageView.class);
    target.mTvResellProductTitle = Utils.findRequiredViewAsType(source, R.id.tvResellProductTitle, "field 'mTvResellProductTitle'", TextView.class);
    target.mTvResellBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvResellBuyPrice, "field 'mTvResellBuyPrice'", TextView.class);
    target.mEdtResellSalePriceInput = Utils.findRequiredViewAsType(source, R.id.edtResellSalePriceInput, "field 'mEdtResellSalePriceInput'", EditText.class);
    target.mTvResellBoxNumTips = Utils.findRequiredViewAsType(source, R.id.tvResellBoxNumTips, "field 'mTvResellBoxNumTips'", TextView.class);
    target.mNietResellSaleNumInput = Utils.findRequiredViewAsType(source, R.id.nietResellSaleNumInput, "field 'mNietResellSaleNumInput'", NumberInputEditText.class);
    target.mIrlvResellIncomeDetailList = Utils.findRequiredViewAsType(source, R.id.irlvResellIncomeDetailList, "field 'mIrlvResellIncomeDetailList'", IRecyclerView.class);
    target.mTvResellSaleNotice = Utils.findRequiredViewAsType(source, R.id.tvResellSaleNotice, "field 'mTvResellSaleNotice'", TextView.class);
    View view;
    // The view is fetched untyped first because it serves both as the typed Button field and as
    // the listener holder; the description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.btnConfirmSale, "field 'mBtnConfirmSale' and method 'onViewClick'");
    target.mBtnConfirmSale = Utils.castView(view, R.id.btnConfirmSale, "field 'mBtnConfirmSale'", Button.class);
    confirmSaleView = view;
    // The debounced listener suppresses rapid repeated clicks. It captures the final constructor
    // parameter rather than this.target, so it keeps a reference to the activity until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResellPelnoVelActivity target = this.target;
    // Reading into a local and then nulling the field makes a repeated unbind throw here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbvTopToolBarBack = null;
    target.mTbvTopToolBar = null;
    target.mNsvScrollView = null;
    target.mPcpvPayChannelList = null;
    target.mRlvOrderInfoForm = null;
    target.mIvResellProductIcon = null;
    target.mTvResellProductTitle = null;
    target.mTvResellBuyPrice = null;
    target.mEdtResellSalePriceInput = null;
    target.mTvResellBoxNumTips = null;
    target.mNietResellSaleNumInput = null;
    target.mIrlvResellIncomeDetailList = null;
    target.mTvResellSaleNotice = null;
    target.mBtnConfirmSale = null;

    // Removing the listener drops the button's reference to the anonymous listener, and through it
    // to the activity.
    confirmSaleView.setOnClickListener(null);
    confirmSaleView = null;
  }
}
