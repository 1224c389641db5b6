package com.brimetor.art.product.viewhandler

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the cell as pressed while a touch or long press on it starts; the view clears the state
 * itself when the touch ends.
 */
fun RecyclerView.ViewHolder.markPressed() {
    itemView.isPressed = true
}
