package com.brimetor.art.app.pellerix.ui

import result.ApiError
import app.util2.ToastUtils

/**
 * Shows an API error's message as a toast; a null error passes a null message.
 */
internal object ShowApiErrorToast : (ApiError?) -> Unit {
    override fun invoke(error: ApiError?) {
        ToastUtils.showToast(error?.message)
    }
}
