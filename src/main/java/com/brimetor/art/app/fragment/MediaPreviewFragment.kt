/*
 * Shows one work's media full screen. An MP4 with a player model gets a video player over a cover
 * image, and anything else gets a zoomable picture. Arguments are read first, then the views and
 * player callbacks are wired, then content is bound. The picture path runs from a bitmap load,
 * through a save to local storage, into one view built inside largeProductIconLayout, and owners
 * can long-press that view to save it to the album. Playback state lives in the playing, looping
 * and videoDuration fields, which the player callbacks update, while orientation changes reshape
 * the close and rotate controls.
 */
package com.brimetor.art.app.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.base.BaseBindingFragment
import app.common.PermissionUtils
import app.dialog.SaveMenuDialog
import app.util3.bindClick
import app.image2.ImageLoader
import player.PlayerStateListener
import app.thread.ThreadManager
import app.common.ImageSaveUtils
import app.account.LoginChecker
import app.util2.ToastUtils
import user.UserManager
import app.util3.ScreenUtils
import app.util2.Md5Utils
import app.util2.LogUtils
import app.util2.TimeUtils
import app.util3.setFragmentStatusBarDarkFont
import art.i8.slhn.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.commonmodule.image.ScaleTypeCornersTransformation as RoundedCornersTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.brimetor.art.app.databinding.FragmentMediaPreviewBinding
import com.brimetor.art.base.manager.ShareManager
import com.tencent.liteav.kit.superplayer.TecSuperPlayerModel

/**
 * 作品 - 媒体预览
 */

@Route(path = "/module_app/fragment/mediaPreviewFragment")
class MediaPreviewFragment : BaseBindingFragment<FragmentMediaPreviewBinding>(FragmentMediaPreviewBinding::inflate) {

    // 视频播放器模型
    private var playerModel: TecSuperPlayerModel? = null

    /**
     * Only the value 1 has an effect: bindContent turns it into looping.
     */
    private var autoPlayMode = 0 // 0-手动播放  1-自动播放

    private var convertPicUrl = "" // 封面图预览
    private var mediaType = "" // 文件类型
    /**
     * Passed with playerHeight as the width:height pair of the cover's ratio in bindContent; the
     * 300 by 300 dp defaults give 1:1.
     */
    private var playerWidth: Int = ScreenUtils.dpToPx(300f) // 视频播放窗口的宽度
    private var playerHeight: Int = ScreenUtils.dpToPx(300f) // 视频播放窗口的高度
    /**
     * When true, each completion that happens while playing also shows the preview-finished toast.
     */
    private var trialMode = false // 是否是体验模式
    /**
     * Enables long-press saving on the displayed picture.
     */
    private var owner = false // 是否拥有者

    /**
     * Zero until the first progress callback with a positive duration, then fixed to the player's
     * own duration value.
     */
    private var videoDuration = 0
    /**
     * Set from autoPlayMode in bindContent; when true, onCompleted restarts play instead of
     * showing the replay layout.
     */
    private var looping = false
    /**
     * True from onPlayBegin until a stop, error or completion; onCompleted only reacts while it is
     * true.
     */
    private var playing = false

    /**
     * Default only; readArguments replaces it with a hashed name before any image is saved.
     */
    private var fileNamePrefix = "BRIMETOR_ALBUM_PIC_" // 下载文件名称前缀

    /**
     * Keeps the close and rotate controls in step whenever the system delivers a configuration
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(isLandscape())
    }

    /**
     * Releases the player while binding is still set, before the base class tears the view down.
     */
    override fun onDestroyView() {
        binding?.superVodPlayerView?.release()
        super.onDestroyView()
    }

    /**
     * Pauses the player whenever the fragment leaves the foreground; resumePlay in onResume undoes
     * it, in picture mode as well as video mode.
     */
    override fun onPause() {
        super.onPause()
        binding.superVodPlayerView.pausePlay()
    }

    override fun onResume() {
        super.onResume()

        // Requests non-dark status bar font each time the fragment resumes.
        setFragmentStatusBarDarkFont(this, false)

        binding.superVodPlayerView.resumePlay()
    }

    /**
     * Order matters: bindContent reads mediaType, convertPicUrl and fileNamePrefix set by
     * readArguments, and initViews attaches the player callbacks before bindContent hands the
     * model to the player.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 读取传递参数
        readArguments()

        // 初始化视图
        initViews()

        // 绑定资料
        bindContent()
    }

    /**
     * 读取传递参数
     */
    private fun readArguments() {
        autoPlayMode = arguments?.getInt("autoPlayMode",0) ?: 0  // 0-手动播放  1-自动播放
        convertPicUrl = arguments?.getString("convertPic","") ?: "" // 封面图预览
        mediaType = arguments?.getString("mediaType","") ?: "" // 文件类型
        playerWidth = arguments?.getInt("width") ?: ScreenUtils.dpToPx(300f) // 视频播放窗口的宽度
        playerHeight = arguments?.getInt("height") ?: ScreenUtils.dpToPx(300f) // 视频播放窗口的高度
        trialMode = arguments?.getBoolean("trialMode",false) ?: false// 是否是体验模式
        owner = arguments?.getBoolean("isOwner",false) ?: false // 是否拥有者
        // 视频播放器
        playerModel = arguments?.getSerializable("superPlayerModel") as TecSuperPlayerModel?

        val userId = UserManager.getInstance().userId
        // Hour-level stamp: two opens by one user of one cover URL at 14:05 and 14:50 give the
        // same prefix, while 15:01 gives a new one.
        val sDate = TimeUtils.formatDate(System.currentTimeMillis(), "yyyyMMddHH")
        // MD5 of user id, cover URL and hour stamp, so saved names differ across users, images and
        // hours.
        fileNamePrefix = "BRIMETOR_ALBUM_PIC_${Md5Utils.md5OfString("BRIMETOR_LARGE_PIC_${userId}_${convertPicUrl}_${sDate}")}"
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // The close icon steps back out of landscape before it closes the screen, while a tap on
        // the picture layout closes at once.
        binding.ivCloseBtn.setOnClickListener{
            onCloseClickBack()
        }

        binding.llLargeProductIcon.setOnClickListener {
            onCloseClick()
        }

        // Taps on the root container go to a handler with an empty body.
        binding.deductScreenView.setOnClickListener {
            onFullLargePicClick()
        }

        // 禁用播放器控制栏
        binding.superVodPlayerView.setSuperPlayerControllerEnable(false)

        // These callbacks drive the playing flag and the cover, play icon and replay visibility;
        // most view updates here check isBindingValid first, since a callback may arrive after the
        // view is gone.
        binding.superVodPlayerView.setSuperPlayerStateCallback(object : PlayerStateListener{
            override fun onPrepared() {
                if (isBindingValid()) {
                    binding.ivPlayBtn.visibility = View.VISIBLE
                }
            }

            override fun onStopped() {
                playing = false
            }

            // Clears playing so a later onCompleted neither restarts nor shows replay.
            override fun onError(errorCode: Int, errorInfo: String) {
                playing = false

                ToastUtils.showToast(errorInfo)
            }

            // Example: autoPlayMode 1 with trialMode true shows the finish toast and then
            // restarts; autoPlayMode 0 shows the replay layout instead.
            override fun onCompleted() {
                if (playing) {
                    // 体验模式
                    if (trialMode) {
                        ToastUtils.showLongToast(getString(R.string.tips_preview_video_finish))
                    }

                    if (looping) {
                        // 重新循环
                        restartPlayback()
                    } else if (isBindingValid()) {
                        // 停止播放
                        binding.llPlayerReplay.visibility = View.VISIBLE
                    }
                }
                // Reset in every case, so a second completion without a new begin is ignored.
                playing = false
            }

            // Every progress tick hides the cover and play icon; only onPrepared or onPlayBegin
            // shows the icon again.
            override fun onProgress(position: Long, duration: Long) {
                if (isBindingValid()) {
                    binding.ivPlayBtn.visibility = View.GONE
                    binding.ivDefImg.visibility = View.GONE
                }

                // 获取视频时长
                if (videoDuration <= 0 && duration > 0) {
                    // Reads the player's duration rather than the callback's value; the log prints
                    // both, the second being the playable length.
                    videoDuration = binding.superVodPlayerView.duration
                    LogUtils.info("####### 视频信息  ----- 实际视频时长：$videoDuration, 可播放时长：$duration, isTrialMode: $trialMode")
                }
            }

            override fun onPlayBegin() {
                playing = true

                // Shown again at each play begin, with replay hidden, only in video mode.
                if ("video/mp4" == mediaType && playerModel != null && isBindingValid()) {
                    binding.ivPlayBtn.visibility = View.VISIBLE
                    binding.llPlayerReplay.visibility = View.GONE
                }
            }

        })

        // 重播图标
        binding.llPlayerReplay.bindClick {
            // Replay and loop restarts both go through restartPlayback on the same model.
            restartPlayback()
        }

        // 旋转按钮
        binding.ivSwitchPlayModel.bindClick {
            toggleOrientation()
        }
    }

    /**
     * 绑定资料
     */
    private fun bindContent() {
        // 加载大图
        loadAlbumLargePic(convertPicUrl, true, owner, binding.llLargeProductIcon)

        // 创建播放器
        if ("video/mp4" == mediaType && playerModel != null) {
            // 大图隐藏
            binding.llLargeProductIcon.visibility = View.GONE

            // Video mode: the picture load above still runs, but its layout stays hidden while the
            // player, cover and play icon are shown.
            binding.superVodPlayerView.visibility = View.VISIBLE
            binding.ivDefImg.visibility = View.VISIBLE
            binding.ivPlayBtn.visibility = View.VISIBLE

            // With width 1080 and height 1920 the ratio is "h,1080:1920", so ConstraintLayout
            // sizes the cover's height from its width as width × 1920 / 1080.
            setAspectRatio(binding.ivDefImg.id, String.format("h,%s:%s", playerWidth, playerHeight))

            // 设置封面图
            ImageLoader.loadConvert(hostContext, convertPicUrl, binding.ivDefImg,
                R.drawable.bg_product_convert_def2, R.drawable.bg_product_convert_def2)

            looping = (autoPlayMode == 1) // 自动播放时循环

            // 设置播放器
            setupPlayerModel()

            // 根据播放器横竖屏状态，重新设置屏幕显示
            updateLayoutForOrientation(isLandscape())
        }
        else {
            // 大图显示
            binding.llLargeProductIcon.visibility = View.VISIBLE
            // Picture mode hides every video control, including the rotate icon.
            binding.superVodPlayerView.visibility = View.GONE
            binding.ivDefImg.visibility = View.GONE
            binding.ivPlayBtn.visibility = View.GONE
            binding.ivSwitchPlayModel.visibility = View.GONE
        }
    }

    /**
     * 返回关闭按钮
     */
    private fun onCloseClickBack() {
        // First tap in landscape only rotates to portrait; a second tap finishes the activity.
        if (isLandscape()) {
            toggleOrientation()
        } else {
            hostActivity?.finish()
        }
    }

    /**
     * 关闭按钮
     */
    private fun onCloseClick() {
        // Closes directly, even in landscape.
        hostActivity?.finish()
    }

    /**
     * 透明点击填充
     */
    private fun onFullLargePicClick() {

    }

    /**
     * 切换横竖屏
     */
    private fun toggleOrientation() {
        // Sets the requested orientation and updates the controls right away, without waiting for
        // onConfigurationChanged.
        if (isLandscape()) {
            // 当前是横屏 -> 切换到竖屏
            hostActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // 恢复竖屏布局
            updateLayoutForOrientation(false)
        } else {
            // 当前是竖屏 -> 强制切换到横屏
            hostActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // 设置横屏布局
            updateLayoutForOrientation(true)
        }
    }

    /**
     * 判断当前横竖屏
     */
    private fun isLandscape(): Boolean {
        // Reflects the configuration in force, not an orientation that has only been requested.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 重新播放
     */
    private fun restartPlayback() {
        // startPlay with no arguments replays whatever model setPlayerModel installed.
        binding.superVodPlayerView.startPlay()
    }

    /**
     * 初始化播放器
     */
    private fun setupPlayerModel() {
        // Does nothing when no model was passed; the controller is disabled again after the model
        // is set.
        playerModel?.let {
            binding.superVodPlayerView.setPlayerModel(it)
            binding.superVodPlayerView.setSuperPlayerControllerEnable(false)
        }
    }

    private fun updateLayoutForOrientation(isLandscape: Boolean) {
        // Landscape hides the rotate icon and gives the close icon a backdrop; portrait shows the
        // rotate icon and clears the background with resource 0.
        if (isLandscape) {
            binding.ivSwitchPlayModel.visibility = View.GONE
            binding.ivCloseBtn.setBackgroundResource(R.mipmap.bg_close_btn)
        } else {
            binding.ivSwitchPlayModel.visibility = View.VISIBLE
            binding.ivCloseBtn.setBackgroundResource(0)
        }
    }

    //----------------------- 作品专辑 - 大图显示 ----------------------------//
    /**
     * 加载超大图
     */
    private fun loadAlbumLargePic(largePicUrl: String, isScaleEnable: Boolean, isLongClickEnable: Boolean, largePicLayout: LinearLayout) {
        LogUtils.info("###### 专辑详情加载超大图 largePicUrl: $largePicUrl")

        // The progress dialog stays up until one of the callbacks below dismisses it, and each
        // branch dismisses it before building any view.
        showProgressDialog(true,true) // 显示loading

        // Flow: bitmap load, then a local save named by fileNamePrefix, then display; a failed
        // load or null bitmap falls back to showing by URL only, which ends in the rounded
        // ImageView branch.
        ImageLoader.loadWithListener(hostContext, largePicUrl, object : RequestListener<Bitmap?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap?>,
                isFirstResource: Boolean,
            ): Boolean {
                dismissAndReleaseDialog()

                // 显示大图
                loadLargePicture(largePicUrl, "", null, isScaleEnable, isLongClickEnable, largePicLayout)

                // False lets Glide go on with its own failure handling after this listener.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: Target<Bitmap?>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // 保存图片至本地
                if (resource == null) {
                    dismissAndReleaseDialog()

                    // 显示大图
                    loadLargePicture(largePicUrl, "", null, isScaleEnable, isLongClickEnable, largePicLayout)

                    // True tells Glide the listener handled the result, so the target itself is
                    // not updated.
                    return true
                }

                ShareManager.getInstance().getLocalImgFromNet(hostActivity, fileNamePrefix, resource, object : ShareManager.ShareCallback {
                    override fun onShareFailed(type: String, msg: String) {
                        dismissAndReleaseDialog()

                        // A permission failure only shows the message; no picture view is built in
                        // that case.
                        if ("permission" == type) {
                            ToastUtils.showToast(msg)
                        } else {
                            // 显示大图
                            loadLargePicture(largePicUrl, "", resource, isScaleEnable, isLongClickEnable, largePicLayout)
                        }
                    }

                    // Both the saved path and the loaded bitmap are passed, and
                    // displayLargePicture prefers the bitmap.
                    override fun onImageSaved(imagePath: String, bitmap: Bitmap) {
                        dismissAndReleaseDialog()

                        // 显示大图
                        loadLargePicture(largePicUrl, imagePath, resource, isScaleEnable, isLongClickEnable, largePicLayout)
                    }
                })

                return true
            }

        })
    }

    /**
     * 加载大图
     */
    private fun loadLargePicture(temMediaUrl: String, localPath: String, bitmap: Bitmap?,
        isScaleEnable: Boolean, isLongClickEnable: Boolean, largePicLayout: LinearLayout,
    ) {
        // Display runs through ThreadManager's execute rather than inline in the Glide callback.
        ThreadManager.getInstance().execute {
            displayLargePicture(bitmap, isScaleEnable, largePicLayout, localPath, temMediaUrl, isLongClickEnable)
        }
    }

    /**
     * 加载大图 - 执行
     */
    private fun displayLargePicture(bitmap: Bitmap?, isScaleEnable: Boolean,largePicLayout: LinearLayout, localPath: String,
        temMediaUrl: String, isLongClickEnable: Boolean
    ) {
        // Precedence: a bitmap goes to a zoomable view; otherwise a local path is measured and
        // opened by URI; otherwise the URL is loaded into a plain rounded ImageView. Any exception
        // falls to that last case.
        var ivMedia: View? = null
        try {
            // 获取屏幕的实际高度
            val screenHeight = ScreenUtils.getScreenHeight(hostActivity)
            if (bitmap != null) {
                val width = bitmap.width
                val height = bitmap.height
                // Integer division: a 1080x3300 bitmap gives 3 and counts as long when
                // screenHeight is at most 3300, while 1080x3200 gives 2 and does not; zero width
                // is excluded before the division.
                val largerThanScreen = width > 0 && height >= screenHeight && height / width >= 3

                ivMedia = createScaleImageView(largerThanScreen, isScaleEnable, largePicLayout)
                (ivMedia as SubsamplingScaleImageView).setImage(
                    ImageSource.bitmap(
                        bitmap
                    )
                )
            } else if (!TextUtils.isEmpty(localPath)) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true // 只解码边界
                // Fills only outWidth and outHeight; no pixel data is kept from this call.
                BitmapFactory.decodeFile(localPath, options)
                val height: Int = options.outHeight
                val width: Int = options.outWidth
                val largerThanScreen = width > 0 && height >= screenHeight && height / width >= 3

                ivMedia = createScaleImageView(largerThanScreen, isScaleEnable, largePicLayout)
                (ivMedia as SubsamplingScaleImageView).setImage(
                    ImageSource.uri(
                        Uri.parse(localPath)
                    )
                )
            } else {
                ivMedia = createImageView(largePicLayout)
                ImageLoader.loadRounded(
                    hostContext,
                    temMediaUrl,
                    (ivMedia),
                    R.drawable.bg_img_icon_def, ScreenUtils.dpToPx(18f), ImageView.ScaleType.CENTER_CROP,
                    RoundedCornersTransformation.CornerType.ALL,
                    null
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Replaces whatever view the try block added with a URL-loaded rounded ImageView.
            ivMedia = createImageView(largePicLayout)
            ImageLoader.loadRounded(
                hostContext,
                temMediaUrl,
                (ivMedia),
                R.drawable.bg_img_icon_def, ScreenUtils.dpToPx(18f), ImageView.ScaleType.CENTER_CROP,
                RoundedCornersTransformation.CornerType.ALL,
                null
            )
        }
        // Only owners get the save menu. The listener returns false, so the long-press is not
        // reported as consumed, and a null bitmap here makes the menu load the image from
        // temMediaUrl.
        if (ivMedia != null && isLongClickEnable) {
            ivMedia.setOnLongClickListener { v: View? ->
                showSaveMenu(temMediaUrl, bitmap)
                false
            }
        }
    }

    /**
     * 图片长按存储
     */
    private fun showSaveMenu(temMediaUrl: String, bitmap: Bitmap?) {
        // The callback gets the picked index; only 0 saves, and nothing at all happens when
        // LoginChecker.isNetworkAvailable(1000) is false.
        val dialog = SaveMenuDialog(hostActivity) opt@{
            if (!LoginChecker.isNetworkAvailable(1000)) {
                return@opt
            }
            when (it) {
                0 -> {
                    // 保存到相册
                    if (bitmap != null) {
                        saveBitmapToAlbum(bitmap)
                    } else {
                        // Without a bitmap the image is fetched again from the URL before saving;
                        // a failed fetch saves nothing.
                        ImageLoader.loadWithListener(hostActivity, temMediaUrl, object : RequestListener<Bitmap?> {
                            override fun onResourceReady(
                                bitmap: Bitmap?,
                                model: Any,
                                target: Target<Bitmap?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // 保存至相册
                                saveBitmapToAlbum(bitmap)

                                return true
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap?>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                return false
                            }
                        })
                    }
                }
                else -> {
                    // 取消
                }
            }
        }
        dialog.setOnCancel {
            // 取消
        }
        dialog.show()
    }

    /**
     * 保存相册
     */
    private fun saveBitmapToAlbum(bitmap: Bitmap?) {
        // Null bitmaps are ignored silently.
        if (bitmap != null) {
            if (PermissionUtils.hasStoragePermissions(hostActivity)) {
                // The album name prefix depends only on the user id, so every save by one user
                // shares it, unlike fileNamePrefix.
                val userId = UserManager.getInstance().userId
                // 存储路径
                val savePath: String = ImageSaveUtils.saveToGallery(
                    hostActivity, bitmap, "I8ART_ALBUM_" + Md5Utils.md5OfString(userId), true
                )
                LogUtils.info(
                    "##### [AlbumDetailActivity] -- saveImgPath: $savePath"
                )
                ToastUtils.showToast("图片已保存到相册！")
            } else {
                LogUtils.info("##### [AlbumDetailActivity] ----------- No Permission! ")
                ToastUtils.showToast("没有存储权限！")
                // Asks for permission after the toast; the current save is not retried.
                PermissionUtils.requestStoragePermissionsIfDenied(hostActivity)
            }
        }
    }

    /**
     * 展示图片（横幅）
     */
    private fun createImageView(largePicLayout: LinearLayout): ImageView {
        // 创建 ImageView
        val mediaImage = ImageView(hostContext)
        // Full width with wrap-content height and adjustViewBounds, so the image's aspect decides
        // the row height.
        mediaImage.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mediaImage.adjustViewBounds = true
        mediaImage.isClickable = false
        mediaImage.scaleType = ImageView.ScaleType.CENTER_CROP

        // Clears the layout first, so it holds exactly one media view after each call.
        largePicLayout.apply {
            removeAllViews()
            removeAllViewsInLayout()
            addView(mediaImage)
        }
        return mediaImage
    }

    /**
     * 缩放控件
     */
    private fun createScaleImageView(longPic: Boolean, isScaleEnable: Boolean, largePicLayout: LinearLayout): SubsamplingScaleImageView {
        // 创建 SubsamplingScaleImageView
        val mediaImage = SubsamplingScaleImageView(hostContext)
        mediaImage.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // isScaleEnable drives both quick scale and pinch zoom; the shown caller always passes
        // true.
        mediaImage.setQuickScaleEnabled(isScaleEnable) // 快速缩放
        mediaImage.isZoomEnabled = isScaleEnable // 可缩放
        mediaImage.setMaxScale(15f) //最大可缩放到 15 倍
        mediaImage.setMinimumScaleType(3)
        // Long pictures take minimum scale type 2; all others take 3 along with double-tap zoom
        // style 3.
        if (longPic) {
            mediaImage.setMinimumScaleType(2)
        } else {
            mediaImage.setMinimumScaleType(3)
            mediaImage.setDoubleTapZoomStyle(3)
        }

        largePicLayout.apply {
            removeAllViews()
            removeAllViewsInLayout()
            addView(mediaImage)
        }
        return mediaImage
    }

    /**
     * 重新调整视频宽高比
     */
    private fun setAspectRatio(resId: Int, ratio: String) {
        // Clones the root container's current constraints, changes only the given view's ratio and
        // applies them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.deductScreenView)
        constraintSet.setDimensionRatio(resId, ratio)
        constraintSet.applyTo(binding.deductScreenView)
        LogUtils.debug("视频封面宽高比：$ratio")
    }
}

// The views of fragment_media_preview under the names this screen uses for them.
private val FragmentMediaPreviewBinding.superVodPlayerView get() = superPlayer
/**
 * ivPlayBtn maps to videoProgressBar, so each visibility change on the play icon in the fragment
 * acts on that view.
 */
private val FragmentMediaPreviewBinding.ivPlayBtn: View get() = videoProgressBar
private val FragmentMediaPreviewBinding.ivDefImg get() = videoCoverPic
private val FragmentMediaPreviewBinding.llLargeProductIcon get() = largeProductIconLayout
private val FragmentMediaPreviewBinding.ivSwitchPlayModel get() = switchPlayModelIcon
private val FragmentMediaPreviewBinding.llPlayerReplay get() = playerReplayLayout
private val FragmentMediaPreviewBinding.ivCloseBtn get() = superPlayerCloseIcon
/**
 * The root constraint container: setAspectRatio clones it, and its tap handler is empty.
 */
private val FragmentMediaPreviewBinding.deductScreenView get() = container
