/*
 * Wraps each home-screen endpoint of HomeService in a suspend function that calls it and returns
 * the response passed through unwrapData. Callers pass their parameter map straight to the
 * endpoint, except for the top-info call, which takes none. Every call reaches the endpoint
 * through the service property.
 */
package com.brimetor.art.app.home.service

import app.AppContext
import com.brimetor.art.app.home.data.ArtGoodsDetailData
import com.brimetor.art.app.home.data.HomeActivitiesListData
import com.brimetor.art.app.home.data.HomeArtListData
import com.brimetor.art.app.home.data.HomeNewPeopleData
import com.brimetor.art.app.home.data.HomePageDataTotal
import homeapi.HomeService
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt

object HomeServiceManager {
    /**
     * With a custom getter, getOpenRestApiEncrypt runs on every access, using whatever base URL
     * AppContext reports at that moment.
     */
    val service: HomeService
        get() = getOpenRestApiEncrypt(
            AppContext.getBaseUrl(), HomeService::class.java
        )


    // 获取盲盒藏品列表数据
    suspend fun getBlindArtListData(params: Map<String, Any?>): MutableList<ArtGoodsDetailData?>? {
        return service.getBlindArtList(params).unwrapData()
    }

    // 获取首页活动列表数据
    suspend fun getHomeActivitiesListData(params: Map<String, Any?>): HomeActivitiesListData? {
        return service.getHomeActivitiesList(params).unwrapData()
    }

    // 获取首页藏品列表数据
    suspend fun getHomeArtListData(params: Map<String, Any?>): HomeArtListData? {
        return service.getHomeArtList(params).unwrapData()
    }

    // 获取发行计划
    suspend fun getHomeIssuePlanData(params: Map<String, Any?>): HomeArtListData? {
        // The issue plan returns the same HomeArtListData type as the home art list call.
        return service.getHomeIssuePlan(params).unwrapData()
    }

    // 获取首页顶部信息
    suspend fun getHomeTopInfoData(): HomePageDataTotal? {
        return service.getHomeTopInfo().unwrapData()
    }

    // 请求新人数据
    suspend fun requestNewPeopleData(params: Map<String, Any?>): HomeNewPeopleData? {
        return service.getNewPeople(params).unwrapData()
    }
}
