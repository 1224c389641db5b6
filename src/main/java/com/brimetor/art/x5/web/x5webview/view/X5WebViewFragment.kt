/*
 * Shows a web page inside a fragment using either the platform WebView (an OverScrolledWebView) or
 * the Tencent X5 WebView, and adds a title bar, a retry bar, file picking, downloads and back
 * handling. onViewCreated reads the arguments into fields, inflates one of the two view stubs,
 * sets up the title bar, then calls buildWebView before loading the URL, so clients and JavaScript
 * interfaces are in place for the first load. Most methods act on both nullable view fields with
 * safe calls, so only the inflated engine responds. A file-chooser request is kept in the two
 * callback fields until a picked path or a cancel arrives. The back and close buttons go through
 * handleBackNavigation or handleBackPress, which use webAction, isOpenPayPage and the page history
 * to decide whether to go back, post an event or finish the activity.
 */
package com.brimetor.art.x5.web.x5webview.view

import art.i8.slhn.R
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.base.BaseBindingFragment
import app.util.ClassifyUtil
import app.util3.ClickBinder
import com.syrovio.basemodule.utils.setCompoundDrawable
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager
import com.brimetor.art.base.common.AlbumUtils
import com.brimetor.art.base.manager.WebViewManager
import com.brimetor.art.x5.web.X5WebViewActivity
import com.brimetor.art.x5.web.databinding.FragX5WebViewBinding
import com.brimetor.art.x5.web.jsbridge.beans.JsBridgeGame
import com.brimetor.art.x5.web.x5webview.js.X5JsBridgeHandlerGame
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView as X5WebView
import env.EnvUtils
import event.EventMessage
import app.network.NetworkUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.PermissionUtils
import router.ArouterNavigator
import app.util3.ScreenUtils
import app.util3.StatusBarUtils
import app.common.ActivityUtils
import app.account.LoginChecker
import style.EmptyStyleProvider
import app.web.WebUrls
import app.util2.LinkUtils
import app.util2.LogUtils
import app.webview.DefaultWebChromeClient
import app.webview.DefaultWebViewClient
import app.webview.JsBridge
import app.webview.ResourceIds
import app.webview.SystemWebChromeClient
import app.webview.SystemWebViewClient
import app.webview.UserAgentHelper
import app.webview.X5WebChromeClient
import app.web2.X5WebManager
import app.web2.X5WebViewClient
import java.io.File

class X5WebViewFragment : BaseBindingFragment<FragX5WebViewBinding>(FragX5WebViewBinding::inflate) {

    /**
     * After onViewCreated at most one of webView and x5WebView is non-null, so every "?." call on
     * the other does nothing; the renderer-gone handler replaces the live one with a fresh
     * instance.
     */
    private var webView: OverScrolledWebView? = null
    private var x5WebView: X5WebView? = null
    /**
     * Created only on first use, inside the X5 JS bridge callback in buildWebView; bridgeHandler()
     * returns this single instance each time.
     */
    private val bridgeHandlerLazy by lazy { X5JsBridgeHandlerGame() }
    private fun bridgeHandler(): X5JsBridgeHandlerGame = bridgeHandlerLazy
    /**
     * Pending file-chooser callbacks: handleFileChooser sets them, and deliverFileResult or
     * resetFileCallbacks answers each one once and then clears it.
     */
    private var systemFileCallback: android.webkit.ValueCallback<Array<Uri>>? = null
    private var uploadCallbackX5: ValueCallback<Array<Uri>>? = null
    /**
     * Set to false for webAction 1002 and 1003, so the title from the arguments stays and page
     * titles are ignored.
     */
    private var updateTitleEnabled = true
    private var url: String = ""
    /**
     * URL of the last page start handled. handlePageStarted compares against it so the full-screen
     * layout is redone only when the URL changes, and the renderer-gone handler reloads it.
     */
    private var currentPageUrl: String = ""
    private var webAction = 0
    private var isOpenPayPage = false
    private var showProgress = false
    private var fullScreen = false
    private var runGame = false
    private var pageTitle: String = ""
    private var isShowTopTitlePanel: Boolean = true
    private var viewPager: SlideViewPager? = null
    private var disableX5Core = false

    // 处理超时的定时器
    private val timeoutTimer = object : CountDownTimer(8000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            webView?.reload()
            x5WebView?.reload()
            LogUtils.info("webview##  超时重新加载")
        }
    }

    companion object {
        /**
         * The bundle is read in onViewCreated under keys such as "url", "basicOpenWebActions",
         * "title" and "disableX5Core".
         */
        fun newInstance(bundle: Bundle): X5WebViewFragment {
            val fragment = X5WebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments
        url = arg?.getString("url", "")?: ""
        currentPageUrl = url
        webAction = arg?.getInt("basicOpenWebActions", 0) ?: 0
        isOpenPayPage = arg?.getBoolean("isOpenPayPage", false) ?: false          // 是否是充值页面
        showProgress = arg?.getBoolean("show_progress", false) ?: false
        fullScreen = arg?.getBoolean("web_page_full_screen", false) ?: false
        runGame = arg?.getBoolean("web_page_run_game", false) ?: false
        pageTitle = arg?.getString("title", "") ?: ""
        isShowTopTitlePanel = arg?.getBoolean("isShowTopTitlePanel", true) ?: true
        // Debug and test builds always use the system WebView. For example, if the argument is
        // false but EnvUtils.isDebug() is true, disableX5Core is true and webViewStub is inflated.
        disableX5Core = (arg?.getBoolean("disableX5Core", false) ?: false) || EnvUtils.isDebug() || EnvUtils.isTest()
        // 根据配置决定使用哪个WebView
        if (disableX5Core) {
            // A ViewStub can be inflated only once, and only the chosen stub is inflated, so the
            // other engine is never created.
            webView = binding.webViewStub.inflate() as OverScrolledWebView
        } else {
            x5WebView = binding.x5WebViewStub.inflate() as X5WebView
        }

        // 设置图标颜色

        binding.backButton.setColorFilter(resources.getColor(ResourceIds.themeTextColorRes))
        binding.closeButton.setColorFilter(resources.getColor(ResourceIds.themeTextColorRes))
        // A missing key defaults to true, which shows both the close button and its divider.
        val isShowTopTitleClose = arg?.getBoolean("isShowTopTitleClose", true) ?: true
        if(isShowTopTitleClose){
            binding.closeButton.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }else{
            binding.closeButton.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        // 设置全屏或非全屏状态
        setStatusBarVisible(fullScreen)

        // 特定操作不允许更新标题
        if (webAction == 1002 ||
            webAction == 1003
        ) {
            updateTitleEnabled = false
        }

        // 检查URL是否有效
        if (ClassifyUtil.isEmpty(url)) {
            // An empty URL closes the host activity and returns before any WebView is configured
            // or listeners are bound.
            if (ActivityUtils.isAlive(mActivity)) {
                mActivity.finish()
            }
            return
        }

        // 设置页面标题
        if (!ClassifyUtil.isEmpty(pageTitle)) {
            binding.titleText.text = pageTitle
        }

        // 设置刷新图标的可见性
        if (url.contains("/item/merge/?")) {
            binding.refreshButton.visibility = View.VISIBLE
        } else {
            binding.refreshButton.visibility = View.GONE
        }
        ClickBinder.bindClick(binding.refreshButton) {
            reloadPage()
        }
        // 设置标题栏可见性
        setTitleBarVisibility(if(!isShowTopTitlePanel) View.GONE else View.VISIBLE)

        // 构建WebView
        buildWebView()
        // 初始化标题栏
        setupTitleBar()

        // 加载页面
        loadPageUrl(url)

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle calls go to whichever engine exists.
        webView?.onResume()
        x5WebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        x5WebView?.onPause()
    }

    /**
     * Each view is removed from its parent, destroyed and then nulled. Later safe calls then do
     * nothing, and destroyWebViews in onDestroy only cancels the timer.
     */
    override fun onDestroyView() {
        // 清理系统WebView
        val systemParent = webView?.parent as? ViewGroup
        systemParent?.removeView(webView)
        webView?.destroy()
        webView = null

        // 清理X5 WebView
        val x5Parent = x5WebView?.parent as? ViewGroup
        x5Parent?.removeView(x5WebView)
        x5WebView?.destroy()
        x5WebView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // 销毁WebView并取消定时器
        destroyWebViews()
        // The views are normally nulled already in onDestroyView, so this call mostly stops the
        // timeout timer.
        super.onDestroy()
    }

    private fun setupTitleBar() {
        // 设置重试文字图标
        binding.retryText.setCompoundDrawable(
            EmptyStyleProvider.getStyle(1),
            2,
            ScreenUtils.dp2px(5)
        )

        // 检查网络并设置底部栏
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.bottomBar.setOnClickListener(this::onRetryButtonClick)
        } else {
            binding.bottomBar.visibility = View.GONE
        }
    }

    /**
     * Also called again from the renderer-gone handler to configure the replacement view. One
     * DefaultWebViewClient and one DefaultWebChromeClient hold the shared logic, and
     * engine-specific adapters wrap them for each view type.
     */
    private fun buildWebView() {
        // 配置WebView
        webView?.apply{
            // viewPager may still be null here if bindViewPager runs later; loadUrlInWebViews
            // applies it again on each load.
            setParentViewPager(viewPager)
            UserAgentHelper.configureUserAgent(
                webAction,
                mActivity.applicationContext,
                this
            )
        }
        x5WebView?.apply {
            UserAgentHelper.configureX5UserAgent(
                webAction,
                mActivity.applicationContext,
                this
            )

            // 绑定X5 JS桥接回调
            X5WebManager.bindJsBridge(this) { url ->
                if (hasBinding() && runGame) {
                    bridgeHandler().dealJsEventData(x5WebView, url.orEmpty()) {
                        if (hasBinding()) {
                            x5WebView?.loadUrl("about:blank")
                        }
                    }
                }
            }
        }

        // 设置下载监听器
        setDownloadListeners()

        // 设置WebViewClient
        val baseWebViewClient = object : DefaultWebViewClient(mActivity) {
            // Each page start logs the URL, records it with WebViewManager, restarts the timeout
            // and shows or hides the progress bar according to showProgress.
            override fun handlePageStarted(view: View?, url: String?, bitmap: Bitmap?) {
                super.handlePageStarted(view, url, bitmap)
                LogUtils.info("###WebView ---- onPageStarted_url: $url")
                WebViewManager.getInstance().trackPage(mActivity, url)
                timeoutTimer.start() // 开始计时器
                if (showProgress) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
                // Runs only with the X5 engine and only for a new URL. For example,
                // "...?is_full_screen=1" enters full screen, gives shadowView the status bar
                // height and hides the title bar. A URL without that value exits full screen and
                // shows the title bar if isShowTopTitlePanel.
                if (currentPageUrl != url && !disableX5Core) {
                    val params = LinkUtils.parseQuery(url)
                    val isFullScreen: Boolean
                    if (params.containsKey("is_full_screen") && "1" == params["is_full_screen"]
                    ) {
                        (mActivity as? X5WebViewActivity)?.enterFullScreen()
                        isFullScreen = true
                    } else {
                        (mActivity as? X5WebViewActivity)?.exitFullScreen()
                        isFullScreen = false
                    }
                    setStatusBarVisible(isFullScreen)
                    setTitleBarVisibility(if (!isFullScreen && isShowTopTitlePanel) View.VISIBLE else View.GONE) // 设置标题栏可见性

                    // Storing the URL means a later start event for the same URL, such as a
                    // reload, skips the layout changes.
                    currentPageUrl = url ?: ""
                }
            }

            override fun handlePageFinished(view: View?, url: String?) {
                super.handlePageFinished(view, url)
                LogUtils.info("###WebView ---- onPageFinished_url: $url")
                // Cancelling here is what stops the 8 s timer from reloading a page that loaded
                // normally.
                timeoutTimer.cancel() // 取消计时器
                binding.progressBar.visibility = View.GONE
            }

            // Returning true tells the engine the app handled the lost renderer. The crashed view
            // is swapped for a newly inflated one at index 0 of the same parent, then configured
            // again by buildWebView and given currentPageUrl.
            override fun handleRenderProcessGone(view: View?, detail: Any?): Boolean {
                // If the activity is no longer alive, the crash is still reported as handled but
                // nothing is rebuilt.
                if (!ActivityUtils.isAlive(mActivity)) {
                    return true
                }
                if (webView != null) {
                    if (view == webView) {
                        destroyWebViews()
                        val parent = webView!!.parent as ViewGroup
                        parent.removeView(webView)
                        webView =
                            layoutInflater.inflate(R.layout.over_scrolled_web_view, parent, false) as OverScrolledWebView
                        parent.addView(webView, 0)
                    }
                }
                if (x5WebView != null) {
                    if (view == x5WebView) {
                        destroyWebViews()
                        val parent = x5WebView!!.parent as ViewGroup
                        parent.removeView(x5WebView)
                        x5WebView = layoutInflater.inflate(R.layout.x5_web_view, parent, false) as X5WebView
                        parent.addView(x5WebView, 0)
                    }
                }
                buildWebView()
                loadPageUrl(currentPageUrl)
                return true
            }
        }

        // 设置系统WebViewClient
        webView?.webViewClient = SystemWebViewClient(baseWebViewClient)

        // 设置X5 WebViewClient
        x5WebView?.setWebViewClient(X5WebViewClient(baseWebViewClient))

        // 创建Web Chrome客户端
        val baseChromeClient = object : DefaultWebChromeClient() {
            // 在通用网页中打开
            private fun openCommonWebPage(bundle: Bundle): Boolean {
                // Returning true lets shouldOverrideUrlLoading stop the child view from loading
                // the URL itself.
                ArouterNavigator.navigate(mActivity, "/module_x5_web/activity/commonWebActivity", bundle)
                return true
            }

            override fun handlePermissionRequest(permission: Any?) {
                if (!ActivityUtils.isAlive(mActivity)) {
                    return
                }
                // The check and the request run on the UI thread because they use the activity to
                // ask for permissions.
                mActivity.runOnUiThread {
                    grantPermission(permission)
                }
            }

            private fun grantPermission(permission: Any?) {
                // If camera and storage are already granted to the app, the page's request is
                // granted at once. Otherwise the app asks, and the answer goes to
                // onPermissionGranted or onPermissionDenied.
                if (PermissionUtils.hasCameraAndStoragePermissions(mActivity)) {
                    grantPermissionRequest(permission)
                } else {
                    PermissionUtils.requestCameraAndStoragePermissions(
                        mActivity,
                        { granted -> onPermissionGranted(permission, granted) },
                        { error -> onPermissionDenied(permission, error) })
                }
            }

            override fun handleProgressChanged(webView: View?, newProgress: Int) {
                super.handleProgressChanged(webView, newProgress)
                if (!ActivityUtils.isAlive(mActivity)) {
                    return
                }
                binding.progressBar.progress = newProgress
                // The bar hides once progress reaches its max, even when showProgress turned it on
                // at page start.
                if (newProgress == binding.progressBar.max) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun handleReceivedTitle(webView: View?, title: String?) {
                super.handleReceivedTitle(webView, title)
                if (!ActivityUtils.isAlive(mActivity)) {
                    return
                }
                if (updateTitleEnabled) {
                    // 更新标题
                    if(!TextUtils.isEmpty(title)){
                        pageTitle = title ?: ""
                    }
                    binding.titleText.text = pageTitle
                }
            }

            override fun handleCreateWindow(
                view: View?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                result: Message?
            ): Boolean {
                // The child view is never shown. Its only job is to catch the popup's URL in
                // shouldOverrideUrlLoading and pass it to the common web page route. sendToTarget
                // returns the child to the engine that asked. If the transport is of neither type,
                // nothing is sent, but true is still returned.
                val transport = result?.obj
                when (transport) {
                    is android.webkit.WebView.WebViewTransport -> {
                        val childWebView = android.webkit.WebView(binding.root.context)
                        // 新窗口中的链接交给通用网页打开
                        childWebView.webViewClient = object : android.webkit.WebViewClient() {
                            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                                val bundle = Bundle()
                                bundle.putString("url", url)
                                return openCommonWebPage(bundle)
                            }
                        }
                        transport.webView = childWebView
                        result?.sendToTarget()
                    }
                    is X5WebView.WebViewTransport -> {
                        val childWebView = X5WebView(view?.context)
                        // 新窗口中的链接交给通用网页打开
                        childWebView.setWebViewClient(object : com.tencent.smtt.sdk.WebViewClient() {
                            override fun shouldOverrideUrlLoading(view: X5WebView?, url: String?): Boolean {
                                val bundle = Bundle()
                                bundle.putString("url", url)
                                return openCommonWebPage(bundle)
                            }
                        })
                        transport.setWebView(childWebView)
                        result?.sendToTarget()
                    }
                }
                return true
            }

            override fun handleFileChooser(
                webView: View?,
                filePathCallback: android.webkit.ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?,
                filePathCallbackX5: ValueCallback<Array<Uri>>?,
                fileChooserParamsX5: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams?
            ): Boolean {
                if (!ActivityUtils.isAlive(mActivity)) {
                    return false
                }
                // Both callbacks are stored, although only the one from the calling engine is
                // non-null. Returning true means one of them must later get a value or null.
                systemFileCallback = filePathCallback
                uploadCallbackX5 = filePathCallbackX5
                // Starts with the system params, then takes the params that match the actual view
                // type.
                var acceptTypes: Array<String>? = fileChooserParams?.acceptTypes
                if (webView is X5WebView) {
                    acceptTypes = fileChooserParamsX5?.acceptTypes
                } else if (webView is android.webkit.WebView) {
                    acceptTypes = fileChooserParams?.acceptTypes
                }
                if (fileChooserParams == null && fileChooserParamsX5 == null) {
                    showPickAlbumDialog(false)
                } else if (acceptTypes == null || acceptTypes.isEmpty()) {
                    showPickAlbumDialog(false)
                } else {
                    var hasImageType = false
                    var hasVideoType = false

                    // 遍历数组，检查是否包含 image 和 video 类型
                    for (acceptType in acceptTypes) {
                        if (acceptType.contains("image")) {
                            hasImageType = true
                        } else if (acceptType.contains("video")) {
                            hasVideoType = true
                        }
                    }
                    if (hasVideoType && !hasImageType) { // 只有video
                        showPickVideoDialog()
                    } else if (hasVideoType) { // 同时有image和video
                        showPickAlbumDialog(true)
                    } else if (hasImageType) { // 只有image
                        showPickAlbumDialog(false)
                    } else {
                        showPickAlbumDialog(false)
                    }
                }
                return true
            }


        }
        // 设置系统WebChromeClient
        webView?.webChromeClient = SystemWebChromeClient(baseChromeClient)

        // 设置X5 WebChromeClient
        x5WebView?.setWebChromeClient(X5WebChromeClient(baseChromeClient))

        // The system view is preferred if both exist. Each bridge is registered in separate
        // branches because addJavascriptInterface is declared on each engine's own WebView class.
        // Pages reach the bridges as "WebViewJavascriptBridge" and "gameBasicBusinessJSBridge".
        val noNullWebView = webView ?: x5WebView
        if (noNullWebView != null) {
            // 注入JS桥接对象
            val bridgeHandler = JsBridge(noNullWebView, mActivity)
            if (noNullWebView is android.webkit.WebView) {
                noNullWebView.addJavascriptInterface(
                    bridgeHandler,
                    "WebViewJavascriptBridge"
                )
            } else if (noNullWebView is X5WebView) {
                noNullWebView.addJavascriptInterface(
                    bridgeHandler,
                    "WebViewJavascriptBridge"
                )
            }
            if (noNullWebView is android.webkit.WebView) {
                noNullWebView.addJavascriptInterface(
                    JsBridgeGame(
                        noNullWebView,
                        mActivity
                    ),
                    "gameBasicBusinessJSBridge"
                )
            } else if (noNullWebView is X5WebView) {
                noNullWebView.addJavascriptInterface(
                    JsBridgeGame(
                        noNullWebView,
                        mActivity
                    ),
                    "gameBasicBusinessJSBridge"
                )
            }
        }
    }


    // 显示选择图片/拍照弹框
    private fun showPickAlbumDialog(isHasImage: Boolean) {
        // true is passed only when the page accepts both images and video, and it opens the camera
        // window instead of the image picker. Both windows report back through handlePickedPath.
        if (isHasImage) {
            AlbumUtils.showPickCameraWindow(
                mActivity,
                false,
                false,
                1,
                1
            ) { path -> handlePickedPath(path) }
        } else {
            AlbumUtils.showPickImageWindow(
                mActivity,
                false,
                false,
                -1,
                -1
            ) { path -> handlePickedPath(path) }
        }
    }

    // 拍摄视频
    private fun showPickVideoDialog() {
        // The captured video path goes through the same handlePickedPath delivery as images.
        AlbumUtils.takeVideo(mActivity) { path -> handlePickedPath(path) }
    }

    private fun handlePickedPath(path: String?) {
        // An empty or null path cancels the pending chooser. Otherwise the first deliverFileResult
        // call answers and clears both callbacks, so the second check finds null and skips.
        if (TextUtils.isEmpty(path)) {
            resetFileCallbacks()
        } else {
            val file = File(path!!)
            if (systemFileCallback != null) {
                deliverFileResult(Uri.fromFile(file))
            }
            if (uploadCallbackX5 != null) {
                deliverFileResult(Uri.fromFile(file))
            }
        }
    }

    private fun deliverFileResult(result: Uri?) {
        LogUtils.info("######Album ------------ onReceiveValueCallback")
        // A null Uri returns early and leaves the callbacks pending.
        if (result == null) return
        if (systemFileCallback != null) {
            LogUtils.info("###### 上传视频图片信息2：$result")
            // Each callback gets a one-element array and is then cleared, so it is called at most
            // once.
            systemFileCallback?.onReceiveValue(arrayOf(result))
            systemFileCallback = null
        }
        if (uploadCallbackX5 != null) {
            LogUtils.info("###### 上传视频图片信息2：$result")
            uploadCallbackX5?.onReceiveValue(arrayOf(result))
            uploadCallbackX5 = null
        }
    }

    private fun resetFileCallbacks() {
        if (systemFileCallback != null) {
            // Passing null to a file-chooser callback tells the WebView the choice was cancelled,
            // which lets the page's file input work again.
            systemFileCallback!!.onReceiveValue(null)
            systemFileCallback = null
        }
        if (uploadCallbackX5 != null) {
            uploadCallbackX5!!.onReceiveValue(null)
            uploadCallbackX5 = null
        }
    }

    /**
     * Both engines' download events lead to openDownloadUrl with just the URL.
     */
    private fun setDownloadListeners() {
        // 设置系统WebView下载监听器
        webView?.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
                handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
            }
        })

        // 设置X5 WebView下载监听器
        x5WebView?.setDownloadListener(object : com.tencent.smtt.sdk.DownloadListener {
            override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
                handleX5Download(url, userAgent, contentDisposition, mimeType, contentLength)
            }
        })
    }

    private fun handleDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        openDownloadUrl(url)
    }

    private fun handleX5Download(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        openDownloadUrl(url)
    }

    private fun openDownloadUrl(downloadUrl: String) {
        if (downloadUrl.startsWith("http")) {
            try { mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))) } catch (e: ActivityNotFoundException) { LogUtils.printTrace(e) }
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
                .apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    data = Uri.parse(downloadUrl)
                }
            try { mActivity.startActivity(intent) } catch (e: ActivityNotFoundException) { LogUtils.printTrace(e) }
        }
    }

    // 权限检查后执行
    private fun grantPermissionRequest(permission: Any?) {
        // Grants every resource the page asked for. The two branches are needed because each
        // engine has its own PermissionRequest type. Any exception is logged and swallowed.
        try {
            if (permission != null) {
                // Android原生权限请求
                if (permission is PermissionRequest) {
                    permission.grant(permission.resources)
                    permission.origin
                }

                // X5权限请求
                if (permission is com.tencent.smtt.export.external.interfaces.PermissionRequest) {
                    permission.grant(permission.resources)
                    permission.origin
                }
            }
        } catch (e: Exception) {
            LogUtils.printTrace(e)
        }
    }

    // 拒绝网页的权限请求
    private fun denyPermissionRequest(permission: Any?) {
        // Uses the same per-engine type checks as the grant path.
        try {
            if (permission is PermissionRequest) {
                permission.deny()
            }
            if (permission is com.tencent.smtt.export.external.interfaces.PermissionRequest) {
                permission.deny()
            }
        } catch (e: Exception) {
            LogUtils.printTrace(e)
        }
    }

    // 权限获取成功
    private fun onPermissionGranted(o: Any?, granted: Boolean?) {
        // 获取权限后重新执行权限请求
        if (granted == false) {
            denyPermissionRequest(o)
        } else {
            grantPermissionRequest(o)
        }
    }

    // 权限获取失败
    private fun onPermissionDenied(o: Any?, failure: Any?) {
        // 系统权限未授予，拒绝网页的权限请求
        denyPermissionRequest(o)
    }

    // 加载URL到WebView
    private fun loadUrlInWebViews(url: String) {
        // 设置WebView的HTTP头
        val httpHeaders = HashMap<String, String>()
        val extraTags = StringBuilder(url)

        LogUtils.info("webview##  网页加载地址loadUrl: $extraTags")

        // 加载URL到系统WebView
        webView?.let {
            it.loadUrl(extraTags.toString(), httpHeaders)
        }

        // 加载URL到X5 WebView
        x5WebView?.let {
            it.loadUrl(extraTags.toString(), httpHeaders)
        }

        // 处理ViewPager相关设置
        viewPager?.let {
            webView?.setParentViewPager(it)
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    private fun isFinishAction(webAction: Int): Boolean {
        // Used by handleBackPress. These are two of the values for which handleFinishAction clears
        // the WebViewManager stack.
        return webAction == 1001 ||
                webAction == 1004
    }

    fun bindViewPager(viewPager: SlideViewPager) {
        // Only stores the pager. It takes effect in buildWebView or on the next loadUrlInWebViews.
        this.viewPager = viewPager
    }

    /** The Find tab shows this page again: its web views resume, as in onResume. */
    fun onTabVisible() {
        webView?.onResume()
        x5WebView?.onResume()
    }

    private fun setTitleBarVisibility(visibility: Int) {
        // The title bar and the status bar view are shown or hidden together. The content
        // container gets a 48 dp top margin when they are visible and 0 when hidden.
        binding.titleBar.visibility = visibility
        binding.statusBarView.visibility = visibility
        //设置contentContainer的上边距 
        val params = binding.contentContainer.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = if (visibility == View.VISIBLE) ScreenUtils.dp2px(48f) else 0
    }

    private fun onRetryButtonClick(view: View) {
        // Still offline keeps the bar visible. Otherwise the original url is loaded again, not
        // currentPageUrl.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            binding.bottomBar.visibility = View.VISIBLE
        } else {
            loadPageUrl(url)
            binding.bottomBar.visibility = View.GONE
        }
    }

    // 处理EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage<*>?) {
        // All three codes reload the original url. 10001001 needs a login and a url containing the
        // resell or merge URL. 10001008 needs the merge URL or "refresh=1". 10001026 needs a login
        // and any non-empty url.
        when (message!!.code) {
            // 登录成功
            10001001 -> {
                LogUtils.info("#####  Login_Success -------  ")
                if (!LoginChecker.isLoggedIn()) return
                val transSaleUrl = WebUrls.buildUrl("/resell/?")
                val synthesisUrl = WebUrls.buildUrl("/item/merge/?")
                if (!ClassifyUtil.isEmpty(url)) {
                    if (url.contains(transSaleUrl) || url.contains(synthesisUrl)) {
                        loadPageUrl(url)
                    }
                }
            }

            10001008 -> {
                val synthesisUrl = WebUrls.buildUrl("/item/merge/?")
                if (!ClassifyUtil.isEmpty(url)) {
                    if (url.contains(synthesisUrl) || url.contains("refresh=1")) {
                        loadPageUrl(url)
                    }
                }
            }

            10001026 -> {
                if (!LoginChecker.isLoggedIn()) return
                if (!ClassifyUtil.isEmpty(url)) {
                    loadPageUrl(url)
                }
            }
        }
    }

    private fun handleBackPress() {
        // The close path never steps back in page history. Pay pages and webAction 1001/1004 go
        // through handleBackNavigation, which finishes or removes before reaching goBackInWebView.
        // webAction 9999/9998 post 10001024 and then finish, and any other value just finishes.
        if (isOpenPayPage || isFinishAction(webAction)) {
            handleBackNavigation()
        } else {
            if (webAction == 9999 || webAction == 9998) {
                val postMessage = EventMessage<Int>(10001024)
                EventBus.getDefault().post(postMessage)
                mActivity.finish()
            } else {
                mActivity.finish()
            }
        }
    }

    /**
     * Returns true only when it finished the activity: 1001 clears the WebViewManager stack,
     * 1002/1003 set RESULT_OK, and 1004 clears the stack and returns.
     */
    private fun handleFinishAction(webAction: Int): Boolean {
        // 1. 定义基础变量
        var isSwallowingAction = false // 用于返回给外部

        // 2. 使用 when 语句进行分支处理
        when (webAction) {
            1001 -> {
                WebViewManager.getInstance().clearStack(true)
                mActivity.finish()
                isSwallowingAction = true
            }

            1002,
            1003 -> {
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
                isSwallowingAction = true
            }

            1004 -> {
                WebViewManager.getInstance().clearStackAndReturn(true)
                mActivity.finish()
                isSwallowingAction = true
            }

            else -> {
                // 3. 默认情况：action 不匹配任何一个，不吞噬事件
                isSwallowingAction = false
            }
        }

        return isSwallowingAction
    }

    // 处理页面返回逻辑
    fun handleBackNavigation() {
        // Steps in order: blank the game page, remove the fragment if asked, handle pay pages,
        // handle finish actions, go back in history, and otherwise finish. For example, webAction
        // 9998 with no history posts 10001024 and then finishes.
        if (hasBinding() && runGame) {
            webView?.loadUrl("about:blank")
            x5WebView?.loadUrl("about:blank")
        }
        val arguments = arguments
        if (arguments?.getBoolean("removeWebFragmentOnBack", false) ?: false) {
            mActivity.supportFragmentManager
                .beginTransaction()
                .remove(this@X5WebViewFragment)
                .commit()
            return
        }
        if (isOpenPayPage) {
            // A pay page always finishes the activity. It clears the stack when WebViewManager has
            // history, and otherwise posts 10001024.
            if (WebViewManager.getInstance().hasHistory()) {
                WebViewManager.getInstance().clearStack(true)
            } else {
                val postMessage = EventMessage<Int>(10001024)
                EventBus.getDefault().post(postMessage)
            }
            mActivity.finish()
            return
        }

        if (handleFinishAction(webAction)) {
            return
        }

        // 尝试返回上一页
        if (goBackInWebView()) {
            return
        } else {
            if (webAction == 9999 || webAction == 9998) {
                val postMessage = EventMessage<Int>(10001024)
                EventBus.getDefault().post(postMessage)

            }
            mActivity.finish()
        }
    }

    private fun onBackClick(view: View) {
        handleBackNavigation()
    }

    // 返回上一页
    private fun goBackInWebView(): Boolean {
        // The system view is checked first. With a single engine, only one of these checks can
        // succeed.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        if (x5WebView?.canGoBack() == true) {
            x5WebView?.goBack()
            return true
        }
        return false
    }

    private fun reloadPage() {
        // A click can arrive after the view or activity is gone, so the reload runs only while
        // both exist. When offline, the retry bar is shown instead.
        if (!isActivityAttached() || !hasBinding()) {
            return
        }
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            binding.bottomBar.visibility = View.VISIBLE
        } else {
            webView?.reload()
            x5WebView?.reload()
            binding.bottomBar.visibility = View.GONE
        }
    }

    private fun onCloseClick(view: View) {
        handleBackPress()
    }

    // 加载URL到WebView
    private fun loadPageUrl(rawUrl: String) {
        // An empty URL closes the activity, if it is alive, instead of loading.
        if (ClassifyUtil.isEmpty(rawUrl)) {
            if (ActivityUtils.isAlive(mActivity)) {
                mActivity.finish()
            }
            return
        }
        loadUrlInWebViews(rawUrl)
    }

    private fun destroyWebViews() {
        // Unlike onDestroyView, this keeps the fields set. The renderer-gone handler relies on
        // that to find the old view's parent.
        timeoutTimer.cancel()
        webView?.destroy()
        x5WebView?.destroy()
    }

    // 设置状态栏占位视图的高度
    private fun setStatusBarVisible(fullScreen: Boolean) {
        // The parameter shadows the fullScreen field. The cast requires shadowView's parent to be
        // a LinearLayout, and setting the params again makes the new height take effect.
        val params = binding.shadowView.layoutParams as LinearLayout.LayoutParams
        params.height = if (fullScreen) StatusBarUtils.getStatusBarHeight(mActivity) else 0
        binding.shadowView.layoutParams = params
    }
}
