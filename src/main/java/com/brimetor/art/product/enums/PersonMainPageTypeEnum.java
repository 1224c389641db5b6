/*
 * Tells whether a personal main page is the viewer's own (0) or another user's (1); getType maps a
 * code back, returning UNKNOWN when nothing matches.
 */
package com.brimetor.art.product.enums;

public enum PersonMainPageTypeEnum {
    UNKNOWN(-1,"未知"),
    MINE(0,"我的"),
    PERSON(1,"他人");

    public int type;
    public String desc;

    PersonMainPageTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static PersonMainPageTypeEnum getType(int type) {
        for (PersonMainPageTypeEnum pmpte : PersonMainPageTypeEnum.values()) {
            if (pmpte.type == type) {
                return pmpte;
            }
        }
        return UNKNOWN;
    }
}
