/*
 * Holds one wallet's display data and recharge-channel settings as fastjson reads them from JSON,
 * with each field bound to the key of the same name through @JSONField. Balances, fees and image
 * addresses stay as the raw strings received, so callers must parse them and handle null. Status,
 * channel and sort values are ints.
 */
package com.brimetor.api.uc.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A field whose key is absent from the JSON keeps its Java default: null for every string, 0 for
 * openStatus, payChannelSort and payChannelStatus, and -1 for payChannel.
 */
public class WalletInfoBean implements Serializable {

    /**
     * 钱包图片
     */
    @JSONField(name = "backFilePic")
    private String backFilePic;
    /**
     * Filled from the key backPic on its own, with no link to backFilePic above; each of the two
     * image strings can be present or null independently.
     */
    @JSONField(name = "backPic")
    private String backPic;
    /**
     * 钱包余额
     */
    @JSONField(name = "balance")
    private String balance;
    /**
     * 钱包描述
     */
    @JSONField(name = "desc")
    private String desc;
    /**
     * 钱包logo
     */
    @JSONField(name = "logoPic")
    private String logoPic;
    /**
     * 钱包维护信息
     */
    @JSONField(name = "maintainInfo")
    private String maintainInfo;
    /**
     * 钱包维护标题
     */
    @JSONField(name = "maintainTitle")
    private String maintainTitle;
    /**
     * 钱包开关
     */
    @JSONField(name = "openStatus")
    private int openStatus;
    /**
     * 充值通道编号
     */
    @JSONField(name = "payChannel")
    private int payChannel = -1;
    /**
     * 支付通道描述
     */
    @JSONField(name = "payChannelDesc")
    private String payChannelDesc;
    /**
     * 三方充值地址
     */
    @JSONField(name = "payChannelInfoUrl")
    private String payChannelInfoUrl;
    /**
     * 充值通道排序
     */
    @JSONField(name = "payChannelSort")
    private int payChannelSort;
    /**
     * 支付通道状态
     */
    @JSONField(name = "payChannelStatus")
    private int payChannelStatus;
    /**
     * 三方充值手续费（百分比）
     */
    @JSONField(name = "thirdFee")
    private String thirdFee;
    /**
     * 三方充值手续费（固定值）
     */
    @JSONField(name = "thirdFeeConst")
    private String thirdFeeConst;
    /**
     * 钱包名称
     */
    @JSONField(name = "walletName")
    private String walletName;


    public String getBackFilePic() {
        return backFilePic;
    }

    public String getBackPic() {
        return backPic;
    }

    /**
     * The balance is returned exactly as the server wrote it, so its scale and format are not
     * checked here and a missing value comes back as null.
     */
    public String getBalance() {
        return balance;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public String getMaintainInfo() {
        return maintainInfo;
    }

    public String getMaintainTitle() {
        return maintainTitle;
    }

    /**
     * Reads 0 both when the server sent 0 and when the openStatus key was absent, so the two cases
     * cannot be told apart here.
     */
    public int getOpenStatus() {
        return openStatus;
    }

    /**
     * Returns -1 until a value is set or deserialized, so an absent channel reads differently from
     * a real channel numbered 0.
     */
    public int getPayChannel() {
        return payChannel;
    }

    public String getPayChannelDesc() {
        return payChannelDesc;
    }

    public String getPayChannelInfoUrl() {
        return payChannelInfoUrl;
    }

    /**
     * Plain int with no ordering applied in this class; any sorting by this value happens in
     * callers and treats an absent key as 0.
     */
    public int getPayChannelSort() {
        return payChannelSort;
    }

    public int getPayChannelStatus() {
        return payChannelStatus;
    }

    /**
     * Percentage fee kept as text with no parsing or range check, so arithmetic on it needs a
     * conversion and a null guard.
     */
    public String getThirdFee() {
        return thirdFee;
    }

    /**
     * Fixed-amount fee, also raw text; together with thirdFee it lets a caller add a percentage
     * charge and a constant charge.
     */
    public String getThirdFeeConst() {
        return thirdFeeConst;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setBackFilePic(String backFilePic) {
        this.backFilePic = backFilePic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public void setMaintainInfo(String maintainInfo) {
        this.maintainInfo = maintainInfo;
    }

    public void setMaintainTitle(String maintainTitle) {
        this.maintainTitle = maintainTitle;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    /**
     * Overwrites the -1 start value; passing -1 puts the bean back in its not-set state for this
     * field.
     */
    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayChannelDesc(String payChannelDesc) {
        this.payChannelDesc = payChannelDesc;
    }

    public void setPayChannelInfoUrl(String payChannelInfoUrl) {
        this.payChannelInfoUrl = payChannelInfoUrl;
    }

    public void setPayChannelSort(int payChannelSort) {
        this.payChannelSort = payChannelSort;
    }

    public void setPayChannelStatus(int payChannelStatus) {
        this.payChannelStatus = payChannelStatus;
    }

    public void setThirdFee(String thirdFee) {
        this.thirdFee = thirdFee;
    }

    public void setThirdFeeConst(String thirdFeeConst) {
        this.thirdFeeConst = thirdFeeConst;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
