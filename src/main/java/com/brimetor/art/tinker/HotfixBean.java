/*
 * Serializable holder for one patch record, with a public getter and setter for every field and no
 * logic between them: nothing is validated, defaulted or derived, so values stay at Java's zero or
 * null until a caller sets them, and calls can come in any order.
 */
package com.brimetor.art.tinker;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization can write the whole object
 * without custom handling.
 */
public class HotfixBean implements Serializable {

    private int id;
    private String verCode;
    private String downUrl;
    private int osType;
    private int channel;
    /**
     * Kept as an int rather than a boolean, so readers compare numbers; no range is enforced here.
     */
    private int isFix;
    private String fixKey;
    private long createTime;
    private long updateTime;

    /**
     * fileName and localPath are set apart from the record fields above and stay null until a
     * caller fills them in.
     */
    private String fileName;
    private String localPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getIsFix() {
        return isFix;
    }

    public void setIsFix(int isFix) {
        this.isFix = isFix;
    }

    public String getFixKey() {
        return fixKey;
    }

    public void setFixKey(String fixKey) {
        this.fixKey = fixKey;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalPath() {
        return localPath;
    }
}
