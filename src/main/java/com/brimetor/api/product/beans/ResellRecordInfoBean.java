/*
 * Represents one operation record in a resell history, read from JSON by fastjson using the
 * annotated keys. It records who acted, when, which type and status codes apply, a remark and a
 * transaction hash.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class ResellRecordInfoBean implements Serializable {
    @JSONField(name = "chainType")
    private int chainType;//操作类型
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "operationTime")
    private long operationTime;//操作时间
    @JSONField(name = "remark")
    private String remark;//备注
    @JSONField(name = "status")
    private int status;//操作类型，15：图币，4：手机号，1：发售
    @JSONField(name = "transactionHash")
    private String transactionHash;
    @JSONField(name = "userId")
    private int userId;
    @JSONField(name = "userName")
    private String userName;

    public int getChainType() {
        return chainType;
    }

    public int getId() {
        return id;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
