package com.tencent.mtd_sdk.errorcode;

/**
 * Result codes carry a module in the millions and a detail in the last four digits; normalize keeps
 * the error class between them, e.g. -21220005 becomes -220000.
 */
public class RetCodeUtil {

    public static int normalize(int retCode) {
        int code = retCode % 1000000;
        return code - code % 10000;
    }
}
