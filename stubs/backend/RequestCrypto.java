package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's request encryption, on the server's side: a body {encryptKey, encryptData} carries an AES key
 * sealed with RSA and the JSON sealed with that key (AES/ECB/PKCS5, RSA/ECB/PKCS1, Base64). The app's own
 * keys are not in its source, so this stand-in makes a pair at start; the app is handed its public key to
 * seal requests with and its private key to open the replies this class seals.
 */
final class RequestCrypto {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final KeyPair pair;

    RequestCrypto() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            pair = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
    }

    String privateKey() {
        return Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
    }

    static boolean isSealed(JSONObject body) {
        return body != null && body.containsKey("encryptKey") && body.containsKey("encryptData");
    }

    /** The JSON a sealed body carries. */
    String open(JSONObject body) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(body.getString("encryptKey")));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        return new String(aes.doFinal(Base64.getDecoder().decode(body.getString("encryptData"))), StandardCharsets.UTF_8);
    }

    /** The JSON sealed with a fresh AES key, in the same envelope. */
    JSONObject seal(String json) throws GeneralSecurityException {
        byte[] aesKey = new byte[16];
        for (int i = 0; i < aesKey.length; i++) {
            aesKey[i] = (byte) ('a' + RANDOM.nextInt(26));
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        JSONObject sealed = new JSONObject(true);
        sealed.put("encryptKey", Base64.getEncoder().encodeToString(rsa.doFinal(aesKey)));
        sealed.put("encryptData", Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8))));
        return sealed;
    }
}
