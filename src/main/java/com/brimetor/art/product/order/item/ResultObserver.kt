/*
 * Turns each ApiResult emitted by LiveData into a call to one of three optional callbacks:
 * loading, success or failure.
 */
package com.brimetor.art.product.order.item

import androidx.lifecycle.Observer
import result.ApiError
import result.ApiResult
import com.brimetor.api.product.beans.OrderTargetGoodsPageResp

class ResultObserver<T>(private val onLoading: (() -> Unit)?,
                     private val onSuccess: ((OrderTargetGoodsPageResp?) -> Unit)?, private val onFailure: ((ApiError?) -> Unit)?) : Observer<ApiResult<T>> {
    override fun onChanged(value: ApiResult<T>) {
        dispatchResult(value)
    }

    /**
     * Each case calls its own callback, and a null callback means that case is ignored.
     */
    fun dispatchResult(result: ApiResult<T>) {
        when (result) {
            is ApiResult.Loading -> {
                onLoading?.invoke()
            }
            is ApiResult.Success -> {
                // The as? cast ignores T, so success data of any other type reaches onSuccess as
                // null.
                onSuccess?.invoke(result.data as? OrderTargetGoodsPageResp)
            }
            is ApiResult.Failure -> {
                onFailure?.invoke(result.error)
            }
        }
    }
}
