/*
 * Loads shipping-address data for screens. Each address operation runs a ShipAddressServiceManager
 * call through launchIO inside launch, then posts ApiResult.Success or ApiResult.Failure to its
 * own SingleLiveEvent. The region list follows a separate path: requestAddressData downloads a
 * JSON file, records its local path in SecureStore under KEY_JSON_PATH, and can parse it into
 * AddressProvinceData right away. localJson2ListData later parses whatever path that key holds.
 * Both region paths report into localListData, so a download must have stored a path before a
 * local read can succeed.
 */
package com.brimetor.art.uc.address.viewmodel

import androidx.lifecycle.ViewModel
import app.download.HttpDownloader as Downloader
import app.prefs.SecureStore
import app.response.SingleLiveEvent
import kotlinx.coroutines.Job
import app.util3.debugLog
import app.util3.hasContent
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO
import com.brimetor.art.uc.address.data.AddressProvinceData
import com.brimetor.art.uc.address.service.ShipAddressServiceManager
import result.ApiError
import result.ApiResult
import java.io.File
import app.util2.JsonUtils
import app.util2.FileUtils

class RequestAddressViewModel : ViewModel() {

    companion object {
        // 存储地址的key
        const val KEY_JSON_PATH = "sp_local_json_path"

        // 日志打印 TAG
        private const val TAG = "RequestAddress"
    } // companion object

    // 下载 Json 格式地址
    fun downloadAddressJson(jsonUrl: String, callBack: (String) -> Unit) {
        val jsonSaveDir = FileUtils.getDirectory("file")
        // Naming the file by the URL's hash code gives the same URL the same file name in the same
        // directory. The hash can be negative, giving a name such as "-123".
        val jsonName = jsonUrl.hashCode().toString()
        Downloader.download(
            url = jsonUrl,
            dir = jsonSaveDir,
            name = jsonName,
            callback = DownloadCallback(callBack)
        )
    }

    /**
     * Adapts the downloader's callbacks to one string callback. Start and progress are ignored,
     * success passes the saved file path and failure passes an empty string, so the caller tells
     * the outcomes apart by the string's content alone.
     */
    class DownloadCallback(private val callBack: (String) -> Unit) : Downloader.Callback {

        override fun onStart() {
        }

        override fun onProgress(downloadedBytes: Long, totalBytes: Long, speed: String) {
        }

        override fun onSuccess(filePath: String) {
            callBack.invoke(filePath)
        }

        override fun onFailure(cause: String, msg: String) {
            callBack.invoke("")
        }
    }


    // 本地城市列表
    val localListData = SingleLiveEvent<ApiResult<*>>()

    // 收货地址列表
    val shipAddressListLiveData = SingleLiveEvent<ApiResult<*>>()

    // 用户默认收货地址
    val defShipAddressData = SingleLiveEvent<ApiResult<*>>()

    // 新增收货地址
    val addShipAddressData = SingleLiveEvent<ApiResult<*>>()

    // 编辑收货地址
    val editShipAddressData = SingleLiveEvent<ApiResult<*>>()

    // 删除收货地址
    val delShipAddressData = SingleLiveEvent<ApiResult<*>>()

    val utilityLiveData = SingleLiveEvent<ApiResult<*>>()

    val unusedLiveData = SingleLiveEvent<ApiResult<*>>()

    // 设置为默认地址
    val setDefShipAddressData = SingleLiveEvent<ApiResult<*>>()

    val reserveLiveData = SingleLiveEvent<ApiResult<*>>()


    // 用户默认收货地址的请求任务
    private var requestJob: Job? = null

    /**
     * 获取 [ShipAddressServiceManager.getDefShipAddressData] 用户默认收货地址
     */
    fun loadDefShipAddress() {
        // Only the default-address request keeps its job, and a new call cancels the held one.
        // requestJob is never reset to null, so after the first call this branch runs every time,
        // including on jobs that have already finished.
        if (requestJob != null) {
            debugLog(TAG, "用户默认收货地址请求已开始，取消请求")
            requestJob?.cancel()
        }
        requestJob = launch(this, block = {
            val result = launchIO { ShipAddressServiceManager.getDefShipAddressData() }
            debugLog(TAG, "用户默认收货地址，数据结果：$result")
            defShipAddressData.value = ApiResult.Success(result)
        }, error = {
            defShipAddressData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    /**
     * 获取 [ShipAddressServiceManager.getShipAddressListData] 收货地址列表页
     */
    fun loadShipAddressList() {
        // Unlike loadDefShipAddress, the list, add, edit, delete and set-default calls keep no
        // job. Repeated calls therefore run side by side, and each posts its own result in
        // completion order.
        launch(this, block = {
            val result = launchIO { ShipAddressServiceManager.getShipAddressListData() }
            debugLog(TAG, "收货地址列表页，数据结果：$result")
            shipAddressListLiveData.value = ApiResult.Success(result)
        }, error = {
            debugLog(TAG, "收货地址列表页，数据结果异常：$it")
            shipAddressListLiveData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    /**
     * 添加 [ShipAddressServiceManager.addShipAddressData] 收货地址信息
     */
    fun addShipAddress(params: Map<String, Any>) {
        launch(this, block = {
            val result = launchIO { ShipAddressServiceManager.addShipAddressData(params) }
            debugLog(TAG, "新增收货地址，数据结果：$result")
            addShipAddressData.value = ApiResult.Success(result)
        }, error = {
            addShipAddressData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    /**
     * 编辑 [ShipAddressServiceManager.editShipAddressData] 收货地址信息
     */
    fun editShipAddress(params: Map<String, Any>) {
        launch(this, block = {
            val result = launchIO { ShipAddressServiceManager.editShipAddressData(params) }
            debugLog(TAG, "编辑收货地址，数据结果：$result")
            editShipAddressData.value = ApiResult.Success(result)
        }, error = {
            editShipAddressData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    /**
     * 删除 [ShipAddressServiceManager.delShipAddressData] 收货地址
     */
    fun deleteShipAddress(addressId: String?) {
        launch(this, block = {
            val result = launchIO { ShipAddressServiceManager.delShipAddressData(addressId) }
            debugLog(TAG, "删除收货地址，数据结果：$result")
            delShipAddressData.value = ApiResult.Success(result)
        }, error = {
            delShipAddressData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    /**
     * 设置默认 [ShipAddressServiceManager.setDefShipAddressData] 收货地址
     */
    fun setDefShipAddress(addressId: String?) {
        // A null id is sent as an empty string here, while deleteShipAddress passes null through
        // unchanged.
        launch(this, block = {
            val result = launchIO { ShipAddressServiceManager.setDefShipAddressData(addressId ?: "") }
            debugLog(TAG, "设置默认收货地址，数据结果：$result")
            setDefShipAddressData.value = ApiResult.Success(result)
        }, error = {
            setDefShipAddressData.value = ApiResult.Failure(ApiError(it.code, it.message))
        })
    }

    /**
     * 加载本地文件 json 格式字符串
     */
    fun localJson2ListData() {
        launch(this, block = {
            val result = launchIO {
                // A missing key falls back to an empty path, and the cast expects the stored value
                // to be a String.
                val localPath = SecureStore.getInstance().getOrDefault(KEY_JSON_PATH, "") as String
                val isExists = FileUtils.isFileExists(File(localPath))
                val readLines = FileUtils.readFile2String(File(localPath))
                // Parsing needs both an existing file and a non-empty path. Otherwise the block
                // yields an empty string, which the content check after launchIO posts as Failure
                // with code -1.
                if (isExists && localPath.hasContent) {
                    JsonUtils.parseArray(readLines, AddressProvinceData::class.java)
                } else {
                    ""
                }
            }
            if (result.hasContent) {
                localListData.value = ApiResult.Success(result)
            } else {
                localListData.value = ApiResult.Failure(ApiError(-1, ""))
            }
        }, error = {
            localListData.value = ApiResult.Failure(ApiError(-1, ""))
        })
    }

    /**
     * 加载 json 接口，下载到本地，存储到 SecureStore
     * @param jsonUrl Json 链接
     */
    fun requestAddressData(jsonUrl: String, sendData: Boolean = false) {
        debugLog(TAG, "开始下载 json 文件")
        downloadAddressJson(jsonUrl) {
            if (it.hasContent) {
                debugLog(TAG, "下载 json 文件成功，本地路径：$it")
                // The path is stored before any parsing, so localJson2ListData can find the file
                // later even when sendData is false.
                SecureStore.getInstance().put(KEY_JSON_PATH, it)
                // With sendData, the fresh file is parsed at once and posted to localListData, the
                // same event localJson2ListData uses, so an observer gets the list without a
                // second call.
                if (sendData) {
                    val localJsonPath = SecureStore.getInstance().getOrDefault(KEY_JSON_PATH, "") as String
                    if (FileUtils.isFileExists(File(localJsonPath))) {
                        launch(this, block = {
                            val launchIO = launchIO {
                                val readText = FileUtils.readFile2String(File(localJsonPath))
                                JsonUtils.parseArray(readText, AddressProvinceData::class.java)
                            }
                            if (launchIO.hasContent) {
                                localListData.value = ApiResult.Success(launchIO)
                            } else {
                                localListData.value = ApiResult.Failure(ApiError(-1, ""))
                            }
                        }, error = {
                            // 加载本地存储失败，如果外部设置为直接加数据，提示失败
                            localListData.value = ApiResult.Failure(ApiError(-1, ""))
                        })
                    } else {
                        localListData.value = ApiResult.Failure(ApiError(-1, ""))
                    }
                }
            } else {
                // A failed download posts Failure only when the caller asked for data. Otherwise
                // it just logs, and any previously stored path stays readable.
                if (sendData) {
                    localListData.value = ApiResult.Failure(ApiError(-1, ""))
                }
                debugLog(TAG, "下载 json 文件成功失败")
            }
        }
    }

} // RequestAddressViewModel : ViewModel
