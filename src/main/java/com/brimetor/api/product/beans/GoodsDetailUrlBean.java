/*
 * Binds one picture's JSON object, its address text plus a width and a height, to fields through
 * fastjson names, with plain accessors.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Story picture of a goods detail.
 */
public class GoodsDetailUrlBean implements Serializable {
    @JSONField(name = "url")
    private String url;
    /**
     * Width and height default to 0 when absent, so a caller deriving an aspect ratio must guard
     * the division.
     */
    @JSONField(name = "width")
    private int width;
    @JSONField(name = "height")
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
