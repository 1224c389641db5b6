/*
 * Binds views for OpenPelnoVelResultActivity. The constructor looks up each required view in the
 * source hierarchy and assigns it to the activity's fields. It then attaches debounced click
 * listeners to the home and mine buttons, and both forward to onViewClick. unbind reverses this:
 * it removes both listeners and nulls target, each activity field and both button references. A
 * second unbind throws, because target is already null.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;


public class OpenPelnoVelResultActivity_ViewBinding implements Unbinder {
    public OpenPelnoVelResultActivity target;

    /**
     * These references are kept so that unbind can detach the listeners set on the two buttons.
     */
    public View homeButtonView;
    public View detailButtonView;

    public OpenPelnoVelResultActivity_ViewBinding(final OpenPelnoVelResultActivity activity, View source) {
        this.target = activity;

        // Each string argument names the field or method that Butter Knife reports in its error
        // when a required view is missing or has the wrong type.
        activity.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
        activity.mRlProductListPanel = Utils.findRequiredViewAsType(source, R.id.productListPanel, "field 'mRlProductListPanel'", RelativeLayout.class);
        activity.mLlRarityPanel = Utils.findRequiredView(source, R.id.rarityPanel, "field 'mLlRarityPanel'");
        activity.mTvPelnoVelName = Utils.findRequiredViewAsType(source, R.id.pelnoVelName, "field 'mTvPelnoVelName'", TextView.class);
        activity.mIrvProductList = Utils.findRequiredViewAsType(source, R.id.productList, "field 'mIrvProductList'", IRecyclerView.class);

        activity.mRlProductInfoPanel = Utils.findRequiredView(source, R.id.productInfoPanel, "field 'mRlProductInfoPanel'");
        activity.mTvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mTvName'", TextView.class);
        activity.mIvGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'mIvGoodsIcon'", ImageView.class);

        activity.mIvRarityIcon = Utils.findRequiredViewAsType(source, R.id.rarityIcon, "field 'mIvRarityIcon'", ImageView.class);
        activity.mTvRarityValue = Utils.findRequiredViewAsType(source, R.id.rarityValue, "field 'mTvRarityValue'", TextView.class);
        activity.mIncludeSingleProduct = Utils.findRequiredView(source, R.id.singleProduct, "field 'mIncludeSingleProduct'");

        homeButtonView = Utils.findRequiredView(source, R.id.homeButton, "method 'onViewClick'");
        // DebouncingOnClickListener suppresses clicks that follow in quick succession. The
        // activity's onViewClick tells the two buttons apart by view id.
        homeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        // This field holds the mineButton view, even though its name differs.
        detailButtonView = Utils.findRequiredView(source, R.id.mineButton, "method 'onViewClick'");
        detailButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OpenPelnoVelResultActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind hits the check above and
        // throws instead of running again.
        target = null;

        activity.mTbvTopToolBar = null;
        activity.mRlProductListPanel = null;
        activity.mLlRarityPanel = null;
        activity.mTvPelnoVelName = null;
        activity.mIrvProductList = null;
        activity.mRlProductInfoPanel = null;
        activity.mTvName = null;
        activity.mIvGoodsIcon = null;
        activity.mIvRarityIcon = null;
        activity.mTvRarityValue = null;
        activity.mIncludeSingleProduct = null;
        // The listeners are removed before the references are dropped, so the button views stop
        // holding the anonymous listeners that capture the activity.
        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
        detailButtonView.setOnClickListener(null);
        detailButtonView = null;
    }
}
