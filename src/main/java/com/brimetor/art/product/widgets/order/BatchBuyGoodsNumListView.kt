/*
 * Shows an order's goods numbers as tags in a wrapping layout, with a toggle row that either loads
 * further pages or collapses back. bindData parses the comma-separated details string, resets
 * paging and shows the first batch. Tapping the toggle either asks the caller for currentPage
 * through onPageChange, which is expected to feed the next batch into addNumberTags, or, once
 * everything is shown, clears the tags and re-adds the first batch. currentPage, hasMore and
 * maxCount are shared between these two methods and the click listener.
 */
package com.brimetor.art.product.widgets.order

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.util3.TextViewUtil
import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.art.product.databinding.ViewBatchBuyGoodsNumListBinding
import order.OrderActionHelper
import app.util3.ScreenUtils

class BatchBuyGoodsNumListView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var binding: ViewBatchBuyGoodsNumListBinding? = null
    private var currentPage = 1
    /**
     * Upper bound on tags, taken from getMaxBuyCount(); it falls back to 1 when the bean or count
     * is null.
     */
    private var maxCount = 1
    private var hasMore = true

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ViewBatchBuyGoodsNumListBinding.inflate(LayoutInflater.from(context))
        binding?.let { addView(it.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    }

    @SuppressLint("SetTextI18n")
    fun addNumberTags(details: List<String>?) {
        binding?.run {

            val size = numberWrapView?.childCount ?: 0

            // total counts the tags already shown plus every entry in details, including entries
            // skipped below for an empty segment. For example, with maxCount 10, 4 tags shown plus
            // 6 new gives 10, so the label switches to the collapse text.
            val total = size + (details?.size ?: 0)

            // The label and arrow are only updated while the toggle row is visible.
            if (goodsNumLayout.visibility == View.VISIBLE)
            {
                countText.text = if (total>=maxCount || details.isNullOrEmpty()) "收起" else "查看更多编号"
                iconView.setImageResource(if (total>=maxCount || details.isNullOrEmpty()) R.drawable.less_arrow else R.drawable.more_arrow)
            }


            // A null or empty page means there is nothing more to load, so the next tap collapses
            // instead of paging.
            if (details.isNullOrEmpty()) {
                hasMore = false
                return
            }

            details.forEach { detailText ->

                val numText = OrderActionHelper.getInstance().getFirstPathSegment(detailText)

                // Only the first path segment of each entry is shown, prefixed with '#'. Entries
                // whose segment is empty get no tag.
                if (TextUtils.isEmpty(numText))
                    return@forEach

                val textView = TextView(root.context).apply {
                    textSize = 12f
                    setTextColor(TextViewUtil.getColor(root.context,R.color.goodsNumText))
                    text = "#$numText"
                    setBackgroundResource(R.drawable.goods_num_tag_bg)
                }

                numberWrapView?.addView(textView)
            }

            // ✅ 是否还能继续分页？
            hasMore = total < maxCount

            // ✅ 页码 + 1
            currentPage++

        }
    }

    fun bindData(bean: OrderDetailInfoBean?, onPageChange: ((page: Int) -> Unit)?) {
        maxCount = bean?.getMaxBuyCount() ?: 1

        // A null bean or null details gives an empty string, which leads to an empty list and
        // hides the whole view.
        val details = bean?.details ?: ""

        val detailList = ArrayList<String>().apply {

            if (details.isEmpty())
                return@apply

            if (!details.contains(",")) {
                add(details)
            } else {
                val list = details.split(",")
                addAll(list)
            }
        }

        if (detailList.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        val padding = ScreenUtils.dpToPx(10f)
        val spacing = ScreenUtils.dpToPx(5f)

        binding?.run {

            numberWrapView?.setPaddingAndSpacing(padding, spacing, padding, padding)

            // Old tags are removed and paging is reset so that a rebind starts from page 1. The
            // addNumberTags call below then moves currentPage to 2, which is the page requested on
            // the first tap.
            numberWrapView?.removeAllViews()
            numberWrapView?.removeAllViewsInLayout()

            currentPage = 1
            hasMore = true

            // The toggle row is hidden when the first batch already reaches the maximum, e.g. 10
            // entries with getMaxBuyCount() of 10.
            goodsNumLayout.visibility = if (detailList.size >= (bean?.getMaxBuyCount() ?: 1)) View.GONE else View.VISIBLE

            // While hasMore is set, the caller loads currentPage. Otherwise the tags collapse back
            // to the initial detailList and the label returns to the expand text before the first
            // batch is re-added.
            goodsNumLayout.setOnClickListener {
                if (hasMore) {
                    onPageChange?.invoke(currentPage)
                } else {
                    numberWrapView?.removeAllViews()
                    numberWrapView?.removeAllViewsInLayout()

                    currentPage = 1
                    hasMore = true

                    countText.text = "查看更多编号"
                    iconView.setImageResource(R.drawable.more_arrow)

                    addNumberTags(detailList)
                }
            }

            addNumberTags(detailList)
        }

    }
}
