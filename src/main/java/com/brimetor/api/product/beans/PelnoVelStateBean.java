package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Sale state of a blind box; onSale is a status code as text.
 */
public class PelnoVelStateBean implements Serializable {
    @JSONField(name = "onSale")
    private String onSale;

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }
}
