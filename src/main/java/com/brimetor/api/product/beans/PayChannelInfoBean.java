/*
 * Carries one payment channel's display and fee data as a serializable bean. It holds balance, fee
 * and poundage amounts as strings, a discount window as two long values, an open status and a
 * channel number. Values are filled through setters or the int constructor and read back
 * unchanged. No method parses, compares or computes with them.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

public class PayChannelInfoBean implements Serializable {
    /**
     * This amount and the fee fields below are stored as text, so any arithmetic or formatting is
     * left to the caller after parsing.
     */
    private String balance;
    private String chainFee;
    private String desc;
    /**
     * Both discount bounds default to 0 when never set, and nothing here requires the start to
     * come before the end.
     */
    private long discountEndTime;
    private long discountStartTime;
    private String logoPic;
    private String oldChainFee;
    private String oldPlatformPoundage;
    private int openStatus;
    private String platformPoundage;
    private String thirdFee;
    private String thirdFeeConst;
    private String walletName;
    //手续费金额字段
    private String payFee;
    /**
     * Sets only the channel number. Every other field keeps its default: null for strings and zero
     * for numbers.
     */
    public PayChannelInfoBean(int payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Leaves payChannel at -1 from its initializer, so getPayChannel returns -1 until
     * setPayChannel is called.
     */
    public PayChannelInfoBean() {
    }

    /**
     * The initializer runs before either constructor body. That is why the int constructor
     * overwrites -1 even though this declaration appears after the constructors.
     */
    private int payChannel = -1;
    public String getBalance() {
        return balance;
    }

    public String getChainFee() {
        return chainFee;
    }

    public String getDesc() {
        return desc;
    }

    public long getDiscountEndTime() {
        return discountEndTime;
    }

    public long getDiscountStartTime() {
        return discountStartTime;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public String getOldChainFee() {
        return oldChainFee;
    }

    public String getOldPlatformPoundage() {
        return oldPlatformPoundage;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getPlatformPoundage() {
        return platformPoundage;
    }

    public String getThirdFee() {
        return thirdFee;
    }

    public String getThirdFeeConst() {
        return thirdFeeConst;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChainFee(String chainFee) {
        this.chainFee = chainFee;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscountEndTime(long discountEndTime) {
        this.discountEndTime = discountEndTime;
    }

    public void setDiscountStartTime(long discountStartTime) {
        this.discountStartTime = discountStartTime;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public void setOldChainFee(String oldChainFee) {
        this.oldChainFee = oldChainFee;
    }

    public void setOldPlatformPoundage(String oldPlatformPoundage) {
        this.oldPlatformPoundage = oldPlatformPoundage;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setPlatformPoundage(String platformPoundage) {
        this.platformPoundage = platformPoundage;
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
