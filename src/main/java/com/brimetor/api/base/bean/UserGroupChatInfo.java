/*
 * Serializable holder of three boolean flags about a user in a group chat: muted, chat-room type
 * and isReal. Each flag has an isX getter and a setIsX setter, and each starts as false until it
 * is set.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;

public class UserGroupChatInfo implements Serializable {

    /**
     * 是否被禁言
     */
    private boolean isBan;

    /**
     * 是否是聊天室类型
     */
    private boolean isChatRoomType;

    public boolean isBan() {
        return isBan;
    }

    public boolean isChatRoomType() {
        return isChatRoomType;
    }

    public boolean isReal() {
        return isReal;
    }

    public void setIsBan(boolean isBan) {
        this.isBan = isBan;
    }

    private boolean isReal;

    public void setIsChatRoomType(boolean isChatRoomType) {
        this.isChatRoomType = isChatRoomType;
    }

    public void setIsReal(boolean isReal) {
        this.isReal = isReal;
    }

}
