package listener

import com.brimetor.art.product.order.data.BatchPayChannelBean

/**
 * The batch-pay channel tabs: the tapped channel, the one in use, and whether a channel shows its
 * wallet icon.
 */
interface OnPayChannelClickListener {
    fun onChannelClick(item: BatchPayChannelBean?)

    fun getCurrentPayType(): Int

    fun isWalletPayVisible(payType: Int): Boolean
}
