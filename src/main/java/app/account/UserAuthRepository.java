/*
 * Turns each account operation into a request map built on RequestParams.create() and sends it
 * through UserApi. Every method except checkToken reads LoginUtils.isEncryptEnabled() on each
 * call. When it is false, the caller's observer subscribes straight to the plain endpoint. When it
 * is true, the map's JSON goes to the inherited encrypt with a fresh 16-character random key, the
 * returned key is passed through keyHeaders and encryptedBody, and a decryptObserver with a
 * matching TypeReference is subscribed to the String response. Calls run on the io scheduler and
 * results arrive on the Android main thread.
 */
package app.account;

import android.text.TextUtils;

import app.rest.NetObserver;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.bean.EncryptDataBean;
import com.brimetor.api.uc.bean.AuthenticationInfoBean;
import com.brimetor.api.uc.bean.LoginInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.api.uc.bean.WalletInfoBean;

import app.rest.BaseApiManager;

import request.RequestParams;

import crypto.CryptoUtils;

import app.config.LoginUtils;

import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class UserAuthRepository extends BaseApiManager {

    /**
     * volatile plus the second null check inside the lock make sure concurrent first calls create
     * and publish only one instance.
     */
    public static volatile UserAuthRepository instance;

    public static UserAuthRepository getInstance() {
        if (instance == null) {
            synchronized (UserAuthRepository.class) {
                if (instance == null) {
                    instance = new UserAuthRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Looks the service up through the holder on each call rather than caching it here.
     */
    public UserApi getApi() {
        return UserApiHolder.getInstance().getApi();
    }

    /**
     * The first argument is stored under phoneNumber in the body. params is passed through as URL
     * query parameters in both branches and is never encrypted.
     */
    public void sendSmsCode(String baseUrl, Map<String, Object> params, NetObserver personalInfo) {
        Map<String, Object> query = RequestParams.create();
        query.put("phoneNumber", baseUrl);
        if (!LoginUtils.isEncryptEnabled()) {
            // subscribeOn still moves the subscription, and so the HTTP call, onto the io
            // scheduler even though it follows observeOn. observeOn alone decides that delivery
            // happens on the main thread.
            getApi().sendSmsCode(params, query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(personalInfo);
            return;
        }
        // A new random key is made for each request, so no key is shared between calls; the same
        // pattern repeats in every encrypted branch below.
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(query));
        String encryptKey = encrypted.getEncryptKey();
        String body = encrypted.getEncryptData();

        // The TypeReference must match the plain endpoint's response type, here
        // IApiResponse<String>, so the same observer works in both branches.
        getApi().sendSmsCodeEncrypted(params, keyHeaders(encryptKey), encryptedBody(encryptKey, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(personalInfo,new TypeReference<IApiResponse<String>>() {}));
    }

    /**
     * Sends only what RequestParams.create() supplies. In the encrypted branch the encrypted map
     * goes out as GET query parameters.
     */
    public void getWalletsList(NetObserver personalInfo) {
        Map<String, Object> params = RequestParams.create();
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().getWalletsList(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(personalInfo);
            return;
        }
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(params));
        String encryptKey = encrypted.getEncryptKey();
        String body = encrypted.getEncryptData();

        getApi().getWalletsListEncrypted(keyHeaders(encryptKey), encryptedBody(encryptKey, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(personalInfo, new TypeReference<IApiResponse<List<WalletInfoBean>>>() {}));
    }

    /**
     * phoneNumber, code and inviteCode are all put unconditionally, so the same three keys reach
     * either the plain or the encrypted login endpoint.
     */
    public void login(String baseUrl, String code, String inviteCode, NetObserver personalInfo) {
        Map<String, Object> params = RequestParams.create();
        params.put("phoneNumber", baseUrl);
        params.put("code", code);
        params.put("inviteCode", inviteCode);
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().loginPlain(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(personalInfo);
            return;
        }
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(params));
        String encryptKey = encrypted.getEncryptKey();
        String body = encrypted.getEncryptData();

        getApi().login(keyHeaders(encryptKey), encryptedBody(encryptKey, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(personalInfo, new TypeReference<IApiResponse<LoginInfoBean>>() {}));
    }

    /**
     * The observer is typed to IApiResponse<UserInfoBean>, matching both the plain getUserInfo
     * result and the TypeReference used for decryption.
     */
    public void getUserInfo(NetObserver<IApiResponse<UserInfoBean>> personalInfo) {
        Map<String, Object> params = RequestParams.create();
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().getUserInfo(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(personalInfo);
            return;
        }
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(params));
        String encryptKey = encrypted.getEncryptKey();
        String body = encrypted.getEncryptData();

        getApi().getUserInfoEncrypted(keyHeaders(encryptKey), encryptedBody(encryptKey, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(personalInfo, new TypeReference<IApiResponse<UserInfoBean>>() {}));
    }

    /**
     * Arguments map by position: brandAuthStatus to ownAuthority, shopAuthStatus to
     * selloutAuthority and authStatus to yoyoAuthority, so swapping them changes which flag the
     * server updates.
     */
    public void updateAuthority(int brandAuthStatus, int shopAuthStatus, int authStatus, NetObserver observerLifeRxJava) {
        Map<String, Object> params = RequestParams.create();
        params.put("ownAuthority", brandAuthStatus);
        params.put("selloutAuthority", shopAuthStatus);
        params.put("yoyoAuthority", authStatus);
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().updatePersonalAuthorityPlain(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observerLifeRxJava);
            return;
        }
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(params));
        String encryptKey = encrypted.getEncryptKey();
        String body = encrypted.getEncryptData();

        getApi().updatePersonalAuthority(keyHeaders(encryptKey), encryptedBody(encryptKey, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(observerLifeRxJava, new TypeReference<IApiResponse<Object>>() {}));
    }

    /**
     * name, idCard and bizId are sent as realName, realId and metaInfo.
     */
    public void verifyIdentity(String name, String idCard, String bizId, NetObserver observer) {
        Map<String, Object> params = RequestParams.create();
        params.put("realName", name);
        params.put("realId", idCard);
        params.put("metaInfo", bizId);
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().authentication(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
            return;
        }
        // Here encryptKey holds the random key fed to encrypt, and headKey holds the key it
        // returns for the headers and body. The flow matches the other methods despite the swapped
        // names.
        String encryptKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(encryptKey, toJson(params));
        String headKey = encrypted.getEncryptKey();
        String encryptData = encrypted.getEncryptData();

        getApi().authenticationEncrypted(keyHeaders(headKey), encryptedBody(headKey, encryptData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<AuthenticationInfoBean>>() {}));
    }

    /**
     * Has no encryption branch, so the token always goes to the plain checkToken endpoint.
     */
    public void checkToken(String pid, NetObserver faceCert) {
        Map<String, Object> params = RequestParams.create();
        params.put("token", pid);
        getApi().checkToken(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(faceCert);
    }

    /**
     * Sends only bizId, as metaInfo. The decrypted type matches the plain startLrfrAuthentication
     * result.
     */
    public void startLrfrAuthentication(String bizId, NetObserver observer) {
        Map<String, Object> params = RequestParams.create();
        params.put("metaInfo", bizId);
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().startLrfrAuthentication(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
            return;
        }
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(params));
        String encryptKey = encrypted.getEncryptKey();
        String encryptData = encrypted.getEncryptData();

        getApi().lrfrAuthenticationEncrypted(keyHeaders(encryptKey), encryptedBody(encryptKey, encryptData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<AuthenticationInfoBean>>() {}));
    }

    /**
     * The int argument is sent under the key type next to certifyId.
     */
    public void getAuthenticationResult(String certifyId, int faceCert, NetObserver observer) {
        Map<String, Object> params = RequestParams.create();
        params.put("certifyId", certifyId);
        params.put("type", faceCert);
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().getAuthenticationResultPlain(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
            return;
        }
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(params));
        String encryptKey = encrypted.getEncryptKey();
        String encryptData = encrypted.getEncryptData();

        getApi().getAuthenticationResult(keyHeaders(encryptKey), encryptedBody(encryptKey, encryptData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<String>>() {}));
    }

    /**
     * Passes empty strings for the last two fields, so TextUtils.isEmpty skips them and neither
     * mobile nor flag is sent.
     */
    public void updateProfile(String avatarUrl, String nickName, String bio, String link, NetObserver mineUserInfo) {
        updateProfileDetails(avatarUrl, nickName, bio, link, "", "", mineUserInfo);
    }

    /**
     * The four profile fields are always put, even when null, while mobile and flag are added only
     * for non-empty values. For example, emailCode "123" with email "" sends mobile but no flag.
     */
    public void updateProfileDetails(String avatarUrl, String nickName, String bio, String rawUrl, String emailCode, String email, NetObserver mineUserInfo) {
        Map<String, Object> params = RequestParams.create();
        params.put("headImage", avatarUrl);
        params.put("userName", nickName);
        params.put("introduction", bio);
        params.put("socialPlatform", rawUrl);
        if (!TextUtils.isEmpty(emailCode)) {
            params.put("mobile", emailCode);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("flag", email);
        }
        // The plain and encrypted branches send the same map, so any key added above reaches the
        // server either way.
        if (!LoginUtils.isEncryptEnabled()) {
            getApi().updatePersonalInfoPlain(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(mineUserInfo);
            return;
        }
        String aesKey = CryptoUtils.randomString(16);
        EncryptDataBean encrypted = encrypt(aesKey, toJson(params));
        String encryptKey = encrypted.getEncryptKey();
        String body = encrypted.getEncryptData();

        getApi().updatePersonalInfo(keyHeaders(encryptKey), encryptedBody(encryptKey, body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(decryptObserver(mineUserInfo, new TypeReference<IApiResponse<String>>() {}));
    }
}
