/*
 * Draws a text range as a rounded, colored tag. getSize measures the text plus radius padding on
 * each side and stores the result in width, which draw then reads, so getSize must run before
 * draw.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundTagSpan constructor(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val radius: Int
) :
    ReplacementSpan() {
    private var width: Int = 0

    /**
     * 绘制文本背景
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 绘制圆角矩形
        paint.color = backgroundColor
        paint.isAntiAlias = true

        // The rectangle reaches from ascent to descent around the baseline y, not from the line's
        // top to its bottom.
        val rectF = RectF(x, y + paint.ascent(), x + width, y + paint.descent())
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        // 绘制文本
        paint.color = textColor
        // The text starts radius pixels in, matching the left padding. For example, 40px of text
        // with radius 6 gives a width of 52.
        canvas.drawText(text, start, end, x + radius, y.toFloat(), paint)
    }

    /**
     * 绘制前设置大小
     * @paint 画笔
     * @text 该段文本（全部）
     * @start 该段文本中开始
     * @end 该段文本中，结束
     * @fm 字体属性
     * @return Int span 的宽度（水平跨度）
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // 通过 start end 获取该段文本
        width = (paint.measureText(text, start, end) + 2 * radius).toInt()
        return width
    }
}
