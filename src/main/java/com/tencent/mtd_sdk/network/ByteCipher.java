/*
 * encrypt and decrypt build a fresh cipher on every call from the given key, so callers share no
 * cipher state. Errors reach the caller as GeneralSecurityException; the string helpers only
 * convert UTF-8 and do not encrypt.
 */
package com.tencent.mtd_sdk.network;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES over stored bytes, keyed by the MD5 of the given key, or of the SDK's own key when it is null.
 */
public class ByteCipher {
    private static final byte[] DEFAULT_KEY = "mtd_sdk.storage".getBytes(StandardCharsets.UTF_8);

    public static byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
        // A null key falls back to DEFAULT_KEY; the 16-byte digest gives an AES-128 key whatever
        // the key's length.
        byte[] digest = MessageDigest.getInstance("MD5").digest(key != null ? key : DEFAULT_KEY);
        // PKCS5 padding rounds the output up to whole 16-byte blocks: 20 input bytes encrypt to
        // 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(digest, "AES"));
        return cipher;
    }
}
