package app.rest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.bean.EncryptDataBean;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shared by the API managers for the encrypted twins of their endpoints. A request's JSON is
 * sealed with a fresh AES key, the AES key with the server's RSA public key; both travel as
 * "encryptKey"/"encryptData" (the key also as a header). A reply in that same envelope is opened
 * with the app's RSA private key, a plain reply is read as it is.
 */
public abstract class BaseApiManager {

    /**
     * The RSA key pair is not part of this source (the security test screen's copies are blank
     * too), so the encrypted twins only work once these are set.
     */
    public static String rsaPublicKey = "";
    public static String rsaPrivateKey = "";

    public String toJson(Map<String, Object> params) {
        return JSON.toJSONString(params);
    }

    public EncryptDataBean encrypt(String aesKey, String json) {
        try {
            return new EncryptDataBean(CryptoUtils.rsaEncrypt(aesKey, rsaPublicKey), CryptoUtils.aesEncrypt(aesKey, json));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("request encryption failed", e);
        }
    }

    public Map<String, String> keyHeaders(String encryptKey) {
        Map<String, String> headers = new HashMap<>();
        headers.put("encryptKey", encryptKey);
        return headers;
    }

    public Map<String, Object> encryptedBody(String encryptKey, String encryptData) {
        Map<String, Object> body = new HashMap<>();
        body.put("encryptKey", encryptKey);
        body.put("encryptData", encryptData);
        return body;
    }

    /**
     * Opens each raw reply, reads it into the shape type names and hands it to observer as a plain
     * endpoint's reply would be.
     */
    @SuppressWarnings("unchecked")
    public Observer<Response<String>> decryptObserver(NetObserver observer, TypeReference<? extends IApiResponse<?>> type) {
        return new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Response<String> response) {
                if (!response.isSuccessful()) {
                    observer.onError(new HttpException(response));
                    return;
                }
                IApiResponse<?> reply;
                try {
                    reply = JSON.parseObject(decryptBody(response.body()), type);
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(reply);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        };
    }

    public String decryptBody(String body) throws GeneralSecurityException {
        JSONObject envelope = body == null ? null : JSON.parseObject(body);
        if (envelope == null || !envelope.containsKey("encryptKey") || !envelope.containsKey("encryptData")) {
            return body;
        }
        String aesKey = CryptoUtils.rsaDecrypt(envelope.getString("encryptKey"), rsaPrivateKey);
        return CryptoUtils.aesDecrypt(aesKey, envelope.getString("encryptData"));
    }
}
