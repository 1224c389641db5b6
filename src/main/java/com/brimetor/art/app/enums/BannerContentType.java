/*
 * Maps integer banner content codes to constants with a display label; getType scans every
 * constant and returns UNKNOWN for any unlisted code, for example 7 or -5.
 */
package com.brimetor.art.app.enums;

public enum BannerContentType {
    UNKNOWN(-1, "未知"),
    ART_ALBUM(0, "专辑"),
    BLIND_BOX(1, "盲盒"),
    LINK(2, "链接"),
    BRAND(3, "品牌"),
    CREATOR(4, "创作者");

    BannerContentType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int type;
    public String desc;

    public static BannerContentType getType(int type) {
        for (BannerContentType value : BannerContentType.values()) {
            if (value.type == type) {
                return value;
            }
        }
        return UNKNOWN;
    }

}
