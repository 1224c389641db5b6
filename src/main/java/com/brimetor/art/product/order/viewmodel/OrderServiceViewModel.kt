/*
 * Exposes order-related backend calls to the UI. Each public method starts a coroutine with
 * launch, runs one OrderServiceManager request inside launchIO, and posts the outcome to its own
 * SingleLiveEvent. A success is posted as ApiResult.Success, and an HttpThrowable is posted as
 * ApiResult.Failure carrying its code and message. No method returns a value, so observers read
 * results only from the event fields. Methods that build their own request map replace null
 * arguments with defaults. Order detail and target-goods paging keep their last Job so that a new
 * call cancels the previous one first, while the other requests are not tracked.
 */
package com.brimetor.art.product.order.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import app.response.SingleLiveEvent
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.syrovio.commonmodule.service.HttpThrowable
import com.brimetor.api.product.beans.ArtProductDetailBean
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.api.product.beans.OrderTargetGoodsPageResp
import com.brimetor.art.product.order.data.BatchPayOrderListResp
import com.brimetor.art.product.order.data.OrderListTabBean
import com.brimetor.art.product.order.service.OrderServiceManager
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import result.ApiError
import result.ApiResult

class OrderServiceViewModel : ViewModel() {

    companion object

    /**
     * Holds the last request started by getOrderDetail; it is replaced on every call and cancelled
     * at the start of the next, so only the newest order id's request is kept running.
     */
    private var orderDetailJob: Job? = null
    /**
     * Plays the same role as orderDetailJob for getTargetGoodsNumList, so changing the page or
     * album cancels the page request still in flight.
     */
    private var targetGoodsNumJob: Job? = null

    /**
     * Each event field below receives results from exactly one method, both success and failure,
     * so observers must check the ApiResult type before reading data.
     */
    val orderListTabLiveData = SingleLiveEvent<ApiResult<List<OrderListTabBean>>>()
    val cancelBatchPreOrderLiveData = SingleLiveEvent<ApiResult<PreOrderPayInfoBean>>()
    val batchLockOrderLiveData = SingleLiveEvent<ApiResult<BatchPayOrderListResp>>()
    val batchLockOrderByPayTypeLiveData = SingleLiveEvent<ApiResult<List<OrderDetailInfoBean>>>()
    val orderDetailLiveData = SingleLiveEvent<ApiResult<OrderDetailInfoBean>>()
    val targetGoodsNumLiveData = SingleLiveEvent<ApiResult<OrderTargetGoodsPageResp>>()
    val enableResellGoodsLiveData = SingleLiveEvent<ApiResult<ArtProductDetailBean>>()


    /**
     * Passes the caller's params through unchanged; success carries the PreOrderPayInfoBean
     * returned by the manager, and failure carries the HTTP code and message.
     */
    fun cancelBatchPreOrder(params: Map<String, Any>){
        launch(block = {
            val bean = launchIO { OrderServiceManager.cancelBatchPreOrder(params) }
            debugLog("OrderServiceViewModel", "请求取消批量付所有预支付订单接口成功：$bean")
            cancelBatchPreOrderLiveData.setValue(ApiResult.Success(bean))
        }, error = { throwable: HttpThrowable ->
            debugLog("OrderServiceViewModel", "请求取消批量付所有预支付订单接口失败：${throwable.code}")
            cancelBatchPreOrderLiveData.setValue(ApiResult.Failure(ApiError(throwable.code, throwable.message)))
        })
    }

    /**
     * 获取批量付-锁定订单列表
     */
    fun getBatchLockOrderList(params: Map<String, Any>){
        launch(block = {
            val resp = launchIO { OrderServiceManager.getBatchLockOrderList(params) }
            debugLog("OrderServiceViewModel", "请求获取批量付-锁定订单列表接口成功：$resp")
            batchLockOrderLiveData.setValue(ApiResult.Success(resp))
        }, error = { throwable: HttpThrowable ->
            debugLog("OrderServiceViewModel", "请求获取批量付-锁定订单列表接口失败：${throwable.code}")
            batchLockOrderLiveData.setValue(ApiResult.Failure(ApiError(throwable.code, throwable.message)))
        })
    }

    /**
     * 根据支付方式-获取批量付-锁定订单列表
     */
    fun getBatchLockOrderListByPayType(payType: Int?){
        // A null payType is sent as 0, so a caller that omits it gets the server's answer for
        // payType 0 rather than an error.
        launch(block = {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["payType"] = payType ?: 0
            val list = launchIO { OrderServiceManager.getBatchLockOrderListByPayType(map) }
            debugLog("OrderServiceViewModel", "请求根据支付方式-获取批量付-锁定订单列表接口成功：$list")
            batchLockOrderByPayTypeLiveData.setValue(ApiResult.Success(list))
        }, error = { throwable: HttpThrowable ->
            debugLog("OrderServiceViewModel", "请求根据支付方式-获取批量付-锁定订单列表接口失败：${throwable.code}")
            batchLockOrderByPayTypeLiveData.setValue(ApiResult.Failure(ApiError(throwable.code, throwable.message)))
        })
    }

    /**
     * 获取我的藏品某专辑可寄售的藏品信息
     */
    fun getEnableResellGoodsInfo(params: Map<String, Any>){
        launch(block = {
            val bean = launchIO { OrderServiceManager.getEnableResellGoodsInfo(params) }
            debugLog("OrderServiceViewModel", "请求我的藏品某专辑可寄售的藏品信息接口成功：$bean")
            enableResellGoodsLiveData.setValue(ApiResult.Success(bean))
        }, error = { throwable: HttpThrowable ->
            debugLog("OrderServiceViewModel", "请求我的藏品某专辑可寄售的藏品信息接口失败：${throwable.code}")
            enableResellGoodsLiveData.setValue(ApiResult.Failure(ApiError(throwable.code, throwable.message)))
        })
    }

    /**
     * A null orderId is sent as an empty string rather than left out, so the request is still
     * made.
     */
    fun getOrderDetail(orderId: String?) {
        // Cancel a detail request that is still running before starting a new one
        orderDetailJob?.let{
            debugLog("OrderServiceViewModel", "订单列表Tab信息请求已开始，取消请求")
            it.cancel()
        }
        // The returned Job is stored so the next call can cancel this one; cancelling a Job that
        // has already finished has no effect.
        orderDetailJob = launch(block = {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["orderId"] = orderId ?: ""
            val bean = launchIO { OrderServiceManager.getOrderDetail(map) }
            debugLog("OrderServiceViewModel", "请求订单详情信息接口成功：$bean")
            orderDetailLiveData.setValue(ApiResult.Success(bean))
        }, error = { throwable: HttpThrowable ->
            debugLog("OrderServiceViewModel", "请求订单详情信息接口失败：${throwable.code}")
            orderDetailLiveData.setValue(ApiResult.Failure(ApiError(throwable.code, throwable.message)))
        })
    }

    /**
     * Unlike the detail and paging requests, tab requests are not tracked, so overlapping calls
     * are not cancelled and each posts its own result.
     */
    fun getOrderListTab(params: Map<String, Any>) {
        launch(block = {
            val list = launchIO { OrderServiceManager.getOrderListTab(params) }
            debugLog("OrderServiceViewModel", "请求订单列表Tab信息接口成功：$list")
            orderListTabLiveData.setValue(ApiResult.Success(list))
        }, error = { throwable: HttpThrowable ->
            debugLog("OrderServiceViewModel", "请求订单列表Tab信息接口失败：${throwable.code}")
            orderListTabLiveData.setValue(ApiResult.Failure(ApiError(throwable.code, throwable.message)))
        })
    }

    /**
     * Requests one page of target goods numbers with a fixed pageSize of 20; a null taskId or
     * albumId becomes an empty string, and albumId is sent under the key targetAlbumId.
     */
    fun getTargetGoodsNumList(taskId: String?, albumId: String?, pageNo: Int) {
        // Cancel a page request that is still running before starting a new one
        targetGoodsNumJob?.let{
            debugLog("OrderServiceViewModel", "获取目标藏品编号分页列表请求已开始，取消请求")
            it.cancel()
        }
        // The Job is stored so that a quick following call, for example moving from pageNo 1 to
        // pageNo 2, cancels the page 1 request before the page 2 request starts.
        targetGoodsNumJob = launch(block = {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["taskId"] = taskId ?: ""
            map["targetAlbumId"] = albumId ?: ""
            map["page"] = pageNo
            map["pageSize"] = 20
            val resp = launchIO { OrderServiceManager.getTargetGoodsNumList(map) }
            debugLog("OrderServiceViewModel", "请求获取目标藏品编号分页列表接口成功：$resp")
            targetGoodsNumLiveData.setValue(ApiResult.Success(resp))
        }, error = { throwable: HttpThrowable ->
            debugLog("OrderServiceViewModel", "请求获取目标藏品编号分页列表接口失败：${throwable.code}")
            targetGoodsNumLiveData.setValue(ApiResult.Failure(ApiError(throwable.code, throwable.message)))
        })
    }
}
