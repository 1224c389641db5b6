/*
 * Builds a vertical list of order-detail rows from an OrderDetailInfoBean and reports shipping and
 * progress state back through an OrderStatusListener. setOrderFlowInfo is the entry point. It
 * picks the first row from the order type and payment channel, then hands the growing list to
 * buildDetailItems. buildDetailItems appends rows conditionally, pushes the list into the recycler
 * and toggles each row's visible flag. Every row's bind callback calls resetViews first, so each
 * row starts from the same styling, drawables and click handlers before applying its own. The
 * whole view is hidden when there is no data.
 */
package com.brimetor.art.product.widgets.order

import art.i8.slhn.R
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.common.StringMasker
import diamond.DiamondTypeEnum
import app.image2.DiamondSpanLoader
import app.order2.OrderStatusListener
import app.recycler.ViewHandlerItem
import app.util.ClassifyUtil
import app.util2.ClipboardUtils
import app.util3.ScreenUtils
import app.util2.ToastUtils
import app.util2.AppInfo
import app.util2.LogUtils
import app.util3.setSize

import com.brimetor.api.product.beans.OrderDetailInfoBean
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum
import com.brimetor.art.product.databinding.ViewOrderDetailInfoListBinding
import com.brimetor.art.product.enums.OrderMarketTypeEnum
import com.brimetor.art.product.enums.OrderStatusLabelEnum
import com.brimetor.art.product.enums.OrderTypeEnum
import com.brimetor.art.product.viewhandler.NoticeBannerItem

import order.OrderActionHelper

/**
 * The only constructor takes a non-null AttributeSet, so the view is meant to be inflated from
 * layout XML.
 */
class OrderDetailInfoListView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Stays null only until init runs; every later access is null-safe through the binding's let
     * and the ?. operator.
     */
    private var binding: ViewOrderDetailInfoListBinding? = null

    init {
        initViews(context)
    }

    /**
     * The binding is inflated without a parent, so the width and height given to addView decide
     * how the content sits inside this FrameLayout.
     */
    private fun initViews(context: Context) {
        binding = ViewOrderDetailInfoListBinding.inflate(LayoutInflater.from(context))
        binding?.let {
            addView(it.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Passing null still marks the root as clickable in the Android View implementation.
            // Taps on empty parts of the list are therefore consumed here instead of reaching
            // views behind it.
            it.root.setOnClickListener(null)
            it.infoRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        }
    }

    /**
     * Builds a fresh item list on each call. A null detailInfo hides the view and leaves the
     * recycler's previous data untouched.
     */
    fun setOrderFlowInfo(context: Context, orderId: String?, detailInfo: OrderDetailInfoBean?, listener: OrderStatusListener?) {
        if (detailInfo == null) {
            visibility = View.GONE
            return
        }

        val payChannel: Int = detailInfo.payChannel
        val orderTypeEnum: OrderTypeEnum = OrderTypeEnum.getType(detailInfo.type)
        val isEntityOrder = orderTypeEnum == OrderTypeEnum.PHYSICAL
        // A points payment is treated like a physical order. The price is shown as an amount of an
        // asset with its icon, not as plain price text.
        val showAmount: Boolean = OrderPayTypeEnum.isPointsPay(payChannel)

        // For these four synthesis types, only the order ID row is shown. buildDetailItems is
        // skipped, so the listener receives no callbacks for these orders.
        val isSynthesisOrder = orderTypeEnum == OrderTypeEnum.SYNTHESIS ||
                orderTypeEnum == OrderTypeEnum.SYN_SUBSTITUTION ||
                orderTypeEnum == OrderTypeEnum.SYN_EXCHANGED ||
                orderTypeEnum == OrderTypeEnum.SYN_REPEAT_CAST

        val itemList = mutableListOf<ViewHandlerItem>()
        if (!isSynthesisOrder) {
            // A missing amount is replaced by the "0" default passed to orDefault before the price
            // text is built.
            val payPrice = ClassifyUtil.orDefault(detailInfo.amount, "0")
            val spannable = SpannableStringBuilder()

            // 实物订单或积分支付：价格后拼接资产图标
            if (isEntityOrder || showAmount) {
                spannable.append(payPrice).append(" ")
                // Both spans cover only the price and its trailing space. For example, "12.5 " is
                // styled over 0..5. Exclusive-exclusive spans do not grow over text appended at
                // the end, so the icon or blank fallback added later stays unstyled.
                spannable.setSpan(ForegroundColorSpan(Color.BLACK), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(AbsoluteSizeSpan(ScreenUtils.dp(18.0f)), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val priceUnitSpan = SpannableStringBuilder("  ")
                val diamondTypeEnum = DiamondTypeEnum.fromType(detailInfo.diamondType)
                // The rest of this branch runs inside the loader callback, so the price row, the
                // detail rows and the visibility change appear only when the loader invokes it. A
                // null result appends two spaces in place of the icon.
                DiamondSpanLoader.load(context, diamondTypeEnum.iconUrl, ScreenUtils.dp(23)) {
                    if (it != null) {
                        spannable.append(it)
                    } else {
                        spannable.append(priceUnitSpan)
                    }

                    // The title inserts the asset type's label into the format string. The price
                    // span is the row content.
                    itemList.add(NoticeBannerItem(String.format("消耗%1\$s：", diamondTypeEnum.label), spannable, true) { title, content, side, divider ->
                        resetViews(title, content, side, divider)
                    })

                    // Called only after the price row has been added, so the price stays at the
                    // top and the order ID row follows it.
                    buildDetailItems(detailInfo, itemList, orderId, isEntityOrder, listener)
                    visibility = if (itemList.isNotEmpty()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
            } else {
                // 使用OrderActionHelper处理非消耗资产的价格显示
                spannable.append(OrderActionHelper.getInstance().buildPriceText(context, payPrice))

                itemList.add(NoticeBannerItem("订单金额：", spannable, true) { title, content, side, divider ->
                    resetViews(title, content, side, divider)
                })

                buildDetailItems(detailInfo, itemList, orderId, isEntityOrder, listener)
                visibility = if (itemList.isNotEmpty()) View.VISIBLE else View.GONE
            }
        } else {
            // The synthesis-order ID row is configured the same way as the one in
            // buildDetailItems: one ellipsized line, a copy icon on the right, and a tap that
            // copies orderId and shows a toast.
            itemList.add(NoticeBannerItem("订单ID号：", orderId, false) { title, content, side, divider ->
                resetViews(title, content, side, divider)
                content?.apply {
                    maxLines = 1
                    setEllipsize(TextUtils.TruncateAt.END)
                    setCompoundDrawablePadding(ScreenUtils.dp(5f))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.copy_icon, 0)
                    setOnClickListener { v ->
                        //复制订单ID
                        ClipboardUtils.copyToClipboard(orderId)
                        ToastUtils.showToast("订单ID已复制")
                    }
                }
            })
            // Data is pushed here directly because this branch never reaches buildDetailItems,
            // which is where the other branches call setData.
            binding?.infoRecycler?.setData(itemList)
            visibility = if (itemList.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Restores one baseline look for a row's views before each row callback adds its own changes.
     * Styling set by one row (a copy icon, a click listener, a highlight colour, a thicker
     * divider) would otherwise persist on any row that reuses the same views.
     */
    private fun resetViews(title: TextView?, content: TextView?, side: TextView?, divider: View?) {
        divider?.apply {
            // 设置样式
            setSize(this, width.toFloat(), ScreenUtils.dp(0.1f).toFloat())
            setBackgroundColor(resources.getColor(R.color.divider))
        }

        title?.apply {
            maxLines = Int.MAX_VALUE
            // maxLines is unlimited here, so this ellipsize setting only takes effect once a row
            // callback lowers maxLines.
            setEllipsize(TextUtils.TruncateAt.START)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(resources.getColor(R.color.textSecondary))
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        }

        content?.apply {
            maxLines = Int.MAX_VALUE
            setEllipsize(TextUtils.TruncateAt.START)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(resources.getColor(R.color.textPrimary))
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)

            // 不显示右侧图标
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setOnClickListener(null)
        }
        side?.apply {
            // The side text is cleared on every bind. No row in this view sets it again, so it
            // always shows empty.
            setText("")
            maxLines = Int.MAX_VALUE
            setEllipsize(TextUtils.TruncateAt.START)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(resources.getColor(R.color.textPrimary))
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)

            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setOnClickListener(null)
        }
    }

    /**
     * Appends rows to the caller's list, then sets the recycler data one or more times. Rows
     * switched off with setItemExpanded stay in the list, but their visible flag is false.
     */
    private fun buildDetailItems(detailInfo: OrderDetailInfoBean, itemList: MutableList<ViewHandlerItem>,
                                 orderId: String?,
                                 isEntityOrder: Boolean, listener: OrderStatusListener?) {
        val type: OrderMarketTypeEnum = OrderMarketTypeEnum.getType(detailInfo.orderType)
        val status: OrderStatusLabelEnum = OrderStatusLabelEnum.getStatus(
                detailInfo.type, detailInfo.status, detailInfo.targetType)
        val isEntity: Int = detailInfo.isEntity

        // Raw type values 11, 12 and 13 force the shipping branch below, whatever the market type.
        val ComplexOrder = detailInfo.type == 11 || detailInfo.type == 12 || detailInfo.type == 13

        // Always the first detail row. Later steps may set its visible flag to false, depending on
        // which rows follow.
        val orderViewItem = NoticeBannerItem("订单ID号：", orderId, false) { title, content, side, divider ->
            resetViews(title, content, side, divider)
            content?.apply {
                maxLines = 1
                setEllipsize(TextUtils.TruncateAt.END)
                setCompoundDrawablePadding(ScreenUtils.dp(5f))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.copy_icon, 0)
                setOnClickListener { v ->
                    //复制订单ID
                    ClipboardUtils.copyToClipboard(orderId)
                    ToastUtils.showToast("订单ID已复制")
                }
            }
        }

        itemList.add(orderViewItem)

        if (OrderActionHelper.getInstance().isResaleType(detailInfo.type)) {
            var orderViewItem1: NoticeBannerItem? = null
            // The split-settlement ID row is added only when shareOrder is non-empty. Its tap
            // copies that value instead of the order ID.
            if (!ClassifyUtil.isEmpty(detailInfo.shareOrder)) {
                orderViewItem1 = NoticeBannerItem("分账ID号：", detailInfo.shareOrder, false) { title, content, side, divider ->
                    resetViews(title, content, side, divider)
                    content?.apply {
                        maxLines = 1
                        setEllipsize(TextUtils.TruncateAt.END)
                        setCompoundDrawablePadding(ScreenUtils.dp(5f))
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.copy_icon, 0)
                        setOnClickListener(View.OnClickListener { v ->
                            //复制分账订单ID
                            ClipboardUtils.copyToClipboard(detailInfo.shareOrder)
                            ToastUtils.showToast("分账ID已复制")
                        })
                    }
                }
                itemList.add(orderViewItem1)
                setItemExpanded(orderViewItem, true)
            }

            var orderViewItem2: NoticeBannerItem? = null
            // Only these two statuses get a payout-account row.
            if (status == OrderStatusLabelEnum.PRODUCT_RESALE_2_3 || status == OrderStatusLabelEnum.BLIND_BOX_3_3) {
                //数字资产到账账户
                val self = detailInfo.settlementType == 0
                // The account text defaults to the pay channel name, then to the wallet-balance
                // label when that name is empty. When settlementType is 0, cardId replaces it. For
                // example, settlementType 1 with an empty channel name shows the wallet-balance
                // label.
                var info: String = detailInfo.payChannelName ?: ""
                info = if (TextUtils.isEmpty(info)) "钱包余额" else info
                if (self) {
                    info = detailInfo.cardId
                }

                if (OrderActionHelper.getInstance().isSettlementFailed(detailInfo)) {
                    orderViewItem2 = NoticeBannerItem("到账账户：", info, false) { title, content, side, divider ->
                        resetViews(title, content, side, divider)
                    }
                    itemList.add(orderViewItem2)
                } else {
                    orderViewItem2 = NoticeBannerItem("到账账户：", info, false) { title, content, side, divider ->
                        resetViews(title, content, side, divider)
                    }
                    itemList.add(orderViewItem2)
                }

                // After this, orderViewItem1 may still be null when there was no split-settlement
                // ID. setItemExpanded ignores null.
                setItemExpanded(orderViewItem, true)
                setItemExpanded(orderViewItem1, true)
            }

            // 售卖状态
            val saleStatus = OrderActionHelper.getInstance().buildResellTitle(detailInfo.type, detailInfo.status,
                    detailInfo.targetType, detailInfo.shareStatus, detailInfo.settlementType
            )

            // A sale-status row is shown only for non-physical orders: isEntity must not be 1, and
            // the type must not be PHYSICAL.
            if (!ClassifyUtil.isEmpty(saleStatus) && isEntity != 1 && !isEntityOrder) {
                // The status text is the title and the content is null. The title is recoloured
                // after the reset to make it stand out.
                itemList.add(NoticeBannerItem(saleStatus, null, false, 0) { title, content, side, divider ->
                    resetViews(title, content, side, divider)
                    if (title != null) {
                        title.setTextColor(resources.getColor(R.color.textHighlight))
                    }
                })

                setItemExpanded(orderViewItem, true)
                setItemExpanded(orderViewItem1, true)
                // Of these three calls, only this one sets a visible flag to false, so the
                // payout-account row is switched off whenever a sale-status row is added.
                setItemExpanded(orderViewItem2, false)
            }
        }

        // Pushes the rows built so far. The shipping branch below may add rows and push the same
        // list again.
        binding?.infoRecycler?.setData(itemList)
        LogUtils.debugWithTag("tracer111", "执行到了这里11.。。。。" + Thread.currentThread())

        // 一级市场实物订单或合成类订单
        if (type == OrderMarketTypeEnum.FIRST_LEVEL && (isEntity == 1 || isEntityOrder) || ComplexOrder) {
            // These five statuses mean the order is awaiting or past payment in a way that shows
            // the listener's progress UI. In that case the address rows are never added.
            val over_pay: Boolean = when (status) {
                OrderStatusLabelEnum.PRODUCT_0_5,
                OrderStatusLabelEnum.PRODUCT_11_5,
                OrderStatusLabelEnum.PRODUCT_12_5,
                OrderStatusLabelEnum.PRODUCT_13_5,
                OrderStatusLabelEnum.BLIND_BOX_1_5 -> {
                    true
                }

                else -> {
                    false
                }
            }
            listener?.onProgress(if (over_pay) {
                View.VISIBLE
            }else{
                View.GONE
            })

            if (over_pay) {
                listener?.setLoading(false)
                // Re-sends the same list unchanged, then switches off the order ID row's visible
                // flag.
                binding?.infoRecycler?.setData(itemList)
                setItemExpanded(orderViewItem, false)
            } else {
                val receiveName: String? = detailInfo.receiveName
                val receiveMobile: String? = detailInfo.receiveMobile
                val receiveCity: String? = detailInfo.receiveCity
                val receiveAddress: String? = detailInfo.receiveAddress

                // The listener always receives four non-null strings, with "" in place of any
                // missing receiver field.
                listener?.showInfo(receiveName ?: "", receiveMobile ?: "", receiveCity ?: "", receiveAddress ?: "")

                // The address and delivery-notice rows are added only when all four receiver
                // fields are non-empty. One blank field leaves the list as already set.
                if (!TextUtils.isEmpty(receiveName) &&
                    !TextUtils.isEmpty(receiveMobile) &&
                    !TextUtils.isEmpty(receiveCity) &&
                    !TextUtils.isEmpty(receiveAddress)
                ) {
                    //显示收货地址
                    addShippingAddressRow(itemList, receiveName, receiveMobile, receiveCity, receiveAddress)
                    binding?.infoRecycler?.setData(itemList)
                    setItemExpanded(orderViewItem, false)
                }
            }
        } else {
            listener?.onProgress(View.GONE)
        }
    }

    /**
     * 显示收货地址
     */
    private fun addShippingAddressRow(itemList: MutableList<ViewHandlerItem>?, receiveName: String?,
                                      receiveMobile: String?,
                                      receiveCity: String?,
                                      receiveAddress: String?) {
        if (itemList == null) return
        val safeReceiveName = ClassifyUtil.nullToEmpty(receiveName)
        val safeReceiveMobile = ClassifyUtil.nullToEmpty(receiveMobile)
        val safeReceiveCity = ClassifyUtil.nullToEmpty(receiveCity)
        val safeReceiveAddress = ClassifyUtil.nullToEmpty(receiveAddress)
        // The content has two lines: name and masked mobile, then city and address. This matches
        // maxLines = 2 in the row callback.
        val addressInfo = (safeReceiveName + " " + StringMasker.maskMobile(safeReceiveMobile)
                + "\n" + safeReceiveCity + " " + safeReceiveAddress)

        itemList.add(NoticeBannerItem("收货地址", addressInfo, false) { title, content, side, divider ->
            resetViews(title, content, side, divider)

            title?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(AppInfo.getColorRes(R.color.textPrimary))
                // setTextAppearance takes effect only on API 23 and above. There, any size or
                // colour defined in addressText replaces the values set just above.
                if (Build.VERSION.SDK_INT >= 23) {
                    setTextAppearance(R.style.addressText)
                }
            }
            content?.apply {
                maxLines = 2
                setEllipsize(TextUtils.TruncateAt.END)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(AppInfo.getColorRes(R.color.textPrimary))
                if (Build.VERSION.SDK_INT >= 23) {
                    setTextAppearance(R.style.addressText)
                }
            }
            divider?.apply {
                val screenWidth = width.toFloat()
                // A 10dp divider with the section background gives this row a visible block
                // separation instead of the 0.1dp line set by resetViews.
                ScreenUtils.dp(10f).toFloat().let {
                    setSize(this, screenWidth, it)
                }

                setBackgroundColor(AppInfo.getColorRes(R.color.sectionBackground))
            }
        })

        // The delivery notice is always appended right after the address row, so the two rows
        // appear together.
        addDeliveryNoticeRow(itemList)
    }

    /**
     * 显示发货提示
     */
    private fun addDeliveryNoticeRow(itemList: MutableList<ViewHandlerItem>?) {
        if (itemList == null) return
        val deliveryInfo = "实物数字资产通常在买下后1~10个工作日内发出，请留意相关发货通知。"
        // The notice text is passed as the title with empty content and the four-argument
        // constructor. Its title gets the highlight colour after the reset.
        itemList.add(NoticeBannerItem(deliveryInfo, "", false, 0) { title, content, side, divider ->
            resetViews(title, content, side, divider)
            if (title != null) {
                title.setTextColor(resources.getColor(R.color.textHighlight))
            }
        })
    }

    /**
     * Only flips the row's visible flag. Any change in the list depends on the recycler reading
     * that flag, and a null row is ignored.
     */
    private fun setItemExpanded(orderView: NoticeBannerItem?, expanded: Boolean) {
        if (orderView != null) {
            orderView.visible = expanded
        }
    }


}
