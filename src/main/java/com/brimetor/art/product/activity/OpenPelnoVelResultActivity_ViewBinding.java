package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import binding.ButterKnifeUtils;
import binding.ClickListener;


/**
 * Binds the activity's views and its two click handlers; unbind() undoes both.
 */
public class OpenPelnoVelResultActivity_ViewBinding implements Unbinder {
    public OpenPelnoVelResultActivity target;

    public View homeButtonView;
    public View detailButtonView;

    public OpenPelnoVelResultActivity_ViewBinding(final OpenPelnoVelResultActivity activity, View source) {
        this.target = activity;

        // Each lookup is required; the quoted string names the field or method it serves.
        activity.mTbvTopToolBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.topToolBar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
        activity.mRlProductListPanel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.productListPanel, "field 'mRlProductListPanel'", RelativeLayout.class);
        activity.mLlRarityPanel = ButterKnifeUtils.findRequiredView(source, R.id.rarityPanel, "field 'mLlRarityPanel'");
        activity.mTvPelnoVelName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.pelnoVelName, "field 'mTvPelnoVelName'", TextView.class);
        activity.mIrvProductList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.productList, "field 'mIrvProductList'", IRecyclerView.class);

        activity.mRlProductInfoPanel = ButterKnifeUtils.findRequiredView(source, R.id.productInfoPanel, "field 'mRlProductInfoPanel'");
        activity.mTvName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.productName, "field 'mTvName'", TextView.class);
        activity.mIvGoodsIcon = ButterKnifeUtils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'mIvGoodsIcon'", ImageView.class);

        activity.mIvRarityIcon = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rarityIcon, "field 'mIvRarityIcon'", ImageView.class);
        activity.mTvRarityValue = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rarityValue, "field 'mTvRarityValue'", TextView.class);
        activity.mIncludeSingleProduct = ButterKnifeUtils.findRequiredView(source, R.id.singleProduct, "field 'mIncludeSingleProduct'");

        // Both buttons call onViewClick, which branches on the clicked view's id. detailButtonView
        // holds the mineButton view.
        homeButtonView = ButterKnifeUtils.findRequiredView(source, R.id.homeButton, "method 'onViewClick'");
        homeButtonView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        detailButtonView = ButterKnifeUtils.findRequiredView(source, R.id.mineButton, "method 'onViewClick'");
        detailButtonView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OpenPelnoVelResultActivity activity = target;
        // The binding is single-use: target is cleared on the first unbind, so a second call
        // throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        // Listeners are detached before the references are dropped, so the buttons no longer call
        // into the activity.
        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
        detailButtonView.setOnClickListener(null);
        detailButtonView = null;
    }
}
