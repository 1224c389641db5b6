package app.ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of spacing pixels around and between the cells of a grid, outer edges included, so a
 * row of spanCount cells has spanCount + 1 gaps. Rows that span the whole width get no gaps.
 */
class GridSpaceDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val params = view.layoutParams
        val spanIndex: Int
        val spanSize: Int
        if (params is GridLayoutManager.LayoutParams) {
            spanIndex = params.spanIndex
            spanSize = params.spanSize
        } else {
            spanIndex = position % spanCount
            spanSize = 1
        }
        if (spanSize >= spanCount) return
        outRect.left = spacing - spanIndex * spacing / spanCount
        outRect.right = (spanIndex + 1) * spacing / spanCount
        outRect.bottom = spacing
        if (position < spanCount && spanIndex == position) {
            outRect.top = spacing
        }
    }
}
