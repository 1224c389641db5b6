/*
 * Wraps OrderServiceViewModel's LiveData requests in plain callbacks and shows two fixed-button
 * dialogs, all through one shared instance. Each request method gets the view model scoped to the
 * given activity, clears that activity's observers on the matching LiveData, starts the load, then
 * attaches a typed observer. The observer turns ApiResult into onSuccess or onError, and both
 * remove the observers before calling back, so later emissions no longer reach that caller.
 * Success is reported as code 1 with an empty message; failure passes the ApiError's code and
 * message with null data. A null owner makes the method do nothing, and the callback is never
 * called.
 */
package com.brimetor.art.product.order.manager

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import result.ApiError
import result.ApiResult
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.art.product.order.data.BatchPayOrderListResp
import com.brimetor.art.product.order.data.OrderListTabBean
import com.brimetor.art.product.order.viewmodel.OrderServiceViewModel
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import app.common.DialogHelper
import com.syrovio.commonmodule.ui.dialog.DialogListener
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor leaves instance as the only way to get an object, so all callers share
 * one manager.
 */
class OrderModuleManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED makes the first access build the manager under a lock, so threads racing on
         * first use still get one object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OrderModuleManager() }

        val instance: OrderModuleManager
            /**
             * JvmName makes Java callers see this getter as getInstanceLazy() rather than
             * getInstance().
             */
            @JvmName("getInstanceLazy") get() = instanceLazy.value
    }

    /**
     * Loads the order list tabs. Because the view model comes from ViewModelProvider(host),
     * repeated calls with the same activity reuse one view model and one LiveData.
     */
    fun requestOrderListTab(
        owner: FragmentActivity?,
        callback: ((Int?, String?, List<OrderListTabBean>?) -> Unit)?
    ) {
        owner?.let { host ->
            val viewModel = ViewModelProvider(host).get<OrderServiceViewModel>()
            // Clears observers this host left from an earlier call, so an old callback is not
            // invoked again by the new result.
            viewModel.orderListTabLiveData.removeObservers(host)
            viewModel.getOrderListTab(emptyMap())
            // The observer is tied to the host's lifecycle; if the host is destroyed before a
            // result arrives, the observer is dropped and the callback never runs.
            viewModel.orderListTabLiveData.observe(
                host,
                OrderListTabObserver<ApiResult<List<OrderListTabBean>>>(
                    onSuccess = { result ->
                        viewModel.orderListTabLiveData.removeObservers(host)
                        callback?.invoke(1, "", result)
                    },
                    onError = { error ->
                        viewModel.orderListTabLiveData.removeObservers(host)
                        callback?.invoke(error?.code, error?.message, null)
                    }
                )
            )
        }
    }

    /**
     * Same flow as requestOrderListTab, using batchLockOrderLiveData and an empty parameter map,
     * and returning the whole BatchPayOrderListResp.
     */
    fun requestBatchLockOrderList(
        owner: FragmentActivity?,
        callback: ((Int?, String?, BatchPayOrderListResp?) -> Unit)?
    ) {
        owner?.let { host ->
            val viewModel = ViewModelProvider(host).get<OrderServiceViewModel>()
            viewModel.batchLockOrderLiveData.removeObservers(host)
            viewModel.getBatchLockOrderList(emptyMap())
            viewModel.batchLockOrderLiveData.observe(
                host,
                BatchPayOrderObserver<ApiResult<BatchPayOrderListResp>>(
                    onSuccess = { result ->
                        viewModel.batchLockOrderLiveData.removeObservers(host)
                        callback?.invoke(1, "", result)
                    },
                    onError = { error ->
                        viewModel.batchLockOrderLiveData.removeObservers(host)
                        callback?.invoke(error?.code, error?.message, null)
                    }
                )
            )
        }
    }

    /**
     * Same flow for one order; orderId is passed to getOrderDetail as given, including null.
     */
    fun requestOrderDetail(
        owner: FragmentActivity?,
        orderId: String?,
        callback: ((Int?, String?, OrderDetailInfoBean?) -> Unit)?
    ) {
        owner?.let { host ->
            val viewModel = ViewModelProvider(host).get<OrderServiceViewModel>()
            viewModel.orderDetailLiveData.removeObservers(host)
            viewModel.getOrderDetail(orderId)
            viewModel.orderDetailLiveData.observe(
                host,
                OrderDetailObserver<ApiResult<OrderDetailInfoBean>>(
                    onSuccess = { result ->
                        viewModel.orderDetailLiveData.removeObservers(host)
                        callback?.invoke(1, "", result)
                    },
                    onError = { error ->
                        viewModel.orderDetailLiveData.removeObservers(host)
                        callback?.invoke(error?.code, error?.message, null)
                    }
                )
            )
        }
    }

    /**
     * Overload of the method above, told apart by the payType parameter. It uses its own LiveData,
     * so it removes neither the other overload's observers nor its own on that LiveData.
     */
    fun requestBatchLockOrderList(
        owner: FragmentActivity?,
        payType: Int?,
        callback: ((Int?, String?, List<OrderDetailInfoBean>?) -> Unit)?
    ) {
        owner?.let { host ->
            val viewModel = ViewModelProvider(host).get<OrderServiceViewModel>()
            viewModel.batchLockOrderByPayTypeLiveData.removeObservers(host)
            viewModel.getBatchLockOrderListByPayType(payType)
            viewModel.batchLockOrderByPayTypeLiveData.observe(
                host,
                BatchOrderDetailObserver<ApiResult<List<OrderDetailInfoBean>>>(
                    onSuccess = { result ->
                        viewModel.batchLockOrderByPayTypeLiveData.removeObservers(host)
                        callback?.invoke(1, "", result)
                    },
                    onError = { error ->
                        viewModel.batchLockOrderByPayTypeLiveData.removeObservers(host)
                        callback?.invoke(error?.code, error?.message, null)
                    }
                )
            )
        }
    }

    /**
     * Same flow as the other requests, sending an empty parameter map and returning a
     * PreOrderPayInfoBean on success.
     */
    fun cancelBatchPreOrder(
        owner: FragmentActivity?,
        callback: ((Int?, String?, PreOrderPayInfoBean?) -> Unit)?
    ) {
        owner?.let { host ->
            val viewModel = ViewModelProvider(host).get<OrderServiceViewModel>()
            viewModel.cancelBatchPreOrderLiveData.removeObservers(host)
            viewModel.cancelBatchPreOrder(emptyMap())
            viewModel.cancelBatchPreOrderLiveData.observe(
                host,
                PreOrderPayObserver<ApiResult<PreOrderPayInfoBean>>(
                    onSuccess = { result ->
                        viewModel.cancelBatchPreOrderLiveData.removeObservers(host)
                        callback?.invoke(1, "", result)
                    },
                    onError = { error ->
                        viewModel.cancelBatchPreOrderLiveData.removeObservers(host)
                        callback?.invoke(error?.code, error?.message, null)
                    }
                )
            )
        }
    }

    /**
     * The confirmButtonText argument is shown as the dialog body; the two buttons always carry the
     * fixed labels set below.
     */
    fun showConfirmDialog(
        context: Activity?,
        title: String?,
        confirmButtonText: String?,
        callback: (() -> Unit)?
    ) {
        // cancelable is false, and the callback is handed only to a listener whose only override
        // is onConfirm.
        val data = DialogData(
            content = confirmButtonText,
            title = title,
            cancelName = "取消",
            confirmName = "确定",
            cancelable = false
        )
        // null is passed as the third argument, and the confirm handling comes from
        // ConfirmDialogListener.
        DialogHelper.showCommonDialog(
            context,
            data,
            null, ConfirmDialogListener(callback)
        )
    }

    /**
     * Unlike showConfirmDialog, title and tips are non-null here, and the data also sets content
     * gravity and the title and content text sizes.
     */
    fun showTipsDialog(
        context: Context?,
        title: String,
        tips: String,
        callback: (() -> Unit)?
    ) {
        val data = DialogData(
            title = title,
            content = tips,
            contentGravity = 3,
            titleSize = 18f,
            contentSize = 14f,
            cancelName = "取消",
            confirmName = "确定",
            cancelable = false
        )
        DialogHelper.showCommonDialog(
            context,
            data,
            null, TipsDialogListener(callback)
        )
    }

    /**
     * Dismisses the dialog first and then runs the callback; with a null callback, confirming only
     * closes the dialog.
     */
    private class ConfirmDialogListener(
        private val callback: (() -> Unit)?
    ) : DialogListener {
        override fun onConfirm(dialogFragment: DialogFragment) {
            dialogFragment.dismiss()
            callback?.invoke()
        }
    }

    /**
     * Behaves the same as ConfirmDialogListener; showTipsDialog uses this listener for its dialog.
     */
    private class TipsDialogListener(
        private val callback: (() -> Unit)?
    ) : DialogListener {
        override fun onConfirm(dialogFragment: DialogFragment) {
            dialogFragment.dismiss()
            callback?.invoke()
        }
    }

    // Routes the loading, success and failure states of an ApiResult to the matching callback.
    internal class OrderListTabObserver<T>(
        private val loading: (() -> Unit)? = null,
        private val onSuccess: ((List<OrderListTabBean>?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {
        override fun onChanged(t: T) {
            // Unchecked cast: any value that is not an ApiResult throws ClassCastException here.
            val apiResult = t as ApiResult<*>
            dispatchResult(apiResult)
        }

        private fun dispatchResult(result: ApiResult<*>?) {
            // The else branch covers a null result and any ApiResult subtype other than Loading,
            // Success and Failure; such values are ignored.
            when (result) {
                is ApiResult.Loading -> loading?.invoke()
                is ApiResult.Success<*> -> onSuccess?.invoke(result.data as? List<OrderListTabBean>)
                is ApiResult.Failure -> onError?.invoke(result.error)
                else -> Unit
            }
        }
    }

    /**
     * Same dispatch as OrderListTabObserver, typed for one OrderDetailInfoBean; the manager passes
     * only onSuccess and onError, so loading stays null.
     */
    internal class OrderDetailObserver<T>(
        private val loading: (() -> Unit)? = null,
        private val onSuccess: ((OrderDetailInfoBean?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {
        override fun onChanged(t: T) {
            val apiResult = t as ApiResult<*>
            dispatchResult(apiResult)
        }

        private fun dispatchResult(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> loading?.invoke()
                is ApiResult.Success<*> -> onSuccess?.invoke(result.data as? OrderDetailInfoBean)
                is ApiResult.Failure -> onError?.invoke(result.error)
                else -> Unit
            }
        }
    }

    /**
     * Same dispatch, typed for BatchPayOrderListResp; used by the map-based
     * requestBatchLockOrderList.
     */
    internal class BatchPayOrderObserver<T>(
        private val loading: (() -> Unit)? = null,
        private val onSuccess: ((BatchPayOrderListResp?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {
        override fun onChanged(t: T) {
            val apiResult = t as ApiResult<*>
            dispatchResult(apiResult)
        }

        private fun dispatchResult(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> loading?.invoke()
                is ApiResult.Success<*> -> onSuccess?.invoke(result.data as? BatchPayOrderListResp)
                is ApiResult.Failure -> onError?.invoke(result.error)
                else -> Unit
            }
        }
    }

    /**
     * Same dispatch, typed for a list of OrderDetailInfoBean; used by the payType overload.
     */
    internal class BatchOrderDetailObserver<T>(
        private val loading: (() -> Unit)? = null,
        private val onSuccess: ((List<OrderDetailInfoBean>?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {
        override fun onChanged(t: T) {
            val apiResult = t as ApiResult<*>
            dispatchResult(apiResult)
        }

        private fun dispatchResult(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> loading?.invoke()
                is ApiResult.Success<*> -> onSuccess?.invoke(result.data as? List<OrderDetailInfoBean>)
                is ApiResult.Failure -> onError?.invoke(result.error)
                else -> Unit
            }
        }
    }

    /**
     * Same dispatch, typed for PreOrderPayInfoBean; used by cancelBatchPreOrder.
     */
    internal class PreOrderPayObserver<T>(
        private val loading: (() -> Unit)? = null,
        private val onSuccess: ((PreOrderPayInfoBean?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {
        override fun onChanged(t: T) {
            val apiResult = t as ApiResult<*>
            dispatchResult(apiResult)
        }

        private fun dispatchResult(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> loading?.invoke()
                is ApiResult.Success<*> -> onSuccess?.invoke(result.data as? PreOrderPayInfoBean)
                is ApiResult.Failure -> onError?.invoke(result.error)
                else -> Unit
            }
        }
    }
}
