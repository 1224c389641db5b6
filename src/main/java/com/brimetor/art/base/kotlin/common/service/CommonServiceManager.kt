/*
 * Exposes user-service requests as suspend functions, so they must be called from a coroutine.
 * Each one builds its UserApi through getEncryptApi and returns the data unwrapped from the
 * response. The points and user-info requests give that data an explicit type.
 */
package com.brimetor.art.base.kotlin.common.service

import app.api4.UserApi
import com.brimetor.api.product.beans.PointsInfoBean
import com.brimetor.api.uc.bean.UserInfoBean
import app.AppContext
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt

object CommonServiceManager {

    suspend fun checkPwdRequest(params: Map<String, Any>) = getEncryptApi().checkConsignPass(params).unwrapData()

    /**
     * Keeps no cached instance: every request reads the base URL and builds the API again.
     */
    fun getEncryptApi(): UserApi =
        getOpenRestApiEncrypt(AppContext.getBaseUrl(), UserApi::class.java)

    suspend fun diamondExchangeRequest(params: Map<String, Any>) = getEncryptApi().exchangeAlbum(params).unwrapData()

    suspend fun sellArtRequest(params: Map<String, Any>) = getEncryptApi().setUpResale(params).unwrapData()

    /**
     * 请求我的钻石
     */
    suspend fun requestMyDiamonds() = getEncryptApi().queryMyPoints().unwrapData<PointsInfoBean>()

    suspend fun requestUserInfo(params: Map<String, Any>): UserInfoBean = getEncryptApi().getUserInfo(params).unwrapData<UserInfoBean>()

}
