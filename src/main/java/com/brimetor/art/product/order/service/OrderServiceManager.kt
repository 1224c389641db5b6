/*
 * Order requests go through this singleton: each suspend function passes its parameter map
 * unchanged to the matching OrderService endpoint and returns the payload unwrapData takes from
 * the response. No client is kept in a field; every call first asks getOrderApi for one, so calls
 * need no set-up order.
 */
package com.brimetor.art.product.order.service

import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt
import com.brimetor.api.product.beans.ArtProductDetailBean
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.api.product.beans.OrderTargetGoodsPageResp
import com.brimetor.art.product.order.data.BatchPayOrderListResp
import com.brimetor.art.product.order.data.OrderListTabBean
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import orderapi.OrderService
import app.AppContext

/**
 * 订单服务管理器
 * 提供订单相关业务的 API 调用。
 */
object OrderServiceManager {

    /**
     * The map may hold null values; keys and values reach the endpoint as given, with no checks
     * here.
     */
    suspend fun getOrderListTab(params: Map<String, Any?>): List<OrderListTabBean> {
        return getOrderApi().getOrderListTab(params).unwrapData()
    }

    suspend fun getBatchLockOrderList(params: Map<String, Any?>): BatchPayOrderListResp {
        return getOrderApi().getBatchLockOrderList(params).unwrapData()
    }

    suspend fun getBatchLockOrderListByPayType(params: Map<String, Any?>): List<OrderDetailInfoBean> {
        return getOrderApi().getBatchLockOrderListByPayType(params).unwrapData()
    }

    suspend fun getOrderDetail(params: Map<String, Any?>): OrderDetailInfoBean {
        return getOrderApi().getOrderDetail(params).unwrapData()
    }

    suspend fun getTargetGoodsNumList(params: Map<String, Any?>): OrderTargetGoodsPageResp {
        return getOrderApi().getTargetGoodsNumList(params).unwrapData()
    }

    suspend fun getEnableResellGoodsInfo(params: Map<String, Any?>): ArtProductDetailBean {
        return getOrderApi().getEnableResellGoodsInfo(params).unwrapData()
    }

    /**
     * Like the reads above, this cancel call returns the unwrapped body, here typed as pre-order
     * pay info.
     */
    suspend fun cancelBatchPreOrder(params: Map<String, Any?>): PreOrderPayInfoBean {
        return getOrderApi().cancelBatchPreOrder(params).unwrapData()
    }

    /**
     * AppContext.getBaseUrl() is read on each call, so every request uses the base URL current at
     * that moment.
     */
    fun getOrderApi(): OrderService {
        return getOpenRestApiEncrypt(
            AppContext.getBaseUrl(),
            OrderService::class.java
        )
    }
}
