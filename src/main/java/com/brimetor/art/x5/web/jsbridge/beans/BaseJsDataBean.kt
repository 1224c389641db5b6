package com.brimetor.art.x5.web.jsbridge.beans

import java.io.Serializable

/**
 * A JS bridge request: the callback to answer on and the action's data.
 */
data class BaseJsDataBean<T>(
    var callback: String? = null,
    var data: T? = null,
) : Serializable
