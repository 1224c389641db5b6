/*
 * Grid layout manager that lets chosen items fill a whole row.
 */
package com.syrovio.commonmodule.ui.recyclerview.decoration

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import multitype.MultiTypeAdapter
import decoration.SpanUtils

class CommonGridLayoutManager (private val context: Context,
                         private val spanCount: Int,
                         private val adapter: MultiTypeAdapter) : GridLayoutManager(context,spanCount){

    init {
        // The lookup runs per position against the adapter; with spanCount 3, a position
        // SpanUtils.isFullSpan accepts takes 3 cells, and any other takes 1.
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (SpanUtils.isFullSpan(adapter, position)) spanCount else 1
            }
        }
    }

}
