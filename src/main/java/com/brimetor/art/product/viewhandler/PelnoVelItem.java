package com.brimetor.art.product.viewhandler;

import com.brimetor.api.product.beans.PelnoVelDetailBean;

import app.recycler.ViewHandlerItem;

/**
 * List entry for one blind-box prize, shown by PelnoVelViewHandler. A null entry leaves the row as
 * it was last bound.
 */
public class PelnoVelItem implements ViewHandlerItem {

    public PelnoVelDetailBean.ListDTO item;
    public PelnoVelListener listener;

    public PelnoVelItem(PelnoVelDetailBean.ListDTO item, PelnoVelListener listener) {
        this.item = item;
        this.listener = listener;
    }

    public PelnoVelDetailBean.ListDTO getItem() {
        return item;
    }

    @Override
    public String getViewHandlerName() {
        return PelnoVelViewHandler.class.getName();
    }

    public interface PelnoVelListener {

    }
}
