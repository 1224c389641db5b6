/*
 * Holds one burn-material bean, its burn type and an index, and names BurnArtViewHandler as the
 * handler that draws it.
 */
package com.brimetor.art.product.viewhandler;

import app.recycler.ViewHandlerItem;

import com.brimetor.api.product.beans.SynthesisBurnArcInfoBean;

public class SynthesisBurnArtListItem implements ViewHandlerItem {
    public SynthesisBurnArcInfoBean bean;
    public BurnTypeEnum burnType;
    public int index;

    public SynthesisBurnArtListItem(SynthesisBurnArcInfoBean bean, BurnTypeEnum burnType, int index) {
        this.bean = bean;
        this.burnType = burnType;
        this.index = index;
    }

    public SynthesisBurnArcInfoBean getBean() {
        return bean;
    }

    public BurnTypeEnum getBurnType() {
        return burnType;
    }

    @Override
    public String getViewHandlerName() {
        return BurnArtViewHandler.class.getName();
    }

    /**
     * BurnArtViewHandler shows point fields for DIAMOND, and goods fields for NONE or ART.
     */
    public enum BurnTypeEnum {
        NONE, ART, DIAMOND
    }
}
