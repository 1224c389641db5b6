/*
 * Maps the int status of a token check to a constant that carries a display label.
 */
package com.brimetor.api.uc.enums;

/**
 * @description 登录token状态
 */
public enum TokenEnableEnum {
    /**
     * Returned by getStatus for any unlisted code.
     */
    UNKNOWN(-1, "未知"),

    INVALID(0, "已失效"),
    VALID(1, "有效");

    public int status;
    public String label;

    TokenEnableEnum(int status, String label) {
        this.status = status;
        this.label = label;
    }

    /**
     * Walks values() in declaration order and returns the first match; for example, 1 gives VALID
     * and 7 falls through to UNKNOWN.
     */
    public static TokenEnableEnum getStatus(int status) {
        for (TokenEnableEnum element : TokenEnableEnum.values()) {
            if (element.status == status) {
                return element;
            }
        }
        return UNKNOWN;
    }
}
