/*
 * Shows a list of store addresses that starts collapsed to a short preview. setData stores the
 * album id and full list, hides the whole view when the list is empty, and calls
 * setExpanded(false). After that, emptyText acts as the control: in the small case it toggles
 * between the preview and the full list, and otherwise it opens the business detail route with
 * albumId.
 */
package com.brimetor.art.product.widgets.product

import art.i8.slhn.R
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.product.album.data.StoreAddressData
import com.brimetor.art.product.album.item.ArtStoreAddressListItem
import com.brimetor.art.product.databinding.ViewShopInfoListBinding

import app.util3.bindClick

import layout.BaseLayout

import app.ui.list.SimpleListAdapter


/**
 * 用户查看店铺信息
 */
class ArtShopInfoView : BaseLayout {

    private var binding: ViewShopInfoListBinding? = null

    private var adapter: SimpleListAdapter? = null

    /**
     * Full list from the last setData. The adapter may hold only a prefix of it, so expanding
     * always reads from here.
     */
    private var storeAddresses: List<StoreAddressData>? = null
    private var albumId: String? = null

    /**
     * Rows shown while collapsed. emptyText is visible only when there are more addresses than
     * this.
     */
    private val previewCount = 1

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ViewShopInfoListBinding.inflate(LayoutInflater.from(context))
        binding?.run {
            addView(root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            root.setOnClickListener(null)
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = SimpleListAdapter()
            adapter?.register(
                StoreAddressData::class.java,
                ArtStoreAddressListItem(false, {
                    // The field is read each time the lambda runs, not when it is registered. Rows
                    // therefore get the size of the latest full list, not the number of rows
                    // shown, and 0 before any data arrives.
                    return@ArtStoreAddressListItem storeAddresses?.size ?: 0
                })
            )
            recyclerView.adapter = adapter
        }
    }

    fun isAllShown(): Boolean {
        // With 3 addresses and previewCount 1, the collapsed adapter holds 1 row, so 1 versus 3
        // gives false and the next click expands.
        return adapter?.itemCount == storeAddresses?.size
    }

    fun setExpanded(expanded: Boolean) {
        binding?.run {
            if (expanded) {
                emptyText.text = "收起"
                emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_expanded,
                    0
                )
                adapter?.setItems(storeAddresses)
            } else {
                emptyText.text = "查看更多"
                emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_collapsed,
                    0
                )
                adapter?.setItems(limitList(storeAddresses, previewCount))
            }
        }
    }

    fun setData(
        albumId: String?,
        total: Int,
        storeAddresses: List<StoreAddressData>?
    ) {
        this.albumId = albumId
        this.storeAddresses = storeAddresses
        if (storeAddresses.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding?.emptyText?.visibility =
                if ((storeAddresses?.size ?: 0) > previewCount) View.VISIBLE else View.GONE

            setExpanded(false)
        }
        // The list toggles in place only when total is at most 1 and there are up to 3 addresses.
        // For example, total 1 with 2 addresses expands, while total 2 or 4 addresses opens the
        // detail screen.
        if (total <= 1 && (storeAddresses?.size ?: 0) <= 3) {
            binding?.emptyText?.setOnClickListener {
                setExpanded(!isAllShown())
            }
        } else {
            binding?.emptyText?.bindClick {
                Navigation.navigateWithBundle(context, "/module_product/fragment/businessDetailFragment", Bundle().apply {
                    putString("albumId", this@ArtShopInfoView.albumId)
                })
            }
        }
    }

    private fun limitList(list: List<StoreAddressData>?, limit: Int): List<StoreAddressData> {
        if (list.isNullOrEmpty() || limit <= 0) return emptyList()
        // The result is a subList view over the original list, so 5 addresses with limit 1 give
        // just the first.
        return if (list.size <= limit) list else list.subList(0, limit)
    }
}
