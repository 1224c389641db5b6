package com.syrovio.netmodule.bean;

/**
 * One encrypted request: the request's AES key sealed with the server's RSA public key, and the
 * request JSON sealed with that AES key (both Base64).
 */
public class EncryptDataBean {

    private final String encryptKey;
    private final String encryptData;

    public EncryptDataBean(String encryptKey, String encryptData) {
        this.encryptKey = encryptKey;
        this.encryptData = encryptData;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getEncryptData() {
        return encryptData;
    }
}
