/*
 * Carries one banner parsed from JSON: fastjson fills each private field from the key named in its
 * @JSONField, and the getters and setters only read and write those fields. Keys missing from the
 * JSON leave strings null and numbers 0. It is Serializable, so a whole banner can be put into an
 * Intent or Bundle.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A banner and what it opens.
 */
public class BannerBean implements Serializable {
    /**
     * Both links come back exactly as stored; nothing here joins them to a host.
     */
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "picMobile")
    private String picMobile;
    @JSONField(name = "contentType")
    private int contentType;
    @JSONField(name = "contentId")
    private String contentId;
    @JSONField(name = "albumType")
    private int albumType;

    public String getUrl() {
        return url;
    }

    public String getPicMobile() {
        return picMobile;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public int getAlbumType() {
        return albumType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPicMobile(String picMobile) {
        this.picMobile = picMobile;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }
}
