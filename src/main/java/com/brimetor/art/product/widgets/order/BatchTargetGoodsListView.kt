/*
 * Shows an order's target goods in a vertical list and hides itself when the list is empty.
 * Construction inflates the layout and registers one row type whose enabled check reads the order
 * last given to bindData. bindData stores the order and callback, hands the list to the adapter
 * and sets visibility. Only for a non-empty list does it also fetch an OrderServiceViewModel
 * scoped to the host activity.
 */
package com.brimetor.art.product.widgets.order

import app.ui.list.SimpleListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.OrderActionCallback
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.api.product.beans.OrderTargetGoodsData
import com.brimetor.art.product.databinding.ViewBatchTargetGoodsListBinding
import com.brimetor.art.product.enums.OrderTypeEnum
import com.brimetor.art.product.order.item.BatchTargetGoodsListItem
import com.brimetor.art.product.order.viewmodel.OrderServiceViewModel
import listener.BatchItemCallback
import app.util2.LogUtils

class BatchTargetGoodsListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: ViewBatchTargetGoodsListBinding? = null
    private var adapter: SimpleListAdapter? = null
    private var detailInfo: OrderDetailInfoBean? = null
    private var context: Context? = null
    private var targetList: MutableList<OrderTargetGoodsData>? = null
    var viewModel: OrderServiceViewModel? = null
    var callback: OrderActionCallback? = null

    fun initView(context: Context) {
        this.context = context
        binding = ViewBatchTargetGoodsListBinding.inflate(LayoutInflater.from(context))
        addView(binding!!.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Passing null still makes the root clickable, so taps on the panel are consumed rather
        // than reaching views behind it.
        binding!!.root.setOnClickListener(null)

        binding!!.goodsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = SimpleListAdapter()
        adapter!!.register(
            OrderTargetGoodsData::class.java,
            BatchTargetGoodsListItem(this, object :BatchItemCallback{
                override fun isItemEnabled(): Boolean {
                    // This is read on every call, so it follows the latest bindData: a SYNTHESIS
                    // order with batchSynthetic 1 disables rows, while any other order, or none
                    // yet, leaves them enabled.
                    val isBatchSynthetic = detailInfo != null && detailInfo!!.type == OrderTypeEnum.SYNTHESIS.type && detailInfo?.batchSynthetic == 1
                    LogUtils.info("####### 目标藏品detailInfo isBatchSynthetic: ${isBatchSynthetic}")
                    return !isBatchSynthetic
                }

            })
        )
        binding!!.goodsRecycler.setAdapter(adapter)
    }

    fun initViewModel() {
        if (viewModel == null) {
            // The view model stays null when the view is not hosted in a FragmentActivity.
            if (context is FragmentActivity) {
                viewModel = ViewModelProvider(context as FragmentActivity)[OrderServiceViewModel::class.java]
            }
        }
    }

    fun bindData(orderInfo: OrderDetailInfoBean?, callback: OrderActionCallback?) {
        this.detailInfo = orderInfo
        this.callback = callback
        // A null order falls back to an empty list, so the view ends up GONE.
        targetList = orderInfo?.targetList ?: mutableListOf()
        adapter?.setItems(targetList!!)

        val isShow = !targetList.isNullOrEmpty()
        if (isShow) {
            // 初始化viewModel
            initViewModel()
        }

        visibility = if (isShow) VISIBLE else GONE
    }

    fun notifyCallback(visible: Boolean){
        callback?.onVisibleChanged(visible)
    }

    fun setTitle(title: String?) {
        binding?.emptyText?.text = title
    }

    /**
     * This block is placed after the property declarations so their null initializers run first
     * and do not wipe what initView assigns.
     */
    init {
        initView(context)
    }
}
