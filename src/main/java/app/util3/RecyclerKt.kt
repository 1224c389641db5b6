/*
 * RecyclerView helpers that turn change animations on or off through a SimpleItemAnimator, find
 * the last visible adapter position for each kind of layout manager, and mark staggered-grid item
 * views as full-span.
 */
@file:JvmName("RecyclerKt")
package app.util3

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import multitype.MultiTypeAdapter as ItemListAdapter
import app.ui.list.ListRecyclerAdapter

/**
 * Acts only when the item animator is a SimpleItemAnimator; otherwise nothing changes.
 */
fun setRecyclerChangeAnimations(
	rv: RecyclerView?,
	enable: Boolean,
) {
	(rv?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = enable
}

/**
 * Acts only on a ListRecyclerAdapter with a non-null recyclerView; any other adapter leaves
 * animations unchanged.
 */
fun setHolderChangeAnimations(
	adapter: ItemListAdapter?,
	enable: Boolean = false,
) {
	(adapter as? ListRecyclerAdapter)
		?.recyclerView
		?.let { rv ->
			setRecyclerChangeAnimations(rv, enable)
		}
}

fun RecyclerView?.findLastVisiblePosition(): Int {
	val layoutManager = this?.layoutManager
	return when (layoutManager) {
		// With no RecyclerView or no layout manager, the result is NO_POSITION (-1).
		null -> RecyclerView.NO_POSITION
		is GridLayoutManager -> {
			layoutManager.findLastVisibleItemPosition()
		}
		is StaggeredGridLayoutManager -> {
			// Each span reports its own last visible position, so the largest is taken, e.g. spans
			// reporting 7 and 9 give 9.
			val into = IntArray(layoutManager.spanCount)
			layoutManager.findLastVisibleItemPositions(into)
			into.maxOrNull() ?: into[0]
		}
		else -> {
			(layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
		}
	}
}

fun setFullSpan(view: View, isFullSpan: Boolean?): View {
	val lp = view.layoutParams
	(lp as? StaggeredGridLayoutManager.LayoutParams)?.let {
		// False or null leaves any existing full-span flag as it is; only true changes the params.
		if (isFullSpan == true) {
			it.isFullSpan = true
			view.layoutParams = it
		}
	}
	return view
}
