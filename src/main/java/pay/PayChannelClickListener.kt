package pay

import androidx.fragment.app.FragmentActivity
import com.brimetor.api.product.beans.PayChannelInfoBean

/**
 * A pay-channel list: which channel is chosen, and a tap on a row.
 */
interface PayChannelClickListener {
    fun selectedPayChannel(): Int?

    fun onItemClick(position: Int, item: PayChannelInfoBean, activity: FragmentActivity)
}
