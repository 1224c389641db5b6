/*
 * Declares the Retrofit endpoints for SMS codes, login, user info, profile and authority updates,
 * identity checks and wallet listing. Each method returns an RxJava Observable, so nothing is sent
 * until something subscribes. Login and getUserInfo use a v1.1 path segment while the rest do not,
 * and checkToken has no encrypted counterpart.
 */
package app.account;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.uc.bean.AuthenticationInfoBean;
import com.brimetor.api.uc.bean.CheckTokenInfoBean;
import com.brimetor.api.uc.bean.LoginInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.api.uc.bean.WalletInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Most operations come in a plain and an encrypted variant on the same path. Plain variants return
 * the typed response. Encrypted ones take a header map plus the encrypted map and return
 * Response<String>. UserAuthRepository picks one variant per call, so paired paths must stay identical.
 */
public interface UserApi {

    /**
     * The query map goes into the URL and the body map into the request body. The repository puts
     * the phone number only in the body.
     */
    @POST("/nft-web/nft/user/sendSMSCode")
    Observable<IApiResponse<String>> sendSmsCode(@QueryMap Map<String, Object> params, @Body Map<String, Object> query);

    /**
     * Only the body carries encrypted content here; the query map is still sent as is in the URL.
     */
    @POST("/nft-web/nft/user/sendSMSCode")
    Observable<Response<String>> sendSmsCodeEncrypted(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> header, @Body Map<String, Object> params1);

    /**
     * Unlike the other pairs, the plain variant here has the Plain suffix and the encrypted one
     * has the bare name login.
     */
    @POST("/nft-web/v1.1/nft/user/login")
    Observable<IApiResponse<LoginInfoBean>> loginPlain(@Body Map<String, Object> params);

    @POST("/nft-web/v1.1/nft/user/login")
    Observable<Response<String>> login(@HeaderMap Map<String, String> header, @Body Map<String, Object> params);

    @POST("/nft-web/v1.1/nft/user/getUserInfo")
    Observable<Response<String>> getUserInfoEncrypted(@HeaderMap Map<String, String> header, @Body Map<String, Object> params);

    @POST("/nft-web/nft/user/updatePersonalInfo")
    Observable<Response<String>> updatePersonalInfo(@HeaderMap Map<String, String> header, @Body Map<String, Object> params);

    /**
     * Returns a raw IApiResponse, so callers get no typed payload from the plain profile update.
     */
    @POST("/nft-web/nft/user/updatePersonalInfo")
    Observable<IApiResponse> updatePersonalInfoPlain(@Body Map<String, Object> params);

    @POST("/nft-web/nft/product/updatePersonalAuthority")
    Observable<IApiResponse<Object>> updatePersonalAuthorityPlain(@Body Map<String, Object> params);

    @POST("/nft-web/nft/product/updatePersonalAuthority")
    Observable<Response<String>> updatePersonalAuthority(@HeaderMap Map<String, String> header, @Body Map<String, Object> params);

    @POST("/nft-web/v1.1/nft/user/getUserInfo")
    Observable<IApiResponse<UserInfoBean>> getUserInfo(@Body Map<String, Object> object);

    @POST("/nft-web/nft/user/authentication")
    Observable<IApiResponse<AuthenticationInfoBean>> authentication(@Body Map<String, Object> params);

    @POST("/nft-web/nft/user/authentication")
    Observable<Response<String>> authenticationEncrypted(@HeaderMap Map<String, String> header, @Body Map<String, Object> params);

    /**
     * This is a GET request, so the parameters travel in the query string rather than in a body.
     */
    @GET("/nft-web/nft/sand/getWalletsList")
    Observable<IApiResponse<List<WalletInfoBean>>> getWalletsList(@QueryMap Map<String, Object> params);

    /**
     * Because GET has no body, the encrypted map is sent as query parameters alongside the key
     * headers.
     */
    @GET("/nft-web/nft/sand/getWalletsList")
    Observable<Response<String>> getWalletsListEncrypted(@HeaderMap Map<String, String> header, @QueryMap Map<String, Object> params);

    /**
     * Only a plain variant exists, and the repository calls it whatever the encryption setting.
     */
    @POST("/nft-web/nft/user/checkToken")
    Observable<IApiResponse<CheckTokenInfoBean>> checkToken(@Body Map<String, Object> params);

    @POST("/nft-web/nft/user/lrfrAuthentication")
    Observable<IApiResponse<AuthenticationInfoBean>> startLrfrAuthentication(@Body Map<String, Object> params);

    @POST("/nft-web/nft/user/lrfrAuthentication")
    Observable<Response<String>> lrfrAuthenticationEncrypted(@HeaderMap Map<String, String> header, @Body Map<String, Object> params);

    @POST("/nft-web/nft/user/getAuthenticationResult")
    Observable<IApiResponse<String>> getAuthenticationResultPlain(@Body Map<String, Object> params);

    @POST("/nft-web/nft/user/getAuthenticationResult")
    Observable<Response<String>> getAuthenticationResult(@HeaderMap Map<String, String> header, @Body Map<String, Object> params);
}
