/*
 * Carries resale fee settings as fastjson reads them: a list of payment channels plus four text
 * values. Each field is bound to its JSON key by JSONField and exposed through plain accessors.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Resale fees: the rates are strings and callers parse them.
 */
public class ArtResellPoundageBean implements Serializable {
    /**
     * Null when the key is absent. The getter hands back the stored list itself, so a caller's
     * edits change this bean.
     */
    @JSONField(name = "payChannelList")
    private List<PayChannelInfoBean> payChannelList;
    @JSONField(name = "creatorShare")
    private String creatorShare;
    @JSONField(name = "lowestPrice")
    private String lowestPrice;
    @JSONField(name = "lowestPriceRate")
    private String lowestPriceRate;
    /**
     * A count kept as text, like the other strings here; nothing checks that it is numeric.
     */
    @JSONField(name = "num")
    private String num;

    public List<PayChannelInfoBean> getPayChannelList() {
        return payChannelList;
    }

    public String getCreatorShare() {
        return creatorShare;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getLowestPriceRate() {
        return lowestPriceRate;
    }

    public String getNum() {
        return num;
    }

    public void setPayChannelList(List<PayChannelInfoBean> payChannelList) {
        this.payChannelList = payChannelList;
    }

    public void setCreatorShare(String creatorShare) {
        this.creatorShare = creatorShare;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setLowestPriceRate(String lowestPriceRate) {
        this.lowestPriceRate = lowestPriceRate;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
