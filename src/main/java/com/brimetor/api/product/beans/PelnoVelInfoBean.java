/*
 * Holds a blind box summary as fastjson reads it: eleven fields, each bound by JSONField to the
 * JSON key of the same name, with getters and setters that neither copy nor check. All fields are
 * text except onSaleTime, a long, and label, an int. A key missing from the JSON leaves a text
 * field null and either of those two at 0.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Blind box summary.
 */
public class PelnoVelInfoBean implements Serializable {
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "gId")
    private String gId;
    @JSONField(name = "albumId")
    private String albumId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "albumName")
    private String albumName;
    /**
     * coverPic, thumbPic, detailsPic and orderPic are four separate text fields, and none falls
     * back to another when empty.
     */
    @JSONField(name = "coverPic")
    private String coverPic;
    @JSONField(name = "thumbPic")
    private String thumbPic;
    @JSONField(name = "detailsPic")
    private String detailsPic;
    @JSONField(name = "orderPic")
    private String orderPic;
    /**
     * Passed through as received; no unit is applied here.
     */
    @JSONField(name = "onSaleTime")
    private long onSaleTime;
    /**
     * A raw int code with no mapping here, so any number the JSON sends is kept.
     */
    @JSONField(name = "label")
    private int label;

    public String getId() {
        return id;
    }

    public String getgId() {
        return gId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getName() {
        return name;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getThumbPic() {
        return thumbPic;
    }

    public String getDetailsPic() {
        return detailsPic;
    }

    public String getOrderPic() {
        return orderPic;
    }

    public long getOnSaleTime() {
        return onSaleTime;
    }

    public int getLabel() {
        return label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setThumbPic(String thumbPic) {
        this.thumbPic = thumbPic;
    }

    public void setDetailsPic(String detailsPic) {
        this.detailsPic = detailsPic;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public void setOnSaleTime(long onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}
