/*
 * Hosts a vertical RecyclerView of ViewHandlerItem rows and hides the whole view when the list is
 * null or empty.
 */
package com.brimetor.art.product.widgets.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetor.art.product.databinding.ViewOrderTransStatusListBinding
import app.recycler.ViewHandlerItem

/**
 * 订单状态列表视图，承载 RecyclerView。
 */
class OrderTransStatusListView : FrameLayout {

    private var binding: ViewOrderTransStatusListBinding? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewOrderTransStatusListBinding.inflate(inflater)
        binding?.let {
            addView(it.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // On Android, setOnClickListener marks the root clickable even with a null listener,
            // so taps on the list background are consumed here rather than passed to parents.
            it.root.setOnClickListener(null)
            it.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * The data is passed to the list even when it is null or empty; only the visibility depends on
     * its size.
     */
    fun setData(data: MutableList<out ViewHandlerItem>?) {
        binding?.recyclerView?.setData(data)
        // 无数据时隐藏整个列表
        visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
