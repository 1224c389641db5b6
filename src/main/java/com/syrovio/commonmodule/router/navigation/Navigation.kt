/*
 * Sends a navigation URL to an in-app screen, a web page or an external app. navigate checks the
 * URL and parses it with UrlParser; getLocalPath may first rewrite some resell links. For game
 * links it runs user-status and resource-preload gates, then resolves a route path and builds an
 * ARouter Postcard from the caller's bundle, URL parameters, extra parameters and flags.
 * applyRouteParams adds path-specific typed extras, and handleExchangeDetail can turn
 * exchange-detail links into new navigate calls on fixed routes. Fragment routes are also opened
 * through ContainerActivity, and several gates call navigate again from callbacks.
 */
package com.syrovio.commonmodule.router.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

import app.util2.SystemUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.syrovio.commonmodule.feature.user.CheckUserStatusManager
import com.syrovio.commonmodule.ui.activity.ContainerActivity

import app.navigation.navigateWithContext
import app.prefs2.UserHawkPrefs
import app.router.requireLogin
import app.router.RouteLogger
import app.router.RouteRewriter
import app.cache2.CacheManager
import app.util3.debugLog
import app.util3.hasContent

import app.url.UrlParser
import routedata.RemoteUrlData

/**
 * 统一导航工具类
 * 封装路由跳转逻辑，支持远程和本地路由
 */
object Navigation {

    /**
     * Exposes the object as a plain static field named instance, so Java callers can write
     * Navigation.instance.
     */
    @JvmField
    val instance: Navigation = this

    /**
     * 应用路由参数
     */
    fun applyRouteParams(urlData: RemoteUrlData, postcard: Postcard) {
        // The tab value is parsed as an Int, and a non-numeric tab gives currentPageIndex 0.
        // For example, tab "2" gives currentPageIndex 2 and tab "2", and a missing type becomes
        // "0".
        if (urlData.path == "home" && hasContent(urlData.params["tab"])) {
            postcard.withInt("currentPageIndex", (urlData.params["tab"] ?: "0").toIntOrNull() ?: 0)
            postcard.withString("tab", urlData.params["tab"] ?: "0")
            postcard.withString("type", urlData.params["type"] ?: "0")
        } else if (urlData.path == "album/detail") {
            // Album detail always opens with pageType 0 and off the secondary market, whatever the
            // URL carried.
            postcard.withInt("pageType", 0)
            postcard.withBoolean("isSecondMarket", false)
        } else if (urlData.path == "product/detail") {
            // Maps detailType to pageType: "1" gives 1, "4" gives 2 and "5" gives 3. Any other
            // value, or none, leaves pageType unset.
            urlData.params["detailType"]?.let { type ->
                when (type) {
                    "1" -> postcard.withInt("pageType", 1)
                    "4" -> postcard.withInt("pageType", 2)
                    "5" -> postcard.withInt("pageType", 3)
                }
            }
        } else if (urlData.path == "box/detail") {
            // detailType "2" opens the primary market and "3" the secondary market. Other values
            // set nothing.
            urlData.params["detailType"]?.let { type ->
                when (type) {
                    "2" -> postcard.withBoolean("isSecondMarket", false)
                    "3" -> postcard.withBoolean("isSecondMarket", true)
                }
            }
        }
    }

    /**
     * 处理兑换详情路由
     */
    fun handleExchangeDetail(context: Context?, urlData: RemoteUrlData): Boolean {
        // Returns true whenever the path matches, even if the nested navigate call returns early
        // on a null context. The Postcard the caller built is then dropped.
        if (urlData.path == "diamond/exchange/detail") {
            // A missing albumId becomes an empty string rather than stopping the jump.
            val albumId = urlData.params["albumId"] ?: ""
            val type = urlData.params["type"]

            when (type) {
                "1" -> {
                    val bundle = Bundle()
                    bundle.putString("goodsId", albumId)
                    bundle.putInt("isExchanged", 0)
                    navigate(context, "/module_product/fragment/physicalAlbumDetailFragment", bundle = bundle)
                    return true
                }
                "2" -> {
                    // A gId that is present and non-empty selects album detail on the secondary
                    // market with pageType 3. Otherwise the aid goes to the fragment route with
                    // market_type "3".
                    if (urlData.params.containsKey("gId") && hasContent(urlData.params["gId"])) {
                        val bundle = Bundle()
                        bundle.putString("albumId", albumId)
                        bundle.putString("gId", urlData.params["gId"])
                        bundle.putInt("pageType", 3)
                        bundle.putBoolean("isSecondMarket", true)
                        navigate(context, "/module_product/activity/albumDetailActivity", bundle = bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("aid", albumId)
                        bundle.putString("market_type", "3")
                        navigate(context, "/module_app/fragment/PelleRixFragment", bundle = bundle)
                    }
                    return true
                }
                "3" -> {
                    val bundle = Bundle()
                    bundle.putString("goodsId", albumId)
                    bundle.putBoolean("isBrandGoods", true)
                    bundle.putInt("isExchanged", 0)
                    navigate(context, "/module_product/fragment/physicalAlbumDetailFragment", bundle = bundle)
                    return true
                }
            }

            // Any other type, including a missing one, falls back to album detail with pageType 2.
            val bundle = Bundle()
            bundle.putString("albumId", albumId)
            bundle.putInt("pageType", 2)
            navigate(context, "/module_product/activity/albumDetailActivity", bundle = bundle)
            return true
        }
        return false
    }

    /**
     * 统一跳转处理，自动区分本地和远程 URL
     *
     * @param context  Context 环境
     * @param navUrl   跳转 URL，可以是本地路由或远程地址
     * @param params   附加参数
     * @param bundle   Intent 传参 Bundle（用于路由参数）
     * @param flags    启动 Activity 的 Flags
     * @param needLogin 是否需要登录，如果需要登录但用户未登录，会跳转到登录页
     * @param skipLoading 是否跳过游戏加载检查
     * @param activityResultCallback 跳转Activity回调
     */
    fun navigate(
        context: Context?,
        navUrl: String?,
        params: Map<String, String>? = null,
        bundle: Bundle? = null,
        flags: Int? = null,
        needLogin: Boolean = false,
        skipLoading: Boolean = false,
        activityResultCallback: ActivityResultCallback<ActivityResult>? = null
    ) {
        // 1. 检查参数合法性
        if (context == null || navUrl == null || !navUrl.startsWith("xiaowo18")) {
            // Reached when navUrl is null or lacks the special prefix. A null or empty URL stops
            // here, as does a null context.
            if (context == null || !hasContent(navUrl)) {
                debugLog("RouterNavigation", "navUrl 不合法")
                return
            }
            navUrl!!
            if (!navUrl.startsWith("http") && !navUrl.startsWith("i8art") && !navUrl.startsWith("/")) {
                debugLog("RouterNavigation", "navUrl 不合法")
                return
            }

            // 2. 检查是否为游戏类型（需要预加载资源）
            val urlData = UrlParser.parse(navUrl, needLogin = needLogin)
            var parsedData = urlData
            // For a product/resell link with a blind key, the rewritten local path replaces the
            // parsed data. navUrl itself stays unchanged for the prefix checks below.
            val localPath = getLocalPath(navUrl, urlData)

            if (hasContent(localPath)) {
                parsedData = UrlParser.parse(localPath, needLogin = needLogin)
            }

            // 检查游戏加载
            if (parsedData.params.containsKey("game") && parsedData.params["game"] == "1") {
                // 检查用户状态
                val userStatusCheck = CheckUserStatusManager
                // The three checks are joined with &&, so a later check runs only when the earlier
                // one passes. Only the certification callback re-runs navigate, and it passes just
                // the URL, so params, bundle, flags and the result callback are not carried over.
                val canProceed = userStatusCheck.checkLogin(context) {

                } &&
                        userStatusCheck.checkUserPwd(context) {

                        } &&
                        userStatusCheck.checkCertification(context) {
                            // 校验回调中重新调用导航
                            navigate(context, navUrl)
                        }

                if (!canProceed) {
                    return
                }

                // 检查资源是否加载
                val isResourceLoaded = CacheManager.cached

                // Preload runs only for an explicit false, so a null cached value does not trigger
                // it. It also needs skipLoading off and either local resources present or a Huawei
                // device.
                if (isResourceLoaded == false && !skipLoading &&
                    (CacheManager.hasLocalResource() || SystemUtils.isHuaWei())
                ) {
                    // 需要预加载资源
                    CacheManager.preload(context) { success ->
                        if (success) {
                            // After a successful preload, the retry keeps skipLoading false and so
                            // passes through the cache check again.
                            navigate(context, navUrl, params, bundle, flags, needLogin, false, activityResultCallback)
                        } else {
                            // After a failed preload, the retry passes skipLoading true so the
                            // check is bypassed and preloading is not repeated.
                            navigate(context, navUrl, params, bundle, flags, needLogin, true, activityResultCallback)
                        }
                    }
                    return
                }
            }

            // 3. 合并参数
            val allParams: MutableMap<String, String> = HashMap()
            // Caller-supplied extras are copied into allParams; the http branch below also adds
            // the url key.
            params?.takeIf { hasContent(it) }?.let { allParams.putAll(it) }

            val routePath: String?
            var isFunctionTask: Boolean

            // 4. 检查登录状态
            if (parsedData.needsLogin && !UserHawkPrefs.hasValidUserId()) {
                // 登录成功后重新跳转原始地址
                requireLogin(context) {
                    withAction {
                        navigate(context, navUrl)
                    }
                }
                // The Postcard still targets the login screen, while the action registered above
                // re-runs navigate on the original URL after login.
                routePath = "/module_uc/activity/loginActivity"
                isFunctionTask = false
            } else {
                // 5. 解析路由路径
                if (navUrl.startsWith("/")) {
                    // A local route drops its query, so "/module_a/activity/x?id=1" becomes
                    // "/module_a/activity/x". The query values still arrive through
                    // parsedData.params.
                    routePath = navUrl.substringBefore("?")
                    isFunctionTask = false
                } else if (!navUrl.startsWith("http")) {
                    // A scheme URL is looked up by its parsed path. If no route is found,
                    // routePath stays null and the empty-path check below returns.
                    val item = UrlParser.findRoute(parsedData.path)
                    isFunctionTask = item?.isFunctionTask ?: false
                    routePath = item?.path
                } else {
                    // The full http URL goes to the web activity as the url string extra.
                    allParams["url"] = navUrl
                    routePath = "/module_x5_web/activity/commonWebActivity"
                    isFunctionTask = false
                }
            }
            // Function-task routes only go to RouteLogger with the parsed path and params, and no
            // screen is opened.
            if (isFunctionTask) {
                // 交由功能任务处理
                debugLog("RouterNavigation", "远程路由需要执行功能任务：" + parsedData.path)
                RouteLogger.logRoute(context, parsedData.path, parsedData.params)
                return
            }
            if (!hasContent(routePath)) {
                debugLog("RouterNavigation", "本地没有匹配的路径")
                return
            }

            // 6. 获取或构建路由 URL
            debugLog("RouterNavigation",
                "要跳转的路径：$routePath, path: ${parsedData.path}, params: ${parsedData.params}")

            val postcard: Postcard = ARouter.getInstance()
                .build(routePath)

            // 7. 添加 Bundle
            bundle?.takeIf { hasContent(it) }?.let {
                postcard.with(it)
            }

            // 8. 添加 URL 参数
            if (!navUrl.startsWith("http")) {
                // URL parameters are skipped for http links because the whole URL already travels
                // as url.
                parsedData.params?.takeIf { hasContent(it) }?.forEach { (key, value) ->
                    postcard.withString(key, value)
                }
            }

            // 9. 添加额外参数
            allParams.forEach { (key, value) ->
                postcard.withString(key, value)
            }

            // 10. 设置 Flags
            flags?.takeIf { hasContent(it) }?.let {
                postcard.withFlags(it)
            }

            // 11. 应用路由参数
            applyRouteParams(parsedData, postcard)

            // 12. 特殊处理：兑换详情
            if (routePath != "/module_uc/activity/loginActivity" && handleExchangeDetail(context, parsedData)) {
                // 已处理
            } else {
                // 13. 执行跳转
                if (activityResultCallback == null) {
                    postcard.navigation(context)
                } else {
                    postcard.navigateWithContext(context, activityResultCallback)
                }

                // 14. 处理 Fragment 跳转
                if (postcard.type === RouteType.FRAGMENT) {
                    // For a fragment route, navigation() without a context gives a fragment
                    // instance. Only its class name is used, to host it in ContainerActivity.
                    val fragment = postcard.navigation() as? Fragment
                    if (!hasContent(fragment)) return
                    // When the caller passed a bundle, that same Bundle object receives the extra
                    // params and Postcard extras.
                    val extras = if (!hasContent(bundle)) Bundle() else bundle
                    allParams.forEach { (key, value) ->
                        extras?.putString(key, value)
                    }
                    // Postcard extras are copied last, so they overwrite same-named keys from
                    // allParams.
                    extras?.putAll(postcard.extras)

                    val fragmentClassName = fragment!!.javaClass.name
                    if (activityResultCallback != null) {
                        ContainerActivity.startFragmentForResult(
                            context,
                            fragmentClassName,
                            flags,
                            extras,
                            activityResultCallback
                        )
                    } else {
                        ContainerActivity.startFragmentActivity(
                            context,
                            fragmentClassName,
                            flags,
                            extras
                        )
                    }
                }
            }
        } else {
            // 特殊处理：xiaowo18 前缀的跳转，打开对应应用或下载
            SystemUtils.openAppOrStore(
                context,
                "com.als.xiaowo18",
                "https://downloads.example/app/app.apk"
            )
        }
    }

    /**
     * 获取本地路由路径（处理兼容性）
     *
     * @param originalUrl 原始 URL
     * @param remoteUrl   远程 URL 数据
     * @return 本地路由路径，为空则表示使用远程 URL
     */
    fun getLocalPath(originalUrl: String, remoteUrl: RemoteUrlData): String {
        // Any value of blind triggers the rewrite, even an empty one. For every other link the
        // empty result tells navigate to keep its first parse.
        return if (remoteUrl.path == "product/resell" && remoteUrl.params.containsKey("blind")) {
            RouteRewriter.rewriteResellRoute(originalUrl)
        } else {
            ""
        }
    }

    // ========== 简化调用方法 ==========

    /**
     * 快速跳转到路由
     */
    fun navigateToUrl(context: Context?, url: String?) {
        // Like the other shortcuts, this uses the defaults of navigate: no params, no login
        // requirement and no preload skip.
        navigate(context, url)
    }

    /**
     * 快速跳转并传递 Bundle
     */
    fun navigateWithBundle(context: Context?, url: String?, bundle: Bundle?) {
        navigate(context, url, bundle = bundle)
    }

    /**
     * 快速跳转并设置 Flags
     */
    fun navigateWithFlags(context: Context?, url: String?, flags: Int?, bundle: Bundle?) {
        navigate(context, url, bundle = bundle, flags = flags)
    }

    /**
     * 快速跳转并获取 Activity Result
     */
    fun navigateForResult(
        context: Context?,
        url: String?,
        callback: ActivityResultCallback<ActivityResult>?
    ) {
        // A fragment route is then started through ContainerActivity.startFragmentForResult, so
        // the callback also covers fragment screens.
        navigate(context, url, activityResultCallback = callback)
    }

    /**
     * 在浏览器中打开链接
     */
    fun openInBrowser(context: Context?, url: String?) {
        // If no app can handle the URI, nothing is opened.
        if (context != null && hasContent(url)) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A non-Activity context has no task to start into, so Android needs
            // FLAG_ACTIVITY_NEW_TASK here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                debugLog("RouterNavigation", "没有可打开链接的应用")
            }
        }
    }
}
