/*
 * Maps an integer sale or asset status code to a constant with a display label. Codes run 1 to 6
 * and 13 to 28, and getStatus resolves any other code, such as 7, to UNKNOWN, so callers never
 * receive null.
 */
package com.brimetor.art.product.enums;

/**
 * @description 商品出售状态
 */
public enum GoodsSaleStatusEnum {
    UNKNOWN(-1, "未知"),

    SOLD_OUT(1, "售罄"),
    SALE_HOT(2, "热卖"),
    SALE_SOON(3, "即将开售"),
    SALE_NOT(4, "未挂售"),
    SALE_CANCEL(5, "取消寄售"),
    RESELL(6, "寄售"),
    STATUS_13(13, "购买成功上链中"),
    STATUS_14(14, "提币上链中"),
    STATUS_15(15, "提币至系统外"),
    STATUS_16(16, "待支付"),
    STATUS_17(17, "站外导入尚未寄售"),
    STATUS_18(18, "商品寄售上链中"),
    STATUS_19(19, "商品取消寄售上链中"),

    SYNTHESIS_LOCKED(20, "销毁中(原料数字资产)"),
    SYNTHESIZING(21, "合成中(目标数字资产)"),
    DESTROYED(22, "已销毁(原料数字资产)"),
    TO_SYNTHESIZED(23, "待合成(目标数字资产)"),

    PENDING_AIRDROP(24, "待空投"),
    CARD_IN_EFFECT(25, "权益卡生效中"),
    CARD_HAS_EXPIRED(26, "权益卡已失效"),
    LOTTERY_DESTROY(27, "已销毁"),
    LOCKING(28, "已冻结");

    /**
     * Each constant's status value is distinct, so the first match in getStatus is the only match.
     */
    public int status;
    public String label;

    GoodsSaleStatusEnum(int status, String label) {
        this.status = status;
        this.label = label;
    }

    public static GoodsSaleStatusEnum getStatus(int status) {
        for (GoodsSaleStatusEnum element : GoodsSaleStatusEnum.values()) {
            if (element.status == status) {
                return element;
            }
        }
        return UNKNOWN;
    }
}
