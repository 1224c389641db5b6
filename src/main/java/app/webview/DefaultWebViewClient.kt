/*
 * Holds engine-neutral page callbacks and the URL interception that the WebView clients consult
 * before loading a link. handleUrlOverride decodes the URL and matches the decoded form against
 * three prefixes. It then either starts an activity, routes the URL through Navigation, or returns
 * false so the WebView loads the URL itself.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.util2.ToastUtils
import app.util3.debugLog
import com.syrovio.commonmodule.router.navigation.Navigation
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLDecoder

/**
 * When activity is null, the intent and splash-scheme branches do nothing and the URL is reported
 * as not handled.
 */
open class DefaultWebViewClient(
        private val activity: Activity?,
) {

    open fun handlePageFinished(webView: View?, url: String?) {
    }

    open fun handlePageStarted(webView: View?, url: String?, favicon: Bitmap?) {
    }

    /**
     * 处理 View 渲染进程不可用
     */
    open fun handleRenderProcessGone(view: View?, detail: Any?): Boolean = false

    fun handleUrlOverride(view: View, url: String?): Boolean {
        var finalUrl = url
        try {
            // A malformed percent escape throws IllegalArgumentException. finalUrl then becomes
            // null, no prefix matches, and the else branch returns false, so the URL loads
            // normally.
            finalUrl = URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            finalUrl = null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            finalUrl = null
        }
        when {
            // 处理 intent 协议，通过 intent scheme 协议打开第三方应用
            finalUrl?.startsWith("intent://") == true -> {
                try {
                    if (null != activity) {
                        // The raw url is parsed here, not the decoded one; the decoded form only
                        // picks the branch.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Requiring BROWSABLE and clearing component and selector keeps the parsed
                        // URI from naming a specific activity.
                        intent.component = null
                        intent.selector = null
                        if (activity.packageManager.queryIntentActivities(intent, 0).size > 0) {
                            activity.startActivityIfNeeded(intent, -1)
                        }
                        // Returns true even when no activity matches, so the WebView does not try
                        // to load the intent URL itself.
                        return true
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
            finalUrl?.startsWith("demoapp://demoapp.example:80/splash") == true -> {
                if (null != activity) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // Any failure to start the activity shows a toast, and the URL still
                        // counts as handled.
                        ToastUtils.showToast("您所打开的第三方App未安装！")
                    }
                    return true
                }
            }
            finalUrl?.startsWith("i8art") == true -> {
                debugLog("RouterNavigation", "H5需要打开的本地页面路径：$url")
                // Navigation receives the undecoded url.
                Navigation.navigate(view.context, url)
                return true
            }
            else -> {
                return false
            }
        }
        return false
    }
}
