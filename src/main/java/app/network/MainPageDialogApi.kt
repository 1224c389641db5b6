package app.network

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.art.app.pagedialog.main.model.MainPageDialogData
import zi.f_2
import zi.u_2

interface MainPageDialogApi {

    /**
     * Must be called from a coroutine; the result arrives wrapped in IApiResponse.
     */
    @f_2("/nft-web/nft/app/getAppOpenNotice")
    suspend fun getAppOpenNotice(@u_2 params:Map<String,Any>):IApiResponse<MainPageDialogData>
}
