/*
 * Declares the Retrofit endpoints that ApiRequestManager calls, each returning an RxJava
 * Observable that sends its request when subscribed. Paired methods share a path and differ in
 * return type, and sometimes in a @HeaderMap parameter. This lets the caller choose between a
 * reply Retrofit converts into IApiResponse and a raw Response<String> that it decrypts itself.
 */
package app.api2;

import okhttp3.RequestBody;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.base.bean.AdInfoBean;
import com.brimetor.api.base.bean.NoticeInfoNewBean;
import com.brimetor.api.base.bean.PlayVideoSignResp;
import com.brimetor.api.base.bean.VersionInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Most endpoints come in pairs on one path. One variant returns IApiResponse for plain mode, and
 * the other returns Response<String> for encrypted mode.
 */
public interface ApiService {

    /**
     * encoded = true inserts path verbatim, keeping its slashes; the template has no separator
     * after /nft-web, so "nft/list" would produce /nft-webnft/list while "/nft/list" produces
     * /nft-web/nft/list.
     */
    @POST("/nft-web{path}")
    Observable<Response<String>> postToPath(@Path(value = "path", encoded = true) String path, @Body Map<String, Object> map);

    @POST("/nft-web{path}")
    Observable<IApiResponse<Object>> postToPathObject(@Path(value = "path", encoded = true) String path, @Body Map<String, Object> map);

    @GET("/nft-web{path}")
    Observable<Response<String>> getToPath(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> map);

    @GET("/nft-web{path}")
    Observable<IApiResponse<Object>> getToPathObject(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> map);

    @GET("/nft-web/nft/contentList")
    Observable<Response<String>> getContentList(@QueryMap Map<String,Object> params);

    @GET("/nft-web/nft/contentList")
    Observable<IApiResponse<NoticeInfoNewBean>> getNoticeList(@QueryMap Map<String, Object> params);

    @GET("/api/getconfig")
    Observable<Response<String>> getServerConfigRaw(@QueryMap Map<String,Object> params);

    @GET("/api/getconfig")
    Observable<IApiResponse<String>> getServerConfig(@QueryMap Map<String, Object> params);

    @POST("/nft-web/nft/openScreen/getAdvertise")
    Observable<Response<String>> postOpenScreenEncrypted(@HeaderMap Map<String,String> params,
                                             @Body Map<String,Object> body);

    @POST("/nft-web/nft/openScreen/getAdvertise")
    Observable<IApiResponse<AdInfoBean>> postAdvertise(@Body Map<String, Object> body);

    @POST("/api/appversion")
    Observable<IApiResponse<VersionInfo>> postAppVersion(@Body Map<String, Object> body);

    @POST("/nft-web/nft/demand/signatureV2")
    Observable<Response<String>> postDemandSignature(@HeaderMap Map<String,String> params,
                                         @Body Map<String,Object> body);

    @POST("/nft-web/nft/product/openYeeWallet")
    Observable<IApiResponse<Object>> postOpenYeeWallet(@Body Map<String,Object> body);

    @POST("/nft-web/nft/product/openYeeWallet")
    Observable<Response<String>> postOpenYeeWalletEncrypted(
            @HeaderMap Map<String,String> params,
            @Body Map<String,Object> body);

    @POST("/nft-web/nft/demand/signatureV2")
    Observable<IApiResponse<PlayVideoSignResp>> postVideoSign(@Body Map<String,Object> body);


    @Multipart
    @POST("/file/upload")
    Observable<IApiResponse<List<String>>> uploadFile(
            @Header("USER-TOKEN") String token,
            @PartMap Map<String, RequestBody> files
    );

}
