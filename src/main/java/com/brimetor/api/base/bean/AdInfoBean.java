/*
 * Holds one advertisement record read by fastjson. Each field is bound through @JSONField to a
 * JSON key of the same spelling and exposed through plain getters and setters. No method checks or
 * derives anything, so values come back exactly as they were set.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class AdInfoBean implements Serializable {
    /**
     * The key is named explicitly, so renaming a Java field or accessor keeps the JSON key the
     * same, while editing the annotation string changes which key is read and written.
     */
    @JSONField(name = "defineUrl")
    private String defineUrl;
    @JSONField(name = "defineUrlDesc")
    private String defineUrlDesc;
    /**
     * duration, endTime and startTime are stored as given; nothing here checks a unit or that
     * startTime comes before endTime.
     */
    @JSONField(name = "duration")
    private long duration;
    @JSONField(name = "endTime")
    private long endTime;
    @JSONField(name = "id")
    private long id;
    /**
     * isOpen and jumpType are plain int codes with no constants defined here, and an unset value
     * reads as 0.
     */
    @JSONField(name = "isOpen")
    private int isOpen;
    @JSONField(name = "jumpType")
    private int jumpType;
    @JSONField(name = "picUrl")
    private String picUrl;
    @JSONField(name = "relationId")
    private long relationId;
    @JSONField(name = "startTime")
    private long startTime;

    public String getDefineUrl() {
        return defineUrl;
    }

    public String getDefineUrlDesc() {
        return defineUrlDesc;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getRelationId() {
        return relationId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDefineUrl(String defineUrl) {
        this.defineUrl = defineUrl;
    }

    public void setDefineUrlDesc(String defineUrlDesc) {
        this.defineUrlDesc = defineUrlDesc;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
