/*
 * Carries a face-verification reply for fastjson to fill: the address of the page that gathers the
 * face and the request serial number. Each field is bound to the JSON key of the same name, and a
 * missing key leaves it null.
 */
package com.brimetor.api.uc.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 验证信息
 */
public class AuthenticationInfoBean implements Serializable {

   /**
    * 验证地址
     */
   @JSONField(name = "gatherFaceUrl")
   private String gatherFaceUrl;

   /**
    * 请求流水号
    */
   @JSONField(name = "requestNo")
   private String requestNo;

    public String getGatherFaceUrl() {
        return gatherFaceUrl;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setGatherFaceUrl(String gatherFaceUrl) {
        this.gatherFaceUrl = gatherFaceUrl;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }
}
