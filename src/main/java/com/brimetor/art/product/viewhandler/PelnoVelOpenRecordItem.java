package com.brimetor.art.product.viewhandler;

import com.brimetor.api.product.beans.PelnoVelOpenRecordsBean;

import app.recycler.ViewHandlerItem;

/**
 * <p>盲盒开启记录</p>
 *
 *
 */
public class PelnoVelOpenRecordItem implements ViewHandlerItem {

    /**
     * List item wrapping one blind box open record. getViewHandlerName routes it to
     * PelnoVelOpenRecordViewHandler for drawing.
     */
    public PelnoVelOpenRecordsBean record;

    public PelnoVelOpenRecordItem(PelnoVelOpenRecordsBean recordsBean) {
        this.record = recordsBean;
    }

    public PelnoVelOpenRecordsBean getRecord() {
        return record;
    }

    @Override
    public String getViewHandlerName() {
        return PelnoVelOpenRecordViewHandler.class.getName();
    }
}
