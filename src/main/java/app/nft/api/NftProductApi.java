package app.nft.api;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.product.beans.ArtProductCancelBean;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.ArtProductResultResp;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.api.product.beans.PelnoVelInfoBean;
import com.brimetor.api.product.beans.PelnoVelOpenRecordsResp;
import com.brimetor.api.product.beans.PelnoVelResellResp;
import com.brimetor.api.product.beans.PelnoVelStateBean;
import com.brimetor.api.product.beans.BrandDetailBean;
import com.brimetor.api.product.beans.OpenPelnoVelDynamicBean;
import com.brimetor.api.product.beans.OrderGoodsNumResp;
import com.brimetor.api.product.beans.OrderListResp;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.product.beans.PointsInfoBean;
import com.brimetor.api.product.beans.ResellAlbumInfoResp;
import com.brimetor.api.product.beans.ResellRecordInfoResp;
import com.brimetor.api.product.beans.ResellResultInfoBean;

import eg.g_2;

import java.util.List;
import java.util.Map;

import wi.r_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * <p>
 * Title: NftProductApi
 * </p>
 * <p>
 * Description: NFT商品相关接口
 * </p>
 */
public interface NftProductApi {
    /**
     * 提交盲盒开盒请求
     *
     * @param body
     * @return
     */
    @POST("/nft-web/v1/nft/blind/open")
    g_2<IApiResponse<ArtProductResultResp>> openPelnoVel(@Body Map<String, Object> body);

    /**
     * 提交盲盒开盒请求
     *
     * @param header
     * @param body
     * @return
     */
    @POST("/nft-web/v1/nft/blind/open")
    g_2<r_2<String>> openPelnoVelRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> body);

    /**
     * 查询盲盒信息
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/blind/info")
    g_2<IApiResponse<PelnoVelInfoBean>> getPelnoVelInfo(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/blind/info")
    g_2<IApiResponse<PelnoVelDetailBean>> getPelnoVelDetail(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒信息
     */
    @GET("/nft-web/v1/nft/blind/info")
    g_2<r_2<String>> getPelnoVelInfoString(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒信息
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/blind/info")
    g_2<r_2<String>> getPelnoVelInfoRaw(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒状态信息
     *
     * @param body
     * @return
     */
    @GET("/nft-web/v1/nft/blind/state")
    g_2<IApiResponse<PelnoVelStateBean>> getPelnoVelState(@QueryMap Map<String, Object> body);

    /**
     * 查询盲盒状态信息
     *
     * @param body
     * @return
     */
    @GET("/nft-web/v1/nft/blind/state")
    g_2<r_2<String>> getPelnoVelStateRaw(@QueryMap Map<String, Object> body);

    /**
     * 盲盒列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/list")
    g_2<IApiResponse<List<PelnoVelInfoBean>>> getPelnoVelList(@QueryMap Map<String, Object> req);

    /**
     * 盲盒列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/list")
    g_2<r_2<String>> getPelnoVelListRaw(@QueryMap Map<String, Object> req);


    /**
     * 支持渠道列表
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/sand/getPayChannelList")
    g_2<IApiResponse<List<PayChannelInfoBean>>> getPayChannelList(@QueryMap Map<String, Object> body);

    /**
     * 支持渠道列表
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/sand/getPayChannelList")
    g_2<r_2<String>> getPayChannelListRaw(@QueryMap Map<String, Object> body);

    /**
     * 商品订单列表（当前用户）
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/order/goods")
    g_2<IApiResponse<OrderGoodsNumResp>> getOrderGoodsNum(@QueryMap Map<String, Object> req);

    /**
     * 商品订单列表（当前用户）
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/order/goods")
    g_2<r_2<String>> getOrderGoodsRaw(@QueryMap Map<String, Object> req);

    /**
     * 查询兑换查单专辑 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/album/info")
    g_2<IApiResponse<ArtProductDetailBean>> getPointsAlbumInfo(@QueryMap Map<String, Object> body);

    /**
     * 查询兑换查单专辑 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/album/info")
    g_2<r_2<String>> getPointsAlbumInfoRaw(@QueryMap Map<String, Object> body);

    /**
     * 查询兑换非遗好物 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/neterogeny/good/getProductDetail")
    g_2<IApiResponse<ArtProductDetailBean>> getNeterogenyProductDetail(@QueryMap Map<String, Object> body);

    /**
     * 查询兑换查单非遗专辑 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/neterogeny/good/getProductDetail")
    g_2<r_2<String>> getNeterogenyProductDetailRaw(@QueryMap Map<String, Object> body);


    /**
     * 积分兑换-专辑
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/points/album/exchange")
    g_2<IApiResponse<String>> exchangeAlbumPoints(@Body Map<String, Object> req);

    /**
     * 积分兑换-专辑
     *
     * @param param
     * @return
     */
    @POST("/nft-web/nft/points/album/exchange")
    g_2<r_2<String>> exchangeAlbumPointsRaw(@Body Map<String, Object> param);


    /**
     * 查询专辑详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/album/info")
    g_2<IApiResponse<ArtProductDetailBean>> getAlbumInfo2(@QueryMap Map<String, Object> req);

    /**
     * 查询专辑详情
     */
    @GET("/nft-web/v1.2/nft/album/info")
    g_2<r_2<String>> getAlbumInfoRaw(@QueryMap Map<String, Object> req);

    /**
     * 盲盒购买订单列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/order/list")
    g_2<IApiResponse<PelnoVelOpenRecordsResp>> getBlindOrderList(@QueryMap Map<String, Object> req);

    /**
     * 盲盒购买订单列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/order/list")
    g_2<r_2<String>> getBlindOrderListRaw(@QueryMap Map<String, Object> req);


    /**
     * 积分商品订单列表
     */
    @POST("/nft-web/nft/points/order/list/v2")
    g_2<IApiResponse<OrderListResp>> listOrdersV2(@Body Map<String, Object> param);

    /**
     * 积分商品订单列表
     */
    @POST("/nft-web/nft/points/order/list/v2")
    g_2<r_2<String>> listOrdersV2Raw(@Body Map<String, Object> param);

    /**
     * 积分商品用户积分信息
     */
    @GET("/nft-web/nft/points/queryMyPoints")
    g_2<IApiResponse<PointsInfoBean>> getMyPoints(@QueryMap Map<String, Object> req);

    /**
     * 积分商品用户积分信息
     */
    @GET("/nft-web/nft/points/queryMyPoints")
    g_2<r_2<String>> getMyPointsRaw(@QueryMap Map<String, Object> req);

    /**
     * 热销专辑分页列表
     */
    @GET("/nft-web/v1.2/nft/product/getHotSaleList")
    g_2<r_2<String>> getHotSaleListRaw(@QueryMap Map<String, Object> req);


    /**
     * 热销专辑分页列表
     */
    @GET("/nft-web/v1.2/nft/product/getHotSaleList")
    g_2<IApiResponse<ResellAlbumInfoResp>> getHotSaleList(@QueryMap Map<String, Object> req2);

    /**
     * 专辑详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getProductDetail")
    g_2<IApiResponse<ArtProductDetailBean>> getProductDetail(@QueryMap Map<String, Object> req);

    /**
     * 专辑详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getProductDetail")
    g_2<r_2<String>> getProductDetailRaw(@QueryMap Map<String, Object> req);

    /**
     * 关注专辑
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/focusOnAlbum")
    g_2<IApiResponse<Object>> focusOnAlbum(@Body Map<String, Object> req);

    /**
     * 关注专辑
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/focusOnAlbum")
    g_2<r_2<String>> focusOnAlbumRaw(@Body Map<String, Object> req);

    /**
     * 专辑成交记录
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getTransactionList")
    g_2<IApiResponse<ResellRecordInfoResp>> getTransactionList(@QueryMap Map<String, Object> req);

    /**
     * 专辑成交记录
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getTransactionList")
    g_2<r_2<String>> getTransactionListRaw(@QueryMap Map<String, Object> req);

    /**
     * 我关注的专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/product/queryMyFocusList")
    g_2<IApiResponse<ResellAlbumInfoResp>> queryMyFocusList(@QueryMap Map<String, Object> req);

    /**
     * 我关注的专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/product/queryMyFocusList")
    g_2<r_2<String>> queryMyFocusListRaw(@QueryMap Map<String, Object> req);

    /**
     * 品牌详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumDetails")
    g_2<IApiResponse<BrandDetailBean>> getAlbumDetails(@QueryMap Map<String, Object> req);

    /**
     * 品牌详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumDetails")
    g_2<r_2<String>> getAlbumDetailsRaw(@QueryMap Map<String, Object> req);

    /**
     * 品牌下所有专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumByBrand")
    g_2<IApiResponse<ArtProductResultResp>> getAlbumByBrand(@QueryMap Map<String, Object> req);

    /**
     * 品牌下所有专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumByBrand")
    g_2<r_2<String>> getAlbumByBrandRaw(@QueryMap Map<String, Object> req);


    /**
     * 专辑二级市场
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/market")
    g_2<IApiResponse<ResellAlbumInfoResp>> getMarket(@QueryMap Map<String, Object> req);

    /**
     * 专辑二级市场
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/market")
    g_2<r_2<String>> getMarketRaw(@QueryMap Map<String, Object> req);


    /**
     * 专辑上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/goodsSetUpResale")
    g_2<IApiResponse<ResellResultInfoBean>> setUpGoodsResale(@Body Map<String, Object> req);

    /**
     * 专辑上架
     *
     * @param header
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/goodsSetUpResale")
    g_2<r_2<String>> setUpGoodsResaleRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);


    /**
     * 安全密码校验
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/user/checkConsignPass")
    g_2<IApiResponse<String>> checkConsignPass(@Body Map<String, Object> req);

    /**
     * 安全密码校验
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/user/checkConsignPass")
    g_2<r_2<String>> checkConsignPassRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 专辑取消上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/cancelResale")
    g_2<IApiResponse<ArtProductCancelBean>> cancelResale(@Body Map<String, Object> req);

    /**
     * 专辑取消上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/cancelResale")
    g_2<r_2<String>> cancelResaleRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 获取专辑手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getGoodsPoundage")
    g_2<IApiResponse<ArtResellPoundageBean>> getGoodsPoundage(@Body Map<String, Object> req);

    /**
     * 获取专辑手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getGoodsPoundage")
    g_2<r_2<String>> getGoodsPoundageRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 关闭订单
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/order/cancle")
    g_2<IApiResponse<Object>> cancelOrder(@Body Map<String, Object> req);

    /**
     * 关闭订单
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/order/cancle")
    g_2<r_2<String>> cancelOrderRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 获得盲盒动态
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.1/nft/blind/getDynamic")
    g_2<IApiResponse<List<OpenPelnoVelDynamicBean>>> getBlindDynamicList(@QueryMap Map<String, Object> req);

    /**
     * 获得盲盒动态
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.1/nft/blind/getDynamic")
    g_2<r_2<String>> getBlindDynamicRaw(@QueryMap Map<String, Object> req);


    /**
     * 盲盒上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/blindSetUpResale")
    g_2<IApiResponse<PelnoVelResellResp>> setUpBlindResale(@Body Map<String, Object> req);

    /**
     * 盲盒上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/blindSetUpResale")
    g_2<r_2<String>> setUpBlindResaleRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);


    /**
     * 获取盲盒手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getBlindPoundage")
    g_2<IApiResponse<ArtResellPoundageBean>> getBlindPoundage(@Body Map<String, Object> req);

    /**
     * 获取盲盒手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getBlindPoundage")
    g_2<r_2<String>> getBlindPoundageRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);
}
