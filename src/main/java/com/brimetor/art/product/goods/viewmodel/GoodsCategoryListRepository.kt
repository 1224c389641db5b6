/*
 * Builds the data for a goods category screen by calling GoodsListServiceManager and emitting one
 * ApiResult.Success from a flowIO block. Each fetch method catches failures of its own requests
 * instead of letting them reach the flow, so collectors get a Success even when requests fail.
 * Failures show up only as error codes, default values or empty lists inside the emitted object.
 * Requests within one method run one after another, and emit is called once, after all of them.
 */
package com.brimetor.art.product.goods.viewmodel

import com.syrovio.commonmodule.ext.flowIO
import com.syrovio.commonmodule.ext.toHttpThrowable
import com.syrovio.commonmodule.service.HttpThrowable
import com.brimetor.api.product.beans.FilterDicInfoBean
import com.brimetor.art.product.goods.data.FocusRecommendGroupData
import com.brimetor.art.product.goods.data.FocusRecommendStatusData
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import app.util2.LogUtils
import request.RequestParams
import result.ApiResult

class GoodsCategoryListRepository {
    /**
     * Merges two dictionary requests into one FilterDicInfoBean. Each request has its own try
     * block, so a failure in the first does not skip the second. Fields from a failed or null
     * response keep the bean's defaults.
     */
    suspend fun fetchFilterDicListData() =
        flowIO {
            val infoBean = FilterDicInfoBean()

            try {
                val data  =  GoodsListServiceManager.getFilterDicList(emptyMap())
                data?.run {
                    infoBean.allSort = this.allSort
                    infoBean.allType = this.allType
                    infoBean.blindSort = this.blindSort
                    infoBean.searchSort = this.searchSort
                }
            } catch (error: Throwable) {
                // The failure is only logged with its code. Nothing about it reaches the emitted
                // bean.
                error.toHttpThrowable().let{
                    LogUtils.info("请求数据错误：" + it.code)
                }
            }

            try {
                val data  =  GoodsListServiceManager.getNfrFilterDicList(emptyMap())
                data?.run {
                    infoBean.nfrArea = this.nfrArea
                    infoBean.nftSort = this.nftSort
                    infoBean.nfrType = this.nfrType
                }
            } catch (error: Throwable) {
                error.toHttpThrowable().let{
                    LogUtils.info("请求数据错误：" + it.code)
                }
            }
            emit(ApiResult.Success(infoBean))
        }

    //获取焦点推荐数据
    suspend fun fetchFocusRecommendData(params: Map<String, Any>, isLogin: Boolean) =
        flowIO {
            // The fixed first page of 20 is sent only to the focus status request. The caller's
            // params go to the classify list request.
            val params2 = RequestParams.create()
            params2["page"] = 1
            params2["pageSize"] = 20
            // Both codes start at 1 and change only on failure: to the HttpThrowable's code, or to
            // 0 for any other throwable. For example, an HttpThrowable with code 401 leaves 401
            // here.
            var focusRecommendCode = 1
            var focusRecommendStatusData: FocusRecommendStatusData? = null
            var allClassifyListCode = 1
            try {
                // A null response gets the same zero-valued status as a failed request.
                focusRecommendStatusData = GoodsListServiceManager.getFocusRecommendStatus(params2)
                    ?: FocusRecommendStatusData(0, 0)
            } catch (error: Throwable) {
                focusRecommendCode = if (error is HttpThrowable) error.code else 0
                error.toHttpThrowable()
                focusRecommendStatusData = FocusRecommendStatusData(0, 0)
            }
            val data = try {
                GoodsListServiceManager.getAllClassifyListData(params)
            } catch (error: Throwable) {
                allClassifyListCode = if (error is HttpThrowable) error.code else 0
                error.toHttpThrowable().let{
                    LogUtils.info("请求数据错误：" + it.code)
                }
                // On failure, an empty list stands in for the data so the group can still be
                // built.
                ArrayList()
            }
            emit(
                ApiResult.Success(
                    FocusRecommendGroupData(
                        focusRecommendCode,
                        focusRecommendStatusData?.focus,
                        focusRecommendStatusData?.hot,
                        allClassifyListCode,
                        data,
                        isLogin
                    )
                )
            )
        }

    //获取NFR分类数据
    suspend fun fetchNfrClassifyData(params: Map<String, Any>, isLogin: Boolean) =
        flowIO {
            val params2 = RequestParams.create()
            params2["page"] = 1
            params2["pageSize"] = 20
            // No focus status request is made here, so focus and hot always come from this
            // zero-valued object.
            val focusRecommendStatusData = FocusRecommendStatusData(0, 0)
            var loginState = isLogin
            var allClassifyListCode = 1
            val data = try {
                GoodsListServiceManager.getNFRClassifyListData(params)
            } catch (error: Throwable) {
                allClassifyListCode = if (error is HttpThrowable) error.code else 0
                error.toHttpThrowable().let{
                    LogUtils.info("请求数据错误：" + it.code)
                }
                // A failed classify request also reports the user as logged out, whatever isLogin
                // was.
                loginState = false
                ArrayList()
            }
            // The focus code is always 1 because no focus request exists to fail.
            emit(
                ApiResult.Success(
                    FocusRecommendGroupData(
                        1,
                        focusRecommendStatusData.focus,
                        focusRecommendStatusData.hot,
                        allClassifyListCode,
                        data,
                        loginState
                    )
                )
            )
        }

}
