/*
 * Shows a shop's name with a nested vertical list of its store addresses. bindBinding sets up each
 * holder's layout manager and adapter, and registers ArtStoreAddressListItem in detail mode.
 * bindItem then sets the name and hands the shop's addresses to that adapter. ShopAddressCounter
 * reads the holder's data only when asked, so nested rows get the address count of whichever shop
 * is bound at that moment.
 */
package com.brimetor.art.product.album.item

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.album.data.ShopInfoData
import com.brimetor.art.product.album.data.StoreAddressData
import com.brimetor.art.product.databinding.ItemArtShopInfoListBinding
import callback.CountProvider

/**
 * List item for a shop: its name and a nested list of its store addresses.
 */
class ArtShopInfoListItem : DefaultViewBindingItemDelegate<ShopInfoData, ItemArtShopInfoListBinding>(ItemArtShopInfoListBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: ItemArtShopInfoListBinding,
        item: ShopInfoData,
        position: Int,
        context: Context
    ) {
        binding.footerText.text = item.shopName
        (binding.shopInfoList.adapter as? SimpleListAdapter)?.setItems(item.storeAddress)
    }

    override fun bindBinding(binding: ItemArtShopInfoListBinding, holder: BindingViewHolder<ItemArtShopInfoListBinding, ShopInfoData>, context: Context) {
        binding.shopInfoList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = SimpleListAdapter().also {
            it.register(
                StoreAddressData::class.java,
                ArtStoreAddressListItem(true, ShopAddressCounter(holder))
            )
        }
        binding.shopInfoList.adapter = adapter
    }

    /**
     * Gives the nested rows the address count that decides their top divider: 3 addresses give 3,
     * and null data or a null list give 0.
     */
    class ShopAddressCounter(private val holder:BindingViewHolder<ItemArtShopInfoListBinding, ShopInfoData>): CountProvider {
        override fun count(): Int? {
            return holder.data?.storeAddress?.size?:0
        }
    }

}
