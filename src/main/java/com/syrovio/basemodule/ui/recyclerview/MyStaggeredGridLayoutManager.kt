/*
 * Staggered grid layout manager that catches any Exception thrown while laying out children,
 * printing the stack trace instead of crashing and letting that layout pass end there.
 */
package com.syrovio.basemodule.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class MyStaggeredGridLayoutManager : StaggeredGridLayoutManager {
    constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
