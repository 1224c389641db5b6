/*
 * Shows a full-screen splash ad from the settings held in OpenScreenAdConfig, which stores the
 * image URL, the time window, the local file path and the MD5 of the URL. downloadAdPic saves a
 * file and writes its path and MD5 into that config. showAdIfReady reads the config, starts a new
 * download when the file is missing or stale, and otherwise opens the dialog through showAdImage.
 * AdDialogBinder fills the dialog and runs the countdown. The companion flag isAdPending must be
 * set with updateAdPending(true) before each showAdIfReady call, because the flag is used up once
 * the ad is active. Main-page dialogs stay suppressed while the ad is shown and are turned back on
 * 200 ms after it is dismissed.
 */
package com.brimetor.art.app.manager

import app.common.ActivityUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.app.databinding.ViewAdLayerBinding
import com.brimetor.art.app.pagedialog.main.MainPageAdManager
import app.util2.Md5Utils
import app.util3.ScreenUtils
import app.common.showBindingDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import app.image2.ImageLoader
import router.ArouterNavigator
import app.openscreen.OpenScreenAdConfig
import calvotia.AppRouter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util2.CountdownController
import app.util2.LogUtils
import utils.BitmapUtils
import app.util3.debugLog
import app.util3.findFragmentActivity
import app.util3.hasContent
import app.web.ImageUrlUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class AdManager {

    companion object {
        /**
         * A synchronized lazy creates a single AdManager the first time instance is read.
         */
        private val instanceLazy: Lazy<AdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, { AdManager() })

        val instance: AdManager
            get() {
                return instanceLazy.value
            }

        /**
         * Lives in the companion, so one flag is shared by every caller. showAdIfReady only goes
         * ahead when the flag is true, and then clears it.
         */
        private var isAdPending = false

        /**
         * Returns the same object as instance.
         */
        fun getInstanceLazy(): AdManager = instance

        fun updateAdPending(pending: Boolean) {
            isAdPending = pending
        }


    }

    /**
     * 下载开屏广告图片到本地缓存
     */
    fun downloadAdPic(context: Context?, picUrl: String?) {
        // Nothing is downloaded when ActivityUtils.isAlive rejects the context.
        if (!ActivityUtils.isAlive(context)) return
        if (picUrl.isNullOrEmpty()) {
            return
        }
        LogUtils.info("###### 开屏广告 picUrl：$picUrl")
        ImageLoader.downloadFile(
            context,
            picUrl
        ) { file ->
            var filePath = file?.absolutePath ?: ""
            LogUtils.info("####### 开屏广告 下载filePath: $filePath")
            // Path and MD5 are saved only when a file exists and its path is non-empty. The MD5 is
            // taken from picUrl as given, so it matches the later check in showAdIfReady only when
            // the caller passes the URL already run through ImageUrlUtils.toImageUrl, as
            // showAdIfReady does.
            if (file != null && file.exists() && filePath.hasContent()) {
                // 保存广告图片本地路径
                OpenScreenAdConfig.adLocalFilePath = filePath
                // 保存广告图片地址的MD5
                OpenScreenAdConfig.adImgMd5 = Md5Utils.md5OfString(picUrl)
            }
        }
    }

    /**
     * 判断广告是否激活且在有效期内
     */
    fun isAdActive(): Boolean {
        val isOpen = OpenScreenAdConfig.isOpen
        val imgUrl = OpenScreenAdConfig.adImgUrl
        val startTime = OpenScreenAdConfig.adStartTime
        val endTime = OpenScreenAdConfig.adEndTime
        val adDuration = OpenScreenAdConfig.adDuration
        val localPath = OpenScreenAdConfig.adLocalFilePath


        val currentTime = System.currentTimeMillis()
        // The window is inclusive, and a start or end time of zero or below means no window.
        // Example: start 1000, end 2000 and now 2000 give true; start 0 gives false at any time.
        val isTimeAvailable =
            currentTime >= startTime && currentTime <= endTime && startTime > 0 && endTime > 0
        LogUtils.info("##### 开屏广告 isOpen: $isOpen, imgUrl: $imgUrl, startTime: $startTime, endTime: $endTime, isTimeAvailable: $isTimeAvailable, adDuration: $adDuration, localPath: $localPath")

        // adDuration and localPath are only logged here. Whether a file exists is checked later,
        // in showAdIfReady.
        return isOpen == 1 && !TextUtils.isEmpty(imgUrl) && isTimeAvailable
    }

    /**
     * 处理广告点击跳转
     */
    private fun handleAdJump(context: Context?, jumpType: Int?, relationId: Long?, linkUrl: String?) {
        // Values other than 0, 1 and 2 fall through the when, so a click does nothing.
        if (jumpType == null) return
        when (jumpType) {
            0 -> {
                // A relation id that prints as "0" opens nothing.
                val albumId = relationId.toString()
                if (albumId.isNotEmpty() && albumId != "0") {
                    AppRouter.getInstance().openAlbum(context, albumId)
                }
            }

            1 -> {
                val albumId = relationId.toString()
                val startId = ""
                if (albumId.isNotEmpty() && albumId != "0") {
                    AppRouter.getInstance().openRelationPage(context, albumId, startId)
                }
            }

            2 -> { // 外链跳转
                // Only absolute http or https links are sent to the web page route. Any other link
                // is ignored.
                if (!linkUrl.isNullOrEmpty() && (linkUrl.startsWith("http://") || linkUrl.startsWith(
                        "https://"
                    ))
                ) {
                    val bundle = Bundle()
                    bundle.putString("url", linkUrl)
                    ArouterNavigator.navigate(
                        context,
                        "/module_x5_web/activity/commonWebActivity",
                        bundle
                    )
                }
            }
        }
    }

    /**
     * 满足条件时展示开屏广告，图片未就绪时先下载
     */
    fun showAdIfReady(context: Context?) {
        // The pending flag is cleared before the image checks below. If the method returns early,
        // the ad will not show again until updateAdPending(true) is called once more.
        if (isAdActive() && isAdPending) {
            // 重置广告展示标志
            isAdPending = false
            // 从配置中获取广告信息
            val jumpType = OpenScreenAdConfig.jumpType
            // The ad's click target is read from the config here and passed through to the
            // dialog's click handler.
            val relationId = OpenScreenAdConfig.relationId
            val linkUrl = OpenScreenAdConfig.adLinkUrl
            var adImageUrl = OpenScreenAdConfig.adImgUrl
            if (adImageUrl.isEmpty()) return
            val localFilePath = OpenScreenAdConfig.adLocalFilePath
            val imageFile = File(localFilePath)
            // An empty path builds File(""), which does not exist, so either test marks the image
            // as missing.
            val imageNotDownloaded = TextUtils.isEmpty(localFilePath) || !imageFile.exists()
            // Compares the stored MD5 with the MD5 of the converted URL. A new image URL in the
            // config therefore sets md5Diff even while the old file is still on disk.
            val md5Diff =
                OpenScreenAdConfig.adImgMd5 != Md5Utils.md5OfString(ImageUrlUtils.toImageUrl(adImageUrl))
            // 图片未下载或广告图片地址已变化时重新下载
            if (imageNotDownloaded || md5Diff) {
                // Reassigned so that picSplitUrl holds the converted URL on this branch only.
                adImageUrl = ImageUrlUtils.toImageUrl(adImageUrl)
                downloadAdPic(context, adImageUrl)
                // With no local file the download is left running and nothing is shown. When only
                // the MD5 differs, the old local file is still shown while the new one downloads.
                if (imageNotDownloaded) {
                    return
                }
            }
            val picSplitUrl = adImageUrl

            // Turned back off only by the timer in the dialog's onDismiss.
            MainPageAdManager.setSuppressed(true)

            // 非 GIF 且图片未变化时直接解码本地文件
            var adImageBitmap: Bitmap? = null
            // A GIF URL, or a stale MD5, leaves adImageBitmap null. The binder then loads
            // imagePath through ImageLoader instead of using a decoded bitmap.
            val isGif =
                picSplitUrl.lowercase(Locale.ROOT).contains(".gif") || md5Diff
            if (!isGif) {
                adImageBitmap = BitmapUtils.decodeFile(localFilePath)
            }
            showAdImage(
                context,
                localFilePath,
                imageFile,
                jumpType,
                relationId,
                linkUrl,
                adImageBitmap
            )
        }
    }

    /**
     * 显示开屏广告图片弹窗
     */
    private fun showAdImage(
        context: Context?,
        imagePath: String,
        file: File,
        jumpType: Int,
        relationId: Long,
        linkUrl: String, adImageBitmap: Bitmap?
    ) {

        // Shared holder: AdDialogBinder stores the countdown in it, and onDismiss cancels it.
        val countdownHolder = Ref.ObjectRef<CountdownController?>()

        // The dialog fills the screen, adds no dimming, and cannot be closed with back or an
        // outside touch. Only the buttons, the countdown or a load failure close it.
        val dialogData = DialogData(
            cancelable = false,
            canceledOnTouchOutside = false,
            width = ScreenUtils.getScreenWidth(context),
            height = ScreenUtils.getScreenHeight(context),
            dimAmount = 0f
        )

        // 显示开屏广告图片弹窗
        showBindingDialog(
            context,
            ViewAdLayerBinding::inflate,
            dialogData,
            AdDialogBinder(
                adImageBitmap = adImageBitmap,
                imageUrl = imagePath,
                onImageClick = { fragment, view ->
                    handleAdJump(
                        fragment.context,
                        jumpType,
                        relationId,
                        linkUrl
                    )
                    fragment.dialog.takeIf { it?.isShowing == true }?.let {
                        // Dismisses only while the dialog is showing, after the jump has been
                        // started.
                        fragment.dismiss()

                    }
                },
                onCloseClick = { fragment, view ->
                    fragment.dialog.takeIf { it?.isShowing == true }?.let {
                        fragment.dismiss()
                    }
                },
                imageFile = file,
                countdownHolder = countdownHolder,
            ),
            object : DialogCallback {
                override fun onDismiss() {
                    super.onDismiss()
                    // Stops the countdown so it cannot tick again after the dialog closes.
                    countdownHolder.element?.cancelTimer()

                    // 弹窗关闭后延迟 200ms 恢复主页弹窗，页面销毁时取消
                    if (context != null) {
                        // If no activity or lifecycle is found, no timer is started and main-page
                        // dialogs stay suppressed.
                        val compatActivity = findFragmentActivity(context)
                        compatActivity?.lifecycle?.let { lifecycle ->
                            val disposableHolder = Ref.ObjectRef<Disposable?>()
                            // Waits 200 ms, then turns main-page dialogs back on and shows them on
                            // the main thread.
                            disposableHolder.element =
                                Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(object :
                                        Consumer<Long> {
                                        override fun accept(aLong: Long) {
                                            debugLog("-Mark", "rxUi-execute")
                                            MainPageAdManager.setSuppressed(false)
                                            // Looks up the activity again from the same context
                                            // when the timer fires.
                                            MainPageAdManager.showMainPageDialog(findFragmentActivity(context))
                                        }
                                    }, object : Consumer<Throwable> {
                                        override fun accept(throwable: Throwable) {
                                            debugLog(
                                                "-Mark",
                                                "rxUi-error: ${throwable.message}"
                                            )
                                        }
                                    })

                            // Disposes the pending timer if the activity is destroyed before the
                            // 200 ms have passed.
                            lifecycle.addObserver(object : DefaultLifecycleObserver {
                                override fun onDestroy(owner: LifecycleOwner) {
                                    super.onDestroy(owner)
                                    debugLog("-Mark", "rxUi-onDestroy")
                                    disposableHolder.element?.dispose()
                                }

                            })
                        }
                    }
                }

                // Does nothing; all dismiss handling is in the no-argument onDismiss.
                override fun onDismiss(isCompletelyClosed: Boolean) {
                }
            }
        )

    }


    /**
     * Fills the dialog's binding: it sets the image, starts the countdown and wires both click
     * listeners.
     */
    private class AdDialogBinder(
        private val adImageBitmap: Bitmap?,
        private val imageUrl: String,
        private val onImageClick: (DialogFragment, View) -> Unit,
        private val onCloseClick: (DialogFragment, View) -> Unit,
        private val imageFile: File,
        private val countdownHolder: Ref.ObjectRef<CountdownController?>
    ) : DialogBindingCallback<ViewAdLayerBinding> {


        override fun onDialogViewBinding(binding: ViewAdLayerBinding, fragment: DialogFragment) {


            // Holds a non-empty string only when every step in the try succeeds. Any exception
            // gives null, which triggers the cleanup below.
            val loadResult: String? = try {
                if (adImageBitmap != null) {
                    binding.adImage.setImageBitmap(adImageBitmap)
                } else {
                    // Loads from the local file path, with 0 as the fallback icon.
                    ImageLoader.loadWithIcon(binding.adImage, imageUrl, defIcon = 0)
                }

                // 启动倒计时
                var adDuration = OpenScreenAdConfig.adDuration
                // A duration of zero or below becomes 3 seconds.
                if (adDuration <= 0) adDuration = 3
                // Runs one second longer than the duration, with 1000 ms ticks. For 3 seconds the
                // controller gets 4000 ms; a tick with 3500 ms left shows "3 跳过", and one with
                // under 1000 ms left closes the dialog.
                countdownHolder.element = CountdownController(
                    (adDuration + 1) * 1000,
                    1000,
                    CountdownListener(fragment, binding)
                )
                countdownHolder.element?.start()

                // 显示跳过按钮
                binding.skipButton.visibility = View.VISIBLE
                "load_ad_image_success"
            } catch (e: Exception) {
                // The exception is only printed. The null result is what starts the cleanup.
                e.printStackTrace()
                null
            }

            // 加载失败时删除本地图片、清空广告配置并关闭弹窗
            if (loadResult.isNullOrEmpty()) {

                // Deletes the local image and clears the stored config, then closes the dialog.
                // The click listeners below are still attached.
                if (imageFile.exists()) {
                    imageFile.delete()
                }
                OpenScreenAdConfig.clear()

                // Dismisses only if the dialog is already showing.
                fragment.dialog.takeIf { it?.isShowing == true }?.let {
                    fragment.dismiss()
                }
            }

            // 图片点击事件
            binding.adImage.setOnClickListener { view -> onImageClick(fragment, view) }
            // 跳过按钮点击事件
            binding.skipButton.setOnClickListener { view -> onCloseClick(fragment, view) }


        }

        private class CountdownListener(
            private val dialogFragment: DialogFragment,
            private val binding: ViewAdLayerBinding
        ) : CountdownController.CountdownListener {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // The final partial second is never displayed; the dialog closes instead.
                if (millisUntilFinished < 1000) {
                    dialogFragment.dialog.takeIf { it?.isShowing == true }?.let {
                        dialogFragment.dismiss()
                    }
                    return
                }
                // 更新倒计时显示
                binding.skipButton.text = "${millisUntilFinished / 1000} 跳过"
            }

            /**
             * Backup close in case no tick arrives in the last second.
             */
            override fun onFinish() {
                // 倒计时结束，关闭弹窗
                dialogFragment.dialog.takeIf { it?.isShowing == true }?.let {
                    dialogFragment.dismiss()
                }
            }
        }

    }
}
