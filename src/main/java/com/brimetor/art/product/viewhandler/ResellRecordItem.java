/*
 * Wraps one resale record bean for the recycler list and routes it to ResellRecordViewHandler.
 */
package com.brimetor.art.product.viewhandler;

import com.brimetor.api.product.beans.ResellRecordInfoBean;

import app.recycler.ViewHandlerItem;

/**
 * <p>转售记录</p>
 *
 *
 */
public class ResellRecordItem implements ViewHandlerItem {

    /**
     * The bean is stored as passed, and getRecord returns that same reference.
     */
    public ResellRecordInfoBean record;

    public ResellRecordItem(ResellRecordInfoBean recordsBean) {
        this.record = recordsBean;
    }

    public ResellRecordInfoBean getRecord() {
        return record;
    }

    @Override
    public String getViewHandlerName() {
        return ResellRecordViewHandler.class.getName();
    }
}
