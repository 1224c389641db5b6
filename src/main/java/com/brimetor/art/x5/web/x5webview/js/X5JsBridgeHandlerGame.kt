/*
 * Hands JSON events from an X5 WebView to GameJsBridgeHandler, sends each reply back to the page,
 * and runs actionFinish on close.
 */
package com.brimetor.art.x5.web.x5webview.js

import com.brimetor.art.x5.web.GameJsBridgeHandler
import com.tencent.smtt.sdk.WebView
import app.web2.GameJsBridge

/**
 * 公共的传递给h5的js工具
 *
 */
class X5JsBridgeHandlerGame {
    fun dealJsEventData(view: WebView?, jsonData: String, actionFinish: () -> Unit) {
      GameJsBridgeHandler().dealJsEvent(view?.context, jsonData, onClose = actionFinish){
                    //传递数据
         GameJsBridge.sendToH5(view, it)
            }
        }
    }
