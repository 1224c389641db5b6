/*
 * Maps a resale result to a list of gId strings and an orderIds text field, each bound to its key
 * by JSONField.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Result of putting blind boxes on resale.
 */
public class PelnoVelResellResp implements Serializable {
    @JSONField(name = "gIds")
    private List<String> gIds;
    /**
     * Held as one string, unlike gIds; no splitting is done here.
     */
    @JSONField(name = "orderIds")
    private String orderIds;

    public List<String> getgIds() {
        return gIds;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setgIds(List<String> gIds) {
        this.gIds = gIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }
}
