/*
 * Draws its drawable centred on the text's vertical middle rather than sitting on the baseline.
 */
package app.image2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import app.util3.debugLog

/**
 * 自定义 ImageSpan
 * 作用：在文本中渲染 Drawable，并垂直居中
 */
class TextIconSpan(drawableParam: Drawable) : ImageSpan(drawableParam) {

    /**
     * 控制 Drawable 在画布上的绘制逻辑
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable

        canvas.save()

        // 垂直居中计算
        val fontMetrics = paint.fontMetricsInt
        // The midpoint of baseline+ascent and baseline+descent: with y 100, ascent -40 and descent
        // 10, this gives (-40+200+10)/2 = 85.
        var transY = (fontMetrics.ascent + y + y + fontMetrics.descent) / 2
        // Subtracting half the drawable's height (20 gives 10) moves its top to 75, so its centre
        // lands on 85.
        transY -= drawable.bounds.bottom / 2

        canvas.translate(x, transY.toFloat())

        // A failed draw is only logged; restore still runs afterwards, so the canvas state stays
        // balanced.
        try {
            drawable.draw(canvas)
        } catch (e: Exception) {
            debugLog("TextViewIconManager", "Exception e = $e")
        } catch (e: OutOfMemoryError) {
            debugLog("TextViewIconManager", "Exception e - OOM = $e")
        }

        canvas.restore()
    }
}
