package app.api4

import com.syrovio.commonmodule.data.IApiResponse
import com.brimetor.api.product.beans.PointsInfoBean
import com.brimetor.api.uc.bean.UserInfoBean
import zi.a_2
import zi.f_2
import zi.o_2

/**
 * Every endpoint except queryMyPoints takes all its parameters as one map. queryMyPoints uses a
 * different annotation and takes no arguments.
 */
interface UserApi {
    @o_2("/nft-web/v1.1/nft/user/getUserInfo")
    suspend fun getUserInfo(@a_2 postParams: Map<String, Any>): IApiResponse<UserInfoBean>

    @o_2("/nft-web/nft/user/checkConsignPass")
    suspend fun checkConsignPass(@a_2 postParams: Map<String, Any>): IApiResponse<Any>

    @o_2("/nft-web/nft/product/goodsSetUpResale")
    suspend fun setUpResale(@a_2 postParams: Map<String, Any>): IApiResponse<String>

    /**
     * 兑换专辑
     */
    @o_2("/nft-web/nft/points/album/exchange")
    suspend fun exchangeAlbum(@a_2 postParams: Map<String, Any>): IApiResponse<String>

    /**
     * 查询我的积分
     */
    @f_2("/nft-web/nft/points/queryMyPoints")
    suspend fun queryMyPoints(): IApiResponse<PointsInfoBean>
}
