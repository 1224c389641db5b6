/*
 * Retrofit interface in which each suspend function makes one request and returns the server's
 * IApiResponse wrapper around the decoded body. The GET calls send their map as query parameters,
 * and the one POST sends it as the request body. @JvmSuppressWildcards keeps Map<String, Any?>
 * from becoming a wildcard type in the generated signatures, which Retrofit would reject.
 */
package orderapi

import com.brimetor.api.product.beans.ArtProductDetailBean
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.api.product.beans.OrderTargetGoodsPageResp
import com.brimetor.art.product.order.data.BatchPayOrderListResp
import com.brimetor.art.product.order.data.OrderListTabBean
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.syrovio.commonmodule.data.IApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Order centre API (tabs, detail, batch-pay lists, resellable goods). Paths follow the nft-web
 * order endpoints beside them in NftOrderApi.
 */
@JvmSuppressWildcards
interface OrderService {

    @GET("/nft-web/nft/order/getOrderListTab")
    suspend fun getOrderListTab(@QueryMap params: Map<String, Any?>): IApiResponse<List<OrderListTabBean>>

    /**
     * Returns one response object, while the ByPayType variant below returns a plain list of order
     * details.
     */
    @GET("/nft-web/nft/order/getBatchLockOrderList")
    suspend fun getBatchLockOrderList(@QueryMap params: Map<String, Any?>): IApiResponse<BatchPayOrderListResp>

    @GET("/nft-web/nft/order/getBatchLockOrderListByPayType")
    suspend fun getBatchLockOrderListByPayType(@QueryMap params: Map<String, Any?>): IApiResponse<List<OrderDetailInfoBean>>

    @GET("/nft-web/v1/nft/order/detail")
    suspend fun getOrderDetail(@QueryMap params: Map<String, Any?>): IApiResponse<OrderDetailInfoBean>

    @GET("/nft-web/v1/nft/order/getTargetGoodsNumList")
    suspend fun getTargetGoodsNumList(@QueryMap params: Map<String, Any?>): IApiResponse<OrderTargetGoodsPageResp>

    @GET("/nft-web/nft/order/getEnableResellGoodsInfo")
    suspend fun getEnableResellGoodsInfo(@QueryMap params: Map<String, Any?>): IApiResponse<ArtProductDetailBean>

    /**
     * The only call with a body: the whole map is serialised as the request body rather than
     * appended to the URL.
     */
    @POST("/nft-web/nft/order/cancelBatchPreOrder")
    suspend fun cancelBatchPreOrder(@Body params: Map<String, Any?>): IApiResponse<PreOrderPayInfoBean>
}
