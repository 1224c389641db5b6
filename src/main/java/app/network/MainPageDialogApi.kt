/*
 * Retrofit declaration of a suspending GET that sends arbitrary query parameters and returns the
 * app-open notice wrapped in IApiResponse.
 */
package app.network

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.art.app.pagedialog.main.model.MainPageDialogData
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface MainPageDialogApi {

    @GET("/nft-web/nft/app/getAppOpenNotice")
    suspend fun getAppOpenNotice(@QueryMap params:Map<String,Any>):IApiResponse<MainPageDialogData>
}
