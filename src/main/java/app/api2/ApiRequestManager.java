package app.api2;

import ai.b0_2;
import ai.x_2;

import android.text.TextUtils;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.bean.EncryptDataBean;
import com.brimetor.api.base.bean.AdInfoBean;
import com.brimetor.api.base.bean.NoticeInfoNewBean;
import com.brimetor.api.base.bean.PlayVideoSignResp;

import app.rest.NetObserver;

import crypto.CryptoUtils;

import net.BaseApiManager;

import account.LoginUtils;

import params.RequestParams;

import x2.g_2;

import java.util.Map;

/**
 * Each request picks between a plain endpoint and an encrypted or raw one, based on
 * LoginUtils.isEncryptEnabled(). Both branches use the same scheduling chain.
 */
public final class ApiRequestManager extends BaseApiManager {

    public static ApiRequestManager instance;

    public static ApiRequestManager getInstance() {
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    public void checkAppVersion(String version, NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        params.put("version",version);
        params.put("system","demoapp");
        params.put("osType","0");
        getCommonService().postAppVersion(params)
                .E(tg.a_2.b())
                .x(dg.b_2.c())
                .a(observer);
    }

    public void getAdvertise(NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().postAdvertise(params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(observer);
        }else {
            // A fresh 16-character key is made per request. The key returned in EncryptDataBean is
            // the one that goes into both the headers and the body.
            String encryptKey = CryptoUtils.randomString(16);
            String desStr = serializeParams(params);
            EncryptDataBean encryptData = encrypt(encryptKey,desStr);
            String encryptKe2 = encryptData.getEncryptKey();
            String encryptData1 = encryptData.getEncryptData();
            getNftService().postOpenScreenEncrypted(encryptHeaders(encryptKe2),encryptBody(encryptKe2,encryptData1))
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(decryptingObserver(observer, new g_2<IApiResponse<AdInfoBean>>(){}));
        }
    }

    public void getNoticeList(NetObserver observer){
        Map<String,Object> params = RequestParams.createCommon(false);
        if (!LoginUtils.isEncryptEnabled()){
            getNftService().getNoticeList(params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(observer);
        }else {
            // In encrypted mode the same contentList path is called through the raw String
            // variant.
            getNftService().getContentList(params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(decryptingObserver(observer, new g_2<IApiResponse<NoticeInfoNewBean>>(){}));
        }
    }

    public void getServerConfig(String projectVersion, NetObserver observer){
        Map<String,Object> params = RequestParams.createCommon(false);

        // The version is sent only when it is non-empty, so both null and "" leave it out.
        if(!TextUtils.isEmpty(projectVersion))
            params.put("version",projectVersion);
        if (!LoginUtils.isEncryptEnabled()) {
            getCommonService().getServerConfig(params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(observer);
        }else {
            // Here the config response is read raw, and decryptingObserver maps it to
            // IApiResponse<String>.
            getCommonService().getServerConfigRaw(params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(decryptingObserver(observer, new g_2<IApiResponse<String>>() {
                    }));
        }
    }

    /**
     * The path is appended directly after /nft-web, so it must start with "/".
     */
    public void postPath(String path, Map<String,Object> params, NetObserver observer){
        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().postToPathObject(path,params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(observer);
        }else {
            getNftService().postToPath(path,params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(decryptingObserver(observer, new g_2<IApiResponse<Object>>(){}));
        }
    }

    public void getPath(String path, Map<String,Object> params, NetObserver observer){
        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().getToPathObject(path,params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(observer);
        }else {
            getNftService().getToPath(path,params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(decryptingObserver(observer, new g_2<IApiResponse<Object>>(){}));
        }
    }

    public void openYeeWallet(String payChannelId,NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        params.put("payChannel",payChannelId);
        params.put("platformType","android");
        if (!LoginUtils.isEncryptEnabled()){
            getNftService().postOpenYeeWallet(params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(observer);
        }else {
            // This follows the same key-then-encrypt order as getAdvertise, using openYeeWallet's
            // parameters.
            String encryptKey = CryptoUtils.randomString(16);
            final String desStr = serializeParams(params);
            EncryptDataBean encryptData = encrypt(encryptKey,desStr);
            String encryptKey1 = encryptData.getEncryptKey();
            String encryptData1 = encryptData.getEncryptData();
            getNftService().postOpenYeeWalletEncrypted(encryptHeaders(encryptKey1),encryptBody(encryptKey1,encryptData1))
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(decryptingObserver(observer, new g_2<IApiResponse<Object>>(){}));
        }

    }

    /**
     * The sent keys differ from the parameter names: type goes as appId, url as videoId and sign
     * as albumId.
     */
    public void getVideoSign(int type, String url, String sign, NetObserver observer){
        Map<String,Object> params = RequestParams.create();
        params.put("appId", type);
        params.put("videoId", url);
        params.put("albumId", sign);


        if (!LoginUtils.isEncryptEnabled()) {
            getNftService().postVideoSign(params)
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(observer);
        }else {
            String encryptKey = CryptoUtils.randomString(16);
            final String desStr = serializeParams(params);
            EncryptDataBean encryptData = encrypt(encryptKey,desStr);
            String encryptKey1 = encryptData.getEncryptKey();
            String encryptData1 = encryptData.getEncryptData();
            getNftService().postDemandSignature(encryptHeaders(encryptKey1),encryptBody(encryptKey1,encryptData1))
                    .E(tg.a_2.b())
                    .x(dg.b_2.c())
                    .a(decryptingObserver(observer, new g_2<IApiResponse<PlayVideoSignResp>>(){}));
        }
    }

    /**
     * The default, common and nft services map to deviceApi, tokenApi and baseApi in
     * ApiServiceManager.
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

    public void uploadFile(String path,String fileName, b0_2 body, NetObserver observer){
        Map files = RequestParams.createPartMap();
        files.put("platform", b0_2.c(x_2.g("text/plain"),"android"));
        files.put("project",b0_2.c(x_2.g("text/plain"),"nft-mall"));
        files.put("upType",b0_2.c(x_2.g("text/plain"),"portrait"));
        // The key closes the name quote and appends a filename attribute. Placed in a quoted name,
        // it reads name="files"; filename="<fileName>", so a quote in fileName would break the
        // header.
        files.put("files\"; filename=\"" + fileName, body);
        getDefaultServiceApi().uploadFile(path, files)
                .E(tg.a_2.b())
                .x(dg.b_2.c())
                .a(observer);
    }

}
