/*
 * Binds one store-address row with an optional tag, the store name and the area joined to the
 * address. isDetail sets the text size and shows or hides the copy button and the bottom divider,
 * and countProvider decides the top divider. bindBinding attaches click handlers once per holder,
 * and each handler reads holder.data when clicked. The handlers copy the cleaned address, open a
 * map picker with it URL-encoded, or open a phone-call dialog.
 */
package com.brimetor.art.product.album.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.list.BindingViewHolder
import app.util2.LinkUtils
import app.util3.ScreenUtils
import app.util3.hasContent
import app.util3.setMargins
import app.util2.ClipboardUtils
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.base.manager.map.MapDialogTool
import com.brimetor.art.product.album.data.StoreAddressData
import com.brimetor.art.product.databinding.ItemArtStoreAddressListBinding
import app.util2.ToastUtils
import app.util3.ClickBinder
import callback.CountProvider

class ArtStoreAddressListItem(var isDetail: Boolean, var countProvider: CountProvider?) : DefaultViewBindingItemDelegate<StoreAddressData, ItemArtStoreAddressListBinding>(ItemArtStoreAddressListBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ItemArtStoreAddressListBinding, item: StoreAddressData, position: Int, context: Context) {
        // The store name's top margin is 7dp when a tag sits above it and 10dp when the tag is
        // hidden.
        if (item.itemTitle.hasContent()) {
            binding.tagText.text = item.itemTitle
            binding.tagText.visibility = View.VISIBLE
            binding.dateText.setMargins(top = ScreenUtils.dp(7))
        } else {
            binding.tagText.text = ""
            binding.tagText.visibility = View.GONE
            binding.dateText.setMargins(top = ScreenUtils.dp(10))
        }
        binding.dateText.text = item.storeName  //  "店名"
        // A null part becomes empty: area null and address "5 Rd" give "5 Rd".
        binding.nameText.text = "${item.storeArea ?: ""}${item.storeAddress ?: ""}"
        binding.dateText.textSize = if (isDetail) 14f else 12f
        binding.nameText.textSize = if (isDetail) 14f else 12f
        binding.statusText.visibility = if (isDetail) View.VISIBLE else View.GONE
        binding.dividerBottom.visibility = if (isDetail) View.VISIBLE else View.GONE
        // The top divider appears on every row only when the count is above one: a count of 2
        // shows it, and 1, 0 or no provider hide it.
        binding.dividerTop.visibility = if ((countProvider?.count() ?: 0) > 1) View.VISIBLE else View.GONE
    }

    override fun bindBinding(binding: ItemArtStoreAddressListBinding, holder: BindingViewHolder<ItemArtStoreAddressListBinding, StoreAddressData>, context: Context) {
        ClickBinder.bindClick(binding.statusText) {
            var address = (holder.data?.storeArea ?: "") + (holder.data?.storeAddress ?: "")
            // Drops ASCII commas, full-width commas and spaces: "North, 5 Rd" becomes "North5Rd".
            address = address.replace(",", "").replace("，", "").replace(" ", "")
            ClipboardUtils.copyToClipboard(address)
            ToastUtils.showToast("商铺地址信息已复制")
        }
        ClickBinder.bindClick(binding.addressText) {
            var address = (holder.data?.storeArea ?: "") + (holder.data?.storeAddress ?: "")
            address = address.replace(",", "").replace("，", "").replace(" ", "")
            // The address is cleaned the same way as the copied one, then URL-encoded before the
            // map dialog gets it.
            address = LinkUtils.urlEncode(address)
            // Requires the context to be a FragmentActivity, otherwise the cast throws when
            // clicked.
            MapDialogTool.showMapPickDialog(context as FragmentActivity, address)
        }
        ClickBinder.bindClick(binding.phoneText) {
            // The phone number is passed even when it is null.
            MapDialogTool.showPhoneCallDialog(context as FragmentActivity, holder.data?.phone)
        }
    }
}
