/*
 * A WebView that shares scrolling with a parent SlideViewPager. A touch-down disables the pager's
 * sliding, and over-scrolling past the top re-enables it so the pager can take over.
 */
package com.brimetor.art.x5.web.x5webview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import com.syrovio.commonmodule.ui.view.viewpager.SlideViewPager

class OverScrolledWebView : WebView {
    private var slideViewPager:SlideViewPager?=null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    fun setParentViewPager(parentViewPager: SlideViewPager?) {
        slideViewPager = parentViewPager
    }

    override fun onOverScrolled(
        scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean
    ) {
        //  当webview到顶部的时候，允许父容器viewpager进行拦截事件处理(也就是发生滑动)
        if (clampedY && scrollY <= 0) {
            slideViewPager?.slideEnable = true
        }
        //  重写我的类的滑动事件没有对父容器有影响，使父容器能处理事件
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            //父viewPager不能滑动
            slideViewPager?.slideEnable = false
        }
        //返回true表示:在webview滑动时,父容器不会拦截事件
        return true
    }
}
