/*
 * Draws a notice banner from a NoticeBannerItem. bind first looks up the row's views and stores
 * them in fields on this handler, then calls render. render applies the background, the texts and
 * their visibility, and the close view's visibility. Last, it hands the views to the item's
 * BannerBindCallback for any extra setup.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util.ClassifyUtil;

/**
 * <p>公告通知条</p>
 *
 *
 */
public class NoticeBannerViewHandler
        implements ViewHandler<ItemViewHolder, NoticeBannerItem> {

    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView actionView;
    public View extraView;
    public View closeView;

    @Override
    public int getLayoutRes() {
        return R.layout.item_notice_banner;
    }

    @Override
    public void bind(ItemViewHolder holder, int position, NoticeBannerItem item, ViewGroup parent) {
        if (holder == null) {
            return;
        }
        // These fields are shared state for render, so render must only run after bind has filled
        // them for the current holder.
        rootView = holder.getBinder().getView(R.id.bannerRoot);
        titleView = (TextView) holder.getBinder().getView(R.id.bannerTitle);
        subtitleView = (TextView) holder.getBinder().getView(R.id.bannerSubtitle);
        actionView = (TextView) holder.getBinder().getView(R.id.bannerAction);
        extraView = holder.getBinder().getView(R.id.bannerExtra);
        closeView = holder.getBinder().getView(R.id.optionalView);
        render(item);
    }

    public final void render(NoticeBannerItem item) {
        if (item == null) {
            return;
        }
        rootView.setBackgroundColor(item.getBackgroundColor());
        titleView.setText(item.getTitle());
        // An empty or null title collapses its view with GONE, so an absent title takes no space.
        titleView.setVisibility(ClassifyUtil.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        subtitleView.setText(item.getSubtitle());
        subtitleView.setVisibility(ClassifyUtil.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);
        boolean isVisible = item.isVisible();
        // The item's visible flag controls only the optional close view, not the banner itself.
        closeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        BannerBindCallback callback = item.getListener();
        // The callback runs after the default setup, so anything it sets on these views overrides
        // the values above. It also gets actionView and extraView, which this handler leaves
        // untouched.
        if (callback != null) {
            callback.bindViews(titleView, subtitleView, actionView, extraView);
        }
    }

    /**
     * Lets the owner of an item customise the bound banner views without subclassing the handler.
     */
    public interface BannerBindCallback {
        void bindViews(TextView titleView,
                       TextView subtitleView, TextView actionView, View extraView);
    }

}
