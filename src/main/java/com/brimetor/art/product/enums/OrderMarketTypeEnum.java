package com.brimetor.art.product.enums;

/**
 * 订单所属市场（订单详情的 orderType）：1 一级市场（发售），2 二级市场（寄售）
 */
public enum OrderMarketTypeEnum {
    FIRST_LEVEL(1, "一级市场"),
    SECOND_LEVEL(2, "二级市场");

    public int type;
    public String label;

    OrderMarketTypeEnum(int type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * An unknown code falls back to FIRST_LEVEL.
     */
    public static OrderMarketTypeEnum getType(int type) {
        for (OrderMarketTypeEnum value : OrderMarketTypeEnum.values()) {
            if (value.type == type) {
                return value;
            }
        }
        return FIRST_LEVEL;
    }
}
