/*
 * Pairs an album id with a url, both text read from JSON under the same key names via fastjson.
 * The plain accessors do no checks, and absent keys leave the fields null.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Opening animation of a blind box album.
 */
public class OpenPelnoVelDynamicBean implements Serializable {
    @JSONField(name = "albumId")
    private String albumId;
    @JSONField(name = "url")
    private String url;

    public String getAlbumId() {
        return albumId;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
