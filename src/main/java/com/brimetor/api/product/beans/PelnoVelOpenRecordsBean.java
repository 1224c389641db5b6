/*
 * Holds one record from a paged list of operation records, with each JSON key bound by @JSONField
 * to a field. It is the element type of PelnoVelOpenRecordsResp's list and carries no logic:
 * values go in through the parser or setters and come back unchanged.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class PelnoVelOpenRecordsBean implements Serializable {
    /**
     * Typed Object, so whatever JSON value arrives, whether number, string or nested object, is
     * kept in the form the parser built. Callers must check its type before use.
     */
    @JSONField(name = "chainType")
    private Object chainType;
    /**
     * id and userId are longs, so identifiers beyond the int range survive. operationTime is
     * stored as sent, without unit conversion.
     */
    @JSONField(name = "id")
    private long id;
    @JSONField(name = "operationTime")
    private long operationTime;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "transactionHash")
    private String transactionHash;
    @JSONField(name = "userId")
    private long userId;
    @JSONField(name = "userName")
    private String userName;

    public Object getChainType() {
        return chainType;
    }

    public long getId() {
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

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setChainType(Object chainType) {
        this.chainType = chainType;
    }

    public void setId(long id) {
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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
