/*
 * Linear layout manager with the same height clamping as the grid variant, plus a fixed height
 * that overrides it. setMeasuredDimension checks fixedHeight first, then applies minHeight and
 * maxHeight, where zero means unset. All three values are read only during measurement.
 */
package com.syrovio.basemodule.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 和 CustomHeightGridLayoutManager 类似
 */
class CustomHeightLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * -- GETTER --
     *
     * @return 获取最小高度
     */
    /**
     * -- SETTER --
     *
     * @param minHeight 设置最小高度
     */
    var minHeight = 0
    private var maxHeight =0
    private var fixedHeight = 0
    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        // Any nonzero fixed height wins, negatives included, and skips the min/max logic entirely.
        if (fixedHeight != 0) {
            super.setMeasuredDimension(widthSize, fixedHeight)
            return
        }
        // Both bounds zero, or either bound negative, reaches the pass-through call at the end.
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
            // With min above max the bounds are ignored; for example, min 400 with max 200 keeps
            // heightSize as measured.
            if (minHeight > maxHeight) {
                super.setMeasuredDimension(widthSize, heightSize)
                return
            }
            var height: Int
            height =
                if (heightSize > maxHeight || heightSize < minHeight) {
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

    /**   * 设置最大高度   */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    /**
     * Passing zero turns the fixed height off and restores the min/max behaviour.
     */
    fun setFixedHeight(h: Int) {
        fixedHeight = h
    }
}
