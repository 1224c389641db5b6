/*
 * Holds the data for one notice-banner row in a recycler list and names NoticeBannerViewHandler as
 * its renderer through getViewHandlerName. The handler reads the title, subtitle, background
 * colour and visible flag, then passes the bound views to the optional listener. The fields are
 * public and can also be set directly.
 */
package com.brimetor.art.product.viewhandler;

import android.graphics.Color;

import app.recycler.ViewHandlerItem;

/**
 *
 * <p>数据条目</p>
 *
 */
public class NoticeBannerItem implements ViewHandlerItem {

    public CharSequence title;
    public CharSequence subtitle;
    public boolean visible = true;
    public NoticeBannerViewHandler.BannerBindCallback listener;
    /**
     * Defaults to opaque white. The four-argument constructor leaves this default in place.
     */
    public int backgroundColor = Color.parseColor("#FFFFFF");
    /**
     * Leaves title and subtitle null and the listener absent, so the handler hides both text views
     * and skips the callback.
     */
    public NoticeBannerItem() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public NoticeBannerViewHandler.BannerBindCallback getListener() {
        return listener;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public NoticeBannerItem(CharSequence title, CharSequence subTitle,
                            boolean visible, int backgroundColor, NoticeBannerViewHandler.BannerBindCallback listener) {
        this.title = title;
        this.subtitle = subTitle;
        this.visible = visible;
        this.backgroundColor = backgroundColor;
        this.listener = listener;
    }

    @Override
    public String getViewHandlerName() {
        return NoticeBannerViewHandler.class.getName();
    }

    /**
     * Sets every field except backgroundColor, which stays at the white default.
     */
    public NoticeBannerItem(CharSequence title,
                            CharSequence subTitle, boolean visible, NoticeBannerViewHandler.BannerBindCallback listener) {
        this.title = title;
        this.subtitle = subTitle;
        this.visible = visible;
        this.listener = listener;
    }
}
