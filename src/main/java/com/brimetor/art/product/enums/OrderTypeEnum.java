/*
 * Defines the numeric order type codes with Chinese labels, and getType maps a stored code back to
 * its constant; code 10 is not defined.
 */
package com.brimetor.art.product.enums;

/**
 *  订单类型
 *
 * */
public enum OrderTypeEnum {
    PRODUCT(0,"商品订单"),
    BLIND_BOX(1,"盲盒订单"),
    PRODUCT_RESALE(2,"寄售商品订单"),
    BLIND_BOX_RESALE(3,"寄售盲盒订单"),
    BLIND_BOX_OPEN(4,"开盲盒订单"),
    SYNTHESIS(5,"合成订单"),
    PHYSICAL(6,"实物订单"),
    SYN_SUBSTITUTION(7,"(合成)置换订单"),
    SYN_EXCHANGED(8,"(合成)兑换订单"),
    SYN_REPEAT_CAST(9, "(合成)重铸订单"),
    BRAND_GOODS_ACCOUNT(11, "品牌方对接订单"),
    BRAND_GOODS_LOGISTICS(12, "品牌方实物订单"),
    BRAND_GOODS_NFR(13,"品牌方NFR订单");

    public int type;
    public String label;

    OrderTypeEnum(int type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Linear scan by code. An unknown code such as 10 or -1 falls back to PRODUCT, so it cannot be
     * told apart from a real code 0.
     */
    public static OrderTypeEnum getType(int type) {
        for (OrderTypeEnum ote : OrderTypeEnum.values()) {
            if (ote.type == type) {
                return ote;
            }
        }
        return PRODUCT;
    }
}
