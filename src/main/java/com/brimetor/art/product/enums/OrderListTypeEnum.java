/*
 * Lists the order-list tab options, each with an index, a type code and a label. Both lookups scan
 * the constants in order and default to ALL when nothing matches.
 */
package com.brimetor.art.product.enums;

/**
 * 订单展示内容
 */
public enum OrderListTypeEnum {
    ALL(0x1000, 5, "  全部  "),
    WAIT_PAY(0x1001, 2, "待支付"),
    IN_PROGRESS(0x1002, 3, "进行中"),
    CANCELED(0x1003, 4, "已取消"),
    COMPLETED(0x1004, 1, "已买入"),
    BATCH_PAY(0x1005, 6, "批量付"),
    SOLD(0x1006, 7, "已售出");

    public int index;
    /**
     * The type codes 1 to 7 are distinct, so getType(7) gives SOLD, while getType(0) falls back to
     * ALL.
     */
    public int type;
    public String label;

    OrderListTypeEnum(int index, int type, String label) {
        this.index = index;
        this.type = type;
        this.label = label;
    }

    public static OrderListTypeEnum getIndex(int index) {
        for (OrderListTypeEnum element : OrderListTypeEnum.values()) {
            if (element.index == index) {
                return element;
            }
        }
        return ALL;
    }

    public static OrderListTypeEnum getType(int type) {
        for (OrderListTypeEnum element : OrderListTypeEnum.values()) {
            if (element.type == type) {
                return element;
            }
        }
        return ALL;
    }
}
