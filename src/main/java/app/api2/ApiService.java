package app.api2;

import ai.b0_2;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.base.bean.AdInfoBean;
import com.brimetor.api.base.bean.NoticeInfoNewBean;
import com.brimetor.api.base.bean.PlayVideoSignResp;
import com.brimetor.api.base.bean.VersionInfo;

import eg.g_2;

import java.util.List;
import java.util.Map;

import wi.r_2;

import zi.f_2;
import zi.i_2;
import zi.j_2;
import zi.s_2;
import zi.u_2;

/**
 * Most endpoints come in pairs on one path. One variant returns IApiResponse for plain mode, and
 * the other returns r_2<String> for encrypted mode.
 */
public interface ApiService {

    /**
     * The template has no slash after /nft-web, so path must begin with one. For example,
     * "/nft/list" becomes /nft-web/nft/list.
     */
    @zi.o_2("/nft-web{path}")
    g_2<r_2<String>> postToPath(@s_2(value = "path", encoded = true) String path, @zi.a_2 Map<String, Object> map);

    @zi.o_2("/nft-web{path}")
    g_2<IApiResponse<Object>> postToPathObject(@s_2(value = "path", encoded = true) String path, @zi.a_2 Map<String, Object> map);

    @zi.f_2("/nft-web{path}")
    g_2<r_2<String>> getToPath(@s_2(value = "path", encoded = true) String path, @zi.u_2 Map<String, Object> map);

    @zi.f_2("/nft-web{path}")
    g_2<IApiResponse<Object>> getToPathObject(@s_2(value = "path", encoded = true) String path, @zi.u_2 Map<String, Object> map);

    @f_2("/nft-web/nft/contentList")
    g_2<r_2<String>> getContentList(@u_2 Map<String,Object> params);

    @f_2("/nft-web/nft/contentList")
    g_2<IApiResponse<NoticeInfoNewBean>> getNoticeList(@u_2 Map<String, Object> params);

    @f_2("/api/getconfig")
    g_2<r_2<String>> getServerConfigRaw(@u_2 Map<String,Object> params);

    @f_2("/api/getconfig")
    g_2<IApiResponse<String>> getServerConfig(@u_2 Map<String, Object> params);

    /**
     * The encrypted variants take a separate header map along with the encrypted body.
     */
    @zi.o_2("/nft-web/nft/openScreen/getAdvertise")
    g_2<r_2<String>> postOpenScreenEncrypted(@j_2 Map<String,String> params,
                                             @zi.a_2 Map<String,Object> body);

    @zi.o_2("/nft-web/nft/openScreen/getAdvertise")
    g_2<IApiResponse<AdInfoBean>> postAdvertise(@zi.a_2 Map<String, Object> body);

    @zi.o_2("/api/appversion")
    g_2<IApiResponse<VersionInfo>> postAppVersion(@zi.a_2 Map<String, Object> body);

    @zi.o_2("/nft-web/nft/demand/signatureV2")
    g_2<r_2<String>> postDemandSignature(@j_2 Map<String,String> params,
                                         @zi.a_2 Map<String,Object> body);

    @zi.o_2("/nft-web/nft/product/openYeeWallet")
    g_2<IApiResponse<Object>> postOpenYeeWallet(@zi.a_2 Map<String,Object> body);

    @zi.o_2("/nft-web/nft/product/openYeeWallet")
    g_2<r_2<String>> postOpenYeeWalletEncrypted(
            @j_2 Map<String,String> params,
            @zi.a_2 Map<String,Object> body);

    @zi.o_2("/nft-web/nft/demand/signatureV2")
    g_2<IApiResponse<PlayVideoSignResp>> postVideoSign(@zi.a_2 Map<String,Object> body);


    /**
     * This is a multipart upload. The first argument is bound under the name USER-TOKEN, and the
     * parts come from the map.
     */
    @zi.l_2
    @zi.o_2("/file/upload")
    g_2<IApiResponse<List<String>>> uploadFile(
            @i_2("USER-TOKEN") String token,
            @zi.r_2 Map<String, b0_2> files
    );

}
