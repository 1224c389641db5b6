package app.address

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.art.uc.address.data.ShipAddressDictData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 收货地址接口. Add and edit send the address fields (receiveName, receiveMobile, receiveCity,
 * receiveAddress, isDefault, and id for edit) as the body; delete and set-default name one address.
 */
interface ShipAddressService {

    @GET("/nft-web/nft/address/list")
    suspend fun getShipAddressList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): IApiResponse<List<ShipAddressDictData?>>

    @GET("/nft-web/nft/address/getDefault")
    suspend fun getDefShipAddress(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): IApiResponse<ShipAddressDictData>

    @POST("/nft-web/nft/address/add")
    suspend fun addShipAddress(@Body params: Map<String, @JvmSuppressWildcards Any>): IApiResponse<Any>

    @POST("/nft-web/nft/address/edit")
    suspend fun editShipAddress(@Body params: Map<String, @JvmSuppressWildcards Any>): IApiResponse<Any>

    @POST("/nft-web/nft/address/delete")
    suspend fun delShipAddress(@Query("id") addressId: String): IApiResponse<Any>

    @POST("/nft-web/nft/address/setDefault")
    suspend fun setDefShipAddress(@Query("id") addressId: String): IApiResponse<Any>
}
