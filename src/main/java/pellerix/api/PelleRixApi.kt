package pellerix.api

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.art.app.pellerix.data.PelleRixData
import com.brimetor.art.app.pellerix.data.PelleRixGoodsListData
import retrofit2.http.GET
import retrofit2.http.QueryMap

/*
 * 不同专辑
 */
@JvmSuppressWildcards
interface PelleRixApi {
    /**
     * 获取售卖品 获取售卖品-分类获取
     */
    @GET("/nft-web/v1.2/nft/product/getOnsaleHeadList")
    suspend fun getOnsaleHeadList(
        @QueryMap headMap: Map<String, Any>
    ): IApiResponse<PelleRixGoodsListData>

    /**
     * 专辑信息
     */
    @GET("/nft-web/nft/points/album/info")
    suspend fun getAlbumInfo(
        @QueryMap headMap: Map<String, Any>
    ): IApiResponse<PelleRixData>

    /**
     * 分类获取专辑下的售卖品
     */
    @GET("/nft-web/nft/points/neterogeny/good/list")
    suspend fun getNeterogenyGoodList(
        @QueryMap headMap: Map<String, Any>
    ): IApiResponse<PelleRixGoodsListData>

    /**
     * 获取专辑下的所有售卖品
     */
    @GET("/nft-web/v1.2/nft/product/getAllHeadList")
    suspend fun getAllHeadList(
        @QueryMap headMap: Map<String, Any>
    ): IApiResponse<PelleRixGoodsListData>
    /**
     * 获取专辑详情
     */
    @GET("/nft-web/v1.2/nft/product/getHeadAlbumDetails")
    suspend fun getHeadAlbumDetails(@QueryMap headMap: Map<String, Any>
    ): IApiResponse<PelleRixData>
}
