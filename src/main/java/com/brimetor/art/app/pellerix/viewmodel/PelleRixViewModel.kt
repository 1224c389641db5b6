/*
 * A ViewModel that loads an album page and its goods list, and sends an album focus request. Each
 * public method runs its work inside launch, which takes a success block and a failure block.
 * Results go to that method's own LiveData as ApiResult.Success, and errors go there as
 * ApiResult.Failure built from the error's code and message. The marketType value decides which
 * service calls are made.
 */
package com.brimetor.art.app.pellerix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchAsync
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.app.pellerix.data.PelleRixPageData
import com.brimetor.art.app.pellerix.service.PelleRixServiceManager
import com.brimetor.art.product.goods.service.GoodsListServiceManager
import app.util3.debugLog
import result.ApiError
import result.ApiResult

/**
 * 异质化专辑页 viewModel
 */
class PelleRixViewModel : ViewModel() {

    /**
     * Success holds PelleRixPageData with the detail and list together. Any failure posts a
     * single Failure for the whole page.
     */
    val pelleRixLiveData=MutableLiveData<ApiResult<*>>()

    /**
     * Written only by getPelleRixGoodsListData, as Success wrapping the raw service result, or as
     * Failure.
     */
    val goodsListLiveData=MutableLiveData<ApiResult<*>>()

    //关注
    val focusLiveData= MutableLiveData<ApiResult<*>>()


    /**
     * 获取异质化专辑图片
     */
    fun getPelleRixGoodsListData(marketType: String,params: Map<String, Any>){
        launch({
            val resultData = launchIO {
                // "2" and "3" each have their own list call; any other value, including an empty
                // string, falls back to getGoodsList. This is the same mapping requestPelleRixData
                // uses.
                when (marketType) {
                    "2" -> PelleRixServiceManager.getGoodsListType2(params)
                    "3" -> PelleRixServiceManager.getGoodsListType3(params)
                    else -> PelleRixServiceManager.getGoodsList(params)
                }
            }
            debugLog("PelleRixViewModel", "头像列表接口请求成功")
            goodsListLiveData.postValue(ApiResult.Success(resultData))
        },{
            goodsListLiveData.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    /**
     * 关注专辑
     */
    fun requestAlbumFocus(params: Map<String, Any>) {
        launch({
            val data = launchIO {
                GoodsListServiceManager.getAlbumFocusData(params)
            }
            debugLog("PelleRixViewModel", "关注接口请求成功")
            // The focus result is posted without checking it, so observers get Success for
            // whatever getAlbumFocusData returned.
            focusLiveData.postValue(ApiResult.Success(data))
        }, {
            focusLiveData.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }


    /**
     * 获取异质化专辑页详情及商品列表
     */
    fun requestPelleRixData(paramsDetail: Map<String, Any>,
                             paramsList: Map<String, Any>,
                             marketType: String
    ) {
        launch({
            // Both requests are started before either one is awaited, so the list request does not
            // wait for the detail request to finish.
            val pelleRixRequest = launchAsync{
                // Only "3" has its own detail call; "2" uses getPelleRixData, the same as the
                // default.
                if (marketType =="3"){
                    PelleRixServiceManager.getPelleRixDataType3(paramsDetail)
                } else{
                    PelleRixServiceManager.getPelleRixData(paramsDetail)
                }
            }
            val pelleRixGoodsListRequest = launchAsync {
                when (marketType) {
                    "2" -> PelleRixServiceManager.getGoodsListType2(paramsList)
                    "3" -> PelleRixServiceManager.getGoodsListType3(paramsList)
                    else -> PelleRixServiceManager.getGoodsList(paramsList)
                }
            }
            //异质化专辑详情
            val pelleRixData = pelleRixRequest.await()
            //区块链专辑图片列表
            val pelleRixGoodsListData = pelleRixGoodsListRequest.await()
            //市场类型为 3 时，gIssueNum 取 issueNum
            if (marketType =="3"&&pelleRixData!= null){
                // Changes the returned detail object in place before it is wrapped, and is skipped
                // when the detail is null.
                pelleRixData.gIssueNum=pelleRixData.issueNum
            }

            // pelleRixData may be null here, and it is passed on as albumInfo unchanged.
            val pelleRixPageData = PelleRixPageData(
                albumInfo = pelleRixData,
                albumGoodsListInfo = pelleRixGoodsListData
            )
            debugLog("PelleRixViewModel", "异质化专辑页请求数据成功：${pelleRixData?.albumId}")
            // postValue can be called off the main thread; if several posts happen before
            // delivery, observers see only the latest one.
            pelleRixLiveData.postValue(ApiResult.Success(pelleRixPageData))
        }, {
            pelleRixLiveData.postValue(ApiResult.Failure(ApiError(it.code, it.message)))
        })
    }

    companion object
}
