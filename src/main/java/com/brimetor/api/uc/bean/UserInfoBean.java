/*
 * Holds a user's profile as fastjson maps it. Every field is bound by JSONField to the JSON key of
 * the same name and exposed through getters and setters that store values unchanged. Fields are
 * declared in two groups: text details first, then, after their accessors, a second block of text
 * and numeric status fields with accessors interleaved. Keys are matched by the annotated names,
 * so the split placement changes nothing in how JSON is read.
 */
package com.brimetor.api.uc.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The user's profile. isConsiginPass is non-empty once an operation password is set.
 */
public class UserInfoBean implements Serializable {
    @JSONField(name = "userId")
    private String userId;
    @JSONField(name = "userName")
    private String userName;
    @JSONField(name = "headImage")
    private String headImage;
    @JSONField(name = "introduction")
    private String introduction;
    /**
     * Plain text; nothing here limits it to known values.
     */
    @JSONField(name = "socialPlatform")
    private String socialPlatform;
    /**
     * Kept as text with no format check.
     */
    @JSONField(name = "walletAddress")
    private String walletAddress;
    @JSONField(name = "realName")
    private String realName;
    /**
     * realId and realName are text and separate from the int realNameStatus further down; this
     * class never sets one from the others.
     */
    @JSONField(name = "realId")
    private String realId;
    /**
     * Being a String rather than a boolean, a null from an absent key and an empty string both
     * mean, under the class note's rule, that no password is set.
     */
    @JSONField(name = "isConsiginPass")
    private String isConsiginPass;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getSocialPlatform() {
        return socialPlatform;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealId() {
        return realId;
    }

    public String getIsConsiginPass() {
        return isConsiginPass;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setSocialPlatform(String socialPlatform) {
        this.socialPlatform = socialPlatform;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealId(String realId) {
        this.realId = realId;
    }

    public void setIsConsiginPass(String isConsiginPass) {
        this.isConsiginPass = isConsiginPass;
    }

    @JSONField(name = "mobile")
    private String mobile;

    /**
     * Points stay text here, so no numeric conversion or rounding happens in this bean.
     */
    @JSONField(name = "points")
    private String points;

    @JSONField(name = "pointIconUrl")
    private String pointIconUrl;

    /**
     * userType and the status fields that follow are raw int codes with no mapping in this class;
     * a missing key reads as 0.
     */
    @JSONField(name = "userType")
    private int userType;

    @JSONField(name = "realNameStatus")
    private int realNameStatus;

    /**
     * The three authority fields are separate ints, each passed through as received; nothing here
     * combines them.
     */
    @JSONField(name = "ownAuthority")
    private int ownAuthority;

    @JSONField(name = "selloutAuthority")
    private int selloutAuthority;

    @JSONField(name = "yoyoAuthority")
    private int yoyoAuthority;

    /**
     * An int flag, not a boolean, so values other than 0 and 1 pass through unchanged.
     */
    @JSONField(name = "protocolFlag")
    private int protocolFlag;

    @JSONField(name = "userStatus")
    private int userStatus;

    @JSONField(name = "quickOrderStatus")
    private int quickOrderStatus;

    /**
     * A float, the only fractional field here, so values such as 0.1 are held as binary
     * approximations; a missing key gives 0.0.
     */
    @JSONField(name = "floatProportion")
    private float floatProportion;

    /**
     * Another raw int code; 0 when the key is absent.
     */
    @JSONField(name = "albumPermission")
    private int albumPermission;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPointIconUrl() {
        return pointIconUrl;
    }

    public void setPointIconUrl(String pointIconUrl) {
        this.pointIconUrl = pointIconUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public int getOwnAuthority() {
        return ownAuthority;
    }

    public void setOwnAuthority(int ownAuthority) {
        this.ownAuthority = ownAuthority;
    }

    public int getSelloutAuthority() {
        return selloutAuthority;
    }

    public void setSelloutAuthority(int selloutAuthority) {
        this.selloutAuthority = selloutAuthority;
    }

    public int getYoyoAuthority() {
        return yoyoAuthority;
    }

    public void setYoyoAuthority(int yoyoAuthority) {
        this.yoyoAuthority = yoyoAuthority;
    }

    public int getProtocolFlag() {
        return protocolFlag;
    }

    public void setProtocolFlag(int protocolFlag) {
        this.protocolFlag = protocolFlag;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getQuickOrderStatus() {
        return quickOrderStatus;
    }

    public void setQuickOrderStatus(int quickOrderStatus) {
        this.quickOrderStatus = quickOrderStatus;
    }

    public float getFloatProportion() {
        return floatProportion;
    }

    public void setFloatProportion(float floatProportion) {
        this.floatProportion = floatProportion;
    }

    public int getAlbumPermission() {
        return albumPermission;
    }

    public void setAlbumPermission(int albumPermission) {
        this.albumPermission = albumPermission;
    }
}
