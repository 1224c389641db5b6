/*
 * Dispatches ApiResult updates for the goods list to optional loading, success and failure
 * callbacks.
 */
package com.brimetor.art.app.pellerix.ui

import androidx.lifecycle.Observer
import result.ApiError
import result.ApiResult
import com.brimetor.art.app.pellerix.data.PelleRixGoodsListData

/**
 * Same routing as PageDataObserver, but the payload is cast to PelleRixGoodsListData.
 */
internal class GoodsListObserver<T>(
    private val onLoading: (() -> Unit)?,
    private val onSuccess: ((PelleRixGoodsListData?) -> Unit)?,
    private val onFailure: ((ApiError?) -> Unit)?
) : Observer<ApiResult<*>?> {
    override fun onChanged(value: ApiResult<*>?) {
        dispatchResult(value)
    }

    /**
     * Null or unmatched results fall through to the empty branch. Each callback is optional, so a
     * null one turns its case into a no-op.
     */
    fun dispatchResult(result: ApiResult<*>?) {
        when (result) {
            is ApiResult.Loading -> handleLoading()
            is ApiResult.Success -> handleSuccess(result.data)
            is ApiResult.Failure -> handleFailure(result.error)
            else -> {}
        }
    }

    private fun handleLoading() {
        onLoading?.invoke()
    }

    private fun handleSuccess(data: Any?) {
        // The safe cast gives null instead of throwing when the payload is missing or of another
        // type, so onSuccess must handle null.
        onSuccess?.invoke(data as? PelleRixGoodsListData)
    }

    private fun handleFailure(error: ApiError?) {
        onFailure?.invoke(error)
    }
}
