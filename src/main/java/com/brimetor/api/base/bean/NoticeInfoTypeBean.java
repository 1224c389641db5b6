/*
 * Pairs a title with a url, which fastjson fills from the JSON keys of the same names. Either
 * stays null when its key is missing, and the getters return them unchanged.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A notice title and its page.
 */
public class NoticeInfoTypeBean implements Serializable {
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
