/*
 * Shows one target-goods row (name, total count, rounded thumbnail) with a four-column grid of its
 * numbers and a toggle that pages more numbers in or collapses back. bindItem fills the grid with
 * the row's first page and wires the toggle. A toggle tap stores the row's item, binding and
 * adapter in the shared fields and then asks the parent's view model for the page in
 * goodsNumCurrentPage. The observer set up in bindBinding reads those fields when the result
 * arrives, so the fields must be set before the request or the page lands in the wrong row.
 * Tapping the row container opens the album screen.
 */
package com.brimetor.art.product.order.item

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import listener.BatchItemCallback
import app.util3.ClickBinder
import app.image2.ImageLoader
import result.ApiError
import calvotia.AppRouter
import app.util2.ToastUtils
import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import app.util2.LogUtils
import app.util3.ScreenUtils
import app.util3.hasContent
import app.web.ImageUrlUtils
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.api.product.beans.OrderTargetGoodsData
import com.brimetor.api.product.beans.OrderTargetGoodsNumData
import com.brimetor.api.product.beans.OrderTargetGoodsPageResp
import com.brimetor.art.product.databinding.ItemBatchTargetGoodsListBinding
import com.brimetor.art.product.widgets.order.BatchTargetGoodsListView

class BatchTargetGoodsListItem(private val parentView: BatchTargetGoodsListView?, private val onItemCallback: BatchItemCallback) :
    DefaultViewBindingItemDelegate<OrderTargetGoodsData, ItemBatchTargetGoodsListBinding>(ItemBatchTargetGoodsListBinding::inflate) {
    /**
     * Set only by a toggle tap and read by the observer, so a result always goes to the row tapped
     * last.
     */
    private var goodsData: OrderTargetGoodsData? = null
    private var binding2: ItemBatchTargetGoodsListBinding? = null
    private var goodsListAdapter: SimpleListAdapter? = null

    override fun bindBinding(
        binding: ItemBatchTargetGoodsListBinding,
        holder: BindingViewHolder<ItemBatchTargetGoodsListBinding, OrderTargetGoodsData>,
        context: Context
    ) {
        // Registers the observer only when the context is a FragmentActivity; otherwise toggle
        // requests get no result handling here.
        initLiveData(context)
        ClickBinder.bindClick(binding.containerLayout) {
            if (holder.data != null) {
                AppRouter.getInstance().openSecondMarketAlbum(context, holder.data?.albumId, holder.data?.minGoodsId)
            }
        }
    }

    private fun initLiveData(context: Context) {
        if (context is FragmentActivity) {
            parentView?.viewModel?.targetGoodsNumLiveData?.observe(context, ResultObserver(null, { response: OrderTargetGoodsPageResp? ->
                parentView?.notifyCallback(false)
                // Falls back to 1 when no row was tapped, so such a result replaces the items
                // rather than appending them.
                val currentPage: Int = if (goodsData != null) {
                    goodsData!!.goodsNumCurrentPage
                } else {
                    1
                }
                // Only hashNext == 1 means more pages; a null response reads as false and flips
                // the toggle to its collapse form.
                goodsData?.goodsNumHasNextPage = response?.hashNext == 1
                updateExpandButton(binding2, goodsData?.goodsNumHasNextPage)
                // An empty page changes neither the items nor the page counter, so the next tap
                // asks for the same page again.
                if (hasContent(response?.list)) {
                    // Example: a row bound with its first page has counter 2, so its first result
                    // is appended and the counter becomes 3.
                    if (currentPage <= 1) {
                        goodsListAdapter?.setItems(response?.list)
                    } else {
                        goodsListAdapter?.appendItems(response?.list)
                    }
                    goodsData?.goodsNumCurrentPage = currentPage + 1
                }
            }, { error: ApiError? ->
                parentView?.notifyCallback(false)
                ToastUtils.showToast(error?.message)
            }))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ItemBatchTargetGoodsListBinding, item: OrderTargetGoodsData, position: Int, context: Context) {
        // A new adapter is made on every bind, so the observer only reaches it after a toggle tap
        // copies it into the shared field.
        val goodsListAdapter = SimpleListAdapter()
        goodsListAdapter.register(OrderTargetGoodsNumData::class.java, BatchTargetGoodsNumListItem())
        binding.goodsRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.goodsRecycler.adapter = goodsListAdapter
        binding.statusText.text = item.goodsName ?: ""
        binding.priceText.text = "x" + item.totalNum
        val thumbImage = ImageUrlUtils.toImageUrl(item.thumbPic)
        ImageLoader.instance.loadRounded(binding.photoImage, thumbImage, ScreenUtils.dpToPx(10))
        val goodsList = item.goodsList
        if (hasContent(goodsList)) {
            goodsListAdapter.setItems(goodsList)
            // Page 1 is the goodsList already shown, so the first toggle tap requests page 2.
            item.goodsNumCurrentPage = 2
        }
        val itemShowLimit = onItemCallback?.isItemEnabled() ?: true
        // Paging needs both the server flag and the callback's permission. Example: hasNext true
        // but isItemEnabled false gives false, and the toggle is hidden.
        val isHasNextPage = item.hasNext == true && itemShowLimit
        LogUtils.info("####### 目标藏品detailInfo isMultiPageDisplay: $itemShowLimit, isHasNextPage: $isHasNextPage")
        item.goodsNumHasNextPage = isHasNextPage
        updateExpandButton(binding, isHasNextPage)
        // The toggle only shows when more pages exist at bind time, so its collapse form appears
        // only after paging to the end.
        binding.titleText.visibility = if (!isHasNextPage) View.GONE else View.VISIBLE
        // Loads the next page of numbers, or collapses back to the first page
        ClickBinder.bindClick(binding.titleText) {
            goodsData = item
            binding2 = binding
            this.goodsListAdapter = goodsListAdapter
            if (item.goodsNumHasNextPage) {
                parentView?.notifyCallback(true)
                parentView?.viewModel?.getTargetGoodsNumList(item.taskId, item.albumId, item.goodsNumCurrentPage)
            } else {
                // Collapsing restores the bind-time flag, the first page and counter 2, the same
                // state bindItem set up.
                item.goodsNumHasNextPage = isHasNextPage
                updateExpandButton(binding, isHasNextPage)
                goodsListAdapter.setItems(goodsList)
                item.goodsNumCurrentPage = 2
            }
        }
    }

    private fun updateExpandButton(binding: ItemBatchTargetGoodsListBinding?, isHasNextPage: Boolean?) {
        // A null binding means no row was tapped yet, so there is nothing to update.
        if (binding == null) return
        // Null counts as no next page and shows the collapse text with the up arrow.
        if (isHasNextPage == true) {
            binding.titleText.text = "查看更多编号"
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.e_arrow_down, 0)
        } else {
            binding.titleText.text = "收起"
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.e_arrow_up, 0)
        }
    }
}
