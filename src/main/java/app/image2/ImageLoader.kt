/*
 * Wraps Glide so that network images, local drawables, GIFs and file downloads each load with one
 * call. The first group of helpers funnels into the parameter-rich loadImage. It can resize the
 * view by a ratio, picks a scale strategy and one shape transformation by a fixed priority, sets
 * caching, and applies one shared placeholder/error/fallback id. The context-first group builds
 * its own options through loadWithPlaceholders or the corner-type loadImage. downloadFile and
 * loadGif report back only through the nested listener classes.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.init.ImageDefaults
import app.util3.ScreenUtils
import app.util3.debugLog
import com.syrovio.commonmodule.image.ScaleTypeCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * 统一封装 Glide 图片加载
 *
 * 功能：
 * - 支持圆角、顶部圆角、左右角圆角、圆形图片。
 * - 支持默认图与加载失败图。
 * - 可选择是否根据宽度比例自适应显示。
 * - 支持 GIF 播放。
 * - 支持文件下载加载完成回调。
 */
object ImageLoader {

    /**
     * 便捷方法：加载普通圆角图，使用默认图标
     */
    fun loadRounded(iv: ImageView?, url: String? = null, radius: Int? = null) {
        // Uses ImageDefaults.defaultIcon as the default image. A non-null radius yields CenterCrop
        // then RoundedCorners; a null radius yields no transformation at all.
        loadWithIcon(iv, url, radius, ImageDefaults.defaultIcon)
    }

    /**
     * 便捷方法：加载带指定默认图标的圆角图
     */
    fun loadWithIcon(iv: ImageView?, url: String? = null, radius: Int? = null, defIcon: Int = 0) {
        // Only -1 switches default images off, so the default defIcon of 0 is still passed to
        // Glide as the placeholder, error and fallback id.
        loadImage(iv, url, radius = radius, defaultResourceId = defIcon, useDefaultResource = true)
    }

    /**
     * 主加载逻辑
     *
     * @param iv 目标展示控件，为空时直接返回
     * @param url 网络图片 URL
     * @param radius 圆角半径
     * @param topRadius 顶部圆角
     * @param leftRadius 左侧圆角
     * @param rightRadius 右侧圆角
     * @param isCircle 是否圆形
     * @param defaultResourceId 默认图资源 ID
     * @param notUseCache 是否跳过缓存
     * @param drawable 本地 Drawable（不为空时优先于 URL）
     * @param scaleType Glide 缩放类型
     * @param ratio 宽高比（用于限制显示比例）
     * @param ivWidth 自定义宽度（仅在 ratio != null 时使用，默认屏幕宽度）
     * @param useDefaultResource 是否使用默认替代图
     */
    @JvmOverloads
    fun loadImage(
        iv: ImageView?,
        url: String? = null,
        radius: Int? = null,
        topRadius: Int? = null,
        leftRadius: Int? = null,
        rightRadius: Int? = null,
        isCircle: Boolean? = false,
        defaultResourceId: Int = ImageDefaults.defaultIcon,
        notUseCache: Boolean? = false,
        drawable: Drawable? = null,
        scaleType: Int? = null,
        ratio: Float? = null,
        ivWidth: Int? = null,
        useDefaultResource: Boolean = true
    ) {
        // A null view makes the whole call a no-op: no request starts and no default image is
        // shown.
        if (iv == null) return

        // 若指定了宽高比，重新设置布局宽高
        if (ratio != null) {
            // Requires the view to already have layout params; they are edited in place and then
            // reassigned, which makes the view request a new layout.
            val params = iv.layoutParams
            val width = ivWidth ?: ScreenUtils.getScreenWidth()
            params.width = width
            // Height is width times ratio, truncated: a 1080 px width with ratio 0.333 gives 359.
            params.height = (width * ratio).toInt()
            iv.layoutParams = params
        }

        // 选择 Glide 缩放策略
        val scaleStrategy: BitmapTransformation = when (scaleType) {
            // Only 3 and 7 select their own strategies; any other value, including null, uses CenterCrop.
            3 -> FitCenter()
            7 -> CenterInside()
            else -> CenterCrop()
        }

        // 根据不同圆角参数构建 Transformation
        val transform: Transformation<Bitmap>? = when {
            // The first matching case wins. For example, isCircle with radius 8 yields only
            // CircleCrop, and the scale strategy is dropped.
            isCircle == true -> CircleCrop()
            // Each one-side case applies the scale strategy first and then rounds only that side.
            // When topRadius and leftRadius are both set, only the top is rounded.
            topRadius != null -> MultiTransformation(scaleStrategy, ScaleTypeCornersTransformation(topRadius, 0, ScaleTypeCornersTransformation.CornerType.TOP))
            leftRadius != null -> MultiTransformation(scaleStrategy, ScaleTypeCornersTransformation(leftRadius, 0, ScaleTypeCornersTransformation.CornerType.LEFT))
            rightRadius != null -> MultiTransformation(scaleStrategy, ScaleTypeCornersTransformation(rightRadius, 0, ScaleTypeCornersTransformation.CornerType.RIGHT))
            radius != null -> MultiTransformation(scaleStrategy, RoundedCorners(radius))
            // With no shape requested, a given scaleType still forces its strategy; 3 alone gives
            // FitCenter.
            scaleType != null -> MultiTransformation(scaleStrategy)
            else -> null
        }

        // Glide RequestOptions 构建
        var options: RequestOptions = if (transform != null)
            // bitmapTransform marks the transformation as set. In the plain RequestOptions branch
            // none is set, so Glide's into(ImageView) derives one from the view's own scale type.
            RequestOptions.bitmapTransform(transform)
        else
            RequestOptions()

        // 缓存选项逻辑
        options = if (notUseCache == true) {
            // True skips both memory and disk caches, so the image is fetched again; null and
            // false take the cached branch.
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        } else {
            options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }

        // 若允许使用默认图
        if (useDefaultResource && defaultResourceId != -1) {
            // One id fills three roles: placeholder while loading, error on failure, and fallback
            // when the model is null. The model is null when url is null and no drawable is given.
            options = options.placeholder(defaultResourceId).error(defaultResourceId).fallback(defaultResourceId)
        }

        // Glide 加载执行
        Glide.with(iv.context)
            .load(if (drawable != null) drawable else url)
            .apply(options)
            .into(iv)
    }

    /**
     * 可控制是否使用缓存的加载逻辑
     */
    fun loadNoCache(iv: ImageView?, url: String?, defIcon: Int?, notUseCache: Boolean) {
        // A null defIcon falls back to the shared default icon. Only the caching choice differs
        // from a plain load.
        loadImage(
            iv, url,
            defaultResourceId = defIcon ?: ImageDefaults.defaultIcon,
            notUseCache = notUseCache
        )
    }

    /** 简化加载 */
    fun loadSimple(view: ImageView?, s: String?) =
        loadRounded(view, s)

    /** 无默认资源加载 */
    fun loadPlain(view: ImageView?, s: String?) =
        loadImage(view, s, useDefaultResource = false)

    /** 顶部圆角加载 */
    fun loadTopRounded(iv: ImageView?, url: String?, topRadius: Int?, defIcon: Int) =
        loadImage(iv, url, topRadius = topRadius, defaultResourceId = defIcon, useDefaultResource = true)

    /** 按原比例完整显示（fitCenter）加载；errorRes 为 -1 时不用默认图 */
    fun loadFitImage(iv: ImageView?, url: String?, errorRes: Int = ImageDefaults.defaultIcon, fitCenter: Boolean = false) =
        loadImage(iv, url, defaultResourceId = errorRes, scaleType = if (fitCenter) 3 else null)

    /**
     * 下载文件
     *
     * @param context 上下文，为空时直接返回
     * @param url 文件 URL
     * @param onLoadFinish 下载完成回调，失败时回调 null
     */
    fun downloadFile(context: Context?, url: String, onLoadFinish: ((File?) -> Unit)?) {
        // A null context returns before any request, so onLoadFinish is never called.
        val ctx = context ?: return
        // downloadOnly fetches the source into Glide's disk cache and yields that File. submit
        // runs with no view, so the listener is the only way the result returns.
        Glide.with(ctx)
            .downloadOnly()
            .load(url)
            .listener(FileLoadListener(onLoadFinish))
            .submit()
    }

    /**
     * 下载监听器
     */
    class FileLoadListener(
        private val onLoaded: ((File?) -> Unit)?
    ) : RequestListener<File> {
        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            debugLog("ImageLoader", "download image url success, path: ${resource?.absolutePath}")
            onLoaded?.invoke(resource)
            // Returning false lets Glide continue its normal handling instead of treating the
            // event as consumed; the other listeners return false for the same reason.
            return false
        }

        override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            debugLog("ImageLoader", "download image url failed: ${exception?.message}")
            // Failures reach the callback as null, so callers must treat null as meaning there is
            // no file.
            onLoaded?.invoke(null)
            return false
        }
    }

    /**
     * GIF 加载（播放一次，结束回调）
     *
     * @param imageView 目标控件
     * @param pathUrl GIF URL
     * @param onAnimationStart 动画开始回调
     * @param onAnimationEnd 动画结束回调
     */
    fun loadGif(imageView: ImageView, pathUrl: String, onAnimationStart: () -> Unit, onAnimationEnd: (Boolean) -> Unit) {
        // Both caches are skipped, so every call downloads and decodes the GIF again.
        val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(imageView.context)
            .asGif()
            .apply(options)
            .load(pathUrl)
            .listener(GifLoadListener(onAnimationEnd, onAnimationStart))
            .into(imageView)
    }

    /**
     * GIF 监听器
     */
    class GifLoadListener(
        private val onAnimationEnd: (Boolean) -> Unit,
        private val onAnimationStart: () -> Unit
    ) : RequestListener<GifDrawable> {
        override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            debugLog("ImageLoader", "图片下载完成，开始播放")
            // Start fires as soon as the drawable is ready, before the loop count and end callback
            // are attached.
            onAnimationStart()
            // A loop count of 1 plays the animation once; the callback registered next then
            // reports true when it ends.
            resource?.setLoopCount(1)
            resource?.registerAnimationCallback(PlayOnceCallback(onAnimationEnd))
            return false
        }

        override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
            debugLog("ImageLoader", "加载Gif图片失败")
            // A failed load reports false through the end callback, and onAnimationStart is never
            // called on this path.
            onAnimationEnd(false)
            return false
        }

        /**
         * 单次播放回调
         */
        class PlayOnceCallback(private val onEnd: (Boolean) -> Unit) : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                debugLog("ImageLoader", "播放一次，播放结束")
                onEnd(true)
            }
        }
    }

    // ---- The same loading in the form the Java-style callers use: context first, the target
    // ImageView after the URL, placeholder/error/fallback drawables as resource ids (0 = none). ----

    @JvmStatic
    val instance: ImageLoader
        get() = this

    /**
     * context is ignored; Glide binds to the view's context, and the main loader's default icon
     * and caching apply. The same holds for the matching loadImage and loadSimple overloads.
     */
    fun load(context: Context?, url: String?, imageView: ImageView?) =
        loadImage(imageView, url)

    /**
     * The error id doubles as the fallback, so a null url shows the error image.
     */
    fun load(context: Context?, url: String?, imageView: ImageView?, placeholder: Int, error: Int) =
        loadWithPlaceholders(context, url, placeholder, error, error, imageView)

    fun loadImage(context: Context?, url: String?, imageView: ImageView?) =
        loadImage(imageView, url)

    fun loadImage(context: Context?, url: String?, placeholder: Int, error: Int, fallback: Int, imageView: ImageView?) =
        loadWithPlaceholders(context, url, placeholder, error, fallback, imageView)

    /**
     * Builds options from scratch: each id of 0 stays unset, and no transformation or cache
     * setting is added. context is unused because Glide binds to the view's own context.
     */
    fun loadWithPlaceholders(context: Context?, url: String?, placeholder: Int, error: Int, fallback: Int, imageView: ImageView?) {
        if (imageView == null) return
        var options = RequestOptions()
        if (placeholder != 0) options = options.placeholder(placeholder)
        if (error != 0) options = options.error(error)
        if (fallback != 0) options = options.fallback(fallback)
        Glide.with(imageView.context).load(url).apply(options).into(imageView)
    }

    /** Rounded by radius pixels on the corners cornerType names (all when null), after scaleType. */
    fun loadImage(
        context: Context?, url: String?, imageView: ImageView?, placeholder: Int, radius: Number,
        scaleType: ImageView.ScaleType?, cornerType: ScaleTypeCornersTransformation.CornerType?, listener: RequestListener<Drawable>?
    ) {
        if (imageView == null) return
        // Only FIT_CENTER and CENTER_INSIDE get their own strategies; any other value, null
        // included, becomes CenterCrop. A transformation is always set, so the view's scale type
        // is not consulted.
        val scale: BitmapTransformation = when (scaleType) {
            ImageView.ScaleType.FIT_CENTER -> FitCenter()
            ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
            else -> CenterCrop()
        }
        // The radius is truncated to whole pixels, so 7.9 becomes 7. Anything below 1 skips
        // rounding and applies the scale strategy alone.
        val r = radius.toInt()
        // A null cornerType rounds all four corners.
        var options = if (r > 0) RequestOptions.bitmapTransform(
            MultiTransformation(scale, ScaleTypeCornersTransformation(r, 0, cornerType ?: ScaleTypeCornersTransformation.CornerType.ALL))
        ) else RequestOptions.bitmapTransform(scale)
        // One non-zero id serves as placeholder, error and fallback; 0 leaves all three unset.
        if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder).fallback(placeholder)
        Glide.with(imageView.context).load(url).apply(options).listener(listener).into(imageView)
    }

    /**
     * Alias of the corner-type loadImage with identical arguments, like the loadRounded overload
     * below.
     */
    fun loadRoundImage(
        context: Context?, url: String?, imageView: ImageView?, placeholder: Int, radius: Number,
        scaleType: ImageView.ScaleType?, cornerType: ScaleTypeCornersTransformation.CornerType?, listener: RequestListener<Drawable>?
    ) = loadImage(context, url, imageView, placeholder, radius, scaleType, cornerType, listener)

    fun loadRounded(
        context: Context?, url: String?, imageView: ImageView?, placeholder: Int, radius: Number,
        scaleType: ImageView.ScaleType?, cornerType: ScaleTypeCornersTransformation.CornerType?, listener: RequestListener<Drawable>?
    ) = loadImage(context, url, imageView, placeholder, radius, scaleType, cornerType, listener)

    /**
     * Ignores context and goes through the main loader: CenterCrop, then top-corner rounding, with
     * the shared default icon.
     */
    fun loadTopRounded(context: Context?, url: String?, imageView: ImageView?, radius: Int) =
        loadImage(imageView, url, topRadius = radius)

    fun loadSimple(context: Context?, url: String?, imageView: ImageView?) =
        loadImage(imageView, url)

    /** A converted (placeholder-then-picture) image: shows placeholder while loading, error on failure. */
    fun loadConvert(context: Context?, url: String?, imageView: ImageView?, placeholder: Int, error: Int) =
        loadWithPlaceholders(context, url, placeholder, error, error, imageView)

    /** Loads url as a bitmap and hands it to listener only; nothing is shown. */
    fun loadWithListener(context: Context?, url: String?, listener: RequestListener<Bitmap?>?) {
        // Without a context the call returns and listener is never told anything.
        if (context == null) return
        // asBitmap decodes to a Bitmap and submit runs with no view, so the listener is the only
        // consumer of the result.
        Glide.with(context).asBitmap().load(url).listener(listener).submit()
    }

    /** Downloads url to Glide's disk cache and hands the file to target. */
    fun loadFile(context: Context?, url: String?, target: Target<File>) {
        if (context == null) return
        // The downloaded File is delivered to target's callbacks instead of to a view.
        Glide.with(context).downloadOnly().load(url).into(target)
    }
}
