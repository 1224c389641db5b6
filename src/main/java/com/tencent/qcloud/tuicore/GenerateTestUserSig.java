/*
 * One compile-time int constant; the compiler copies its value into each class that reads it.
 */
package com.tencent.qcloud.tuicore;

public class GenerateTestUserSig {

    /**
     * 腾讯云 SDKAppId
     */
    public static final int SDKAPPID = 0;
}
