/*
 * Carries the full detail of one order as a flat set of fields, filled by a JSON parser or by hand
 * through the setters and read back through the getters. Nested data sits in separate objects:
 * targetList holds OrderTargetGoodsData, childOrderRes holds OrderBatchGoodsListBean entries,
 * partnerApiMsg holds a PartnerApiMsgBean, and burnList and burnPointList hold
 * SynthesisBurnArcInfoBean entries. No method derives one field from another or checks a value, so
 * setters can be called in any order and the bean holds exactly what was last set. Getters return
 * the stored objects themselves, so changing a returned list changes the bean.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderDetailInfoBean implements Serializable {

    private String albumId;
    /**
     * Numeric codes such as albumType, type and status are plain ints that default to 0, so a
     * missing key cannot be told apart from a 0 that was actually sent.
     */
    private int albumType;
    private String cardId;
    private String orderId;
    private int type;
    private String thumbPic;
    private String goodsName;
    /**
     * time, createTime and remainTime are longs stored as received, with no unit conversion in
     * this class.
     */
    private long time;
    private String details;
    /**
     * The amount is kept as text, so no parsing or rounding happens here. Callers convert it and
     * must handle null when the key is absent.
     */
    private String amount;
    private int status; // 状态
    private long createTime;
    private String errMsg;
    private String ownerAvatar;
    private int ownerId;
    private String ownerName;
    private int shareStatus;
    private String shareOrder;
    private long remainTime;
    private String origin;
    private int targetType;
    /**
     * Declared as ArrayList rather than List, so setTargetList only accepts an ArrayList, and a
     * List from elsewhere must be copied into one first. burnList and burnPointList follow the
     * same rule, while childOrderRes takes any List.
     */
    private ArrayList<OrderTargetGoodsData> targetList;
    private int vFlag;
    private String totalNum;
    private String blindId;
    private String blindName;
    private int blindNum;
    private String partnerGId;
    /**
     * Holds one OrderBatchGoodsListBean per entry, each with its own name, amount, picture and
     * counts as text.
     */
    private List<OrderBatchGoodsListBean> childOrderRes;
    /**
     * A single nested PartnerApiMsgBean, null when the order carries none.
     */
    private PartnerApiMsgBean partnerApiMsg;
    private String receiveName;
    private String receiveAddress;
    private String receiveCity;
    private String receiveMobile;
    private ArrayList<SynthesisBurnArcInfoBean> burnList;
    private ArrayList<SynthesisBurnArcInfoBean> burnPointList;
    /**
     * isEntity and isNative are int flags, not booleans, so any number is accepted and callers
     * compare against specific values.
     */
    private int isEntity;
    private int isNative;
    private int batchSynthetic ;
    @JSONField(name = "nftType")
    private int nftType;
    private int orderType;

    /**
     * Starts at -1 rather than 0. A bean whose setPayChannel was never called, for example one
     * parsed from JSON without that key, reports -1 and can be told apart from channel 0.
     */
    private int payChannel=-1;
    /**
     * A boolean read through isPreviousPlate, following the JavaBean rule for booleans. It is
     * false when absent.
     */
    private boolean previousPlate;
    private String goodsId;
    /**
     * supportPanicBuy and maxBuyCount are stored independently. Nothing here caps a count by
     * maxBuyCount or checks it against supportPanicBuy.
     */
    private int supportPanicBuy;
    private int maxBuyCount;

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    /**
     * Declared after the methods that use it. Java fields are visible throughout the class, so
     * placement has no effect, and the same holds for the later fields below.
     */
    private String payChannelName ;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isPreviousPlate() {
        return previousPlate;
    }

    public void setPreviousPlate(boolean previousPlate) {
        this.previousPlate = previousPlate;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getIsEntity() {
        return isEntity;
    }

    public void setIsEntity(int isEntity) {
        this.isEntity = isEntity;
    }

    public int getIsNative() {
        return isNative;
    }

    public void setIsNative(int isNative) {
        this.isNative = isNative;
    }

    public String getPartnerGId() {
        return partnerGId;
    }

    public void setPartnerGId(String partnerGId) {
        this.partnerGId = partnerGId;
    }

    public int getNftType() {
        return nftType;
    }

    public void setNftType(int nftType) {
        this.nftType = nftType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Leaves every reference null, every number 0 and previousPlate false, except payChannel,
     * which keeps its initializer of -1.
     */
    public OrderDetailInfoBean() {
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getThumbPic() {
        return thumbPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getTime() {
        return time;
    }

    public String getDetails() {
        return details;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Overwrites status directly; there is no check on which status values may follow which.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public String getShareOrder() {
        return shareOrder;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public String getOrigin() {
        return origin;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * Returns the held list, not a copy, so adding or removing entries through it alters this
     * bean. It is null until set.
     */
    public ArrayList<OrderTargetGoodsData> getTargetList() {
        return targetList;
    }

    public String getBlindId() {
        return blindId;
    }

    public String getBlindName() {
        return blindName;
    }

    public int getBlindNum() {
        return blindNum;
    }

    public List<OrderBatchGoodsListBean> getChildOrderRes() {
        return childOrderRes;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getOrderTip() {
        return orderTip;
    }

    public int getSupportPanicBuy() {
        return supportPanicBuy;
    }

    public void setSupportPanicBuy(int supportPanicBuy) {
        this.supportPanicBuy = supportPanicBuy;
    }

    public int getMaxBuyCount() {
        return maxBuyCount;
    }

    public void setMaxBuyCount(int maxBuyCount) {
        this.maxBuyCount = maxBuyCount;
    }

    public ArrayList<SynthesisBurnArcInfoBean> getBurnList() {
        return burnList;
    }

    public ArrayList<SynthesisBurnArcInfoBean> getBurnPointList() {
        return burnPointList;
    }

    private int goodsNum;
    private String orderTip;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    private String activityId;
    private String activityName;
    private String activityInfo;

    private String remindTitle;
    private String remindContent;

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    private String activityPic;

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getRemindTitle() {
        return remindTitle;
    }

    public String getRemindContent() {
        return remindContent;
    }

    /**
     * Stores the string as given, null or empty included, with no format check, like every other
     * setter here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public PartnerApiMsgBean getPartnerApiMsg() {
        return partnerApiMsg;
    }

    public void setPartnerApiMsg(PartnerApiMsgBean partnerApiMsg) {
        this.partnerApiMsg = partnerApiMsg;
    }

    public void setShareOrder(String shareOrder) {
        this.shareOrder = shareOrder;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getDiamondType() {
        return diamondType;
    }

    public void setDiamondType(int diamondType) {
        this.diamondType = diamondType;
    }

    public int getGoBuy() {
        return goBuy;
    }

    public void setGoBuy(int goBuy) {
        this.goBuy = goBuy;
    }

    /**
     * goBuy, diamondType and settlementType, like the other int codes, fall back to 0 when unset.
     */
    private int goBuy;

    public int getAlbumType() {
        return albumType;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    private int diamondType;

    public int getvFlag() {
        return vFlag;
    }

    /**
     * final on the parameter only stops the method body from reassigning it; callers see no
     * difference.
     */
    public void setvFlag(final int vFlag) {
        this.vFlag = vFlag;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    private int settlementType;

    public int getBatchSynthetic() {
        return batchSynthetic;
    }

    public void setBatchSynthetic(int batchSynthetic) {
        this.batchSynthetic = batchSynthetic;
    }


    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetList(ArrayList<OrderTargetGoodsData> targetList) {
        this.targetList = targetList;
    }

    public void setAlbumId(final String albumId) {
        this.albumId = albumId;
    }

    public void setCardId(final String cardId) {
        this.cardId = cardId;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setThumbPic(final String thumbPic) {
        this.thumbPic = thumbPic;
    }

    public void setGoodsName(final String goodsName) {
        this.goodsName = goodsName;
    }

    public void setTime(final long time) {
        this.time = time;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setBlindId(String blindId) {
        this.blindId = blindId;
    }

    public void setBlindName(String blindName) {
        this.blindName = blindName;
    }

    public void setBlindNum(int blindNum) {
        this.blindNum = blindNum;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getChildOrderRes.
     */
    public void setChildOrderRes(List<OrderBatchGoodsListBean> childOrderRes) {
        this.childOrderRes = childOrderRes;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    /**
     * burnList and burnPointList hold the same element type but are separate fields; setting one
     * leaves the other untouched.
     */
    public void setBurnList(ArrayList<SynthesisBurnArcInfoBean> burnList) {
        this.burnList = burnList;
    }

    public void setBurnPointList(ArrayList<SynthesisBurnArcInfoBean> burnPointList) {
        this.burnPointList = burnPointList;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setOrderTip(String orderTip) {
        this.orderTip = orderTip;
    }


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }
}
