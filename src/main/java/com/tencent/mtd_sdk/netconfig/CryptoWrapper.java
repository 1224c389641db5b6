/*
 * Thin instance wrapper that passes byte arrays straight to the static CryptoUtil encrypt and
 * decrypt methods.
 */
package com.tencent.mtd_sdk.netconfig;

import com.tencent.mtd_sdk.crypto.CryptoUtil;

public class CryptoWrapper {

    public byte[] encrypt(byte[] data) {

        return CryptoUtil.encrypt(data);
    }

    public byte[] decrypt(byte[] data) {

        return CryptoUtil.decrypt(data);
    }
}
