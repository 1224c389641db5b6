/*
 * Renders the home screen's top block as a list item: an image carousel built from bannerData, and
 * a notice line built from noticeData that rotates through its texts. bindBinding does view setup
 * that reads no item fields directly: carousel size, card shape, the "more" click, the switcher's
 * text-view factory and its slide/fade animations. bindItem runs with each data item. It fills the
 * carousel adapter and, for two or more notices, starts a five-second timer that swaps the
 * switcher text. The timer and its lifecycle observer live in fields of the delegate rather than
 * of a view holder. A bind that has notice data clears them, and the observer also stops the timer
 * when the hosting activity is destroyed.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import art.i8.slhn.R
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.api.base.bean.BannerBean
import com.brimetor.art.app.databinding.FragItemTopBannerNoticeBinding
import com.brimetor.art.app.home.data.HomeTopBannerNoticeData
import com.brimetor.art.base.widgets.banner.RollPagerAdapter
import com.brimetor.art.base.widgets.banner.RollPagerView
import app.util3.dpToPx
import app.image2.ImageLoader
import app.web.toImageUrl
import com.brimetor.art.base.widgets.banner.DotIndicator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import openscreen.OpenScreenManager
import router.ArouterNavigator
import app.util3.getColorCompat
import app.util3.debugLog
import app.util3.dp
import app.util3.findFragmentActivity
import app.util3.hasContent
import app.util3.screenWidth
import app.util3.setMargins
import app.util3.setShape
import app.util3.setSizeRatio
import app.ui.list.BindingViewHolder
import java.util.concurrent.TimeUnit

class HomeTopBannerNoticeItem :
    DefaultViewBindingItemDelegate<HomeTopBannerNoticeData, FragItemTopBannerNoticeBinding>(
        FragItemTopBannerNoticeBinding::inflate
    ) {
    companion object

    /**
     * Passed with the screen width to setSizeRatio in bindBinding; 125/80 is 1.5625.
     */
    private val aspectRatio = 125f / 80f
    /**
     * The most recent notice timer, or null when no lifecycle owner was found; it is also held in
     * disposables, so the next clear() disposes it.
     */
    private var timerDisposable: Disposable? = null

    /**
     * clear() disposes every entry but leaves the container usable for later adds, unlike
     * dispose().
     */
    private val disposables = CompositeDisposable()    //管理订阅者的盒子，方便统一清理

    // 给轮播图设置圆点指示器
    private fun RollPagerView.setupIndicator() {
        // Runs on every bindItem that has banner data, so each bind installs a new indicator in
        // place of the previous one; the negative dot padding is passed through as is.
        val hintView = DotIndicator(this.context)
        hintView.setBgResId(R.color.transparent)
        hintView.setNormalResId(R.mipmap.ic_hint_indicator_normal3)
        hintView.setFocusResId(R.mipmap.ic_hint_indicator_focus4)
        hintView.setDotWidth(dpToPx(13f))
        hintView.setDotHeight(dpToPx(4f))
        hintView.setDotPadding(dpToPx(-2f))
        setHintView(hintView)
    }

    /**
     * Builds a full-size, center-cropped page for the carousel; a click hands the clicked view to
     * action.
     */
    private fun createImageView(context: Context, action: (View) -> Unit): ImageView {
        return ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            bindClick { action(it) }
        }
    }

    /**
     * 创建公告 TextView，点击时回调当前文字
     */
    private fun createTextView(context: Context, action: (String) -> Unit): TextView {
        return TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER_VERTICAL
            // Two lines with an end ellipsis, so a long notice is cut off instead of growing the
            // card.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            // 设置字体颜色、大小等样式
            setTextColor(getColorCompat(context, R.color.black))
            textSize = 12f

            // Passes the shown text, not an index, so the handler has to find the notice by its
            // name.
            bindClick { action(text.toString()) }
        }
    }

    override fun bindItem(
        binding: FragItemTopBannerNoticeBinding,
        item: HomeTopBannerNoticeData,
        position: Int,
        context: Context
    ) {
        if (item.bannerData != null) {
            binding.homeItemBnBanner.visibility = View.VISIBLE
            // Autoplay only with more than one banner; a null list counts as zero, so 0 or 1
            // banners stay still.
            binding.homeItemBnBanner.setAutoPlay((item.bannerData!!.banner?.size ?: 0) > 1)

            binding.homeItemBnBanner.setupIndicator()
            binding.homeItemBnBanner.setAdapter(object : RollPagerAdapter(binding.homeItemBnBanner) {
                // A null banner list yields zero pages, so getView is not asked for any position.
                override fun getCount(): Int = item.bannerData!!.banner?.size ?: 0

                override fun getView(container: ViewGroup, position: Int): View {
                    debugLog("DefaultItemView", "Banner 当前位置：$position")
                    // position indexes the banner list directly, so getCount and this list must
                    // agree.
                    val currentBanner = item.bannerData!!.banner!![position]
                    val imageView = createImageView(context) {
                        // The click copies the banner's fields into a new BannerBean; contentType
                        // and albumType are converted with toInt() only when not null, otherwise
                        // the bean keeps its default.
                        val bean = BannerBean()
                        bean.url = currentBanner.url
                        bean.picMobile = currentBanner.picMobile
                        currentBanner.contentType?.let { bean.contentType = it.toInt() }
                        bean.contentId = currentBanner.contentId
                        currentBanner.albumType?.let { bean.albumType = it.toInt() }
                        // 跳转链接
                        OpenScreenManager.getInstance().openBanner(context, bean)
                    }

                    val picMobile = currentBanner.picMobile
                    // Loads an image only for a non-null picMobile that hasContent(); otherwise
                    // the page stays blank but still clickable.
                    if (picMobile != null && picMobile.hasContent()) {
                        ImageLoader.loadImage(
                            imageView,
                            toImageUrl(picMobile)
                        )
                    }
                    return imageView
                }
            })
        } else {
            binding.homeItemBnBanner.visibility = View.GONE
        }

        if (item.noticeData != null) {
            binding.noticeShadowLayout.visibility = View.VISIBLE
            /**
             * 给 banner 加底部底边距
             */
            binding.homeItemBnBanner.setMargins(bottom = dp(65))

            // Runs before the early return below, so even a bind with an empty notice list stops
            // the previous timer and removes its lifecycle observer; without it, a rebound holder
            // would have two timers writing to the switcher.
            disposables.clear()
            // If no FragmentActivity is found, the let below yields null, no timer starts and
            // timerDisposable becomes null.
            val lifecycleOwner = context.findFragmentActivity()
            val notices = item.noticeData!!.notice
            // When hasContent() is false, bindItem returns here and the switcher keeps whatever
            // text it had.
            if (!notices.hasContent()) return

            when (notices!!.size) {
                1 -> {
                    // A single notice is shown once, with no timer.
                    binding.noticeTextSwitcher.setText(notices[0].noticeName)
                }
                else -> {
                    // 使用 LifecycleOwner 来处理 RxJava 的生命周期
                    timerDisposable = lifecycleOwner?.lifecycle?.let { lifecycle ->
                        var counter = 0
                        var timer: Disposable? = null
                        // The initial delay of 0 shows the first notice at once, then one tick
                        // every 5000 ms; ticks are emitted on io and observed on the main thread
                        // so the view can be updated.
                        timer =
                            Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                                .take(Int.MAX_VALUE.toLong()) // 设置无限大的数量
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    debugLog("-Mark", "rxInterval-execute")
                                    counter++
                                    if (notices.hasContent()) {
                                        // counter is raised before indexing, so (counter - 1) %
                                        // size cycles from 0: with 3 notices, ticks 1, 2, 3, 4
                                        // show indices 0, 1, 2, 0, giving a full round every 15
                                        // seconds.
                                        val currentText = notices[(counter - 1) % notices.size].noticeName
                                        binding.noticeTextSwitcher.setText(currentText)
                                    }
                                }, { e ->
                                    debugLog("-Mark", "rxInterval-error: " + e.message)
                                })

                        // 当生命周期销毁时，取消 subscription
                        val observer = object : DefaultLifecycleObserver {

                            // Disposes the timer when the activity is destroyed, so it stops even
                            // if this item is never rebound.
                            override fun onDestroy(owner: LifecycleOwner) {
                                super.onDestroy(owner)
                                debugLog("-Mark", "rxInterval-onDestroy")
                                timer?.dispose()
                            }
                        }
                        lifecycle.addObserver(observer)
                        // Removed again by the clear() on the next bind.
                        disposables.add(Disposable.fromAction { lifecycle.removeObserver(observer) })
                        // The lambda's result, the timer, becomes timerDisposable.
                        timer
                    }
                    timerDisposable?.let {
                        // Putting the timer in disposables lets the next clear() in bindItem
                        // dispose it.
                        disposables.add(it)
                    }
                }
            }
        } else {
            // No notice data: hide the card and restore the small carousel margin.
            binding.noticeShadowLayout.visibility = View.GONE
            binding.homeItemBnBanner.setMargins(bottom = dp(10))
        }
    }

    override fun bindBinding(
        binding: FragItemTopBannerNoticeBinding,
        holder: BindingViewHolder<FragItemTopBannerNoticeBinding, HomeTopBannerNoticeData>,
        context: Context
    ) {
        with(binding) {
            // Sizes the carousel from the screen width and aspectRatio.
            homeItemBnBanner.setSizeRatio(screenWidth(), aspectRatio)
            noticeLayout.setShape(solidColor = getColorCompat(context, R.color.white), radius = dp(7))

            homeTopBnNoticeMorePic.bindClick {
                val bundle = Bundle()
                // Opens the home activity route with page index 2 under "currentPageIndex".
                bundle.putInt("currentPageIndex", 2)
                ArouterNavigator.navigate(context, "/module_app/activity/homeActivity", bundle)
            }
            //设置Factory
            noticeTextSwitcher.setFactory {
                createTextView(context) { text ->
                    // 处理点击事件
                    val url = holder.data
                        ?.noticeData
                        ?.notice
                        ?.find { it.noticeName == text }
                        ?.noticeUrl
                    Navigation.navigate(context, url)
                }
            }

            // 40dp is the vertical distance both animations travel.
            val height = dp(40)
            // Enter animation: over 600 ms the new text slides up from 40dp below into place while
            // fading in; true makes the set's children share one interpolator.
            val animSet2 = AnimationSet(true)
            val translateAnimation2 =
                TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, height.toFloat(),
                    Animation.ABSOLUTE, 0f
                )
            val alphaAnimation2 =
                AlphaAnimation(0f, 1f)
            animSet2.addAnimation(translateAnimation2)
            animSet2.addAnimation(alphaAnimation2)
            animSet2.duration = 600
            // Exit animation: over 600 ms the old text slides 40dp upward while fading out, so old
            // and new text move together.
            val animSet3 = AnimationSet(true)
            val translateAnimation3 =
                TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, -height.toFloat()
                )

            val alphaAnimation3 =
                AlphaAnimation(1f, 0f)
            animSet3.addAnimation(translateAnimation3)
            animSet3.addAnimation(alphaAnimation3)
            // 600 ms is much shorter than the 5000 ms timer period, so each swap finishes before
            // the next one starts.
            animSet3.duration = 600
            //下面是设置自定义进入和退出动画
            noticeTextSwitcher.inAnimation = animSet2
            noticeTextSwitcher.outAnimation = animSet3
        }
    }

}

// The views of frag_item_top_banner_notice under the names this item uses for them.
private val FragItemTopBannerNoticeBinding.homeItemBnBanner get() = banner
private val FragItemTopBannerNoticeBinding.homeTopBnNoticeMorePic get() = noticeMorePic
