/*
 * Grid layout manager that clamps the height RecyclerView measures for itself between optional
 * bounds, which is useful with wrap_content. The override of setMeasuredDimension receives the
 * measured size and adjusts only the height. Each bound counts as unset while it is zero.
 * minHeight is a public property and maxHeight is set through setMaxHeight, and both are read only
 * during measurement.
 */
package com.syrovio.basemodule.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 	自定义高度GridLayoutManager
 *
 * 	可以自己控制 RecyclerView 的高度（使用 wrap_content）
 *
 */
class CustomHeightGridLayoutManager(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {
    /**
     * -- GETTER --
     *
     * @return 获取最小高度
     */
    var minHeight = 0
    private var maxHeight = 0
    /**
     * Zero means unset: only max caps the height, only min raises it, and both together clamp it;
     * a negative bound skips every check and falls through to the unchanged height at the end.
     */
    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        if (minHeight == 0 && maxHeight == 0) {
        } else if (minHeight >= 0 && maxHeight >= 0) {
            if (maxHeight != 0 && minHeight == 0) {
                if (heightSize >= maxHeight) {
                    super.setMeasuredDimension(widthSize, maxHeight)
                } else {
                    super.setMeasuredDimension(widthSize, heightSize)
                }
                return
            } else if (maxHeight == 0 && minHeight != 0) {
                if (heightSize >= minHeight) {
                    super.setMeasuredDimension(widthSize, heightSize)
                } else {
                    super.setMeasuredDimension(widthSize, minHeight)
                }
                return
            }
            // Contradictory bounds, with min above max, are ignored and the measured height passes
            // through.
            if (minHeight > maxHeight) {
                super.setMeasuredDimension(widthSize, heightSize)
                return
            }
            var height: Int
            // Example: with min 100 and max 300, heightSize 50 gives 100, 500 gives 300, and 200
            // stays 200.
            height = if (heightSize > maxHeight || heightSize < minHeight) {
                if (heightSize < minHeight) {
                    minHeight
                } else if (heightSize > maxHeight) {
                    maxHeight
                } else {
                    heightSize
                }
            } else {
                heightSize
            }
            super.setMeasuredDimension(widthSize, height)
            return
        }
        super.setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * 设置最大高度
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }


}
