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
    Observable<IApiResponse<ArtProductResultResp>> openPelnoVel(@Body Map<String, Object> body);

    /**
     * 提交盲盒开盒请求
     *
     * @param header
     * @param body
     * @return
     */
    @POST("/nft-web/v1/nft/blind/open")
    Observable<Response<String>> openPelnoVelRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> body);

    /**
     * 查询盲盒信息
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/blind/info")
    Observable<IApiResponse<PelnoVelInfoBean>> getPelnoVelInfo(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/blind/info")
    Observable<IApiResponse<PelnoVelDetailBean>> getPelnoVelDetail(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒信息
     */
    @GET("/nft-web/v1/nft/blind/info")
    Observable<Response<String>> getPelnoVelInfoString(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒信息
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/blind/info")
    Observable<Response<String>> getPelnoVelInfoRaw(@QueryMap Map<String, Object> req);

    /**
     * 查询盲盒状态信息
     *
     * @param body
     * @return
     */
    @GET("/nft-web/v1/nft/blind/state")
    Observable<IApiResponse<PelnoVelStateBean>> getPelnoVelState(@QueryMap Map<String, Object> body);

    /**
     * 查询盲盒状态信息
     *
     * @param body
     * @return
     */
    @GET("/nft-web/v1/nft/blind/state")
    Observable<Response<String>> getPelnoVelStateRaw(@QueryMap Map<String, Object> body);

    /**
     * 盲盒列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/list")
    Observable<IApiResponse<List<PelnoVelInfoBean>>> getPelnoVelList(@QueryMap Map<String, Object> req);

    /**
     * 盲盒列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/list")
    Observable<Response<String>> getPelnoVelListRaw(@QueryMap Map<String, Object> req);


    /**
     * 支持渠道列表
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/sand/getPayChannelList")
    Observable<IApiResponse<List<PayChannelInfoBean>>> getPayChannelList(@QueryMap Map<String, Object> body);

    /**
     * 支持渠道列表
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/sand/getPayChannelList")
    Observable<Response<String>> getPayChannelListRaw(@QueryMap Map<String, Object> body);

    /**
     * 商品订单列表（当前用户）
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/order/goods")
    Observable<IApiResponse<OrderGoodsNumResp>> getOrderGoodsNum(@QueryMap Map<String, Object> req);

    /**
     * 商品订单列表（当前用户）
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1/nft/order/goods")
    Observable<Response<String>> getOrderGoodsRaw(@QueryMap Map<String, Object> req);

    /**
     * 查询兑换查单专辑 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/album/info")
    Observable<IApiResponse<ArtProductDetailBean>> getPointsAlbumInfo(@QueryMap Map<String, Object> body);

    /**
     * 查询兑换查单专辑 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/album/info")
    Observable<Response<String>> getPointsAlbumInfoRaw(@QueryMap Map<String, Object> body);

    /**
     * 查询兑换非遗好物 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/neterogeny/good/getProductDetail")
    Observable<IApiResponse<ArtProductDetailBean>> getNeterogenyProductDetail(@QueryMap Map<String, Object> body);

    /**
     * 查询兑换查单非遗专辑 兑换商品的详情
     *
     * @param body
     * @return
     */
    @GET("/nft-web/nft/points/neterogeny/good/getProductDetail")
    Observable<Response<String>> getNeterogenyProductDetailRaw(@QueryMap Map<String, Object> body);


    /**
     * 积分兑换-专辑
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/points/album/exchange")
    Observable<IApiResponse<String>> exchangeAlbumPoints(@Body Map<String, Object> req);

    /**
     * 积分兑换-专辑
     *
     * @param param
     * @return
     */
    @POST("/nft-web/nft/points/album/exchange")
    Observable<Response<String>> exchangeAlbumPointsRaw(@Body Map<String, Object> param);


    /**
     * 查询专辑详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/album/info")
    Observable<IApiResponse<ArtProductDetailBean>> getAlbumInfo2(@QueryMap Map<String, Object> req);

    /**
     * 查询专辑详情
     */
    @GET("/nft-web/v1.2/nft/album/info")
    Observable<Response<String>> getAlbumInfoRaw(@QueryMap Map<String, Object> req);

    /**
     * 盲盒购买订单列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/order/list")
    Observable<IApiResponse<PelnoVelOpenRecordsResp>> getBlindOrderList(@QueryMap Map<String, Object> req);

    /**
     * 盲盒购买订单列表
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/blind/order/list")
    Observable<Response<String>> getBlindOrderListRaw(@QueryMap Map<String, Object> req);


    /**
     * 积分商品订单列表
     */
    @POST("/nft-web/nft/points/order/list/v2")
    Observable<IApiResponse<OrderListResp>> listOrdersV2(@Body Map<String, Object> param);

    /**
     * 积分商品订单列表
     */
    @POST("/nft-web/nft/points/order/list/v2")
    Observable<Response<String>> listOrdersV2Raw(@Body Map<String, Object> param);

    /**
     * 积分商品用户积分信息
     */
    @GET("/nft-web/nft/points/queryMyPoints")
    Observable<IApiResponse<PointsInfoBean>> getMyPoints(@QueryMap Map<String, Object> req);

    /**
     * 积分商品用户积分信息
     */
    @GET("/nft-web/nft/points/queryMyPoints")
    Observable<Response<String>> getMyPointsRaw(@QueryMap Map<String, Object> req);

    /**
     * 热销专辑分页列表
     */
    @GET("/nft-web/v1.2/nft/product/getHotSaleList")
    Observable<Response<String>> getHotSaleListRaw(@QueryMap Map<String, Object> req);


    /**
     * 热销专辑分页列表
     */
    @GET("/nft-web/v1.2/nft/product/getHotSaleList")
    Observable<IApiResponse<ResellAlbumInfoResp>> getHotSaleList(@QueryMap Map<String, Object> req2);

    /**
     * 专辑详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getProductDetail")
    Observable<IApiResponse<ArtProductDetailBean>> getProductDetail(@QueryMap Map<String, Object> req);

    /**
     * 专辑详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getProductDetail")
    Observable<Response<String>> getProductDetailRaw(@QueryMap Map<String, Object> req);

    /**
     * 关注专辑
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/focusOnAlbum")
    Observable<IApiResponse<Object>> focusOnAlbum(@Body Map<String, Object> req);

    /**
     * 关注专辑
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/focusOnAlbum")
    Observable<Response<String>> focusOnAlbumRaw(@Body Map<String, Object> req);

    /**
     * 专辑成交记录
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getTransactionList")
    Observable<IApiResponse<ResellRecordInfoResp>> getTransactionList(@QueryMap Map<String, Object> req);

    /**
     * 专辑成交记录
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getTransactionList")
    Observable<Response<String>> getTransactionListRaw(@QueryMap Map<String, Object> req);

    /**
     * 我关注的专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/product/queryMyFocusList")
    Observable<IApiResponse<ResellAlbumInfoResp>> queryMyFocusList(@QueryMap Map<String, Object> req);

    /**
     * 我关注的专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/product/queryMyFocusList")
    Observable<Response<String>> queryMyFocusListRaw(@QueryMap Map<String, Object> req);

    /**
     * 品牌详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumDetails")
    Observable<IApiResponse<BrandDetailBean>> getAlbumDetails(@QueryMap Map<String, Object> req);

    /**
     * 品牌详情
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumDetails")
    Observable<Response<String>> getAlbumDetailsRaw(@QueryMap Map<String, Object> req);

    /**
     * 品牌下所有专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumByBrand")
    Observable<IApiResponse<ArtProductResultResp>> getAlbumByBrand(@QueryMap Map<String, Object> req);

    /**
     * 品牌下所有专辑
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.2/nft/product/getAlbumByBrand")
    Observable<Response<String>> getAlbumByBrandRaw(@QueryMap Map<String, Object> req);


    /**
     * 专辑二级市场
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/market")
    Observable<IApiResponse<ResellAlbumInfoResp>> getMarket(@QueryMap Map<String, Object> req);

    /**
     * 专辑二级市场
     *
     * @param req
     * @return
     */
    @GET("/nft-web/nft/market")
    Observable<Response<String>> getMarketRaw(@QueryMap Map<String, Object> req);


    /**
     * 专辑上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/goodsSetUpResale")
    Observable<IApiResponse<ResellResultInfoBean>> setUpGoodsResale(@Body Map<String, Object> req);

    /**
     * 专辑上架
     *
     * @param header
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/goodsSetUpResale")
    Observable<Response<String>> setUpGoodsResaleRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);


    /**
     * 安全密码校验
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/user/checkConsignPass")
    Observable<IApiResponse<String>> checkConsignPass(@Body Map<String, Object> req);

    /**
     * 安全密码校验
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/user/checkConsignPass")
    Observable<Response<String>> checkConsignPassRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 专辑取消上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/cancelResale")
    Observable<IApiResponse<ArtProductCancelBean>> cancelResale(@Body Map<String, Object> req);

    /**
     * 专辑取消上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/cancelResale")
    Observable<Response<String>> cancelResaleRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 获取专辑手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getGoodsPoundage")
    Observable<IApiResponse<ArtResellPoundageBean>> getGoodsPoundage(@Body Map<String, Object> req);

    /**
     * 获取专辑手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getGoodsPoundage")
    Observable<Response<String>> getGoodsPoundageRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 关闭订单
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/order/cancle")
    Observable<IApiResponse<Object>> cancelOrder(@Body Map<String, Object> req);

    /**
     * 关闭订单
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/order/cancle")
    Observable<Response<String>> cancelOrderRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);

    /**
     * 获得盲盒动态
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.1/nft/blind/getDynamic")
    Observable<IApiResponse<List<OpenPelnoVelDynamicBean>>> getBlindDynamicList(@QueryMap Map<String, Object> req);

    /**
     * 获得盲盒动态
     *
     * @param req
     * @return
     */
    @GET("/nft-web/v1.1/nft/blind/getDynamic")
    Observable<Response<String>> getBlindDynamicRaw(@QueryMap Map<String, Object> req);


    /**
     * 盲盒上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/blindSetUpResale")
    Observable<IApiResponse<PelnoVelResellResp>> setUpBlindResale(@Body Map<String, Object> req);

    /**
     * 盲盒上架
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/blindSetUpResale")
    Observable<Response<String>> setUpBlindResaleRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);


    /**
     * 获取盲盒手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getBlindPoundage")
    Observable<IApiResponse<ArtResellPoundageBean>> getBlindPoundage(@Body Map<String, Object> req);

    /**
     * 获取盲盒手续费
     *
     * @param req
     * @return
     */
    @POST("/nft-web/nft/product/getBlindPoundage")
    Observable<Response<String>> getBlindPoundageRaw(@HeaderMap Map<String, String> header, @Body Map<String, Object> req);
}
