/*
 * Stores the version record that fastjson parses from the keys named in each @JSONField. The
 * getters and setters only read and write the fields, and nothing here compares versions or starts
 * a download.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Latest app version as the server reports it.
 */
public class VersionInfo implements Serializable {
    /**
     * A whole number taken from verCode, which stays 0 when the key is absent.
     */
    @JSONField(name = "verCode")
    private int verCode;
    @JSONField(name = "verUpdate")
    private String verUpdate;
    @JSONField(name = "updateContent")
    private String updateContent;
    @JSONField(name = "downUrl")
    private String downUrl;
    /**
     * The getter is named isForcedUpdate because that is the bean convention for booleans; the
     * value is false when the key is absent.
     */
    @JSONField(name = "forcedUpdate")
    private boolean forcedUpdate;

    public int getVerCode() {
        return verCode;
    }

    public String getVerUpdate() {
        return verUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setVerUpdate(String verUpdate) {
        this.verUpdate = verUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }
}
