/*
 * Shows a loading dialog while the X5 browser core is made ready, then reports through
 * onLoadFinish whether QbSdk says the X5 core is in use. If QbSdk already reports X5, it finishes
 * at once. Otherwise, when CacheManager.exists2() is false, it puts a download listener in
 * X5WebManager.loadCallback and may enqueue X5CoreWorker, mapping download progress onto the bar.
 * Once the cache exists or the download succeeds, schedulePreInit waits until at least 3 seconds
 * after X5WebManager.installStartTime and then calls QbSdk.preInit. dismiss clears the shared
 * loadCallback and the pending timeout, and a 2-second timeout finishes with the current core
 * state if onViewInitFinished never arrives.
 */
package com.brimetor.art.x5.web

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.cache2.CacheManager
import com.brimetor.art.x5.web.databinding.ActivityGameLoadingBinding
import com.brimetor.art.x5.web.x5webview.core.X5CoreWorker
import com.tencent.smtt.sdk.QbSdk
import app.download.DownloadManager
import app.prefs2.AppMmkvPrefs
import app.util2.ToastUtils
import app.util3.debugLog
import app.webview.ResourceIds
import app.support.enqueueWorker
import app.web2.X5WebManager
import kotlin.math.roundToInt

/**
 * onLoadFinish is not called when the dialog closes through a download failure, an empty download
 * URL or a user cancel, because those paths call dismiss without finishWithResult.
 */
class X5CoreLoadingDialog(context: Context, val onLoadFinish: (Boolean) -> Unit) :
    Dialog(context) {
    private var binding: ActivityGameLoadingBinding? = null
    /**
     * Checked with == true, so both null and false let pre-init start; it stops a second start
     * when both onSuccess and the cached path schedule it.
     */
    private var preInitStarted: Boolean? = false

    /**
     * Lazy, so postDelayed and removeCallbacks get the same Runnable instance, which
     * removeCallbacks needs in order to match it.
     */
    private val mInitTimeoutRunnable by lazy {
        Runnable {
            // Skips the callback if the dialog is already closed, so onLoadFinish is not reported
            // a second time.
            if (!isShowing) return@Runnable
            // 超时后直接结束加载，按当前内核状态回调
            binding?.progressView?.progress = 100
            finishWithResult(QbSdk.isX5Core())
        }
    }

    override fun dismiss() {
        X5WebManager.loadCallback = null
        binding?.root?.removeCallbacks(mInitTimeoutRunnable)
        super.dismiss()
    }

    /**
     * Dismisses before calling back, so the listener and timeout are cleared before the caller
     * reacts.
     */
    private fun finishWithResult(useX5: Boolean) {
        dismiss()
        onLoadFinish(useX5)
    }

    private fun schedulePreInit() {
        // 距内核安装开始不足 3 秒时，延迟到满 3 秒再触发 QbSdk.preInit
        val installStart = X5WebManager.installStartTime
        // 默认延迟时间
        var delay: Long = 3000
        // For example, an install started 1000 ms ago gives a delay of 2000, one started 5000 ms
        // ago gives 0, and a null start time keeps 3000.
        if (installStart != null) {
            val passed = System.currentTimeMillis() - installStart
            delay = if (passed >= 3000) {
                0
            } else {
                3000 - passed
            }
        }
        // Posted on the binding root, so nothing is scheduled if binding is still null.
        binding?.root?.postDelayed({
            startX5PreInit()
        }, delay)
    }

    private fun startX5PreInit() {
        if (preInitStarted == true) return
        preInitStarted = true
        binding?.progressView?.progress = 95
        // 兜底：如果 onViewInitFinished 长时间不返回
        binding?.root?.postDelayed(mInitTimeoutRunnable, 2000)
        QbSdk.preInit(context.applicationContext, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                debugLog(
                    "X5WebViewLog",
                    "onCoreInitFinished，canLoadX5: ${QbSdk.isX5Core()}"
                )
                binding?.progressView?.progress = 98
            }

            // The result is read from QbSdk.isX5Core(), not from the canLoadX5 argument.
            override fun onViewInitFinished(canLoadX5: Boolean) {
                debugLog(
                    "X5WebViewLog",
                    "onViewInitFinished，canLoadX5: ${QbSdk.isX5Core()}}"
                )
                // 业务 init 完成后再决定使用哪家内核创建 WebView
                binding?.root?.removeCallbacks(mInitTimeoutRunnable)
                // The timeout is removed first, so a closed dialog leaves no pending runnable
                // behind.
                if (!isShowing) {
                    return
                }
                binding?.progressView?.progress = 100
                finishWithResult(QbSdk.isX5Core())

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameLoadingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // 设置窗口背景
        window?.decorView?.setBackgroundResource(ResourceIds.themeBackgroundRes)
        window?.attributes?.dimAmount = 0.2f
        // A cancel goes through dismiss, which clears the listener and timeout without calling
        // onLoadFinish.
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        binding?.root?.setBackgroundResource(ResourceIds.themeBackgroundRes)

        // X5 内核已可用时直接回调
        if (QbSdk.isX5Core()) {
            // The finish is posted, so dismiss runs after onCreate has returned rather than during
            // window setup.
            binding?.root?.post { finishWithResult(true) }
        } else {
            val cacheManager = CacheManager
            // 如果本地未缓存则需要等待下载完成后再加载
            if (!cacheManager.exists2()) {
                // 实现监听器
                X5WebManager.loadCallback = object : DownloadManager.Listener {
                    override fun onProgress(
                        currentByte: Long,
                        totalByte: Long,
                        url: String?
                    ) {
                        // 下载进度映射到 0 - 95
                        val progress = (currentByte * 0.95 / totalByte) * 100
                        binding?.apply {
                            progressView.progress = progress.roundToInt()
                        }

                    }

                    override fun onSuccess(url: String?) {
                        // 下载完成后再进行预初始化
                        schedulePreInit()
                    }

                    // This closes the dialog without calling onLoadFinish.
                    override fun onFailure(url: String?, e: String?) {
                        ToastUtils.showToast("连接超时，请重试")
                        dismiss()
                    }

                    override fun onPause() {

                    }
                }
                // A new worker is enqueued only when getSize returns -1; otherwise the dialog only
                // listens through loadCallback.
                if (cacheManager.getSize() == -1) {
                    debugLog("X5WebViewLog", "重新开始下载浏览器内核")
                    if (TextUtils.isEmpty(AppMmkvPrefs.x5KernelDownloadUrl)) {
                        ToastUtils.showToast("网络异常，请稍候重试")
                        // The return skips the exists2 check below, so no pre-init is scheduled.
                        binding?.root?.post { dismiss() }
                        return
                    }
                    val inputData = hashMapOf<String, String>().apply {
                        this["remote_x5_core_url"] =
                            AppMmkvPrefs.x5KernelDownloadUrl
                    }
                    X5WebManager.tbsVersion = 100
                    enqueueWorker(
                        context.applicationContext,
                        X5CoreWorker::class.java,
                        inputData
                    )
                }
            }

            // Checked again instead of an else, so a cache found here starts pre-init at 50 even
            // after the listener was set.
            if (cacheManager.exists2()) {
                // 如果已经缓存了“核心资源”，那么说明本地已经有资源来初始化，无需等待下载完成
                binding?.progressView?.progress = 50
                schedulePreInit()
            }
        }
    }
}
