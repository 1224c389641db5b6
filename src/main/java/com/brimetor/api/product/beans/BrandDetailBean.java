/*
 * Maps a brand's JSON object onto three text fields through fastjson JSONField names. The paired
 * getters and setters store and return values unchanged, and any key absent from the JSON leaves
 * its field null.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Brand detail: name, banner picture and introduction.
 */
public class BrandDetailBean implements Serializable {
    @JSONField(name = "brandName")
    private String brandName;
    /**
     * Holds the picture reference as text only; nothing here loads or checks it.
     */
    @JSONField(name = "brandPic")
    private String brandPic;
    @JSONField(name = "brandDesc")
    private String brandDesc;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }
}
