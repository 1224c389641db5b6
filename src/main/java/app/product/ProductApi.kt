/*
 * Declares the Retrofit endpoints for albums, goods, classifications, resale and points, each a
 * suspend function that returns an IApiResponse wrapping its bean. Callers pass request data as a
 * plain map: GET calls send it as query parameters, and POST calls send it as the body, serialized
 * by whatever converter is installed where the interface is built. The paths start with a slash,
 * so they resolve against the host root of the base URL and replace any path segment it has.
 * getGoodsInfo and getSwInfo also put an id into the path with encoded = true, so that id is
 * inserted as given, without further URL encoding. Both of those calls return the same
 * PhysicalAlbumDetailBean. queryMyPoints takes no arguments at all.
 */
package app.product

import com.brimetor.api.product.beans.ArtProductCancelBean
import com.brimetor.api.product.beans.ArtProductDetailBean
import com.brimetor.api.product.beans.FilterDicInfoBean
import com.brimetor.api.product.beans.PointsInfoBean
import com.brimetor.art.product.beans.PhysicalAlbumDetailBean
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import com.brimetor.art.product.goods.data.FocusRecommendStatusData
import com.brimetor.art.product.goods.data.GoodsListData
import com.brimetor.art.product.goods.data.NfrSingleBenefitData
import com.syrovio.commonmodule.data.IApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * This keeps Map<String, Any> parameters from appearing to Java reflection as Map<String, ?
 * extends Object>. Retrofit reads the generic parameter types through reflection, and wildcard
 * types can make it reject the method or fail to find a matching converter.
 */
@JvmSuppressWildcards
interface ProductApi {
    /** 关注/收藏专辑 */
    @POST("/nft-web/nft/product/focusOnAlbum")
    suspend fun focusOnAlbum(@Body params: Map<String, Any>): IApiResponse<Any>

    /**查询专辑下所有商品*/
    @GET("/nft-web/v1.2/nft/product/getProductListByAlbumId")
    suspend fun getProductListByAlbumId(@QueryMap params: Map<String, Any>): IApiResponse<GoodsListData>

    /** 通用商品详细活动信息查询 */
    @GET("/nft-web/nfr/shop/goodsPreferential")
    suspend fun getGoodsPreferential(@QueryMap params: Map<String, Any>): IApiResponse<NfrSingleBenefitData>

    /**
     * As with the other GET calls, each map entry becomes one query parameter, and an empty map
     * sends the request with no query string.
     */
    @GET("/nft-web/v1.2/nft/product/hotStatus")
    suspend fun getHotStatus(@QueryMap params: Map<String, Any>): IApiResponse<FocusRecommendStatusData>

    /** 保存用户选择的分类 */
    @POST("/nft-web/nft/classify/saveUserClassify")
    suspend fun saveUserClassify(@Body params: Map<String, Any>): IApiResponse<String>

    /** 查询用户关注分类 */
    @GET("/nft-web/nft/classify/queryUserClassify")
    suspend fun queryUserClassify(@QueryMap params: Map<String, Any>): IApiResponse<List<ClassifyInfoBean>>

    /*获取单个商品详情*/
    @GET("/nft-web/nfr/shop/preferential")
    suspend fun getPreferential(@QueryMap params: Map<String, Any>): IApiResponse<NfrSingleBenefitData>

    /**专辑详情*/
    @GET("/nft-web/v1.2/nft/album/info")
    suspend fun getAlbumInfo(@QueryMap params: Map<String, Any>): IApiResponse<ArtProductDetailBean>


    /** 获取挂卖相关信息*/
    @GET("/nft-web/partner/goodsInfo/{id}")
    suspend fun getGoodsInfo(@Path(
        "id",
        encoded = true
    ) albumId: String, @QueryMap params: Map<String, Any>): IApiResponse<PhysicalAlbumDetailBean>


    /** 获取盲发相关信息*/
    @GET("/nft-web/nft/points/sw/info/{id}")
    suspend fun getSwInfo(@Path(
        "id",
        encoded = true
    ) albumId: String, @QueryMap params: Map<String, Any>): IApiResponse<PhysicalAlbumDetailBean>


    /** 取消挂卖 */
    @POST("/nft-web/nft/product/cancelResale")
    suspend fun cancelResale(@Body params: Map<String, Any>): IApiResponse<ArtProductCancelBean>

    /* 实物发售专辑寄售验证支付密码 */
    @POST("/nft-web/nft/user/checkConsignPass")
    suspend fun checkConsignPass(@Body params: Map<String, Any>): IApiResponse<String>

    /** 查询全部分类 */
    @GET("/nft-web/nft/classify/getAllClassify")
    suspend fun getAllClassify(@QueryMap params: Map<String, Any>): IApiResponse<List<ClassifyInfoBean>>

    /** 基于商品名称的搜索相关热搜 */
    @GET("/nft-web/nft/product/searchClass")
    suspend fun searchClass(@QueryMap params: Map<String, Any>): IApiResponse<FilterDicInfoBean>

    /*物品分类*/
    @GET("/nft-web/nfr/shop/businessTypeList")
    suspend fun getBusinessTypeList(@QueryMap params: Map<String, Any>): IApiResponse<List<ClassifyInfoBean>>

    /** 查询自身积分信息 */
    @GET("/nft-web/nft/points/queryMyPoints")
    suspend fun queryMyPoints(): IApiResponse<PointsInfoBean>

    /** 创建盲发卖家订单 */
    @POST("/nft-web/nft/points/sw/createOrder")
    suspend fun createPointsOrder(@Body params : Map<String, Any>): IApiResponse<String>

    /** 基于商品名称的搜索相关热搜(积分商城) */
    @GET("/nft-web/nfr/shop/product/searchClass")
    suspend fun searchProductClass(@QueryMap params: Map<String, Any>): IApiResponse<FilterDicInfoBean>
}
