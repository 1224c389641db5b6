/*
 * Sends the app's HTTP calls through Retrofit services obtained from ApiServiceManager and hands
 * each result to a caller's NetObserver. Most request methods build a parameter map with
 * RequestParams.create() and then check LoginUtils.isEncryptEnabled(). When encryption is off,
 * they subscribe the observer directly to an endpoint that returns IApiResponse. When it is on,
 * they call the paired endpoint that returns Response<String> and wrap the observer with
 * decryptObserver and a TypeReference naming the expected response type. Some encrypted branches
 * also encrypt the body with a fresh random key before sending it. Every chain runs its network
 * work on the io scheduler and delivers results on the Android main thread.
 */
package app.api2;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.text.TextUtils;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.bean.EncryptDataBean;
import com.brimetor.api.base.bean.AdInfoBean;
import com.brimetor.api.base.bean.NoticeInfoNewBean;
import com.brimetor.api.base.bean.PlayVideoSignResp;

import app.rest.NetObserver;

import crypto.CryptoUtils;

import app.rest.BaseApiManager;

import app.config.LoginUtils;

import request.RequestParams;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ApiRequestManager extends BaseApiManager {

    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees it fully
     * constructed.
     */
    public static volatile ApiRequestManager instance;

    public static ApiRequestManager getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    public void checkVersion(String version, NetObserver observer){
        // Always sent in plain form whatever isEncryptEnabled returns; besides the caller's
        // version, the body carries fixed system and osType values.
        Map<String,Object> params = RequestParams.create();
        params.put("version",version);
        params.put("system","demoapp");
        params.put("osType","0");
        // subscribeOn takes effect wherever it sits in the chain, so the request still runs on the
        // io scheduler even though it is written after observeOn, which moves the callbacks to the
        // main thread.
        getCommonService().postAppVersion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public void getAdInfo(NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().postAdvertise(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
        }else {
            // A new 16-character key is made for each request, but headers and body use the key
            // that encrypt returns in the bean, not this raw string.
            String encryptKey = CryptoUtils.randomString(16);
            String desStr = toJson(params);
            EncryptDataBean encryptData = encrypt(encryptKey,desStr);
            String encryptKe2 = encryptData.getEncryptKey();
            String encryptData1 = encryptData.getEncryptData();
            // keyHeaders and encryptedBody get the same key so header and body agree, and the
            // TypeReference matches the type the plain postAdvertise endpoint declares.
            getNftService().postOpenScreenEncrypted(keyHeaders(encryptKe2),encryptedBody(encryptKe2,encryptData1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<AdInfoBean>>(){}));
        }
    }

    public void getNotice(NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        if (!LoginUtils.isEncryptEnabled()){
            getNftService().getNoticeList(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
        }else {
            // The parameters go out unencrypted on the same contentList path; only the reply is
            // taken raw and handed to decryptObserver with NoticeInfoNewBean as the target type.
            getNftService().getContentList(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<NoticeInfoNewBean>>(){}));
        }
    }

    public void getAppConfig(String projectVersion, NetObserver observer){
        Map<String,Object> params = RequestParams.create();

        // TextUtils.isEmpty is true for both null and "", so either one leaves the version key out
        // of the query.
        if(!TextUtils.isEmpty(projectVersion))
            params.put("version",projectVersion);
        if (!LoginUtils.isEncryptEnabled()) {
            getCommonService().getServerConfig(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
        }else {
            // Here the config response is read raw, and decryptObserver maps it to
            // IApiResponse<String>.
            getCommonService().getServerConfigRaw(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<String>>() {
                    }));
        }
    }

    /**
     * ApiService appends the path straight after /nft-web, so it must start with a slash, for
     * example "/nft/list" targets /nft-web/nft/list.
     */
    public void postPath(String path, Map<String,Object> params, NetObserver observer){
        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().postToPathObject(path,params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
        }else {
            // Encrypted mode sends params as given and only routes the raw reply through
            // decryptObserver, typed as IApiResponse<Object> because the caller may pick any path.
            getNftService().postToPath(path,params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<Object>>(){}));
        }
    }

    public void getPath(String path, Map<String,Object> params, NetObserver observer){
        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().getToPathObject(path,params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
        }else {
            getNftService().getToPath(path,params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<Object>>(){}));
        }
    }

    public void openYeeWallet(String payChannelId,NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        // These two fields are the whole body; in encrypted mode this map is serialised and
        // encrypted as in getAdInfo.
        params.put("payChannel",payChannelId);
        params.put("platformType","android");
        if (!LoginUtils.isEncryptEnabled()){
            getNftService().postOpenYeeWallet(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
        }else {
            String encryptKey = CryptoUtils.randomString(16);
            final String desStr = toJson(params);
            EncryptDataBean encryptData = encrypt(encryptKey,desStr);
            String encryptKey1 = encryptData.getEncryptKey();
            String encryptData1 = encryptData.getEncryptData();
            getNftService().postOpenYeeWalletEncrypted(keyHeaders(encryptKey1),encryptedBody(encryptKey1,encryptData1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<Object>>(){}));
        }

    }

    public void getPlayVideoSign(int type, String url, String sign, NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        // The arguments go out under appId, videoId and albumId respectively, and both modes post
        // to the signatureV2 path.
        params.put("appId", type);
        params.put("videoId", url);
        params.put("albumId", sign);


        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().postVideoSign(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer);
        }else {
            String encryptKey = CryptoUtils.randomString(16);
            final String desStr = toJson(params);
            EncryptDataBean encryptData = encrypt(encryptKey,desStr);
            String encryptKey1 = encryptData.getEncryptKey();
            String encryptData1 = encryptData.getEncryptData();
            getNftService().postDemandSignature(keyHeaders(encryptKey1),encryptedBody(encryptKey1,encryptData1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(decryptObserver(observer, new TypeReference<IApiResponse<PlayVideoSignResp>>(){}));
        }
    }

    /**
     * Each getter looks up the ApiServiceManager singleton on every call.
     */
    public ApiService getDefaultServiceApi(){
        return ApiServiceManager.getInstance().getDefaultService();
    }

    public ApiService getCommonService(){
        return ApiServiceManager.getInstance().getCommonService();
    }

    public ApiService getNftService(){
        return ApiServiceManager.getInstance().getNftService();
    }

    public void uploadFile(String path,String fileName, RequestBody body, NetObserver observer){
        Map files = RequestParams.createPartMap();
        files.put("platform", RequestBody.create(MediaType.get("text/plain"),"android"));
        files.put("project",RequestBody.create(MediaType.get("text/plain"),"nft-mall"));
        files.put("upType",RequestBody.create(MediaType.get("text/plain"),"portrait"));
        // Retrofit writes each PartMap key into name="..." of the part's Content-Disposition, so
        // for fileName "a.jpg" this key yields form-data; name="files"; filename="a.jpg", which
        // gives the file part its filename.
        files.put("files\"; filename=\"" + fileName, body);
        // Uploads go through the default service and have no encrypted variant.
        getDefaultServiceApi().uploadFile(path, files)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

}
