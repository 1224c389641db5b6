/*
 * Declares the home tab's Retrofit endpoints as suspend functions, each wrapping its payload in
 * IApiResponse. Only the header call is a GET without arguments. The other five POST a free-form
 * map as the JSON body, and @JvmSuppressWildcards keeps a wildcard out of the map's Java value
 * type, which Retrofit rejects in parameter types.
 */
package homeapi

import com.brimetor.art.app.home.data.ArtGoodsDetailData
import com.brimetor.art.app.home.data.HomeActivitiesListData
import com.brimetor.art.app.home.data.HomeArtListData
import com.brimetor.art.app.home.data.HomeNewPeopleData
import com.brimetor.art.app.home.data.HomePageDataTotal
import com.syrovio.commonmodule.data.IApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The home tab's endpoints on the API host: the header (banner, notices, grid), the first-release
 * and blind-box lists, the issue plan, the selected activities and the new-user gift.
 */
interface HomeService {

    @GET("/nft-web/nft/home/getHomeTopInfo")
    suspend fun getHomeTopInfo(): IApiResponse<HomePageDataTotal>

    @POST("/nft-web/nft/home/getHomeArtList")
    suspend fun getHomeArtList(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<HomeArtListData>

    /**
     * Unlike its neighbours, the blind-box list comes back as a bare list whose items may be null,
     * not as a page object.
     */
    @POST("/nft-web/nft/home/getBlindArtList")
    suspend fun getBlindArtList(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<MutableList<ArtGoodsDetailData?>>

    @POST("/nft-web/nft/home/getHomeIssuePlan")
    suspend fun getHomeIssuePlan(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<HomeArtListData>

    @POST("/nft-web/nft/home/getHomeActivitiesList")
    suspend fun getHomeActivitiesList(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<HomeActivitiesListData>

    @POST("/nft-web/nft/home/getNewPeople")
    suspend fun getNewPeople(@Body params: Map<String, @JvmSuppressWildcards Any?>): IApiResponse<HomeNewPeopleData>
}
