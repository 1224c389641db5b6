/*
 * Holds the resale settlement states, keyed by a status code plus a settlement type. Type 0
 * constants describe an account payout and type 1 constants describe the wallet balance. getStatus
 * turns the two codes from an order into a constant. The title and tips helpers then fill that
 * constant's format templates with names and return an empty string for null or UNKNOWN.
 */
package com.brimetor.art.product.enums;

/**
 * @description 寄售状态
 */
public enum OrderResellStatusEnum {
    UNKNOWN(-999, -999, "", ""),
    SETTLEMENT_FAILURE(-1, 0, "%1$s已售出，结算失败", "您寄售的%1$s已售出，系统检测收款账户绑定信息不匹配、绑定信息不全或存在风险，为保证收入到账，建议您更换绑卡，系统将在信息更新后次日自动重试结算。"),
    SETTLEMENT_ING(0, 0, "%1$s已售出，结算中", "您寄售的%1$s已被用户%2$s买入，寄售收入将在次日打入您的账户，该数字资产已放入【我的资产-已卖出】。"),
    SETTLEMENT_FAIL_RETRY(1, 0, "%1$s已售出，结算中", "您寄售的%1$s已被用户%2$s买入，寄售收入将在次日打入您的账户，该数字资产已放入【我的资产-已卖出】。"),
    SETTLEMENT_SUCCESS(2, 0, "%1$s已售出，结算成功", "您寄售的%1$s已被用户%2$s买入，寄售收入已到账。"),
    SETTLEMENT_WALLET_FAILURE(-1, 1, "%1$s已售出，结算失败", "您寄售的%1$s已售出，结算失败重试中，请等待。"),
    SETTLEMENT_WALLET_ING(0, 1, "%1$s已售出，结算中", "您寄售的%1$s已被用户%2$s买入，寄售收入将进入钱包余额，该商品已放入【我的资产-已卖出】。"),
    SETTLEMENT_WALLET_FAIL_RETRY(1, 1, "%1$s已售出，结算中", "您寄售的%1$s已售出，结算中，请等待。"),
    SETTLEMENT_WALLET_SUCCESS(2, 1, "%1$s已售出，结算成功", "您寄售的%1$s已被用户%2$s买入，寄售收入已到账至钱包余额。");


    public int status;
    public int settlementType;
    public String title;
    /**
     * title and tips are String.format templates: the first argument fills %1$s, the sold item,
     * and the second fills %2$s, the buyer, where the template has one.
     */
    public String tips;

    OrderResellStatusEnum(int status, int settlementType, String title, String tips) {
        this.status = status;
        this.settlementType = settlementType;
        this.title = title;
        this.tips = tips;
    }

    public static String getShareOrderStatusTips(String fansName, String tobuyName, OrderResellStatusEnum sharedetail) {
        if (sharedetail == null) {
            return "";
        }
        String result;
        switch (sharedetail) {
            case SETTLEMENT_ING:
            case SETTLEMENT_WALLET_ING:
                result = String.format(sharedetail.tips, fansName, tobuyName);
                break;
            case SETTLEMENT_FAIL_RETRY:
            case SETTLEMENT_WALLET_FAIL_RETRY:
                // SETTLEMENT_FAIL_RETRY's text also refers to the buyer (%2$s)
                result = String.format(sharedetail.tips, fansName, tobuyName);
                break;
            case SETTLEMENT_FAILURE:
            case SETTLEMENT_WALLET_FAILURE:
                // The failure tips contain only %1$s, so only the first name is passed.
                result = String.format(sharedetail.tips, fansName);
                break;
            case SETTLEMENT_SUCCESS:
            case SETTLEMENT_WALLET_SUCCESS:
                result = String.format(sharedetail.tips, fansName, tobuyName);
                break;
            // Only UNKNOWN reaches this branch, because it is the one constant without a case.
            default:
                result = "";
                break;
        }
        return result;
    }

    public static String getShareOrderStatusTitle(String fansName, OrderResellStatusEnum sharedetail) {
        if (sharedetail == null || sharedetail == UNKNOWN) {
            return "";
        }
        return String.format(sharedetail.title, fansName);
    }

    /**
     * Scans in declaration order for a status match. An exact settlementType wins, and any
     * positive settlementType also matches a constant whose type is positive. For example,
     * getStatus(0, 1) skips SETTLEMENT_ING (type 0) and returns SETTLEMENT_WALLET_ING, and
     * getStatus(0, 3) also returns SETTLEMENT_WALLET_ING. getStatus(0, -1) matches nothing and
     * returns UNKNOWN.
     */
    public static OrderResellStatusEnum getStatus(int status, int settlementType) {
        for (OrderResellStatusEnum element : OrderResellStatusEnum.values()) {
            if (element.status == status) {
                if (element.settlementType == settlementType) {
                    return element;
                } else if (element.settlementType > 0 && settlementType > 0) {
                    return element;
                }
            }
        }
        return UNKNOWN;
    }
}
