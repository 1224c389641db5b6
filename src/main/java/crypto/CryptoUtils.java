package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request encryption: a random AES key per request seals the JSON, and RSA seals that key for
 * the server. Keys and results are Base64 (no line breaks).
 */
public final class CryptoUtils {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtils() {
    }

    /**
     * A random key of letters and digits; 16 characters make an AES-128 key.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String aesEncrypt(String key, String data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String aesDecrypt(String key, String data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(decode(data)), StandardCharsets.UTF_8);
    }

    /**
     * publicKey is an X.509 RSA public key in Base64.
     */
    public static String rsaEncrypt(String data, String publicKey) throws GeneralSecurityException {
        return encode(rsa(Cipher.ENCRYPT_MODE, publicKey(publicKey), data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * privateKey is a PKCS#8 RSA private key in Base64.
     */
    public static String rsaDecrypt(String data, String privateKey) throws GeneralSecurityException {
        return new String(rsa(Cipher.DECRYPT_MODE, privateKey(privateKey), decode(data)), StandardCharsets.UTF_8);
    }

    /**
     * Seals with the private key, so that only the public key opens it (rsaPublicDecrypt).
     */
    public static String rsaPrivateEncrypt(String data, String privateKey) throws GeneralSecurityException {
        return encode(rsa(Cipher.ENCRYPT_MODE, privateKey(privateKey), data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String rsaPublicDecrypt(String data, String publicKey) throws GeneralSecurityException {
        return new String(rsa(Cipher.DECRYPT_MODE, publicKey(publicKey), decode(data)), StandardCharsets.UTF_8);
    }

    /**
     * A new RSA key pair (2048 bits): the X.509 public key and the PKCS#8 private key, in Base64.
     */
    public static String[] generateRsaKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, RANDOM);
        KeyPair pair = generator.generateKeyPair();
        return new String[] {encode(pair.getPublic().getEncoded()), encode(pair.getPrivate().getEncoded())};
    }

    private static byte[] rsa(int mode, Key key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    private static Key publicKey(String key) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode(key)));
    }

    private static Key privateKey(String key) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decode(key)));
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
