/*
 * Wraps one JSON array of strings under the key list. The getter returns the stored list itself,
 * or null if the key is absent.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Numbers of the goods in an order.
 */
public class OrderGoodsNumResp implements Serializable {
    @JSONField(name = "list")
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
