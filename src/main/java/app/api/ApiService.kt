package app.api

import com.syrovio.commonmodule.business2.RouterConfigData
import com.syrovio.commonmodule.data.IApiResponse
import retrofit2.http.GET

/**
 * API-host endpoints of the app module (Kotlin; the Java app.api2.ApiService covers the public and
 * file hosts).
 */
interface ApiService {

    /**
     * The page-router config: for each page key the i8art:// or http URL that opens it.
     */
    @GET("/nft-web/nft/app/getPageRouterConfig")
    suspend fun fetchRouterConfig(): IApiResponse<RouterConfigData>
}
