/*
 * Routes JSON messages from a game web page to native handling and sends replies back through a JS
 * callback supplied by the caller. dealJsEvent reads an action code and a callback name from each
 * message, then either fetches a login code, confirms an order, or closes the hosting activity.
 * The login and order steps run asynchronously through GameManager callbacks. Every reply passes
 * through buildResponseJson with the message's callback name. The dialog field is state shared
 * across calls so that only one authorization dialog exists at a time.
 */
package com.brimetor.art.x5.web

import android.content.Context

import androidx.fragment.app.DialogFragment

import com.brimetor.art.x5.web.jsbridge.beans.GameAppKeyBean
import com.brimetor.art.x5.web.jsbridge.beans.GameOrderBean
import com.brimetor.art.x5.web.pay.GameManager

import app.util2.JsonUtils

import app.util2.toJsonString

import app.util3.debugLog
import app.util3.findFragmentActivity
import app.util3.hasContent

class GameJsBridgeHandler {

    /**
     * These action codes are matched against the action field of the incoming message, and the
     * else branch ignores any other value.
     */
    companion object {
        private const val codeStartAuthAndGetCode = "60000001"
        private const val codeResponseOrderCallbackJS = "60000002"
        private const val codeCloseWeb = "60000003"

        private const val tag = "JsBridgeGame"
    }


    /**
     * Holds the authorization dialog while it is pending. While it is non-null,
     * giveGameJsLoginCode does nothing; it is cleared when the dialog is dismissed by hand or
     * confirmed.
     */
    private var dialog: DialogFragment? = null

    /**
     * Returns silently, with no reply, when the context is null, the JSON does not parse, or the
     * action is blank. actionCallJs receives the finished reply string.
     */
    fun dealJsEvent(context: Context?, jsonData: String, onClose: Function0<Unit>? = null, actionCallJs: Function1<String, Unit>){
        context?: return
        val dataBean = JsonUtils.parseObject(jsonData, BasicJsBridgeDataBean::class.java)
        val actionCode = dataBean?.action
        val callback = dataBean?.callback
        if (actionCode.hasContent().not()) return
        when(actionCode){
            //1.游戏网页发起授权请求获取游戏登录码，将游戏登录码返回给游戏（这里暂时用appKey获取loginCode），成功后回调actionSuccess
            codeStartAuthAndGetCode -> {
                dataBean.data?: return
                // Serializes the loosely typed data field and parses it again into a typed bean;
                // if that parse fails, handling ends without a reply.
                val callbackData = JsonUtils.parseObject(JsonUtils.toJsonString(dataBean.data), GameAppKeyBean::class.java)
                callbackData?: return
                debugLog(tag, "appKey: ${callbackData.appKey}")
                // A missing appKey is sent as an empty appId, and a null login code is replied as
                // an empty string.
                giveGameJsLoginCode(context, mapOf("appId" to (callbackData.appKey ?: "")), actionSuccess = { loginCode ->
                    debugLog(tag, "\u6e38\u620f\u767b\u5f55\u63a5\u53e3\u6210\u529f\uff0c\u7ed9\u6e38\u620fJs\u56de\u4f20\u6570\u636e")
                    val responseParam = mapOf("loginCode" to (loginCode?:""))
                    actionCallJs(buildResponseJson(callback, responseParam))
                })
            }
            //2.游戏网页申请充值,这里的返回使用的回调的形式
            codeResponseOrderCallbackJS -> {
                dataBean.data?: return
                val callbackData = JsonUtils.parseObject(JsonUtils.toJsonString(dataBean.data), GameOrderBean::class.java)
                callbackData?: return
                // A missing orderId becomes an empty string and is still sent to
                // checkOrderIdDialog.
                val orderId = callbackData.orderId ?: ""
                debugLog(tag, "orderId: $orderId")
                val postMap = mapOf("orderId" to orderId)
                // The same postMap is passed on to confirmPwd, so both requests carry the same
                // orderId.
                GameManager.checkOrderIdDialog(context, postMap, actionSuccess = { gameOrderInfo ->
                    when (gameOrderInfo?.operateType) {
                        // For operateType 1, the order type (or -1 when absent) and userPoint as
                        // text are passed. For operateType 2, -1 and operateInfo are passed. Any
                        // other value, including null order info, sends no reply to the page.
                        1 -> {
                            GameManager.confirmPwd(context, 2, gameOrderInfo.type ?: -1, gameOrderInfo.userPoint.toString(), postMap, actionSuccess = { isConfirmed, msg ->
                                //返回游戏结果
                                val responseParam = mapOf("success" to isConfirmed, "msg" to msg)
                                actionCallJs(buildResponseJson(callback, responseParam))
                            })
                        }
                        2 -> {
                            GameManager.confirmPwd(context, 1, -1, gameOrderInfo.operateInfo?:"", postMap, actionSuccess = { isConfirmed, msg ->
                                //返回游戏结果
                                val responseParam = mapOf("success" to isConfirmed, "msg" to msg)
                                actionCallJs(buildResponseJson(callback, responseParam))
                            })
                        }
                        else -> {

                        }
                    }
                })
            }
            //3.游戏网页关闭游戏框架
            codeCloseWeb -> {
                // onClose runs first, then the hosting activity finishes if one is found; no reply
                // goes to the page.
                onClose?.invoke()
                (findFragmentActivity(context))?.finish()
            }
            else -> { }
        }
    }

    //游戏自己的TOKEN传输流程(目前是以appId) ：游戏拿着appId去请求游戏登录接口，判断是否已授权，若已授权直接返回 loginCode，若未授权，则弹游戏授权弹窗，授权后直接返回 loginCode
    private fun giveGameJsLoginCode(context: Context, postMap: Map<String, Any>, actionSuccess: Function1<String?, Unit>) {
        // Requests that arrive while a dialog is held are dropped and get no reply.
        if (dialog != null) return
        GameManager.gameIsAlreadyAuth(context, postMap, actionResult = { isAlreadyAuth ->
            if (isAlreadyAuth) {
                // 直接调游戏登录接口
                debugLog(tag, "\u5df2\u6388\u6743\uff0c\u76f4\u63a5\u8c03\u6e38\u620f\u767b\u5f55\u63a5\u53e31")
                // Already authorized, so the login code is fetched without a dialog.
                GameManager.requestGameLoginCode(context, postMap, { loginCodeInfo ->
                    actionSuccess.invoke(loginCodeInfo?.code)
                })
            } else { //打开游戏授权弹窗
                debugLog(tag, "\u672a\u6388\u6743\uff0c\u5f39\u6388\u6743\u5f39\u7a97")
                // The dialog is stored so the guard above can see it. A manual dismissal finishes
                // the activity. A confirmation requests authorization first and then the login
                // code, and dismisses the dialog only once the code arrives.
                dialog = GameManager.gameAuthConfirmDialog(context, dialogDismissManual = {
                    dialog = null
                    (findFragmentActivity(context))?.finish()
                }, actionSuccess = { it1 ->
                    dialog = null
                    GameManager.requestGameAuth(context, postMap, actionSuccess = {
                        debugLog(tag, "\u5df2\u6388\u6743\uff0c\u76f4\u63a5\u8c03\u6e38\u620f\u767b\u5f55\u63a5\u53e32")
                        //请求登录接口将 code 返回给游戏
                        GameManager.requestGameLoginCode(context, params = postMap, actionSuccess = { loginCodeInfo ->
                            it1?.dismiss()
                            actionSuccess.invoke(loginCodeInfo?.code)
                        })
                    })
                })
            }
        })
    }


    /**
     * Code is always 200 and msg is always success, so any outcome lives only in data. For
     * example, callback cb1 with loginCode abc gives action cb1 and data {loginCode: abc}, while a
     * null callback gives an empty action.
     */
    private fun buildResponseJson(callBack: String?, params: Map<String, Any>?): String {
        val payload =
            hashMapOf<String, Any>().apply {
                // 动态填充参数
                put("action", callBack.orEmpty())
                put("code", 200)
                put("msg", "success")
                put("data", params ?: mutableMapOf<String, Any>())
            }
        // The payload is a HashMap, so the key order in the JSON is not fixed.
        val responseJson = payload.toJsonString()
        return responseJson
    }

}
