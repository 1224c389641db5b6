/*
 * Shows the goods of a batch payment in a vertical RecyclerView, limited to the first three until
 * the user expands it. bindGoods stores the list and goods type, hides the view for an empty list
 * and starts collapsed. Tapping totalText flips between the full list and the first three through
 * updateExpandState. List items read the goods type through GoodsNumCallback, so they see the
 * value from the latest bindGoods.
 */
package com.brimetor.art.product.widgets.order

import art.i8.slhn.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.SimpleListAdapter
import com.brimetor.api.product.beans.OrderBatchGoodsListBean
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.databinding.ViewBatchPayGoodsNumListBinding
import com.brimetor.art.product.order.item.BatchGoodsNumListItem
import callback.GoodsNumCallback
import app.util3.ClickBinder
import io.reactivex.rxjava3.functions.Consumer as ResultCallback

class BatchPayGoodsNumListView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var binding: ViewBatchPayGoodsNumListBinding? = null
    private var adapter: SimpleListAdapter? = null
    /**
     * Full list from the latest bindGoods. The adapter holds either all of it or its first three
     * entries.
     */
    private var goodsList: List<OrderBatchGoodsListBean>? = null
    private var visibleCallback: ResultCallback<Boolean>?=null
    private  var nftType:Int?=GoodsTypeEnum.NORMAL.type

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ViewBatchPayGoodsNumListBinding.inflate(LayoutInflater.from(context))
        binding?.let { addView(it.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        // In Android, passing null still marks the root clickable, so taps on it are consumed here
        // rather than reaching views behind it.
        binding?.root?.setOnClickListener(null)

        binding?.run {

            this.goodsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)

            adapter = SimpleListAdapter().also { simpleAdapter ->

                simpleAdapter.register(
                    OrderBatchGoodsListBean::class.java, BatchGoodsNumListItem(object : GoodsNumCallback{
                        // Returns the field at call time, so items bound after a later bindGoods
                        // use the new type.
                        override fun getNftType(): Int? {
                            return this@BatchPayGoodsNumListView.nftType
                        }

                    })
                )
            }

            goodsRecycler.adapter = adapter

            ClickBinder.bindClick(totalText) {
                val showAll = !isShowingAll()
                updateExpandState(showAll)
            }
        }
    }

    /**
     * Expansion is detected by comparing counts. With 5 goods, the collapsed adapter holds 3, so a
     * tap expands to 5; with all 5 shown, the next tap collapses back to 3.
     */
    private fun isShowingAll(): Boolean {
        return adapter?.itemCount == goodsList?.size
    }

    private fun updateExpandState(expanded:Boolean)
    {
        binding?.run {
            if (expanded) {
                totalText.text = "收起"
                totalText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.collapse_arrow,0)
                adapter?.setItems(goodsList)
            } else {
                totalText.text = "展开"
                totalText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.expand_arrow,0)
                adapter?.setItems(limitList(goodsList, 3))
            }

        }
        // Runs after every expand or collapse, including the collapse that bindGoods performs.
        visibleCallback?.accept(false)
    }

    fun bindGoods(nftType:Int?,list: List<OrderBatchGoodsListBean>?) {

        this.nftType = nftType

        goodsList = list

        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // The toggle only appears for more than three goods, because with three or fewer the
        // collapsed and full lists are the same.
        binding?.totalText?.visibility = if (list.size > 3) View.VISIBLE else View.GONE
        adapter?.setItems(limitList(list, 3))
        updateExpandState(false)
    }

    private fun limitList(list: List<OrderBatchGoodsListBean>?, count: Int): List<OrderBatchGoodsListBean> {
        if (list.isNullOrEmpty() || count <= 0) return emptyList()
        // A null or empty list, or a count of zero or less, gives an empty list. subList returns a
        // view of the given list rather than a copy.
        return if (list.size <= count) list else list.subList(0, count)
    }

    fun setOnVisibleCallback(callback: ResultCallback<Boolean>?) {
        visibleCallback = callback
    }
}
