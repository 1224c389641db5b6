package cache

import com.brimetor.art.uc.myart.data.ArtFilterMenuItemData

/**
 * The my-art filter menu, fetched once and kept for the process so later list pages reuse it.
 */
object FilterStore {
    private var items: List<ArtFilterMenuItemData>? = null

    fun get(): List<ArtFilterMenuItemData>? = items

    fun set(items: List<ArtFilterMenuItemData>?) {
        this.items = items
    }
}
