/*
 * Lists kinds of user profile info, each carrying an integer code and a display label; getType
 * scans the constants for a matching code and returns UNKNOWN when none matches.
 */
package com.brimetor.art.uc.enums;

public enum UserInfoTypeEnum {

    UNKNOWN(-1, "未知"),
    AVATAR(0, "头像"),
    NICK_NAME(1, "昵称"),
    INTRODUCTION(2, "简介"),
    SOCIAL_PLATFORM(3, "社交平台");

    public int type;
    public String label;

    UserInfoTypeEnum(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public static UserInfoTypeEnum getType(int type) {
        for (UserInfoTypeEnum itemType : values()) {
            if (itemType.type == type) {

                return itemType;
            }
        }

        return UNKNOWN;
    }
}
