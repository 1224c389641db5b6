/*
 * Connects a ResellProductActivity to the views of a layout that is already inflated, and later
 * disconnects it. The constructor finds each required view in source by id, checks its type and
 * stores it straight into the activity's fields. The confirm-sale button also gets a debouncing
 * click listener that forwards to the activity's onViewClick. unbind reverses this by nulling
 * those fields and detaching the listener. unbind may run only once per binding, because a second
 * call finds target already null and throws.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetor.art.base.widgets.pay.PayChannelPickView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;


public class ResellProductActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    public ResellProductActivity target;

    /**
     * Kept apart from the activity's mBtnConfirmSale field so unbind can still remove the click
     * listener after that field has been nulled.
     */
    public View confirmSaleView;

    @UiThread
    public ResellProductActivity_ViewBinding(final ResellProductActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with a message naming the field, when the id is absent
        // from source or the view has another class. A layout change therefore fails here at bind
        // time rather than leaving a null field for later.
        target.mTbvTopToolBarBack = Utils.findRequiredViewAsType(source, R.id.tbvTopToolBarBack, "field 'mTbvTopToolBarBack'", ImageView.class);
        target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbvTopToolBar, "field 'mTbvTopToolBar'", Toolbar.class);
        target.mNsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsvScrollView, "field 'mNsvScrollView'", NestedScrollView.class);
        target.mPcpvPayChannelList = Utils.findRequiredViewAsType(source, R.id.pcpvPayChannelList, "field 'mPcpvPayChannelList'", PayChannelPickView.class);
        target.mRlvOrderInfoForm = Utils.findRequiredViewAsType(source, R.id.rlvOrderInfoForm, "field 'mRlvOrderInfoForm'", IRecyclerView.class);
        target.mIvResellProductIcon = Utils.findRequiredViewAsType(source, R.id.ivResellProductIcon, "field 'mIvResellProductIcon'", ImageView.class);
        target.mTvResellProductTitle = Utils.findRequiredViewAsType(source, R.id.tvResellProductTitle, "field 'mTvResellProductTitle'", TextView.class);
        target.mTvResellBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvResellBuyPrice, "field 'mTvResellBuyPrice'", TextView.class);
        target.mEdtResellSalePriceInput = Utils.findRequiredViewAsType(source, R.id.edtResellSalePriceInput, "field 'mEdtResellSalePriceInput'", EditText.class);
        target.mIrlvResellIncomeDetailList = Utils.findRequiredViewAsType(source, R.id.irlvResellIncomeDetailList, "field 'mIrlvResellIncomeDetailList'", IRecyclerView.class);
        target.mTvResellSaleNotice = Utils.findRequiredViewAsType(source, R.id.tvResellSaleNotice, "field 'mTvResellSaleNotice'", TextView.class);


        View view;
        // The button is first found untyped because the same view is both stored in a field and
        // given a listener. The description string names both uses, so a missing id reports each
        // of them.
        view = Utils.findRequiredView(source, R.id.btnConfirmSale, "field 'mBtnConfirmSale' and method 'onViewClick'");
        target.mBtnConfirmSale = Utils.castView(view, R.id.btnConfirmSale, "field 'mBtnConfirmSale'", Button.class);
        confirmSaleView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target here is the final constructor parameter captured by the listener, not the
                // field. The listener would keep calling the activity even after unbind nulls
                // this.target, which is why unbind also removes the listener.
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared so the lines below can still reach the
        // activity.
        ResellProductActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.mIrlvResellIncomeDetailList = null;
        target.mTvResellSaleNotice = null;
        target.mBtnConfirmSale = null;

        // Removing the listener drops the button's reference to the anonymous listener and,
        // through it, to the captured activity.
        confirmSaleView.setOnClickListener(null);
        confirmSaleView = null;
    }
}
