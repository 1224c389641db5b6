/*
 * Turns byte arrays and strings into Base64 text of their encrypted form, and back again.
 * encodeBytes and decodeToBytes do the work for the plain pair: they use the CryptoWrapper given
 * to setCipher if there is one, otherwise ByteCipher with a null key. encodeString and
 * decodeString wrap them and use ByteCipher's own string/byte conversion. The Compat pair uses GBK
 * text and ByteCipher only, ignoring any cipher set. Failures are swallowed, so callers see null
 * rather than an exception.
 */
package com.tencent.mtd_sdk.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mtd_sdk.netconfig.CryptoWrapper;

public class StringCodec {
    /**
     * Null until setCipher is called; while null, every non-Compat method falls back to ByteCipher
     * with a null key.
     */
    private CryptoWrapper cipher;

    public StringCodec() {
        this.cipher = null;
    }

    /**
     * A null input, a null cipher result or any thrown exception all give null. Base64 flag 0 is
     * Android's DEFAULT, so long output contains line breaks.
     */
    public String encodeBytes(byte[] data) {
        String result = null;
        if (data == null) {
            return null;
        }

        try {
            CryptoWrapper current = this.cipher;
            byte[] encrypted;
            if (current == null) {
                encrypted = ByteCipher.encrypt(data, null);
            }
            else {
                encrypted = current.encrypt(data);
            }

            if (encrypted != null) {
                result = Base64.encodeToString(encrypted, 0);
            }
        }
        catch(Exception e) {
        }

        new StringBuilder().append("[storage_crypt]getEncodeString, ret: ").append(result);
        return result;
    }

    /**
     * Empty or null input is returned unchanged, so "" encodes to "", not to null.
     */
    public String encodeStringCompat(String text) {
        if(TextUtils.isEmpty(text)) {
            return text;
        }

        String result = null;
        try {
            // GBK is used on both sides, so decodeStringCompat reverses this exactly; text GBK
            // cannot represent is not recovered.
            byte[] encrypted = ByteCipher.encrypt(text.getBytes("gbk"), null);
            if(encrypted != null) {
                result = Base64.encodeToString(encrypted, 0);
            }
        }
        catch(Exception exception) {
        }

        new StringBuilder().append("getEncodeStringCompat, ret: ").append(result);
        return result;
    }

    public String decodeStringCompat(String text) {
        if(TextUtils.isEmpty(text)) {
            return text;
        }

        String result = null;
        try {
            byte[] decrypted = ByteCipher.decrypt(Base64.decode(text, 0), null);
            if(decrypted != null) {
                result = new String(decrypted, "gbk");
            }
        }
        catch(Exception exception) {
            new StringBuilder().append("[shark_w]getDecodeStringCompat, Exception: ").append(exception);
        }

        new StringBuilder().append("getDecodeStringCompat, ret: ").append(result);
        return result;
    }

    /**
     * Must be paired with encodeBytes under the same cipher setting; malformed Base64 or a decrypt
     * failure gives null.
     */
    public byte[] decodeToBytes(String text) {
        byte[] result = null;
        if(TextUtils.isEmpty(text)) {
            return null;
        }

        try {
            byte[] decoded = Base64.decode(text, 0);
            CryptoWrapper current = this.cipher;
            result = current == null ? ByteCipher.decrypt(decoded, null) : current.decrypt(decoded);
        }
        catch(Exception exception) {
            new StringBuilder().append("[shark_w][storage_crypt]getDecodeBytes, Exception: ").append(exception);
        }

        return result;
    }

    public String encodeString(Context context, String text) {
        if(TextUtils.isEmpty(text)) {
            return text;
        }

        String result = null;
        try {
            // Empty text is returned unchanged above; all other failures surface as null from
            // encodeBytes or the catch here.
            result = this.encodeBytes(ByteCipher.stringToBytes(text));
        }
        catch(Exception exception) {
        }

        return result;
    }

    public void setCipher(CryptoWrapper c) {
        this.cipher = c;
    }

    /**
     * Empty input reaches decodeToBytes and comes back as null, not "", unlike encodeString, which
     * returns "" for "".
     */
    public String decodeString(Context context, String text) {
        String result;
        try {
            byte[] decoded = this.decodeToBytes(text);
            if(decoded != null) {
                result = ByteCipher.bytesToString(decoded);
            }
            else {
                result = null;
            }
        }
        catch(Exception exception) {
            new StringBuilder().append("[shark_w][storage_crypt]getDecodeString, Exception: ").append(exception);
            result = null;
        }

        new StringBuilder().append("[storage_crypt]getDecodeString, ret: [").append(result).append("]");
        return result;
    }
}
