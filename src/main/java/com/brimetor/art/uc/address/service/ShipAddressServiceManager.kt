/*
 * Wraps a remote shipping-address service behind suspend functions that add, delete, list, edit,
 * set a default and fetch the default address. Each call gets a new service proxy from the app's
 * base URL, sends the request and returns the unwrapped payload. A null address id is sent as an
 * empty string. The list and default-address requests send an empty parameter map.
 */
package com.brimetor.art.uc.address.service

import app.address.ShipAddressService
import app.AppContext
import app.response.unwrapData
import app.rest.RestApiClient
import app.rest.getOpenRestApiEncrypt
import com.brimetor.art.uc.address.data.ShipAddressDictData

object ShipAddressServiceManager {

    /**
     * The base URL is read on every call, and this object keeps no proxy in a field.
     */
    fun getApiService(): ShipAddressService {
        return getOpenRestApiEncrypt(AppContext.getBaseUrl(), ShipAddressService::class.java)
    }

    /**
     * 新增收货地址
     */
    suspend fun addShipAddressData(params: Map<String, Any>): Any? {
        return getApiService().addShipAddress(params).unwrapData()
    }

    /**
     * 删除收货地址
     */
    suspend fun delShipAddressData(addressId: String?): Any? {
        return getApiService().delShipAddress(addressId ?: "").unwrapData()
    }

    /**
     * 获取收货地址列表
     */
    suspend fun getShipAddressListData(): List<ShipAddressDictData?>? {
        return getApiService().getShipAddressList(mapOf<String, Any>()).unwrapData()
    }

    /**
     * 修改收货地址
     */
    suspend fun editShipAddressData(params: Map<String, Any>): Any? {
        return getApiService().editShipAddress(params).unwrapData()
    }

    /**
     * 设置默认地址
     */
    suspend fun setDefShipAddressData(addressId: String?):Any? {
        return getApiService().setDefShipAddress(addressId ?: "").unwrapData()
    }

    /**
     * 获取默认收货地址
     */
    suspend fun getDefShipAddressData(): ShipAddressDictData? {
        return getApiService().getDefShipAddress(mapOf<String, Any>()).unwrapData()
    }

}
