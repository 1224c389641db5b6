/*
 * Holds one orderId, which fastjson fills from the orderId key; it stays null when that key is
 * missing.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Result of cancelling a resale.
 */
public class ArtProductCancelBean implements Serializable {
    @JSONField(name = "orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
