/*
 * Maps an integer goods-type code to its enum constant, each carrying a display label, and falls
 * back to NORMAL when no code matches.
 */
package com.brimetor.art.base.enums;

public enum GoodsTypeEnum {
    NORMAL(0, "数字资产"),
    BLIND_BOX(1, "盲盒"),
    PHYSICAL(2, "实物"),
    NFR_ART(3, "权益资产");

    public int type;
    public String label;

    GoodsTypeEnum(int type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Scans values() linearly and never returns null: an unlisted code such as 9 yields NORMAL.
     */
    public static GoodsTypeEnum getType(int type ) {
        GoodsTypeEnum[] goodsTypes = GoodsTypeEnum.values();
        for (GoodsTypeEnum goodsType : goodsTypes) {
            if (goodsType.type == type) return goodsType;
        }
        return NORMAL;
    }
}
