/*
 * Fetches the main-page dialog record and checks it against the dialog id and show type stored in
 * AppMmkvPrefs. It then caches one or two images and hands the caller a copy whose image fields
 * hold local paths. Control runs from the request, through the stored-id check, into nested
 * downloads. Errors reaching the second lambda are only logged.
 */
package com.brimetor.art.app.pagedialog.main.model

import androidx.lifecycle.ViewModel
import app.download.downloadFile
import app.prefs2.AppMmkvPrefs
import app.util3.debugLog
import app.util3.hasContent
import app.web.ImageUrlUtils
import com.syrovio.commonmodule.ext.launch
import com.syrovio.commonmodule.ext.launchIO

class MainPageAdViewModel : ViewModel() {

    companion object

    /**
     * action is not called when the request yields null, the same id has a stored type of 0, the
     * first URL is empty, or a needed download path is empty.
     */
    fun requestMainPageAdData(
        params: Map<String, Any>,
        action: (MainPageDialogData) -> Unit
    ) {
        launch({
            debugLog(tag = "MainPageAd", "首页弹窗服务端开始请求")
            // A null result ends the block without any log of failure.
            val data = launchIO {
                MainPageAdServiceManager.getMainPageDialogData(params)
            } ?: return@launch

            val picUrl_1 = ImageUrlUtils.toImageUrl(data.staticPicUrl)
            val picUrl_2 = ImageUrlUtils.toImageUrl(data.dynamicPicUrl)
            // A missing id becomes an empty string, so it is compared and stored like any other
            // id.
            val targetDialogId = data.id.orEmpty()
            debugLog(
                tag = "MainPageAd",
                message = "首页弹窗服务端成功返回，地址: $picUrl_1，$picUrl_2"
            )

            // 弹窗过
            if (targetDialogId == AppMmkvPrefs.mainPageDialogId) {
                // 看展示状态（上次展示状态：0只展示一次, 1每次打开app都展示）
                val showType = AppMmkvPrefs.mainPageDialogShowType
                debugLog(
                    tag = "MainPageAd",
                    message = "弹窗id和上次一样，已弹过，上次的展示状态：$showType (0只展示一次, 1每次打开app都展示)"
                )
                // Example: with stored id A and type 0, server id A stops here; a stored type of
                // -1 or 1 lets it show again.
                if (showType == 0) return@launch
            } else {
                // 新弹窗id
                debugLog(
                    tag = "MainPageAd",
                    message = "新弹窗id，展示"
                )
                // Example: with stored id A and server id B, B is saved and the type is reset to
                // -1, which the check above does not treat as show-once.
                AppMmkvPrefs.mainPageDialogId = targetDialogId
                AppMmkvPrefs.mainPageDialogShowType = -1
            }

            // If only the second URL is present, nothing is downloaded and action is not called.
            if (picUrl_1.hasContent()) {
                if (picUrl_2.hasContent()) {
                    // 两张图片都有
                    debugLog(
                        tag = "MainPageAd",
                        message = "服务端返回两张图片，开始缓存图1：$picUrl_1"
                    )
                    // Downloads run one after another; the second starts only in the first
                    // callback, once its path is non-empty.
                    downloadFile(picUrl_1!!, tag = "MainPageAd") { picPath_1 ->
                        debugLog(
                            tag = "MainPageAd",
                            message = "图1缓存完成，路径1: $picPath_1"
                        )
                        if (picPath_1.hasContent()) {
                            debugLog(
                                tag = "MainPageAd",
                                message = "开始缓存图2：$picUrl_2"
                            )
                            downloadFile(
                                url = picUrl_2!!,
                                tag = "MainPageAd"
                            ) { picPath_2 ->
                                debugLog(
                                    tag = "MainPageAd",
                                    message = "图2缓存完成，路径2: $picPath_2"
                                )
                                if (picPath_2.hasContent()) {
                                    // copy leaves data unchanged and replaces both remote URLs
                                    // with the cached paths.
                                    action(
                                        data.copy(
                                            staticPicUrl = picPath_1,
                                            dynamicPicUrl = picPath_2
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // 只有一张图片
                    debugLog(
                        tag = "MainPageAd",
                        message = "服务端返回一张图片，开始缓存图1-1：$picUrl_1"
                    )
                    downloadFile(picUrl_1!!, tag = "MainPageAd") { picPath_1 ->
                        debugLog(
                            tag = "MainPageAd",
                            message = "图1缓存完成，路径1: $picPath_1"
                        )
                        if (picPath_1.hasContent()) {
                            // Only the static image is replaced; dynamicPicUrl keeps its value
                            // from the response.
                            action(data.copy(staticPicUrl = picPath_1))
                        }
                    }
                }
            }
        }, { exception ->
            debugLog(
                tag = "MainPageAd",
                message = "服务端返回失败：code：${exception.code}，msg: ${exception.message}"
            )
        })
    }
}
