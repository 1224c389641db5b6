/*
 * Holds one snapshot of app-wide settings as a mutable Serializable bean: page URLs, text tips,
 * int flags, booleans and two lists, each reached through its own getter and setter. Nothing in
 * the class parses or validates, so callers fill it through the setters and any field left
 * untouched keeps its initial value. Eight booleans start as true, so input that omits them leaves
 * them true; the other booleans start false, ints 0 and references null. Only getX5apk does more
 * than return its field: it substitutes a fixed fallback URL when the stored one is empty.
 */
package com.brimetor.api.base.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AppConfigInfoBean implements Serializable {
    private String activityPortName;
    private String aboutUsUrl;
    private String addressUrl;
    private String broadcastUserId;
    private String certifyTip;
    private String configVersion;
    private String exchangeInstructions;
    private String feedbackUrl;
    private String freePortName;
    private String helpCenterUrl;
    private String inviteFriendsUrl;
    private String inviteUrl;
    private String logoffUrl;
    private String noticeCenterUrl;
    private String orderComplainUrl;
    private String payType;
    private String pointMallUrl;
    private String privacyAgreementUrl;
    private String qrShareUrl;
    private String securityCenterUrl;
    private String serveWechat;
    private String serviceNoticeUrl;
    private String userAgreementUrl;
    private String customerAddress;
    private String yoUrl;
    private String x5apk;
    /**
     * pointIcons and whiteUserIds stay null until set, so readers must handle null as well as an
     * empty list.
     */
    private List<PointNamePicData> pointIcons;
    private List<String> whiteUserIds;
    /**
     * These eight booleans start as true and stay true unless a setter passes false. canSeeOwner,
     * postEncryptSwitch and rateIsShow use is-prefixed getters, while the other five use
     * get-prefixed getters; both forms are standard bean accessors for a boolean.
     */
    private boolean canSeeOwner = true;
    private boolean postEncryptSwitch = true;
    private boolean rateIsShow = true;
    /**
     * The accessors spell this property GTCaptchaEnable with a capital G, unlike the field, so
     * anything that binds by accessor name sees that spelling.
     */
    private boolean gTCaptchaEnable = true;
    private boolean geettestOrder = true;
    private boolean geettestGoodList = true;
    private boolean geettestSearch = true;
    private boolean geettestSms = true;
    /**
     * marketFlag and maintainFlag are raw ints with no named values in this class, and an unset
     * flag reads as 0.
     */
    private int marketFlag;
    private int maintainFlag;
    private boolean saleBannerFlag;
    /**
     * cxOpen starts false, unlike the true-by-default booleans above, and cxContent stays null
     * until set.
     */
    private boolean cxOpen;
    private String cxContent;
    private String firstBuyTip;
    private String secondBuyTip;
    /**
     * freeTradeAreaSwitch is held as a String rather than a boolean, so callers decide how its
     * text is read, and null means it was never set.
     */
    private String freeTradeAreaSwitch;
    private String panicBuyOrderTip;

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public String getActivityPortName() {
        return activityPortName;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public String getBroadcastUserId() {
        return broadcastUserId;
    }

    public String getCertifyTip() {
        return certifyTip;
    }


    /**
     * The version is kept as an opaque String, and no comparison or ordering of versions happens
     * here.
     */
    public String getConfigVersion() {
        return configVersion;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCxContent() {
        return cxContent;
    }

    public String getExchangeInstructions() {
        return exchangeInstructions;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public String getFirstBuyTip() {
        return firstBuyTip;
    }

    public String getFreePortName() {
        return freePortName;
    }

    public String getFreeTradeAreaSwitch() {
        return freeTradeAreaSwitch;
    }

    public boolean getGTCaptchaEnable() {
        return gTCaptchaEnable;
    }

    public boolean getGeettestGoodList() {
        return geettestGoodList;
    }

    public boolean getGeettestOrder() {
        return geettestOrder;
    }

    public boolean getGeettestSearch() {
        return geettestSearch;
    }

    public boolean getGeettestSms() {
        return geettestSms;
    }

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public String getInviteFriendsUrl() {
        return inviteFriendsUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getLogoffUrl() {
        return logoffUrl;
    }

    public int getMaintainFlag() {
        return maintainFlag;
    }

    public int getMarketFlag() {
        return marketFlag;
    }

    public String getNoticeCenterUrl() {
        return noticeCenterUrl;
    }

    public String getOrderComplainUrl() {
        return orderComplainUrl;
    }

    public String getPanicBuyOrderTip() {
        return panicBuyOrderTip;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<PointNamePicData> getPointIcons() {
        return pointIcons;
    }

    public String getPointMallUrl() {
        return pointMallUrl;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public String getQrShareUrl() {
        return qrShareUrl;
    }


    public String getSecondBuyTip() {
        return secondBuyTip;
    }

    public String getSecurityCenterUrl() {
        return securityCenterUrl;
    }

    public String getServeWechat() {
        return serveWechat;
    }

    public String getServiceNoticeUrl() {
        return serviceNoticeUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    /**
     * Like getPointIcons, returns the stored reference, which may be null if setWhiteUserIds was
     * never called.
     */
    public List<String> getWhiteUserIds() {
        return whiteUserIds;
    }

    /**
     * Lazily fills in a fallback. An unset or empty x5apk is replaced and written back into the
     * field, so later calls and serialization of this bean see the fallback.
     */
    public String getX5apk() {
        // TextUtils.isEmpty is true for both null and a zero-length string. For example, after
        // setX5apk("") this branch runs, the field becomes the fallback, and a second call skips
        // the branch. A non-empty value such as a single space is returned unchanged.
        if (TextUtils.isEmpty(x5apk)) {
            // Assigning to the field instead of returning the constant makes this getter change
            // state, so even a caller that only reads alters what setX5apk stored.
            x5apk = "https://public.example/x5_core_tbs046007.apk";
        }
        return x5apk;
    }

    public String getYoUrl() {
        return yoUrl;
    }

    public boolean isCanSeeOwner() {
        return canSeeOwner;
    }

    public boolean isCxOpen() {
        return cxOpen;
    }

    public boolean isPostEncryptSwitch() {
        return postEncryptSwitch;
    }

    public boolean isRateIsShow() {
        return rateIsShow;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public void setActivityPortName(String activityPortName) {
        this.activityPortName = activityPortName;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public void setBroadcastUserId(String broadcastUserId) {
        this.broadcastUserId = broadcastUserId;
    }

    public void setCanSeeOwner(boolean canSeeOwner) {
        this.canSeeOwner = canSeeOwner;
    }

    public void setCertifyTip(String certifyTip) {
        this.certifyTip = certifyTip;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCxContent(String cxContent) {
        this.cxContent = cxContent;
    }

    public void setCxOpen(boolean cxOpen) {
        this.cxOpen = cxOpen;
    }


    public void setExchangeInstructions(String exchangeInstructions) {
        this.exchangeInstructions = exchangeInstructions;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }

    public void setFirstBuyTip(String firstBuyTip) {
        this.firstBuyTip = firstBuyTip;
    }

    public void setFreePortName(String freePortName) {
        this.freePortName = freePortName;
    }

    public void setFreeTradeAreaSwitch(String freeTradeAreaSwitch) {
        this.freeTradeAreaSwitch = freeTradeAreaSwitch;
    }

    /**
     * The parameter starts with an uppercase G, so the bare assignment needs no this prefix and
     * still writes the lowercase-g field.
     */
    public void setGTCaptchaEnable(boolean GTCaptchaEnable) {
        gTCaptchaEnable = GTCaptchaEnable;
    }

    public void setGeettestGoodList(boolean geettestGoodList) {
        this.geettestGoodList = geettestGoodList;
    }

    public void setGeettestOrder(boolean geettestOrder) {
        this.geettestOrder = geettestOrder;
    }

    public void setGeettestSearch(boolean geettestSearch) {
        this.geettestSearch = geettestSearch;
    }

    public void setGeettestSms(boolean geettestSms) {
        this.geettestSms = geettestSms;
    }

    public void setHelpCenterUrl(String helpCenterUrl) {
        this.helpCenterUrl = helpCenterUrl;
    }

    public void setInviteFriendsUrl(String inviteFriendsUrl) {
        this.inviteFriendsUrl = inviteFriendsUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setLogoffUrl(String logoffUrl) {
        this.logoffUrl = logoffUrl;
    }

    public void setMaintainFlag(int maintainFlag) {
        this.maintainFlag = maintainFlag;
    }

    public void setMarketFlag(int marketFlag) {
        this.marketFlag = marketFlag;
    }

    public void setNoticeCenterUrl(String noticeCenterUrl) {
        this.noticeCenterUrl = noticeCenterUrl;
    }

    public void setOrderComplainUrl(String orderComplainUrl) {
        this.orderComplainUrl = orderComplainUrl;
    }

    public void setPanicBuyOrderTip(String panicBuyOrderTip) {
        this.panicBuyOrderTip = panicBuyOrderTip;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPointIcons(List<PointNamePicData> pointIcons) {
        this.pointIcons = pointIcons;
    }

    public void setPointMallUrl(String pointMallUrl) {
        this.pointMallUrl = pointMallUrl;
    }

    public void setPostEncryptSwitch(boolean postEncryptSwitch) {
        this.postEncryptSwitch = postEncryptSwitch;
    }

    public void setPrivacyAgreementUrl(String privacyAgreementUrl) {
        this.privacyAgreementUrl = privacyAgreementUrl;
    }

    public void setQrShareUrl(String qrShareUrl) {
        this.qrShareUrl = qrShareUrl;
    }

    public void setRateIsShow(boolean rateIsShow) {
        this.rateIsShow = rateIsShow;
    }

    public void setSecondBuyTip(String secondBuyTip) {
        this.secondBuyTip = secondBuyTip;
    }

    public void setSecurityCenterUrl(String securityCenterUrl) {
        this.securityCenterUrl = securityCenterUrl;
    }

    public void setServeWechat(String serveWechat) {
        this.serveWechat = serveWechat;
    }

    public void setServiceNoticeUrl(String serviceNoticeUrl) {
        this.serviceNoticeUrl = serviceNoticeUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * getWhiteUserIds.
     */
    public void setWhiteUserIds(List<String> whiteUserIds) {
        this.whiteUserIds = whiteUserIds;
    }

    /**
     * Passing null or an empty string here does not reach readers, because the next getX5apk call
     * replaces it with the fallback.
     */
    public void setX5apk(String x5apk) {
        this.x5apk = x5apk;
    }

    public void setYoUrl(String yoUrl) {
        this.yoUrl = yoUrl;
    }
}
