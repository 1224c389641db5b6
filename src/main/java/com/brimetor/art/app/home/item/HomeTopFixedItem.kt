/*
 * Binds a horizontally scrolling list of fixed entries and a bottom indicator bar that slides as
 * the list scrolls. bindBinding sets up each inflated view with a horizontal LinearLayoutManager,
 * the shared adapter2 and rounded backgrounds. bindItem then puts the item's entries into
 * adapter2, shows the indicator only above eight entries, and attaches a scroll listener that
 * turns scroll progress into the indicator's translationX. lastTotalSize and listenedViews belong
 * to the delegate, so every view it binds shares them.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import android.view.View
import java.util.Collections
import java.util.WeakHashMap

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import app.util3.getColorCompat
import app.util3.dp
import app.util3.setShape

import art.i8.slhn.R

import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.app.databinding.FragItemTopFixedBinding
import com.brimetor.art.app.home.data.HomeTopFixedNew
import com.brimetor.art.app.home.data.HomeTopFixedNewData

/**
 * 首页顶部固定列表
 */
class HomeTopFixedItem : DefaultViewBindingItemDelegate<HomeTopFixedNew, FragItemTopFixedBinding>(
        FragItemTopFixedBinding::inflate
) {
    /**
     * One adapter instance serves every list this delegate binds, and each bindItem replaces its
     * items.
     */
    private val adapter2 = SimpleListAdapter()
    /**
     * This is the farthest the indicator moves, reached when the list is scrolled to its end.
     */
    private val maxTranslation = dp(15)
    /**
     * Holds the totalSize seen by the last bind that attached a listener; a different value causes
     * another listener to be attached.
     */
    private var lastTotalSize = 0
    /**
     * Lists that already carry a scroll listener, held weakly.
     */
    private val listenedViews: MutableSet<RecyclerView> =
        Collections.newSetFromMap(WeakHashMap<RecyclerView, Boolean>())

    override fun bindItem(
        binding: FragItemTopFixedBinding,
        item: HomeTopFixedNew,
        position: Int,
        context: Context
    ) {
        adapter2.setItems(item.homeTopFixedList)

        if (item.totalSize <= 8) {
            //小于等于8个，隐藏指示器
            binding.btmIndicatorLayout.visibility = View.GONE
        } else {
            //大于8个，显示指示器
            binding.btmIndicatorLayout.visibility = View.VISIBLE
        }

        //新的列表或totalSize改变了，就需要增加滚动监听
        if (listenedViews.add(binding.recyclerView) || lastTotalSize != item.totalSize) {
            lastTotalSize = item.totalSize
            // A new OnScrollListener is passed when the list has none yet or totalSize differs from the previous bind.
            binding.recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Progress is the offset divided by the scrollable distance (range minus
                        // extent): with range 1000, extent 400 and offset 300, percent is 0.5 and
                        // the indicator moves by maxTranslation * 0.5.
                        val totalScroll = recyclerView.computeHorizontalScrollRange()
                        val currentScroll = recyclerView.computeHorizontalScrollExtent()
                        val scrolledX = recyclerView.computeHorizontalScrollOffset()
                        //按滚动比例移动指示器
                        val percent = scrolledX.toFloat() / (totalScroll - currentScroll)
                        // The listener stays attached after the bind, so it writes to the captured
                        // binding only while hasBinding holds.
                        if (hasBinding) {
                            binding.btmIndicator.translationX = maxTranslation * percent
                        }
                    }
                }
            )
        }
    }

    override fun bindBinding(
        binding: FragItemTopFixedBinding,
        holder: BindingViewHolder<FragItemTopFixedBinding, HomeTopFixedNew>,
        context: Context
    ) {
        adapter2.register(HomeTopFixedNewData::class.java, HomeTopFixedDetailItem())
        val layoutManager = LinearLayoutManager(context).also { it.setOrientation(RecyclerView.HORIZONTAL) }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter2

        binding.btmIndicatorLayout.setShape(
            colorNormal = getColorCompat(context, R.color.color_D9D9D9),
            cornerRadius = dp(10)
        )
        binding.btmIndicator.setShape(
            colorNormal = getColorCompat(context, R.color.color_00DFEC),
            cornerRadius = dp(10)
        )
    }
}
