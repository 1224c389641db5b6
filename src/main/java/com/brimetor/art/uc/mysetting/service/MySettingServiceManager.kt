package com.brimetor.art.uc.mysetting.service

import app.AppContext
import app.response.unwrapData
import app.rest.RestApiClient
import app.rest.getOpenRestApiEncrypt
import app.service.MySettingService
import com.brimetor.api.uc.bean.UserInfoBean

object MySettingServiceManager {

    suspend fun configQuickOrderSetting(params: Map<String, Any>): Any {
        val remoteApi = getOpenRestApiEncrypt2()
        return remoteApi.configQuickOrderSetting(params).unwrapData()
    }

    /**
     * AppContext.getBaseUrl() is read on every call, and this object never keeps the returned
     * service, so each request asks RestApiClient for a fresh one.
     */
    fun getOpenRestApiEncrypt2(): MySettingService {
        val baseUrl = AppContext.getBaseUrl()
        return getOpenRestApiEncrypt(baseUrl, MySettingService::class.java)
    }

    suspend fun getUserInfo(params: Map<String, Any>): UserInfoBean {
        val remoteApi = getOpenRestApiEncrypt2()
        return remoteApi.getUserInfo(params).unwrapData()
    }
}
