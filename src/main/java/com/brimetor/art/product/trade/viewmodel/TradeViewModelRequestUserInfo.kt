/*
 * Fetches user info from the trade service with an empty parameter map; the result may be null.
 */
package com.brimetor.art.product.trade.viewmodel

import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.product.trade.service.TradeServiceManager

/**
 * 请求用户信息
 */
suspend fun requestUserInfoInfo(): UserInfoBean? {
    return TradeServiceManager.instance.requestUserInfo(emptyMap())
}
