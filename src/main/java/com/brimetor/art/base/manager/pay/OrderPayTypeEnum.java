/*
 * Lists order payment types by numeric code, each with a short tip, a longer description and a
 * PayChannelConstants channel, or 0 where there is none. getType turns a code back into its
 * constant. isPointsPay works separately, checking a channel code against the point-icon list from
 * AppConfigManager.
 */
package com.brimetor.art.base.manager.pay;

import constants.PayChannelConstants;

import app.config.AppConfigManager;

import com.brimetor.api.base.bean.PointNamePicData;

import java.util.List;

public enum OrderPayTypeEnum {

    /**
     * Code -1 is the getType fallback rather than a real payment code.
     */
    UNKNOWN(-1, "", "未知", 0),
    WX_PAY(0, "微信支付","微信支付", PayChannelConstants.WECHAT),
    @Deprecated
    WX_PAY_APP(1, "微信支付", "微信APP支付", PayChannelConstants.WECHAT),
    ALI_PAY_H5(2, "支付宝支付", "支付宝h5唤起", PayChannelConstants.ALIPAY),
    ALI_PAY_QR(3, "支付宝支付", "支付宝WEB扫码", PayChannelConstants.ALIPAY),
    ALI_PAY_APP(4, "支付宝支付", "支付宝APP支付", PayChannelConstants.ALIPAY),
    @Deprecated WX_PAY_APP2(5, "微信支付","微信APP支付", PayChannelConstants.WECHAT),
    SAND_PAY(20, "银行卡快捷支付", "杉德H5收银台", PayChannelConstants.SAND_CASHIER),
    YEE_QUICK_PAY(22, "银行卡支付", "易宝H5快捷支付", PayChannelConstants.BANK_CARD),
    YEE_WALLET_PAY(23, "钱包支付", "易宝钱包余额支付", PayChannelConstants.WALLET),
    SAND_WALLET_PAY(24, "钱包支付", "杉德钱包余额支付", PayChannelConstants.WALLET),
    LIAN_WALLET_PAY(25, "钱包支付", "连连钱包余额支付", PayChannelConstants.WALLET),
    APPLE_PAY(26, "苹果支付","苹果内购支付", 0),
    POINT_EXCHANGE_PAY(27, "积分兑换","积分支付", 0),
    TONG_WALLET_PAY(28, "钱包支付","统统付钱包余额支付", PayChannelConstants.WALLET),
    RED_DIAMOND_PAY(29, "支付","支付", 0),
    BLUE_DIAMOND_PAY(30, "支付","支付", 0),
    GOLD_DIAMOND_PAY(31, "支付","支付", 0),
    HUI_WALLET_PAY(32, "钱包支付","汇付钱包余额支付", PayChannelConstants.WALLET),
    WH_DIAMOND_PAY(33, "支付","支付", 0),

    /**
     * Codes are not contiguous (20 then 22), which is harmless because lookups match on type, not
     * ordinal.
     */
    RANDOM_QUICK_PAY(34, "银行卡支付", "H5快捷支付", PayChannelConstants.BANK_CARD),
    HUI_QUICK_PAY(35, "银行卡支付", "汇付H5快捷支付", PayChannelConstants.BANK_CARD);

    public int type;
    public String tips;
    public String desc;
    /**
     * Holds a channel value, not a resource; several types share one, for example every wallet
     * type uses WALLET.
     */
    public int resId;

    OrderPayTypeEnum(int type, String tips, String desc, int resId) {
        this.type = type;
        this.tips = tips;
        this.desc = desc;
        this.resId = resId;
    }

    //积分支付是否支持
    public static boolean isPointsPay(int channel ){
        // Compares the channel's decimal string with each entry's payChannel, so channel 27
        // matches "27"; an empty list returns false.
        List<PointNamePicData> pointIcons = AppConfigManager.getInstance().getPointIcons();
        for(PointNamePicData pnpd : pointIcons ) {
            String payChannel = pnpd.getPayChannel();
            if( String.valueOf(channel).equals(payChannel)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Linear scan matching on type; any unlisted code, such as 21, returns UNKNOWN rather than
     * null.
     */
    public static OrderPayTypeEnum getType(int type ) {
        OrderPayTypeEnum[] payTypes = OrderPayTypeEnum.values();
        for (OrderPayTypeEnum payType : payTypes) {
            if (payType.type == type) return payType;
        }
        return UNKNOWN;
    }

}
