package com.tencent.mtd_sdk.crypto;

import com.tencent.mtd_sdk.network.ByteCipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * The network config's cipher: ByteCipher under its own key, so what it seals does not open with
 * ByteCipher's default key. Failures return null.
 */
public class CryptoUtil {
    private static final byte[] KEY = "mtd_sdk.netconfig".getBytes(StandardCharsets.UTF_8);

    public static byte[] encrypt(byte[] data) {
        try {
            return ByteCipher.encrypt(data, KEY);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] data) {
        try {
            return ByteCipher.decrypt(data, KEY);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
