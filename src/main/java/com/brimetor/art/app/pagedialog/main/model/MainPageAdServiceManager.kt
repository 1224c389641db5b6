/*
 * Fetches the main-page dialog record from the dialog API and unwraps the payload from the
 * response.
 */
package com.brimetor.art.app.pagedialog.main.model

import app.AppContext
import app.network.MainPageDialogApi
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt

object MainPageAdServiceManager {

    /**
     * Custom getter, so each read calls getOpenRestApiEncrypt again.
     */
    val apiService: MainPageDialogApi
        get() = getOpenRestApiEncrypt(AppContext.getBaseUrl(), MainPageDialogApi::class.java)

    suspend fun getMainPageDialogData(params: Map<String, Any>): MainPageDialogData? =
        apiService.getAppOpenNotice(params).unwrapData()
}
