/*
 * Rebuilds a FlowLayout's children from a string FlowAdapter. setAdapter stores the adapter,
 * registers this view as its change listener, clears the fold state and fills the layout. Each
 * later onChanged callback from the adapter rebuilds every child from scratch.
 */
package com.brimetor.art.base.widgets.flodview

import android.content.Context
import android.util.AttributeSet
import com.brimetor.art.base.widgets.flodview.FlowAdapter
import com.brimetor.art.base.widgets.flodview.FlowLayout

class FoldFlowListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0
) : FlowLayout(context, attrs,defStyleAttr), FlowAdapter.OnChangeListener {

    /**
     * 数据源适配器
     */
    private var adapter: FlowAdapter<String>? = null

    /**
     * Only stores the adapter: unlike setAdapter, it neither registers the change listener nor
     * rebuilds the views.
     */
    var foldFlowAdapter: FlowAdapter<String>?
        get() = adapter // 获取 adapter 的值
        set(value) { adapter = value } // 设置 adapter 的值

    override fun onChanged() {
        populateViews()
    }

     /**
      * Removes all children before the null check, so with no adapter the layout is left empty and
      * a RuntimeException is thrown. Otherwise each position, in order, gets a view created,
      * tagged with its item, bound and added.
      */
     fun populateViews() {
        removeAllViews()
        if (adapter == null) throw RuntimeException("adapter cannot be empty")
        val itemCount = adapter!!.getCount()
        for (i in 0 until itemCount) {
            val view = adapter!!.createView(this, adapter!!.getItem(i), i)
            view?.tag = adapter!!.getItem(i)
            adapter!!.bindView(view, adapter!!.getItem(i), i)
            this.addView(view)
        }
    }

    fun setAdapter(adapter: FlowAdapter<String>?) {
        this.adapter = adapter
        adapter?.setOnChangeListener(this)
        // 重置折叠状态
        setMFoldState(null)
        populateViews()
    }
}
