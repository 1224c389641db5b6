package com.brimetor.art.uc.myart.item

import com.brimetor.art.uc.myart.data.MyArtData

/**
 * The album dialog's multi-select state for cancelling consignments: whether selection is on, the
 * selected goods, and a tap on one (at most maxSelectable are kept).
 */
interface DialogSelectionCallback {
    fun isCancelEnabled(): Boolean

    fun toggleSelection(goodsData: MyArtData, maxSelectable: Int)

    fun getSelectedList(): List<MyArtData>
}
