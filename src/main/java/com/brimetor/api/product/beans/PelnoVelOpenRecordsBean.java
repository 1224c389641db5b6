package com.brimetor.api.product.beans;

import java.io.Serializable;

import y2.b_2;

/**
 * One record from a blind-box open list. It implements Serializable with no serialVersionUID, so
 * the stream version is computed from the class shape. Adding, removing or retyping a field makes
 * instances serialized earlier unreadable.
 */
public class PelnoVelOpenRecordsBean implements Serializable {
    @b_2(name = "chainType")
    private Object chainType;
    @b_2(name = "id")
    private long id;
    @b_2(name = "operationTime")
    private long operationTime;
    @b_2(name = "remark")
    private String remark;
    @b_2(name = "status")
    private int status;
    @b_2(name = "transactionHash")
    private String transactionHash;
    @b_2(name = "userId")
    private long userId;
    @b_2(name = "userName")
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
