/*
 * Shows rotating notices in a TextSwitcher at the top of the home page. bindBinding sets up the
 * item-independent parts of each view: the background shape, a "more" link, the factory that
 * builds each switcher TextView with a click that opens the tapped notice's URL, and
 * slide-and-fade animations. bindItem shows a single notice directly, or for several notices
 * starts a five-second RxJava interval that cycles through them, tied to the host activity's
 * lifecycle. disposables holds the running timer and its observer cleanup, and every bind clears
 * it first.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import art.i8.slhn.R

import app.util3.bindClick
import app.ui.list.BindingViewHolder
import router.ArouterNavigator
import app.util3.getColorCompat
import app.util3.debugLog
import app.util3.dp
import app.util3.findFragmentActivity
import app.util3.hasContent
import app.util3.setShape

import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.app.databinding.FragItemTopNoticeBinding
import com.brimetor.art.app.home.data.HomeTopNoticeData

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class HomeTopNoticeItem : DefaultViewBindingItemDelegate<HomeTopNoticeData, FragItemTopNoticeBinding>(FragItemTopNoticeBinding::inflate) {

    companion object

    /**
     * Holds the current timer and an action that unregisters its lifecycle observer, so clearing
     * it stops both.
     */
    private val disposables = CompositeDisposable()

    private var timerDisposable: Disposable? = null

    /**
     * Each view fills its parent, shows up to two lines ending in an ellipsis, and on click passes
     * its current text to action.
     */
    private fun createTextView(context: Context, action: (String) -> Unit): TextView = TextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(getColorCompat(context, R.color.black))
        textSize = 13F
        bindClick {
            action((this@apply).text.toString())
        }
    }

    override fun bindItem(
        binding: FragItemTopNoticeBinding,
        item: HomeTopNoticeData,
        position: Int,
        context: Context
    ) {
        // Clearing first disposes the previous bind's timer and removes its observer, so a rebound
        // view never runs two rotations, even when this bind returns early.
        disposables.clear()
        val activity = context.findFragmentActivity()
        val notice = item.notice
        if (!hasContent(notice)) return
        if (notice!!.size == 1) {
            //notice的数组大小为1的时候,直接设置一个固定数据即可
            binding.noticeTextSwitcher.setText(notice[0].noticeName)
        } else {
            // With no FragmentActivity or lifecycle, timerDisposable stays null and this bind
            // shows none of the several notices.
            timerDisposable = activity?.lifecycle?.let { lifecycle ->
                val ref = Ref.IntRef()
                val ref1 = Ref.ObjectRef<Disposable>()
                // The interval fires at once and then every 5000 ms, and its ticks arrive on the
                // main thread so the switcher can be updated.
                ref1.element = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                    .take(Int.MAX_VALUE.toLong())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ _ ->
                        debugLog("-Nolan", "rxInterval-execute")
                        // The counter is raised before use, so with three notices the ticks 1, 2,
                        // 3, 4 give indices 0, 1, 2, 0, and the first notice appears immediately.
                        ref.element++

                        val localDisposable = ref1.element
                        if (hasContent(notice)) {
                            //每次触发时依次切换到下一条公告
                            val nextIndex = (ref.element - 1).rem(notice.size)
                            val noticeName = notice[nextIndex].noticeName
                            binding.noticeTextSwitcher.setText(noticeName)
                        }
                    }, { debugLog("-Nolan", "rxInterval-error: ${it.message}") })
                // Disposes the timer when the activity is destroyed, which covers the case where
                // no later bind clears disposables.
                val observer = object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        debugLog("-Nolan", "rxInterval-onDestroy")
                        ref1.element?.dispose()
                    }
                }
                lifecycle.addObserver(observer)
                // Once disposables is cleared, this action unregisters the observer from the
                // lifecycle.
                disposables.add(Disposable.fromAction { lifecycle.removeObserver(observer) })
                ref1.element
            }
            timerDisposable?.let { disposables.add(it) }
        }
    }

    override fun bindBinding(
        binding: FragItemTopNoticeBinding,
        holder: BindingViewHolder<FragItemTopNoticeBinding, HomeTopNoticeData>,
        context: Context
    ) {
        binding.noticeLayout.setShape(
            colorNormal = getColorCompat(context, R.color.white),
            cornerRadius = dp(10)
        )

        // Opens the home activity route with currentPageIndex set to 2.
        binding.noticeMorePicLayout.bindClick {
            val bundle = Bundle()
            bundle.putInt("currentPageIndex", 2)
            ArouterNavigator.navigate(
                context,
                "/module_app/activity/homeActivity",
                bundle
            )
        }

        binding.noticeTextSwitcher.setFactory {
            // The click maps the displayed text back to a notice by name in the holder's current
            // data; with duplicate names, the noticeUrl of the first match is used.
            createTextView(context) { text ->
                val jumpUrl = holder.data?.notice?.find {
                    it.noticeName == text
                }?.noticeUrl
                Navigation.navigate(context, jumpUrl)
            }
        }

        val animHeight = dp(40).toFloat()

        // Incoming text slides up from animHeight (40 dp) below into place while fading in, over
        // 600 ms.
        val animIn = AnimationSet(true).apply {
            val translateAnim = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                animHeight,
                Animation.ABSOLUTE,
                0f
            )
            val alphaAnim = AlphaAnimation(0f, 1f)
            this.addAnimation(translateAnim)
            this.addAnimation(alphaAnim)
            this.duration = 600
        }

        // Outgoing text slides up by animHeight while fading out, continuing the motion of the
        // incoming text.
        val animOut = AnimationSet(true).apply {
            val translateAnim = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                -animHeight
            )
            val alphaAnim = AlphaAnimation(1f, 0f)
            this.addAnimation(translateAnim)
            this.addAnimation(alphaAnim)
            this.duration = 600
        }

        binding.noticeTextSwitcher.inAnimation = animIn
        binding.noticeTextSwitcher.outAnimation = animOut
    }
}
