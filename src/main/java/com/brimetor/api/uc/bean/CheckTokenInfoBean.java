package com.brimetor.api.uc.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Token check result; res is a TokenEnableEnum status.
 */
public class CheckTokenInfoBean implements Serializable {
    @JSONField(name = "res")
    private int res;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
