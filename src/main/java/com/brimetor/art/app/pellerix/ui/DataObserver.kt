/*
 * Routes each ApiResult reaching this lifecycle Observer into one of three optional callbacks,
 * according to its Loading, Success or Failure case. The Success payload is passed on untyped.
 */
package com.brimetor.art.app.pellerix.ui

import androidx.lifecycle.Observer
import result.ApiError
import result.ApiResult

internal class DataObserver<T>(
    private val onLoading: (() -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onFailure: ((ApiError?) -> Unit)?
) : Observer<ApiResult<*>?> {
    override fun onChanged(value: ApiResult<*>?) {
        dispatchResult(value)
    }

    /**
     * Being public, this can also be called directly. Null, or any other case, falls to the empty
     * branch and is ignored, and a null callback makes its case a no-op.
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
        onSuccess?.invoke(data)
    }

    private fun handleFailure(error: ApiError?) {
        onFailure?.invoke(error)
    }
}
