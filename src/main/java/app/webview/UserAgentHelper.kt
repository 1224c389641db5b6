/*
 * Appends the app's marker tokens and version to the user agent of either a system WebView or an
 * X5 WebView, after applying language settings through WebViewConfigurator. Both methods follow
 * the same steps and check each token with contains, so calling them again leaves the user agent
 * unchanged.
 */
package app.webview

import android.content.Context
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import app.config.WebViewConfigurator
import app.util2.AppInfo

object UserAgentHelper {

    /**
     * 更新UserAgent
     */
    fun configureUserAgent(language: Int, context: Context, mWebView: WebView?) {
        if (null == mWebView) {
            return
        }
        val mWebSettings: WebSettings = mWebView.getSettings()
        var old_userAgent = mWebSettings.getUserAgentString()
        // A null or empty user agent becomes an empty string. The first marker is then skipped, so
        // the result starts with a space.
        if (TextUtils.isEmpty(old_userAgent)) {
            old_userAgent = ""
        }
        if (!TextUtils.isEmpty(old_userAgent)) {
            if (!old_userAgent.contains("18art_app")) {
                old_userAgent = "$old_userAgent 18art_app "
            }
        }

        //设置语言
        WebViewConfigurator.getInstance().configureWebView(mWebView, context, language)
        if (!old_userAgent.contains("i8art_chromme")) {
            old_userAgent = "$old_userAgent i8art_chromme"
        }
        if (!old_userAgent.contains("i8art_version=")) {//把应用版本传递给web页面
            old_userAgent = old_userAgent + " i8art_version=" + AppInfo.getVersionName(false) + "; "
        }
        // For a user agent "UA", the result is "UA 18art_app  i8art_chromme i8art_version=" plus
        // the version name and "; ". The double space comes from the first marker's trailing
        // space.
        mWebSettings.setUserAgentString(old_userAgent)
    }

    /**
     * 更新UserAgent x5WebView
     */
    fun configureX5UserAgent(language: Int, context: Context, mWebView: com.tencent.smtt.sdk.WebView?) {
        if (null == mWebView) {
            return
        }
        val mWebSettings: com.tencent.smtt.sdk.WebSettings = mWebView.getSettings()
        var old_userAgent = mWebSettings.getUserAgentString()
        if (TextUtils.isEmpty(old_userAgent)) {
            old_userAgent = ""
        }
        if (!TextUtils.isEmpty(old_userAgent)) {
            if (!old_userAgent.contains("18art_app")) {
                old_userAgent = "$old_userAgent 18art_app "
            }
        }

        //设置语言
        WebViewConfigurator.getInstance().configureTencentWebView(mWebView, context, language)
        if (!old_userAgent.contains("i8art_chromme")) {
            old_userAgent = "$old_userAgent i8art_chromme"
        }
        if (!old_userAgent.contains("i8art_version=")) {//把应用版本传递给web页面
            old_userAgent = old_userAgent + " i8art_version=" + AppInfo.getVersionName(false) + "; "
        }
        mWebSettings.setUserAgentString(old_userAgent)
    }
}
