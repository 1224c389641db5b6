package app.account;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.uc.bean.AuthenticationInfoBean;
import com.brimetor.api.uc.bean.CheckTokenInfoBean;
import com.brimetor.api.uc.bean.LoginInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.api.uc.bean.WalletInfoBean;

import eg.g_2;

import java.util.List;
import java.util.Map;

import wi.r_2;

import zi.a_2;
import zi.f_2;
import zi.j_2;
import zi.o_2;
import zi.u_2;

/**
 * Most operations come in a plain and an encrypted variant on the same path. Plain variants return
 * the typed response. Encrypted ones take a header map plus the encrypted map and return
 * r_2<String>. UserAuthRepository picks one variant per call, so paired paths must stay identical.
 */
public interface UserApi {

    @o_2("/nft-web/nft/user/sendSMSCode")
    g_2<IApiResponse<String>> sendSmsCode(@u_2 Map<String, Object> params, @a_2 Map<String, Object> query);

    /**
     * params keeps a different annotation from the encrypted map, so it travels outside the
     * ciphertext.
     */
    @o_2("/nft-web/nft/user/sendSMSCode")
    g_2<r_2<String>> sendSmsCodeEncrypted(@u_2 Map<String, Object> params, @j_2 Map<String, String> header, @a_2 Map<String, Object> params1);

    /**
     * login and getUserInfo use the v1.1 paths, while the other user calls do not.
     */
    @o_2("/nft-web/v1.1/nft/user/login")
    g_2<IApiResponse<LoginInfoBean>> loginPlain(@a_2 Map<String, Object> params);

    @o_2("/nft-web/v1.1/nft/user/login")
    g_2<r_2<String>> login(@j_2 Map<String, String> header, @a_2 Map<String, Object> params);

    @o_2("/nft-web/v1.1/nft/user/getUserInfo")
    g_2<r_2<String>> getUserInfoEncrypted(@j_2 Map<String, String> header, @a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/user/updatePersonalInfo")
    g_2<r_2<String>> updatePersonalInfo(@j_2 Map<String, String> header, @a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/user/updatePersonalInfo")
    g_2<IApiResponse> updatePersonalInfoPlain(@a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/product/updatePersonalAuthority")
    g_2<IApiResponse<Object>> updatePersonalAuthorityPlain(@a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/product/updatePersonalAuthority")
    g_2<r_2<String>> updatePersonalAuthority(@j_2 Map<String, String> header, @a_2 Map<String, Object> params);

    @o_2("/nft-web/v1.1/nft/user/getUserInfo")
    g_2<IApiResponse<UserInfoBean>> getUserInfo(@a_2 Map<String, Object> object);

    @o_2("/nft-web/nft/user/authentication")
    g_2<IApiResponse<AuthenticationInfoBean>> authentication(@a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/user/authentication")
    g_2<r_2<String>> authenticationEncrypted(@j_2 Map<String, String> header, @a_2 Map<String, Object> params);

    /**
     * Both wallet variants carry their map under the same annotation as sendSmsCode's params, not
     * the one the other calls use for the encrypted map.
     */
    @f_2("/nft-web/nft/sand/getWalletsList")
    g_2<IApiResponse<List<WalletInfoBean>>> getWalletsList(@u_2 Map<String, Object> params);

    @f_2("/nft-web/nft/sand/getWalletsList")
    g_2<r_2<String>> getWalletsListEncrypted(@j_2 Map<String, String> header, @u_2 Map<String, Object> params);

    /**
     * checkToken has only a plain variant.
     */
    @o_2("/nft-web/nft/user/checkToken")
    g_2<IApiResponse<CheckTokenInfoBean>> checkToken(@a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/user/lrfrAuthentication")
    g_2<IApiResponse<AuthenticationInfoBean>> startLrfrAuthentication(@a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/user/lrfrAuthentication")
    g_2<r_2<String>> lrfrAuthenticationEncrypted(@j_2 Map<String, String> header, @a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/user/getAuthenticationResult")
    g_2<IApiResponse<String>> getAuthenticationResultPlain(@a_2 Map<String, Object> params);

    @o_2("/nft-web/nft/user/getAuthenticationResult")
    g_2<r_2<String>> getAuthenticationResult(@j_2 Map<String, String> header, @a_2 Map<String, Object> params);
}
