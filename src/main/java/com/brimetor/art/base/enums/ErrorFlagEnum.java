package com.brimetor.art.base.enums;

/**
 * Why a list page shows its error view: no data, a failed request, or an invalid login token.
 */
public enum ErrorFlagEnum {
    FLAG_NO_DATA(0),
    FLAG_REQ_ERROR(1),
    FLAG_TOKEN_INVALID(2);

    public int flag;

    ErrorFlagEnum(int flag) {
        this.flag = flag;
    }

    /**
     * Any flag without a matching constant falls back to FLAG_REQ_ERROR.
     */
    public static ErrorFlagEnum getFlag(int flag) {
        for (ErrorFlagEnum item : ErrorFlagEnum.values()) {
            if (item.flag == flag) return item;
        }
        return FLAG_REQ_ERROR;
    }
}
