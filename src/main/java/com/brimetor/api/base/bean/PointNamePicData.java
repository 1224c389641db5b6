/*
 * Describes one entry of AppConfigInfoBean's point icon list as an int type code, a name, a pay
 * channel string and a url, each kept only through plain accessors.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;

public class PointNamePicData implements Serializable {
    /**
     * diamondType reads as 0 if never set, and no meaning for its values is defined here.
     */
    private int diamondType;
    private String name;
    private String payChannel;
    private String url;

    public int getDiamondType() {
        return diamondType;
    }

    public String getName() {
        return name;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getUrl() {
        return url;
    }

    public void setDiamondType(int diamondType) {
        this.diamondType = diamondType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
