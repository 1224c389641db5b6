/*
 * A clickable text span whose colour switches between two fixed values depending on isPressed,
 * which a movement method sets during touches.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.autolink

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TouchableSpan constructor(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
) : ClickableSpan() {
    /**
     * Read in updateDrawState, so the colour changes only when the text is redrawn.
     */
    var isPressed: Boolean = false

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        val textColor = if (isPressed) {
            pressedTextColor
        } else {
            normalTextColor
        }
        textPaint.apply {
            this.isAntiAlias = true
            this.color = textColor
            // Replaces the underline and background that the superclass may apply.
            this.isUnderlineText = false
            this.bgColor = Color.TRANSPARENT
        }
    }
}
