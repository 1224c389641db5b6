package com.syrovio.basemodule.utils

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import result.ApiError
import result.ApiResult

/**
 * Observes a view model's request state: Success hands its data (cast to what the callback
 * takes) to onSuccess, Failure its error to onError; Loading is ignored.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<ApiResult<*>>.observeState(
    owner: LifecycleOwner,
    onSuccess: (T?) -> Unit,
    onError: (ApiError?) -> Unit = {}
) {
    observe(owner) { result ->
        when (result) {
            is ApiResult.Success -> onSuccess(result.data as T?)
            is ApiResult.Failure -> onError(result.error)
            else -> Unit
        }
    }
}

/**
 * The same, for callers that only need to know the request succeeded.
 */
@JvmName("observeStateIgnoringData")
fun LiveData<ApiResult<*>>.observeState(
    owner: LifecycleOwner,
    onSuccess: (Any?) -> Unit,
    onError: (ApiError?) -> Unit = {}
) {
    observeState<Any?>(owner, onSuccess, onError)
}

/** Removes all four compound drawables. */
fun TextView?.clearCompoundDrawable() {
    this?.setCompoundDrawables(null, null, null, null)
}

/** setTextWithCurrencySymbol in call form. */
fun setTextWithCurrencySymbol(view: TextView?, source: String) {
    view.setTextWithCurrencySymbol(source)
}

/** autoSizeText in extension form: maxSize sizeSp, maximumLength widthDp. */
fun CharSequence?.autoSizeText(sizeSp: Float = 18f, widthDp: Int = 5): SpannableStringBuilder =
    autoSizeText(this, sizeSp, widthDp)
