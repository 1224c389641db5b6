/*
 * Binds the single JSON key orderId to a text field through fastjson, with a getter and setter; an
 * absent key leaves it null.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Result of putting goods on resale.
 */
public class ResellResultInfoBean implements Serializable {
    @JSONField(name = "orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
