package com.brimetor.art.product.fragment

import androidx.lifecycle.Observer
import result.ApiError
import result.ApiResult

/**
 * Hands a view-model result to the fragment: success data (as T) with whether it came from the
 * cache, or the error.
 */
internal class ResultObserver<T>(
    private val onLoading: (() -> Unit)? = null,
    private val onSuccess: ((T, Boolean) -> Unit)? = null,
    private val onError: ((ApiError?) -> Unit)? = null
) : Observer<ApiResult<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: ApiResult<*>) {
        when (value) {
            is ApiResult.Loading -> onLoading?.invoke()
            is ApiResult.Success -> onSuccess?.invoke(value.data as T, value.fromCache)
            is ApiResult.Failure -> onError?.invoke(value.error)
        }
    }
}
