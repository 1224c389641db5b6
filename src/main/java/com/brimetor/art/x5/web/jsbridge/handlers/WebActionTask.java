/*
 * Runs one API call on behalf of a web page. execute reads the request JSON, normalises the path
 * and copies the params. It then sends a GET or POST through ApiRequestManager with an observer
 * that turns a response, an empty response or a failure into a reply. reply puts the code, message
 * and data in a map addressed to the request's callback, and runs the resulting script in the web
 * view.
 */
package com.brimetor.art.x5.web.jsbridge.handlers;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;

import java.util.HashMap;
import java.util.Map;

import app.api2.ApiRequestManager;
import app.common.ActivityUtils;
import app.rest.NetObserver;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.webview.WebBridgeScripts;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs one API request for an H5 page (action 20000001) and answers on the request's callback.
 * The request's data holds the API path (after /nft-web), the method ("GET" or "POST", POST by
 * default) and the params.
 */
public class WebActionTask {

    private final FragmentActivity activity;
    private final String reqJson;
    /**
     * Typed as View so it can hold either the platform WebView or the com.tencent.smtt.sdk
     * WebView. reply handles those two types and sends nothing to any other view.
     */
    private final View webView;

    public WebActionTask(FragmentActivity activity, String reqJson, View webView) {
        this.activity = activity;
        this.reqJson = reqJson;
        this.webView = webView;
    }

    public void execute() {
        JSONObject request = JSON.parseObject(reqJson);
        // A null request or missing data leaves path null, so such a request is answered with -1
        // below before anything is sent.
        String callback = request == null ? "" : request.getString("callback");
        JSONObject data = request == null ? null : request.getJSONObject("data");
        String path = data == null ? null : data.getString("path");
        if (TextUtils.isEmpty(path)) {
            reply(callback, -1, "path is empty", null);
            return;
        }
        // Makes the leading slash optional for the page. For example, "user/info" becomes
        // "/user/info".
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        // The params go into a fresh map, so a request without a params object sends an empty one.
        Map<String, Object> params = new HashMap<>();
        JSONObject reqParams = data.getJSONObject("params");
        if (reqParams != null) {
            params.putAll(reqParams);
        }
        NetObserver<IApiResponse<Object>> observer = new NetObserver<IApiResponse<Object>>() {
            @Override
            public void onStart(Disposable d) {
            }

            @Override
            public void onData(IApiResponse<Object> response) {
                if (response == null) {
                    reply(callback, -1, "empty response", null);
                } else {
                    reply(callback, response.getCode(), response.getMessage(), response.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Only a NetException carries a code of its own. Any other error is reported as -1
                // with its message.
                int code = e instanceof NetException ? ((NetException) e).getCode() : -1;
                reply(callback, code, e.getMessage(), null);
            }

            @Override
            public boolean isEmpty(IApiResponse<Object> response) {
                return response == null;
            }
        };
        // The comparison ignores case, so "get" also sends a GET. A missing method, or any other
        // value, sends a POST.
        if ("GET".equalsIgnoreCase(data.getString("method"))) {
            ApiRequestManager.getInstance().getPath(path, params, observer);
        } else {
            ApiRequestManager.getInstance().postPath(path, params, observer);
        }
    }

    private void reply(String callback, int code, String msg, Object data) {
        // Replies for a finished activity, or with no web view, are dropped, and the page then
        // gets no answer.
        if (!ActivityUtils.isAlive(activity) || webView == null) {
            return;
        }
        Map<String, Object> reply = new HashMap<>();
        // The action field carries the request's callback name, which addresses the answer to that
        // callback.
        reply.put("action", callback);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        String script = WebBridgeScripts.buildQzBridgeScript(JsonUtils.toJsonString(reply));
        LogUtils.info("JsBridge-####### [WebView] 20000001 reply code: " + code);
        if (webView instanceof WebView) {
            ((WebView) webView).evaluateJavascript(script, null);
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) webView).evaluateJavascript(script, null);
        }
    }
}
