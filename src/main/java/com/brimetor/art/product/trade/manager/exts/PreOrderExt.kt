/*
 * Builds request parameters for several kinds of order and payment, asks the activity's
 * TradeViewModel to send them, and passes the outcome to a callback supplied by the caller. Each
 * function follows the same order: remove the activity's observers from the matching result
 * stream, start the request, then observe that stream. The observer ignores Loading, reports the
 * first Success or Failure, and then detaches. The view model is shared by every call made with
 * the same activity, so when two calls use one result stream, the later call removes the earlier
 * call's observer. Success is reported as code 1 with an empty message, and failure passes on the
 * error's code and message.
 */
package com.brimetor.art.product.trade.manager.exts

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.viewmodel.TradeViewModel
import result.ApiError
import result.ApiResult
import app.util3.hasContent
import request.RequestParams

//去结算
fun FragmentActivity?.secMarketPreOrder(
    albumId: String?,
    goodsId: String?,
    paymentAmount: String?,
    gNum: String?,
    payChannel: Int?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    // A null receiver ends the call before anything is built or sent, so the callback is never
    // invoked.
    val act = this ?: return
    val params = RequestParams.create()
    params["albumId"] = albumId
    params["gId"] = goodsId
    // Type 0 separates this request from secMarketPelnoVelPreOrder, which sends type 1 through the
    // same request method and result stream.
    params["type"] = 0
    params["price"] = paymentAmount
    params["gNum"] = gNum
    // The channel is sent only when hasContent accepts it and it is not negative. A null channel
    // becomes -1 and fails the second test. For example, 0 is sent, while null or -2 leaves the
    // key out.
    if (hasContent(payChannel) && (payChannel ?: -1) >= 0) {
        params["payChannel"] = payChannel
    }
    // A ViewModelProvider keyed on the activity returns the same TradeViewModel for every call
    // from that activity. That is why an observer left by an earlier call can still be attached
    // here.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.secMarketPayOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestSecMarketPayOrder(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.secMarketPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.secMarketPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.secMarketPayOrderResult.observe(act, {
        // Loading does nothing, so the observer stays attached until a terminal result arrives. If
        // a Success carries data that is not a PreOrderPayInfoBean, the safe cast turns it into
        // null, and the callback still gets code 1 with a null bean.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}

/** 处理购买二级市场盲盒 **/
fun FragmentActivity?.secMarketPelnoVelPreOrder(
    blindId: String?,
    goodsId: String?,
    paymentAmount: String?,
    subType: Int?,
    num: Int?,
    payChannel: Int?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    // Parameters are built before the receiver is checked. With a null activity they are thrown
    // away, and the callback never runs.
    val params = RequestParams.create()
    params["albumId"] = blindId
    params["gId"] = goodsId
    // Type 1, together with subType and num, separates this order from secMarketPreOrder, which
    // posts type 0 and gNum to the same request.
    params["type"] = 1
    params["price"] = paymentAmount
    params["subType"] = subType
    params["num"] = num
    if (hasContent(payChannel) && (payChannel ?: -1) >= 0) {
        params["payChannel"] = payChannel
    }
    // let runs the request only for a non-null activity. Inside, the steps keep the same remove,
    // request, observe order as the other functions.
    this?.let { act ->
        val model = ViewModelProvider(act)[TradeViewModel::class.java]
        //移除上一次的观察
        model.secMarketPayOrderResult.removeObservers(act)
        //发起请求，只结算
        model.requestSecMarketPayOrder(geeTestParams, params)
        //请求成功，并传入成功的数据
        val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
            //移除观察
            model.secMarketPayOrderResult.removeObservers(act)
            actionSuccess?.invoke(
                /* errorCode = */ 1,
                /* errorMsg = */ "",
                /* t = */ it
            )
        }
        //请求失败，并传入错误信息
        val onFailure: (ApiError?) -> Unit = {
            //移除观察
            model.secMarketPayOrderResult.removeObservers(act)
            actionSuccess?.invoke(
                /* errorCode = */ it?.code,
                /* errorMsg = */ it?.message,
                /* t = */ null
            )
        }
        //观察：
        model.secMarketPayOrderResult.observe(act, {
            // secMarketPreOrder also uses secMarketPayOrderResult, so whichever of the two
            // functions is called last owns the observer. The earlier caller's callback is then
            // never invoked.
            when (it) {
                is ApiResult.Loading -> {}
                is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
                is ApiResult.Failure -> onFailure(it.error)
            }
        })
    }
}

//盲盒一级市场购买下单
fun FragmentActivity?.primaryMarketPelnoVelPreOrder(
    type: Int?,
    blindId: String?,
    goodsId: String?,
    num: Int?,
    payChannel: Int?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    // Returns before building parameters when there is no activity, as secMarketPreOrder does.
    val act = this ?: return
    val params = RequestParams.create()
    // This request keys the blind box identifier as id, not albumId. It also takes type from the
    // caller instead of fixing it.
    params["id"] = blindId
    params["gId"] = goodsId
    params["type"] = type
    params["num"] = num
    if (hasContent(payChannel) && (payChannel ?: -1) >= 0) {
        params["payChannel"] = payChannel
    }
    // This function uses its own primaryMarketPelnoVelOrderResult stream, so it does not detach
    // observers of the second-market or album primary-market orders.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.primaryMarketPelnoVelOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestPrimaryMarketPelnoVelOrder(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.primaryMarketPelnoVelOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.primaryMarketPelnoVelOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.primaryMarketPelnoVelOrderResult.observe(act, {
        // Same dispatch as secMarketPreOrder: Loading keeps waiting, a Success with the wrong data
        // type reaches the callback as a null bean, and a Failure passes the error code and
        // message.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}

//一级市场购买下单
fun FragmentActivity?.primaryMarketPreOrder(
    albumId: String?,
    goodsId: String?,
    gNum: String?,
    payChannel: Int?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    val act = this ?: return
    val params = RequestParams.create()
    params["albumId"] = albumId
    // gId and gNum are optional here. A null or empty string leaves the key out entirely rather
    // than sending an empty value.
    if (goodsId.isNullOrEmpty().not()) {
        params["gId"] = goodsId
    }
    if (gNum.isNullOrEmpty().not()) {
        params["gNum"] = gNum
    }

    if (hasContent(payChannel) && (payChannel ?: -1) >= 0) {
        params["payChannel"] = payChannel
    }
    // primaryMarketPayOrderResult is separate from the batch streams. Starting a single order
    // therefore does not remove an observer waiting for a batch order.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.primaryMarketPayOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestPrimaryMarketPayOrder(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.primaryMarketPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.primaryMarketPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.primaryMarketPayOrderResult.observe(act, {
        // The callback fires once per call at most, because both handlers remove the observer
        // before invoking it.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}

//一级市场批量购买下单
fun FragmentActivity?.primaryMarketPreOrderBatch(
    albumId: String?,
    goodsId: String?,
    gNum: String?,
    buyCount: Int?,
    payChannel: Int?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    val act = this ?: return
    val params = RequestParams.create()
    // Unlike gId and gNum, albumId is put into the parameters even when it is null or empty.
    params["albumId"] = albumId
    if (goodsId.isNullOrEmpty().not()) {
        params["gId"] = goodsId
    }
    if (gNum.isNullOrEmpty().not()) {
        params["gNum"] = gNum
    }
    // maxBuyCount is assigned even when buyCount is null, unlike the optional gId and gNum above.
    params["maxBuyCount"] = buyCount
    if (hasContent(payChannel) && (payChannel ?: -1) >= 0) {
        params["payChannel"] = payChannel
    }
    // A batch order waits on primaryMarketPayOrderBatchResult, so it can be pending at the same
    // time as a single primary-market order.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.primaryMarketPayOrderBatchResult.removeObservers(act)
    //发起请求，只结算
    model.requestPrimaryMarketPayOrderBatch(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.primaryMarketPayOrderBatchResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.primaryMarketPayOrderBatchResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.primaryMarketPayOrderBatchResult.observe(act, {
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}

//一级市场跨专辑批量购买下单
fun FragmentActivity?.primaryMarketPelleRixPreOrder(
    albumId: String?,
    goodsId: String?,
    gNum: String?,
    buyCount: Int?,
    payChannel: Int?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    // The parameters are built exactly as in primaryMarketPreOrderBatch. Only the request method
    // and the result stream differ.
    val act = this ?: return
    val params = RequestParams.create()
    params["albumId"] = albumId
    if (goodsId.isNullOrEmpty().not()) {
        params["gId"] = goodsId
    }
    if (gNum.isNullOrEmpty().not()) {
        params["gNum"] = gNum
    }
    params["maxBuyCount"] = buyCount
    if (hasContent(payChannel) && (payChannel ?: -1) >= 0) {
        params["payChannel"] = payChannel
    }
    // The cross-album batch has its own result stream and does not interfere with
    // primaryMarketPreOrderBatch.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.primaryMarketPelleRixPayOrderBatchResult.removeObservers(act)
    //发起请求，只结算
    model.requestPrimaryMarketPelleRixPayOrderBatch(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.primaryMarketPelleRixPayOrderBatchResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.primaryMarketPelleRixPayOrderBatchResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.primaryMarketPelleRixPayOrderBatchResult.observe(act, {
        // Success data is cast to PreOrderPayInfoBean. A missing or different payload is passed on
        // as null together with the success code 1.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}

//实物下单
fun FragmentActivity?.createPhysicalPreOrderReal(
    albumId: String?,
    buyCount: Int?,
    totalPrice: String,
    consignUuId: String,
    actionSuccess: ((Int?, String?, String?) -> Unit)?
) {
    val act = this ?: return
    val params = RequestParams.create()
    // The album is sent under id, and the quantity under num.
    params["id"] = albumId
    params["num"] = buyCount
    params["price"] = totalPrice
    // consignUuId is non-null by type, but it is added only when hasContent accepts it.
    // requestPhysicalPayOrder takes no geeTestParams.
    if (hasContent(consignUuId)) {
        params["consignUuId"] = consignUuId
    }
    // Physical orders use physicalPayOrderResult, whose success data is handled as a String rather
    // than a bean.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.physicalPayOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestPhysicalPayOrder(params)
    //请求成功，并传入成功的数据
    val onSuccess: (String?) -> Unit = {
        //移除观察
        model.physicalPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.physicalPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.physicalPayOrderResult.observe(act, {
        // A Success whose data is not a String reaches the callback as code 1 with a null third
        // argument.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? String)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}

//一键购买下单
fun FragmentActivity?.resellQuickPreOrder(
    albumId: String?,
    type: Int?,
    limitPrice: Int,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    // The price is the caller's Int limitPrice, whereas most orders in this file send price as a
    // String.
    val params = RequestParams.create()
    params["albumId"] = albumId
    params["type"] = type
    params["price"] = limitPrice
    // Here parameters are built before the null check. A null activity therefore discards them and
    // never calls back.
    val act = this ?: return
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.quickPayOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestQuickPayOrder(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.quickPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.quickPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.quickPayOrderResult.observe(act, {
        // quickPayOrderResult belongs to this function alone, so only a repeated quick order
        // replaces its observer.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}
//捡漏下单
fun FragmentActivity?.panicPayPreOrder(
    albumId: String?,
    goodsId: String,
    price: String?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
) {
    val params = RequestParams.create()
    params["albumId"] = albumId
    // goodsId is non-null by type, so gId is always present in this request.
    params["gId"] = goodsId
    params["price"] = price
    // As in resellQuickPreOrder, the receiver is checked only after the parameters exist.
    val act = this ?: return
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.panicPayOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestPanicPayOrder(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.panicPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.panicPayOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ null
        )
    }
    //观察：
    model.panicPayOrderResult.observe(act, {
        // The failure branch passes the ApiError's code and message, and both are null if the
        // error itself is null.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}
//批量购买
fun FragmentActivity?.batchLockOrder(
    albumId: String?,
    price: Int?,
    num: Int?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?) -> Unit)?
) {
    // price and num are sent as Ints and are assigned even when they are null.
    val params = RequestParams.create()
    params["albumId"] = albumId
    params["price"] = price
    params["num"] = num
    val act = this ?: return
    // The callback here takes only a code and a message, so no order data reaches the caller.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.batchLockOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestBatchLockOrder(geeTestParams, params)
    //请求成功
    val onSuccess: (PreOrderPayInfoBean?) -> Unit = {
        //移除观察
        model.batchLockOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ ""
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.batchLockOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message
        )
    }
    //观察：
    model.batchLockOrderResult.observe(act, {
        // The cast bean is handed to onSuccess, but onSuccess ignores it. The caller learns only
        // that the order succeeded, through code 1 and an empty message.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? PreOrderPayInfoBean)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}
//批量支付
fun FragmentActivity?.batchLockPayPreOrder(
    payChannel: Int?,
    orderIds: List<String>?,
    geeTestParams: Map<String, Any>?,
    actionSuccess: ((Int?, String?, String?) -> Unit)?
) {
    val params = RequestParams.create()
    // payChannel is assigned without the non-negative filter that the other functions apply.
    params["payChannel"] = payChannel
    // A null orderIds is sent as an empty list, so the orderIds key is always present.
    params["orderIds"] = orderIds ?: listOf<String>()
    val act = this ?: return
    // The activity is required only from this point. The parameters above are built even when the
    // receiver is null.
    val model = ViewModelProvider(act)[TradeViewModel::class.java]
    //移除上一次的观察
    model.batchLockPayPreOrderResult.removeObservers(act)
    //发起请求，只结算
    model.requestBatchLockPayPreOrder(geeTestParams, params)
    //请求成功，并传入成功的数据
    val onSuccess: (String?) -> Unit = {
        //移除观察
        model.batchLockPayPreOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ 1,
            /* errorMsg = */ "",
            /* t = */ it
        )
    }
    //请求失败，并传入错误信息
    val onFailure: (ApiError?) -> Unit = {
        //移除观察
        model.batchLockPayPreOrderResult.removeObservers(act)
        actionSuccess?.invoke(
            /* errorCode = */ it?.code,
            /* errorMsg = */ it?.message,
            /* t = */ ""
        )
    }
    //观察：
    model.batchLockPayPreOrderResult.observe(act, {
        // On failure, the third callback argument is an empty string, not null, while a mistyped
        // success gives null. Callers should therefore branch on the code rather than on that
        // argument.
        when (it) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> onSuccess(it.data as? String)
            is ApiResult.Failure -> onFailure(it.error)
        }
    })
}
