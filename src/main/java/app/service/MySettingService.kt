package app.service

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.api.uc.bean.UserInfoBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 我的设置: the quick-order (limit price) setting, and the user info it is shown from.
 */
@JvmSuppressWildcards
interface MySettingService {

    @POST("/nft-web/nft/user/configQuickOrderSetting")
    suspend fun configQuickOrderSetting(@Body params: Map<String, Any>): IApiResponse<Any>

    @POST("/nft-web/v1.1/nft/user/getUserInfo")
    suspend fun getUserInfo(@Body params: Map<String, Any>): IApiResponse<UserInfoBean>
}
