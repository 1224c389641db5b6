/*
 * Maps a login response: a token, two boolean flags and a nested UserInfoBean. Each is bound to
 * its JSON key by JSONField and reached through plain accessors.
 */
package com.brimetor.api.uc.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Result of a login.
 */
public class LoginInfoBean implements Serializable {
    @JSONField(name = "token")
    private String token;
    /**
     * Primitive booleans, so a missing key reads as false. The isHas getter names keep the fields'
     * has prefix.
     */
    @JSONField(name = "hasMobile")
    private boolean hasMobile;
    @JSONField(name = "hasWallet")
    private boolean hasWallet;
    /**
     * Null when the JSON has no userInfo object.
     */
    @JSONField(name = "userInfo")
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public boolean isHasMobile() {
        return hasMobile;
    }

    public boolean isHasWallet() {
        return hasWallet;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHasMobile(boolean hasMobile) {
        this.hasMobile = hasMobile;
    }

    public void setHasWallet(boolean hasWallet) {
        this.hasWallet = hasWallet;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
