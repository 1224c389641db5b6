/*
 * Declares the Retrofit GET call that fetches the AlveRia configuration wrapped in IApiResponse.
 */
package app.alveria

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.art.app.alveria.data.AlveRiaConfigData
import retrofit2.http.GET

interface AlveRiaConfigApi {
    @GET("/api/wgwconfig")
    suspend fun getAlveRiaConfig(): IApiResponse<AlveRiaConfigData>
}
