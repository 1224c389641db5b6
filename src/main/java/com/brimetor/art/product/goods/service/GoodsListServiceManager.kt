/*
 * Wraps product endpoints for goods lists, album details, classifications, filter dictionaries,
 * benefits, points and resale as suspend functions. Each function obtains a service proxy from
 * getApiService, calls one endpoint and hands the response to unwrapData, returning its payload as
 * the declared type. ProductApi is imported under the alias GoodsListService, so that alias is the
 * interface getOpenRestApiEncrypt builds. No state is kept between calls and no call order is
 * required.
 */
package com.brimetor.art.product.goods.service

import app.AppContext
import com.brimetor.api.product.beans.ArtProductCancelBean
import com.brimetor.api.product.beans.ArtProductDetailBean
import com.brimetor.api.product.beans.FilterDicInfoBean
import com.brimetor.api.product.beans.PointsInfoBean
import com.brimetor.art.product.beans.PhysicalAlbumDetailBean
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import com.brimetor.art.product.goods.data.FocusRecommendStatusData
import com.brimetor.art.product.goods.data.GoodsListData
import com.brimetor.art.product.goods.data.NfrSingleBenefitData
import app.response.unwrapData
import app.rest.getOpenRestApiEncrypt
import app.product.ProductApi as GoodsListService

/**
 * Holds no fields, so every function below calls getApiService anew instead of reusing a proxy.
 */
object GoodsListServiceManager {
    /**
     * The base URL from AppContext.getBaseUrl() is passed again on every call rather than stored, so
     * each request uses its current value.
     */
    fun getApiService(): GoodsListService =
        getOpenRestApiEncrypt(
            AppContext.getBaseUrl(), GoodsListService::class.java
        )

    /**
     * The params map goes straight to the endpoint, and the same holds for every function below
     * that takes one.
     */
    suspend fun getGoodsListData(params: Map<String, Any>): GoodsListData {
        return getApiService().getProductListByAlbumId(params).unwrapData()
    }

    suspend fun getFocusRecommendStatus(params: Map<String, Any>): FocusRecommendStatusData {
        return getApiService().getHotStatus(params).unwrapData()
    }

    /**
     * Declared as Any?, so callers get an untyped, nullable payload and must check it themselves.
     */
    suspend fun getAlbumFocusData(params: Map<String, Any>): Any? {
        return getApiService().focusOnAlbum(params).unwrapData()
    }

    suspend fun getNfrBenefitData(params: Map<String, Any>): NfrSingleBenefitData {
        return getApiService().getGoodsPreferential(params).unwrapData()
    }

    suspend fun getNfrBenefitIntroduceData(params: Map<String, Any>): NfrSingleBenefitData {
        return getApiService().getPreferential(params).unwrapData()
    }

    /**
     * albumId is passed as its own argument ahead of params; getPhysicalBrandGoodsDetailData does
     * the same and yields the same bean type from a different endpoint.
     */
    suspend fun getPhysicalAlbumDetailData(albumId: String, params: Map<String, Any>): PhysicalAlbumDetailBean {
        return getApiService().getSwInfo(albumId, params).unwrapData()
    }

    /**
     * This and the next two functions return List<ClassifyInfoBean> from three different
     * endpoints, so callers can handle the results alike.
     */
    suspend fun getAllClassifyListData(params: Map<String, Any>): List<ClassifyInfoBean> {
        return getApiService().getAllClassify(params).unwrapData()
    }

    suspend fun getUserClassifyListData(params: Map<String, Any>): List<ClassifyInfoBean> {
        return getApiService().queryUserClassify(params).unwrapData()
    }

    suspend fun getNFRClassifyListData(params: Map<String, Any>): List<ClassifyInfoBean> {
        return getApiService().getBusinessTypeList(params).unwrapData()
    }

    suspend fun getPhysicalBrandGoodsDetailData(
        albumId: String,
        params: Map<String, Any>
    ): PhysicalAlbumDetailBean {
        return getApiService().getGoodsInfo(albumId, params).unwrapData()
    }

    /**
     * Exchanging an album is done by creating a points order, and the unwrapped String payload is
     * returned.
     */
    suspend fun exchangePhysicalAlbum(params: Map<String, Any>): String {
        return getApiService().createPointsOrder(params).unwrapData()
    }

    /**
     * Takes no parameters, unlike every other function here.
     */
    suspend fun getMyDiamondInfo(): PointsInfoBean {
        return getApiService().queryMyPoints().unwrapData()
    }

    suspend fun getAlbumDetailData(params: Map<String, Any>): ArtProductDetailBean {
        return getApiService().getAlbumInfo(params).unwrapData()
    }

    suspend fun cancelResellGoods(params: Map<String, Any>): ArtProductCancelBean {
        return getApiService().cancelResale(params).unwrapData()
    }

    suspend fun checkConsignPassword(params: Map<String, Any>): String {
        return getApiService().checkConsignPass(params).unwrapData()
    }

    suspend fun saveUserClassifyData(params: Map<String, Any>): String {
        return getApiService().saveUserClassify(params).unwrapData()
    }

    suspend fun getFilterDicList(params: Map<String, Any>): FilterDicInfoBean {
        return getApiService().searchClass(params).unwrapData()
    }

    /**
     * Returns the same FilterDicInfoBean type as getFilterDicList but from a separate endpoint.
     */
    suspend fun getNfrFilterDicList(params: Map<String, Any>): FilterDicInfoBean {
        return getApiService().searchProductClass(params).unwrapData()
    }
}
