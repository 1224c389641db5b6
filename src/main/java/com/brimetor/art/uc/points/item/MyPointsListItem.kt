/*
 * Renders each points record as a list row and sends taps on rows with an order to that order.
 * bindItem fills every view from the record and sets each visibility explicitly. bindBinding's
 * click handler reads holder.data when tapped, so it follows whichever record the holder currently
 * shows. Both methods test orderId with hasContent, so the icon shows on the same rows that
 * navigate.
 */
package com.brimetor.art.uc.points.item

import art.i8.slhn.R
import android.content.Context
import android.os.Bundle
import android.view.View
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.setTimestampText
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.uc.databinding.FragMyPointsListItemBinding
import com.brimetor.art.uc.points.data.MyPointsListDetailData
import app.ui.list.BindingViewHolder
import app.util3.bindClick
import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.hasContent
import app.util3.setMargins
import router.orderUrl

class MyPointsListItem :
	DefaultViewBindingItemDelegate<MyPointsListDetailData, FragMyPointsListItemBinding>(
		{ l, v, b ->
			FragMyPointsListItemBinding.inflate(l, v, b)
		}
	) {
	override fun bindItem(
		binding: FragMyPointsListItemBinding,
		item: MyPointsListDetailData,
		position: Int,
		context: Context
	) {
		binding.descText.text = item.businessDesc
		// Both branches set visibility, so a recycled row never keeps a stale timestamp; here
		// pointsText carries the creation time.
		if(item.createTime.hasContent()){
			binding.pointsText.visibility = View.VISIBLE
			setTimestampText(binding.pointsText, item.createTime!!)
		}else{
			binding.pointsText.visibility = View.GONE
		}
		// operateType "0" and "1" put the amount into formatted strings; any other value, null
		// included, shows the raw point text.
		binding.dateText.text = when (item.operateType) {
			"0" -> context.getString(R.string._xx_points, item.point)
			"1" -> context.getString(R.string._old_points, item.point)
			else -> {
				item.point
			}
		}

		if(item.operateType=="0"){
			binding.dateText.setTextColor(TextViewUtil.getColor(context, R.color.points_operate_type_0))
		}else{
			binding.dateText.setTextColor(TextViewUtil.getColor(context, R.color.points_operate_other))
		}
		// The right margin is 7dp next to a visible icon and 15dp without one.
		if(item.orderId.hasContent()){
			binding.iconImage.visibility = View.VISIBLE
			binding.dateText.setMargins(right = ScreenUtils.dp(7), bottom = ScreenUtils.dp(2))
		}else{
			binding.iconImage.visibility = View.GONE
			binding.dateText.setMargins(right = ScreenUtils.dp(15), bottom = ScreenUtils.dp(2))
		}
	}

	override fun bindBinding(
		binding: FragMyPointsListItemBinding,
		holder: BindingViewHolder<FragMyPointsListItemBinding, MyPointsListDetailData>,
		context: Context
	) {
		binding.root.bindClick{
			// Rows without an order id ignore taps.
			if(holder.data?.orderId.hasContent()){
				val bundle = Bundle()
				bundle.putBoolean("isRefreshMineInfo", false)
				Navigation.navigate(context, orderUrl(holder.data?.orderId?:""), bundle = bundle)
			}
		}
	}
}
