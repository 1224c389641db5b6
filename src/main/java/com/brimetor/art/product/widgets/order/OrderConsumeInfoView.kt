/*
 * Shows what a synthesis-type order consumed, burned items and then burned points, in a
 * three-column grid collapsed to nine entries. bindData rebuilds the shared items list, sizes
 * cells from the screen width and shows the first nine. The amountText toggle calls isAllShown,
 * which compares the recycler's count with items.size, to pick the direction. setExpanded then
 * swaps the label and icon and pushes either all of items or only the first nine.
 */
package com.brimetor.art.product.widgets.order

import art.i8.slhn.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.art.product.databinding.ViewOrderConsumeInfoBinding
import com.brimetor.art.product.enums.OrderTypeEnum
import com.brimetor.art.product.viewhandler.SynthesisBurnArtListItem
import app.util3.ScreenUtils

class OrderConsumeInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: ViewOrderConsumeInfoBinding? = null
    private val items: MutableList<SynthesisBurnArtListItem> = mutableListOf()
    private val maxRows = 3
    private val spanCount = 3

    fun initView(context: Context) {
        binding = ViewOrderConsumeInfoBinding.inflate(LayoutInflater.from(context))
        addView(binding!!.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding!!.root.setOnClickListener(null)

        binding!!.itemRecycler.layoutManager = GridLayoutManager(context, spanCount)

        binding!!.amountText.setOnClickListener {
            setExpanded(!isAllShown())
        }
    }

    fun setExpanded(isExpanded: Boolean) {
        binding?.run {
            if (isExpanded) {
                amountText.text = "收起"
                amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_collapse, 0)
                itemRecycler?.setData(items)
            } else {
                amountText.text = "查看更多"
                amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_expand, 0)
                itemRecycler?.setData(limitItems(items, maxRows * spanCount))
            }
        }
    }

    fun bindData(context: Context?, orderInfo: OrderDetailInfoBean?) {
        if (orderInfo == null) {
            visibility = GONE
            return
        }

        // Screen width minus 30dp is split into three integer cells; if the width is 1080 and
        // dp2px(30f) is 90, each item is 330 px.
        val itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(30f)) / 3
        var total: Int
        val artList = orderInfo.burnList
        items.clear()
        if (artList.isNullOrEmpty()) {
            total = 0
        } else {
            for (bean in artList) {
                items.add(
                    SynthesisBurnArtListItem(
                        bean,
                        SynthesisBurnArtListItem.BurnTypeEnum.ART,
                        itemWidth
                    )
                )
            }
            total = artList.size
        }
        val pointList = orderInfo.burnPointList
        if (pointList.isNullOrEmpty()) {
            total += 0
        } else {
            for (bean in pointList) {
                items.add(
                    SynthesisBurnArtListItem(
                        bean,
                        SynthesisBurnArtListItem.BurnTypeEnum.DIAMOND,
                        itemWidth
                    )
                )
            }
            total += pointList.size
        }

        val isSynthesis = isSynthesisType(orderInfo.type)
        // total counts burned items plus points and matches items.size because items was cleared
        // first; zero shows the status text instead of the grid.
        val hasData = total > 0
        binding?.run {
            itemRecycler?.setData(limitItems(items, maxRows * spanCount))
            itemRecycler?.visibility = if (hasData) VISIBLE else GONE
            // The toggle appears only past nine items: 10 items show 9 plus the toggle, while 9
            // items show all of them and no toggle.
            amountText.visibility = if (items.size > maxRows * spanCount) VISIBLE else GONE
            statusText.visibility = if (hasData) GONE else VISIBLE
        }

        // Visibility depends only on the order type: a non-synthesis order is hidden even with
        // data, and a synthesis order with none still shows its status text.
        visibility = if (isSynthesis) VISIBLE else GONE
    }

    /**
     * maxRows here is an item count: with 11 items and a limit of 9 it returns the first 9, with 5
     * items it returns the list itself, and empty input or a non-positive limit gives an empty
     * list.
     */
    fun limitItems(items: List<SynthesisBurnArtListItem>?, maxRows: Int): List<SynthesisBurnArtListItem> {
        if (items.isNullOrEmpty() || maxRows <= 0) return emptyList()
        return if (items.size <= maxRows) {
            items
        } else {
            items.subList(0, maxRows)
        }
    }

    fun isSynthesisType(type: Int): Boolean {
        return when (OrderTypeEnum.getType(type)) {
            OrderTypeEnum.SYNTHESIS,
            OrderTypeEnum.SYN_SUBSTITUTION,
            OrderTypeEnum.SYN_EXCHANGED,
            OrderTypeEnum.SYN_REPEAT_CAST-> true
            else -> false
        }
    }

    fun isAllShown(): Boolean {
        val count = binding?.itemRecycler?.itemCount
        return count != null && count == items.size
    }

    init {
        initView(context)
    }
}
