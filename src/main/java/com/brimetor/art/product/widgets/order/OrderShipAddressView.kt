/*
 * Shows the receiver address for an order and lets the user pick one. A tap anywhere on the root
 * opens the picker through AddressNavigator. A result with every field filled is stored through
 * setAddressInfo and passed to the listener; otherwise the config's default address is loaded,
 * which goes down the same path. setAddressInfo stores the five fields and calls
 * refreshAddressView, which shows a fill-in hint or the formatted receiver text. Both loaders cast
 * the root's context to Activity, so the view must be hosted in one.
 */
package com.brimetor.art.product.widgets.order

import art.i8.slhn.R
import app.cache.AddressNavigator
import app.cache.AppConfigHolder
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util3.ClickBinder
import com.brimetor.art.product.databinding.ViewOrderShipAddressBinding
import app.util3.TextViewUtil

/**
 * 订单发货地址选择视图。
 */
class OrderShipAddressView : FrameLayout {
    /**
     * Receives the same five values that were just stored, whether they came from the picker or
     * the default address.
     */
    private var addressSelectedListener: ((name: String, phone: String, province: String, city: String, district: String) -> Unit)? = null
    private var binding: ViewOrderShipAddressBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewOrderShipAddressBinding.inflate(inflater)
        binding?.let {
            addView(it.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            ClickBinder.bindClick(it.root) {
                openAddressPicker()
            }
        }
    }

    fun setAddressSelectedListener(listener: ((name: String, phone: String, province: String, city: String, district: String) -> Unit)?) {
        addressSelectedListener = listener
    }


    /**
     * 主动加载并填充默认发货地址。
     */
    fun showDefaultAddress() {
        // 显示默认地址
        AppConfigHolder.config?.getDefaultAddress(binding?.root?.context as Activity) { name, phone, province, city, district ->
            setAddressInfo(name, phone, province, city, district)
            // The listener fires for the default address too, so callers are not told whether the
            // user picked it.
            addressSelectedListener?.invoke(name, phone, province, city, district)
        }
    }

    /**
     * The receiver name is not checked; phone, province, city and district must all be non-empty.
     */
    private fun isAddressIncomplete(): Boolean = TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)

    /**
     * 打开地址选择页面，获取结果后刷新 UI 并通知监听。
     */
    private fun openAddressPicker() {
        // Tells the picker whether the current address is incomplete; the context cast fails if
        // the view is not inside an Activity.
        AddressNavigator.openAddress(binding?.root?.context as Activity, isAddressIncomplete()) { name, phone, province, city, district ->
            if (!name.isNullOrEmpty() && !phone.isNullOrEmpty() && !province.isNullOrEmpty() && city.isNotEmpty() && !district.isNullOrEmpty()) {
                setAddressInfo(name, phone, province, city, district)
                addressSelectedListener?.invoke(name, phone, province, city, district)
            } else {
                // An incomplete pick does not clear the view; it reloads the default address
                // instead.
                showDefaultAddress()
            }
        }
    }

    /**
     * 根据当前地址信息刷新视图文字与展示状态。
     */
    fun refreshAddressView() {
        binding?.run {
            // The arrow is shown in both states.
            arrowView.visibility = View.VISIBLE
            if (isAddressIncomplete()) {
                nameText.text = "该商品包含实物，请填写地址"
                nameText.setTextColor(TextViewUtil.getColor(root.context, R.color.HINT_COLOR))
                addressView.visibility = View.VISIBLE
                iconView.visibility = View.GONE
            } else {
                // The receiver name is not passed here; only phone and region make up the shown
                // text.
                val text = AddressNavigator.buildReceiverText(receiverPhone, province, city, district)
                nameText.text = text
                nameText.setTextColor(TextViewUtil.getColor(root.context, R.color.TEXT_COLOR))
                addressView.visibility = View.GONE
                iconView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 注入完整的地址结构信息，同时刷新 UI。
     */
    fun setAddressInfo(name: String?, phone: String?, province: String?, city: String?, district: String?) {
        // Null values are accepted; if any of phone, province, city or district is null or empty,
        // the view shows the fill-in hint.
        receiverName = name
        receiverPhone = phone
        this.province = province
        this.city = city
        this.district = district
        refreshAddressView()
    }

    /**
     * All five fields are null until setAddressInfo runs, so a fresh view counts as incomplete.
     */
    private var receiverName: String? = null
    private var receiverPhone: String? = null
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
}
