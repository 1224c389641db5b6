/*
 * Carries one page as a flag plus a list of OrderDetailInfoBean entries, mapped by fastjson from
 * keys of the same names.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One page of orders. hashNext is 0 on the last page.
 */
public class OrderListResp implements Serializable {
    /**
     * An int, not a boolean, and also 0 when the key is missing, so an absent flag reads like a
     * last page.
     */
    @JSONField(name = "hashNext")
    private int hashNext;
    @JSONField(name = "list")
    private List<OrderDetailInfoBean> list;

    public int getHashNext() {
        return hashNext;
    }

    public List<OrderDetailInfoBean> getList() {
        return list;
    }

    public void setHashNext(int hashNext) {
        this.hashNext = hashNext;
    }

    public void setList(List<OrderDetailInfoBean> list) {
        this.list = list;
    }
}
