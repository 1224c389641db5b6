/*
 * ViewPager whose swiping can be switched off, set from the slideEnable XML attribute at inflation
 * and changeable at runtime through the public property.
 */
package com.syrovio.commonmodule.ui.view.viewpager

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * des: 可支持控制是否可滑动的 ViewPager
 */
class SlideViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var slideEnable = true

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SlideViewPager)
        slideEnable = ta.getBoolean(R.styleable.SlideViewPager_slideEnable, true)
        ta.recycle()
    }

    /** 父类方法  */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // While disabled this reports false whatever the child views could do.
        return slideEnable && super.canScroll(v, checkV, dx, x, y)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Disabled pagers never consume touches, so events go back up to the parent.
        return if (slideEnable) {
            // Exceptions thrown by the parent's handling are printed and the touch counted as
            // unconsumed.
            try {
                super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // While disabled, children keep every event; failures are handled as in onTouchEvent.
        return if (slideEnable) {
            try {
                super.onInterceptTouchEvent(e)
            } catch (e1: java.lang.Exception) {
                e1.printStackTrace()
                false
            }
        } else false
    }

}
