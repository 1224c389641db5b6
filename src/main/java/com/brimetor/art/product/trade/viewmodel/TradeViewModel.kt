/*
 * Runs order, payment-channel, wallet and user-info requests and passes each outcome to observers
 * through one SingleLiveEvent per request. Every request method calls the shared launch helper
 * with this view model and an error lambda. Most also fetch their data inside launchIO and post
 * ApiResult.Success with the returned value, while the error lambda posts ApiResult.Failure built
 * from the error's code and message. Callers observe the matching field instead of reading a
 * return value. Only requestChannelList keeps state between calls: it holds its last Job so that a
 * newer call can cancel an unfinished one.
 */
package com.brimetor.art.product.trade.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import app.response.SingleLiveEvent
import app.util3.debugLog
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import result.ApiError
import result.ApiResult

/**
 * Within this class, each result field is written by at most one request method, on both its
 * success and failure paths, so observers of different fields never receive each other's outcomes.
 */
class TradeViewModel : ViewModel() {

    val pendingResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val balanceResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val verifyResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    //请求用户信息结果
    val userInfoResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    //请求支付通道列表结果
    val channelListResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    //请求支付结果
    val payOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val accountResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val openWalletResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val secMarketPayOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val primaryMarketPelleRixPayOrderBatchResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    //一级市场-专辑批量购
    val primaryMarketPayOrderBatchResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    //一级市场-单个专辑购买
    val primaryMarketPayOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val physicalPayOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val primaryMarketPelnoVelOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val quickPayOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val batchLockOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val batchLockPayPreOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()

    val panicPayOrderResult: SingleLiveEvent<ApiResult<*>> = SingleLiveEvent()


    /**
     * Unlike the pre-order methods, this one posts nothing on success: the block only calls
     * payOrderRequest with orderId and payChannel, either of which may be null, and payOrderResult
     * is written here only from the error lambda.
     */
    fun requestPayOrder(orderId: String?, payChannel: Int?) {
        launch(viewModel = this@TradeViewModel, { payOrderRequest(orderId, payChannel) },
            error = {
                debugLog(TAG, "请求订单支付接口失败：${it.code}")
                payOrderResult.postValue(
                    ApiResult.Failure(ApiError(it.code, it.message)))
            }
        )
    }

    /**
     * 实物单个/批量购创建预支付订单
     */
    fun requestPhysicalPayOrder(params: Map<String, Any>) {
        // preOrder holds what launchIO returns for physicalPayOrder and is posted unchanged inside
        // Success. On failure, the error lambda posts Failure with the same code it logs, plus the
        // message.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrder = launchIO { physicalPayOrder(params) }
            debugLog(TAG, "请求实物单个/批量购创建预支付订单接口成功：$preOrder")
            physicalPayOrderResult.postValue(ApiResult.Success(preOrder))
        }, error = {
            debugLog(TAG, "请求实物单个/批量购创建预支付订单接口失败：${it.code}")
            physicalPayOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    fun requestPrimaryMarketPelnoVelOrder(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // A null geeTestParams becomes emptyMap() before the call, so primaryMarketPelnoVelOrder
        // always receives a map; params needs no default because its type is non-null.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrder = launchIO { primaryMarketPelnoVelOrder(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求一级市场-购买盲盒-创建预支付订单接口成功：${preOrder}")
            primaryMarketPelnoVelOrderResult.postValue(ApiResult.Success(preOrder))
        }, error = {
            debugLog(TAG, "请求一级市场-购买盲盒-创建预支付订单接口失败：${it.code}")
            primaryMarketPelnoVelOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }


    /**
     * 一级市场-异质化专辑创建预支付订单
     */
    fun requestPrimaryMarketPelleRixPayOrderBatch(geeTestParams: Map<String, Any>?, params: Map<String, Any>?) {
        // Both maps are nullable here and each falls back to emptyMap(). This is the only request
        // method in this class that defaults params as well as geeTestParams.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrder =
                launchIO { primaryMarketPelleRixPayOrderBatch(geeTestParams ?: emptyMap(), params ?: emptyMap()) }
            debugLog(TAG, "请求一级市场-异质化专辑创建预支付订单接口成功：${preOrder}")
            primaryMarketPelleRixPayOrderBatchResult.postValue(ApiResult.Success(preOrder))
        }, error = {
            debugLog(TAG, "请求一级市场-异质化专辑创建预支付订单接口失败：${it.code}")
            primaryMarketPelleRixPayOrderBatchResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * 请求一级市场-单个专辑购买接口（创建预支付订单）
     */
    fun requestPrimaryMarketPayOrder(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // Follows the same success and failure shape as the other pre-order methods, but posts
        // only to primaryMarketPayOrderResult.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrder = launchIO { primaryMarketPayOrder(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求一级市场-专辑单个购创建预支付订单接口成功：${preOrder}")
            primaryMarketPayOrderResult.postValue(ApiResult.Success(preOrder))
        }, error = {
            debugLog(TAG, "请求一级市场-专辑单个购创建预支付订单接口失败：${it.code}")
            primaryMarketPayOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * 请求一级市场-专辑-批量购买接口（创建预支付订单）
     */
    fun requestPrimaryMarketPayOrderBatch(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // Identical in flow to requestPrimaryMarketPayOrder; only the helper and the target field
        // differ, so an observer can tell single and batch results apart by field.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrder = launchIO { primaryMarketPayOrderBatch(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求一级市场-专辑批量购创建预支付订单接口成功：${preOrder}")
            primaryMarketPayOrderBatchResult.postValue(ApiResult.Success(preOrder))
        }, error = {
            debugLog(TAG, "请求一级市场-专辑批量购创建预支付订单接口失败：${it.code}")
            primaryMarketPayOrderBatchResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * 请求用户信息
     */
    fun requestUserInfo() {
        // Nothing here cancels or merges an earlier call, unlike requestChannelList, so each call
        // posts its own result to userInfoResult.
        launch(viewModel = this@TradeViewModel, block = {
            val userInfo = launchIO { requestUserInfoInfo() }
            debugLog(TAG, "请求用户信息接口成功：${userInfo}")
            userInfoResult.postValue(ApiResult.Success(userInfo))
        }, error = {
            debugLog(TAG, "请求用户信息接口失败：${it.code}")
            userInfoResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * Holds the last Job returned by launch in requestChannelList. It is null until the first
     * call, overwritten by each later call, and not reset to null here once a job finishes.
     */
    var job: Job? = null
    /**
     * Debounces the request: if the previous channel-list job is still running, it is cancelled
     * before a new one starts. With two quick calls A then B, only B keeps running. A job that has
     * already completed is simply replaced.
     */
    fun requestChannelList(isSecMarket: Boolean?, gId: String?) {
        debugLog(TAG, "支付通道列表请求已开始")
        //防抖请求
        if (job != null) {
            // job was checked for null just above, so the !! is reached only with a real Job.
            if (!job?.isCompleted!!) {
                debugLog(TAG, "支付通道列表请求已开始，取消请求")
                job?.cancel()
            }
        }
        // Success is not posted here: the block passes this view model to channelListRequestJob,
        // and only the failure path writes channelListResult directly.
        job = launch(viewModel = this@TradeViewModel,
            { channelListRequestJob(isSecMarket, gId, this@TradeViewModel) }, error = {
                debugLog(TAG, "请求支付通道列表接口失败：${it.code}")
                channelListResult.postValue(
                    ApiResult.Failure(ApiError(it.code, it.message)))
            })
    }

    /**
     * 请求二级市场-批量锁单
     */
    fun requestBatchLockOrder(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // The helper's result is posted as lockOrderModel. A null geeTestParams is sent as an
        // empty map, as in the other pre-order methods.
        launch(viewModel = this@TradeViewModel, block = {
            val lockOrderModel = launchIO { batchLockOrderInfo(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求二级市场-批量锁单接口成功：${lockOrderModel}")
            batchLockOrderResult.postValue(ApiResult.Success(lockOrderModel))
        }, error = {
            debugLog(TAG, "请求二级市场-批量锁单接口失败：${it.code}")
            batchLockOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * 请求批量付-创建预支付订单
     */
    fun requestBatchLockPayPreOrder(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // Posts the batch pre-order returned by batchLockPayPreOrderData to
        // batchLockPayPreOrderResult, or an ApiError with the failing code and message.
        launch(viewModel = this@TradeViewModel, block = {
            val batchOrder = launchIO { batchLockPayPreOrderData(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求批量付-创建预支付订单接口成功：${batchOrder}")
            batchLockPayPreOrderResult.postValue(ApiResult.Success(batchOrder))
        }, error = {
            debugLog(TAG, "请求批量付-创建预支付订单接口失败：${it.code}")
            batchLockPayPreOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * 请求抢单-创建预支付订单
     */
    fun requestPanicPayOrder(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // Same flow as requestQuickPayOrder, but through panicPayOrderData and into
        // panicPayOrderResult.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrderPayInfoBean = launchIO { panicPayOrderData(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求抢单-创建预支付订单接口成功：${preOrderPayInfoBean}")
            panicPayOrderResult.postValue(ApiResult.Success(preOrderPayInfoBean))
        }, error = {
            debugLog(TAG, "请求抢单-创建预支付订单接口失败：${it.code}")
            panicPayOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }


    /**
     * 请求快捷下单-创建预支付订单
     */
    fun requestQuickPayOrder(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // A null geeTestParams becomes emptyMap(); params is passed through unchanged to
        // quickPayOrderInfo.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrderPayInfoBean = launchIO { quickPayOrderInfo(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求快捷下单-创建预支付订单接口成功：${preOrderPayInfoBean}")
            quickPayOrderResult.postValue(ApiResult.Success(preOrderPayInfoBean))
        }, error = {
            debugLog(TAG, "请求快捷下单-创建预支付订单接口失败：${it.code}")
            quickPayOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * 请求二级市场-创建预支付订单
     */
    fun requestSecMarketPayOrder(geeTestParams: Map<String, Any>?, params: Map<String, Any>) {
        // Posts to secMarketPayOrderResult, which no other method in this class writes.
        launch(viewModel = this@TradeViewModel, block = {
            val preOrderPayInfoBean = launchIO { secMarketPayOrderInfo(geeTestParams ?: emptyMap(), params) }
            debugLog(TAG, "请求二级市场-创建预支付订单接口成功：${preOrderPayInfoBean}")
            secMarketPayOrderResult.postValue(ApiResult.Success(preOrderPayInfoBean))
        }, error = {
            debugLog(TAG, "请求二级市场-创建预支付订单接口失败：${it.code}")
            secMarketPayOrderResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    //开通钱包或代开收银台
    fun requestOpenWallet(channel: String?) {
        // Like requestChannelList, this hands the view model to its helper and posts only failures
        // to openWalletResult itself. A null channel is passed through unchanged.
        launch(viewModel = this@TradeViewModel, { openWalletRequest(channel, this@TradeViewModel) }, error = {
            debugLog(TAG, "请求开通钱包或代开收银台接口失败：${it.code}")
            openWalletResult.postValue(
                ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    companion object {
        /**
         * Log tag shared by every debugLog call in this class.
         */
        private const val TAG = "TradeViewModel"
    }
}
