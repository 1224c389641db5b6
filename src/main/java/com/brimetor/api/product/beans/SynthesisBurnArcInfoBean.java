/*
 * Holds goods and album identifiers, a total, and one point entry with a name, type and count. It
 * is a serializable bean with plain accessors and no JSON annotations.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

public class SynthesisBurnArcInfoBean implements Serializable {
    //商品id
    private String goodsId;
    //商品名字
    private String goodsName;
    //商品尺寸
    private String goodsNum;

    //作品ID
    private String albumId;
    //总数量
    private String totalNum;

    /**
     * The point name, type and count together describe one point entry.
     */
    private String pointName;

    /**
     * An int code that defaults to 0; no values are listed for it here.
     */
    private int pointType;

    /**
     * Unlike the string fields above, the count is a long and defaults to 0 when never set.
     */
    private long pointNum;

    public long getPointNum() {
        return pointNum;
    }

    public void setPointNum(long pointNum) {
        this.pointNum = pointNum;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getPointName() {
        return pointName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
