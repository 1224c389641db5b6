/*
 * Routes ApiResult updates for the page data to optional loading, success and failure callbacks,
 * casting the success payload to PelleRixPageData.
 */
package com.brimetor.art.app.pellerix.ui

import androidx.lifecycle.Observer
import result.ApiError
import result.ApiResult
import com.brimetor.art.app.pellerix.data.PelleRixPageData

internal class PageDataObserver<T>(
    private val onLoading: (() -> Unit)?,
    private val onSuccess: ((PelleRixPageData?) -> Unit)?,
    private val onFailure: ((ApiError?) -> Unit)?
) : Observer<ApiResult<*>?> {
    override fun onChanged(value: ApiResult<*>?) {
        dispatchResult(value)
    }

    /**
     * Null, and any case other than Loading, Success or Failure, does nothing.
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
        // The as? cast turns a missing or differently typed payload into null instead of a
        // ClassCastException, so onSuccess then receives null.
        onSuccess?.invoke(data as? PelleRixPageData)
    }

    private fun handleFailure(error: ApiError?) {
        onFailure?.invoke(error)
    }
}
