/*
 * Holds one entry of a batch order's goods as five text fields, and is the element type of
 * OrderDetailInfoBean's childOrderRes list. Without @JSONField, keys map through the accessor
 * names. amount and totalNum stay strings, so callers parse them and must handle null when a key
 * is absent.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

public class OrderBatchGoodsListBean implements Serializable {
    private String albumName;
    private String amount;
    private String thumbPic;
    private String totalNum;
    private String gNum;

    public OrderBatchGoodsListBean() {
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAmount() {
        return amount;
    }

    public String getThumbPic() {
        return thumbPic;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getgNum() {
        return gNum;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setThumbPic(String thumbPic) {
        this.thumbPic = thumbPic;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setgNum(String gNum) {
        this.gNum = gNum;
    }
}
