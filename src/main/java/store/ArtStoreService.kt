package store

import com.brimetor.art.product.album.data.ShopInfoData
import com.syrovio.commonmodule.data.IApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Merchants (shops and their addresses) that offer an album; beside the other nfr/shop endpoints.
 */
@JvmSuppressWildcards
interface ArtStoreService {

    @GET("/nft-web/nfr/shop/getAlbumMerchantInfoList")
    suspend fun getAlbumMerchantInfoList(@QueryMap params: Map<String, Any?>): IApiResponse<List<ShopInfoData>>
}
