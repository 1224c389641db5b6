package com.tencent.mtd_sdk.util;

/**
 * Starts the builders the SDK assembles its log lines in.
 */
public class StrUtil {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder log(String text) {
        return newBuilder(text);
    }
}
