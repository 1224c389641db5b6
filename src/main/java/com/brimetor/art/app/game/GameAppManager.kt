/*
 * Turns incoming game scheme URIs into either a login hand-off or an order payment. The object
 * keeps no state, and each step runs in callbacks from CheckUserStatusManager or GameManager. For
 * type "xiaowo", handleSchemeUri sends an appkey to checkCertification, which runs the user checks
 * and then authComplete. That fetches a login code and opens the account scheme from buildScheme
 * with Navigation.openInBrowser. An orderId goes to payGameOrder, either directly or through
 * GameTransferActivity. payGameOrder checks the order, confirms the password, and opens the pay
 * scheme the same way.
 */
package com.brimetor.art.app.game

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syrovio.commonmodule.feature.user.CheckUserStatusManager
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.x5.web.pay.GameManager
import app.util2.SystemUtils
import app.url.UrlParser
import app.util3.debugLog
import app.util3.hasContent

/**
 * @Description 游戏第三方逻辑入口
 *
 *
 * 思路分析：
 *  是否登录 -- 否 -- 去登录
 *            是 -- 是否实名认证 -- 否 -- 去实名认证
 *                             是 -- 是否年龄确认 -- 否 -- 去年龄确认
 *                                              是 -- 是否授权游戏 -- 否 -- 弹框去授权
 *                                                                 是 -- 已授权直接做下一步
 */
object GameAppManager {
    /**
     * 完成授权回传，登录回传Code给游戏
     */
    private fun authComplete(context: Context, appKey: String) {
        // A null code still builds a scheme, because buildScheme turns a null token into an empty
        // token value.
        giveGameJsLoginCode(
            context,
            mapOf(
                "appId" to appKey
            )
        ) { code ->
            buildScheme(type = 1, token = code).also {
                debugLog(
                    tag = "game_app_tag",
                    message = "游戏登录接口成功，给游戏Js回传数据"
                )
                Navigation.openInBrowser(context, it)
            }
        }
    }

    /**
     * 玩游戏检测：
     * 是否登录 -- 否 -- 去登录 -- 完成后重新检测
     * 是 -- 是否实名认证 -- 否 -- 去实名认证 -- 完成后重新检测
     * 是 -- 是否年龄确认 -- 否 -- 去年龄确认 -- 确认完成 -- 游戏登录
     * 是 -- 直接游戏登录
     */
    private fun checkCertification(context: Context, appKey: String) {
        with(CheckUserStatusManager) {
            // The && chain stops at the first check that returns false. The login and
            // certification callbacks call this method again, so the whole chain reruns after that
            // step. The age callback goes straight to authComplete. Only when all three checks
            // return true does the call below run.
            if (checkLogin(context) { checkCertification(context, appKey) } &&
                checkCertification(context) { checkCertification(context, appKey) } &&
                checkAgeConfirm(context) { authComplete(context, appKey) }
            ) {
                authComplete(context, appKey)
            }
        }
    }

    /**
     * 处理游戏各种行为的UriScheme
     * 处理的schema示例：xiaowo18://appkey/?type=xiaowo&appkey=abcdef&orderId= 或 xiaowo18://orderid/?type=xiaowo&orderId=abcabc&appkey=
     * appkey / orderId 二选一即可处理
     */
    fun handleSchemeUri(context: Context?, uri: String?) {
        // A null context or an empty uri, query or parsed query ends the call silently.
        if (context == null || !uri.hasContent()) return
        debugLog("game_app_tag", "game-xiaowo，路径，uri：$uri")
        val query = Uri.parse(uri).query ?: return
        if (!query.hasContent()) return
        val paramMap = UrlParser.parseQuery(query)
        val type = paramMap["type"]
        // Any other type is ignored. When both values are present, appkey wins:
        // "?type=xiaowo&appkey=abc&orderId=1" only starts the login path.
        if (type == "xiaowo") {
            val appKey = paramMap["appkey"]
            val orderId = paramMap["orderId"]
            if (appKey.hasContent()) {
                checkCertification(context, appKey!!)
            } else if (orderId.hasContent()) {
                // On Huawei devices, payment starts from GameTransferActivity's onCreate. On other
                // devices, payGameOrder runs with the caller's context.
                if (SystemUtils.isHuaWei()) {
                    Intent(context, GameTransferActivity::class.java).apply {
                        putExtra("orderId", orderId!!)
                        context.startActivity(this)
                    }
                } else {
                    payGameOrder(context, orderId!!)
                }
            }
            // This logs even when neither appkey nor orderId has content.
            debugLog("game_app_tag", "game-xiaowo，参数，appKey：$appKey, orderId: $orderId")
        }
    }

    /**
     * 游戏登录成功后或者扣费成功后构造游戏那边需要的数据
     */
    fun buildScheme(type: Int, token: String? = "", success: Boolean = false, msg: String? = ""): String {
        return when (type) {
            1 -> "xiaowo18://account/?token=${token ?: ""}"
            2 -> "xiaowo18://pay/?success=${if (success) 1 else 0}&msg=${msg}"
            else -> ""
        }
    }

    /**
     * 调用游戏接口，登录请求code，appId = 游戏识别码
     */
    private fun giveGameJsLoginCode(
        context: Context,
        map: Map<String, Any>,
        actionSuccess: (String?) -> Unit
    ) {
        // It first asks whether the appId in map is already authorized; if so, the login code is
        // requested at once. If not, it shows a confirm dialog whose callback requests
        // authorization and then the code.
        GameManager.gameIsAlreadyAuth(context, map) { successOne ->
            if (successOne) {
                debugLog("game_app_tag", "已授权，直接调游戏登录接口1")
                GameManager.requestGameLoginCode(context, map) {
                    actionSuccess(it?.code)
                }
            } else {
                debugLog("game_app_tag", "未授权，弹授权弹窗")
                GameManager.gameAuthConfirmDialog(context) { dialog ->
                    GameManager.requestGameAuth(context, map) {
                        debugLog("game_app_tag", "已授权，直接调游戏登录接口2")
                        GameManager.requestGameLoginCode(context, map) {
                            // The dialog stays open until the login code callback arrives. Only
                            // then is it dismissed and the code passed on.
                            dialog.dismiss()
                            actionSuccess(it?.code)
                        }
                    }
                }
            }
        }
    }

    /**
     *  调用游戏Api扣款
     */
    fun payGameOrder(context: Context, orderId: String, result: (() -> Unit)? = null) {
        // The same one-entry map goes to both the order check and the password confirmation.
        val param = mapOf("orderId" to orderId)
        GameManager.checkOrderIdDialog(context, param) {
            // operateType 1 confirms with mode 2, the item's type (or -1) and the user points.
            // operateType 2 confirms with mode 1, type -1 and operateInfo (or an empty string).
            when (it?.operateType) {
                1 -> { // 钻石
                    GameManager.confirmPwd(
                        context,
                        2,
                        it?.type ?: -1,
                        it?.userPoint.toString(),
                        param
                    ) { success, msg ->
                        buildScheme(type = 2, success = success, msg = msg)
                            .also {
                                debugLog(
                                    tag = "game_app_tag",
                                    message = "钻石，付款完成, 给游戏Js回传数据，scheme：$it"
                                )
                                Navigation.openInBrowser(context, it)
                            }
                        // result runs after the scheme is opened, whether or not payment
                        // succeeded. GameTransferActivity finishes itself through this callback.
                        result?.invoke()
                    }
                }
                2 -> { // 藏品
                    GameManager.confirmPwd(
                        context,
                        1,
                        -1,
                        it?.operateInfo ?: "",
                        param
                    ) { success, msg ->
                        buildScheme(type = 2, success = success, msg = msg)
                            .also {
                                debugLog(
                                    tag = "game_app_tag",
                                    message = "藏品，付款完成, 给游戏Js回传数据，scheme：$it"
                                )
                                Navigation.openInBrowser(context, it)
                            }
                        result?.invoke()
                    }
                }
                else -> {
                    // An unknown or null operateType skips payment but still invokes result, so a
                    // waiting caller is released.
                    result?.invoke()
                }
            }
        }
    }
}
