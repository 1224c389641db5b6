/*
 * Tracks which TouchableSpan a finger went down on, marks it pressed and selects its text, and
 * drops that state if the finger moves off it. On the final event, only a press that survived is
 * passed to LinkMovementMethod; pressedSpan carries the state between events.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.autolink

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovementMethod : LinkMovementMethod() {
    private var pressedSpan: TouchableSpan? = null

    /**
     * Moves the touch point into layout coordinates by removing padding and adding scroll, then
     * takes the character offset under it; returns the first TouchableSpan at that offset, or null
     * if there is none.
     */
    private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): TouchableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        return spannable.getSpans(off, off, TouchableSpan::class.java).getOrNull(0)
    }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = getPressedSpan(textView, spannable, event)
                if (pressedSpan != null) {
                    pressedSpan?.isPressed = true
                    Selection.setSelection(
                        spannable, spannable.getSpanStart(pressedSpan),
                        spannable.getSpanEnd(pressedSpan),
                    )
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val touchedSpan = getPressedSpan(textView, spannable, event)
                // Moving off the span cancels the press, so a later release does not click it.
                if (pressedSpan != null && touchedSpan != pressedSpan) {
                    pressedSpan?.isPressed = false
                    pressedSpan = null
                    Selection.removeSelection(spannable)
                }
            }

            else -> {
                // On ACTION_UP this lets LinkMovementMethod fire the span's click; other actions
                // also land in this branch.
                if (pressedSpan != null) {
                    pressedSpan?.isPressed = false
                    super.onTouchEvent(textView, spannable, event)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        // Consumes every event, even when no span was touched.
        return true
    }
}
