/*
 * Holds the display title and subtitle for each pair of order type code and order status code,
 * with the type codes matching those of OrderTypeEnum. getStatus turns the raw codes, plus a
 * separate synthesis status, into one of these labels. Some subtitles carry a %1$s positional
 * format specifier that has to be filled in before it is shown.
 */
package com.brimetor.art.product.enums;

/**
 * 订单状态标签
 * */
public enum OrderStatusLabelEnum {

    /**
     * Fallback that getStatus returns when no constant matches the given type and status; its keys
     * and texts are -1 and empty.
     */
    STATUS_LABEL_UNKNOWN(-1,-1,"",""),
    //商品订单
    PRODUCT_0_1(0,1,"支付成功，转入中","数字资产上链中，预计需要1-10分钟"),
    PRODUCT_0_2(0,2,"转入成功","请前往我的资产中查看"),
    PRODUCT_0_3(0,3,"转入失败","退款进度：退款中，请耐心等待"), //退款中
    PRODUCT_0_4(0,4,"已退款","退款进度：已退回到您的原支付账户"),
    PRODUCT_0_5(0,5,"等待付款",""),
    PRODUCT_0_6(0,6,"订单已取消",""),

    //盲盒订单
    BLIND_BOX_1_1(1,1,"支付成功，转入中",""),
    BLIND_BOX_1_2(1,2,"转入成功",""),
    BLIND_BOX_1_3(1,3,"转入失败","退款进度：退款中，请耐心等待"),
    BLIND_BOX_1_4(1,4,"已退款","退款进度：已退回到您的原支付账户"),
    BLIND_BOX_1_5(1,5,"等待付款",""),
    BLIND_BOX_1_6(1,6,"订单已取消",""),

    //商品寄售订单
    PRODUCT_RESALE_2_1(2,1,"上架成功",""),
    PRODUCT_RESALE_2_2(2,2,"寄售已取消",""),
    /**
     * The %1$s is filled by formatting with one argument; shown unformatted, the placeholder
     * appears literally.
     */
    PRODUCT_RESALE_2_3(2,3,"已售出，结算中","您的数字资产已被用户%1$s买走，收入将在次日打入您的收款账户"),

    //盲盒寄售订单
    BLIND_BOX_3_1(3,1,"上架成功",""),
    BLIND_BOX_3_2(3,2,"寄售已取消",""),
    BLIND_BOX_3_3(3,3,"已售出，结算中","您的数字资产已被用户%1$s买走，收入将在次日打入您的收款账户"),

    //开盲盒订单
    BLIND_BOX_4_1(4,1,"盲盒已开启，数字资产转入中","您已开启\"%1$s\"，开出的数字资产正在转入您的账户，请稍后"),
    BLIND_BOX_4_2(4,2,"盲盒已开启，数字资产已转入","请前往我的资产中查看"),

    //合成订单
    SYNTHESIS_5_F(5,-1,"合成失败",""),
    SYNTHESIS_5_1(5,1,"合成中","数字资产合成预计需要一段时间，请耐心等候"),
    SYNTHESIS_5_2(5,2,"合成成功","新数字资产请前往我的资产中查看，原料数字资产已销毁。"),

    //实物订单
    SYNTHESIS_6_0(6,0,"兑换成功","请关注物流信息。"),

    //（合成）置换订单
    SUBSTITUTION_7_F(7,-1,"置换失败",""),
    SUBSTITUTION_7_1(7,1,"置换中","数字资产置换预计需要一段时间，请耐心等候"),
    SUBSTITUTION_7_2(7,2,"置换成功","新数字资产请前往我的资产中查看，原料数字资产已销毁。"),

    //（合成）兑换订单
    EXCHANGED_8_F(8,-1,"兑换失败",""),
    EXCHANGED_8_1(8,1,"兑换中","数字资产兑换预计需要一段时间，请耐心等候"),
    EXCHANGED_8_2(8,2,"兑换成功","新数字资产请前往我的资产中查看，原料数字资产已销毁。"),

    //（合成）重铸订单
    REPEAT_CAST_9_1(9,1,"重铸中","数字资产重铸预计需要一段时间，请耐心等候"),
    REPEAT_CAST_9_2(9,2,"重铸成功","新数字资产请前往我的资产中查看，原料数字资产已销毁。"),


    //品牌方对接订单
    PRODUCT_11_1(11,1,"下单成功",""),
    PRODUCT_11_2(11,2,"下单成功",""),
    PRODUCT_11_3(11,3,"转入失败","退款进度：退款中，请耐心等待"), //退款中
    PRODUCT_11_4(11,4,"已退款","退款进度：已退回到您的原支付账户"),
    PRODUCT_11_5(11,5,"等待付款",""),
    PRODUCT_11_6(11,6,"订单已取消",""),


    //品牌方实物订单
    PRODUCT_12_1(12,1,"下单成功","请关注最近的物流信息"),
    PRODUCT_12_2(12,2,"下单成功","请关注最近的物流信息"),
    PRODUCT_12_3(12,3,"转入失败","退款进度：退款中，请耐心等待"), //退款中
    PRODUCT_12_4(12,4,"已退款","退款进度：已退回到您的原支付账户"),
    PRODUCT_12_5(12,5,"等待付款",""),
    PRODUCT_12_6(12,6,"订单已取消",""),

    //品牌方NFR商品订单
    PRODUCT_13_1(13,1,"支付成功，转入中","数字资产上链中，预计需要1-10分钟"),
    PRODUCT_13_2(13,2,"转入成功","请前往我的资产中查看"),
    PRODUCT_13_3(13,3,"转入失败","退款进度：退款中，请耐心等待"), //退款中
    PRODUCT_13_4(13,4,"已退款","退款进度：已退回到您的原支付账户"),
    PRODUCT_13_5(13,5,"等待付款",""),
    PRODUCT_13_6(13,6,"订单已取消","");

    /**
     * type and status together form the lookup key that getStatus scans for; title and subTitle
     * are only display text.
     */
    public int type;
    public int status;
    public String title; //展示标题
    public String subTitle; //展示副标题

    OrderStatusLabelEnum(int type, int status, String title, String subTitle) {
        this.type = type;
        this.status = status;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * Type 6 always yields SYNTHESIS_6_0, whatever the status. Types 5, 7 and 8 with synStatus 0
     * yield their failure row; for example (5, 1, 0) gives SYNTHESIS_5_F, while (5, 1, 1) gives
     * SYNTHESIS_5_1. Type 9 has no failure row, so its synStatus is ignored.
     */
    public static OrderStatusLabelEnum getStatus(int type,int status,int synStatus) {
        if (type == 6) {  //实物订单
            return SYNTHESIS_6_0;
        } else if (type == 5 && synStatus == 0) {  //合成失败
            return SYNTHESIS_5_F;
        } else if (type == 7 && synStatus == 0) {  //置换失败
            return SUBSTITUTION_7_F;
        } else if (type == 8 && synStatus == 0) {  //兑换失败
            return EXCHANGED_8_F;
        } else {
            // Each (type, status) pair is declared once, so the first match is the only one; for
            // example (2, 5) matches nothing and returns STATUS_LABEL_UNKNOWN.
            for (OrderStatusLabelEnum osle : OrderStatusLabelEnum.values()) {
                if (osle.type == type && osle.status == status) {
                    return osle;
                }
            }
            return STATUS_LABEL_UNKNOWN;
        }
    }
}
