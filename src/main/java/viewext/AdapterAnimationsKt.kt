package viewext

import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.list.ListRecyclerAdapter

/**
 * A changed row is rebound in place: the list's item animator runs no cross-fade on
 * notifyItemChanged, so an updated row doesn't flash.
 */
fun ListRecyclerAdapter?.setHolderChangeAnimationsDefault() {
    (this?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
