package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;

/**
 * A group's profile as the group pages show it.
 */
public class GroupInfo implements Serializable {

    private int memberCount;

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
