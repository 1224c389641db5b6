/*
 * Holds the fee rates for reselling an item and derives the totals shown to the user.
 * applyPoundageBean stores the creator share and price floor, then picks a pay channel.
 * applyChannelFees copies that channel's fees and recomputes the current and previous totals,
 * which getTotalShowRate, calcServiceFee, getRateStatus and the detail dialog read. Rates are
 * percentages, since calcServiceFee divides by 100. creatorShare must be set before any channel is
 * applied, because it is passed to BigDecimal.add, which rejects null.
 */
package com.brimetor.art.product.manager

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.ClickBinder
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.api.product.beans.ArtResellPoundageBean
import com.brimetor.api.product.beans.PayChannelInfoBean
import com.brimetor.art.product.databinding.DialogResellPoundageDetailBinding
import app.common.DialogHelper
import app.util.ClassifyUtil
import app.util2.TimeUtils
import java.math.BigDecimal

class ResellRateManager {
    // Poundage Config
    var poundageBean: ArtResellPoundageBean? = null
    /**
     * The per-channel rates below are all overwritten by applyChannelFees each time a channel is
     * applied.
     */
    var payFee: BigDecimal? = null
    var chainFee: BigDecimal? = null    // 上链手续费
    var oldChainFee: BigDecimal? = null
    var platformPoundage: BigDecimal? = null // 平台手续费
    var oldPlatformPoundage: BigDecimal? = null
    var creatorShare: BigDecimal? = null     // 创作者分成
    var thirdFee: BigDecimal? = null         // 第三方费率
    /**
     * Fixed third-party fee; it weighs only in channel selection and is not added to
     * totalShowRate.
     */
    var thirdFeeConst: BigDecimal? = null    // 第三方固定费用
    var lowestPrice: BigDecimal? = null
    var lowestPriceRate: BigDecimal? = null
    private var totalShowRate: BigDecimal? = null    // 最终展示的总费率
    private var oldTotalShowRate: BigDecimal? = null // 原总费率
    var newTotalFee: BigDecimal? = null      // 这一笔转售的现价手续费(不含分成)
    var oldTotalFee: BigDecimal? = null      // 这一笔转售的原价手续费
    var payChannels: List<PayChannelInfoBean>? = null
    var discountStartText: String = ""
    var discountEndText: String = ""

    /**
     * Unset totals read as zero instead of null.
     */
    fun getTotalShowRate(): BigDecimal = totalShowRate ?: BigDecimal(0)

    fun getOldTotalShowRate(): BigDecimal = oldTotalShowRate ?: BigDecimal(0)

    /**
     * Old minus current total, e.g. 8.5 − 6.0 = 2.5 percentage points saved.
     */
    fun getShowRateDifference(): BigDecimal = getOldTotalShowRate().subtract(getTotalShowRate())

    /**
     * Amount × rate × count ÷ 100, rounded up to cents: "10.00" at 6.0 for 3 items gives 180 ÷ 100
     * = 1.80. Returns zero until a channel has been applied.
     */
    fun calcServiceFee(singleAmount: String?, num: Int): BigDecimal {
        if (totalShowRate == null) return BigDecimal.valueOf(0)
        return ClassifyUtil.toBigDecimal(singleAmount, 0.0)
            .multiply(totalShowRate)
            .multiply(BigDecimal(num))
            .divide(BigDecimal(100))
            .setScale(2, BigDecimal.ROUND_UP)
    }

    /**
     * 0 when data is missing or the old fee is not above the current one; otherwise 1 when both
     * platform and chain fees are positive, else 2. E.g. old 8, new 6, platform 2, chain 0.5 gives
     * 1; chain 0 gives 2.
     */
    fun getRateStatus(): Int {
        if (newTotalFee == null || oldTotalFee == null || platformPoundage == null || chainFee == null) return 0 //默认数据
        if (oldTotalFee!!.compareTo(newTotalFee) != 0 && oldTotalFee!!.compareTo(newTotalFee) > 0) {
            return if (platformPoundage!!.compareTo(BigDecimal.ZERO) > 0 && chainFee!!.compareTo(BigDecimal.ZERO) > 0)  1 else 2
        }
        return 0
    }

    /**
     * %% yields a literal percent sign; a 2.5 difference reads as 2.5.
     */
    fun getReducedRateText(): String = String.format("已减%1\$s%%综合服务费", getShowRateDifference().toDouble().toString())

    fun selectPayChannel(list: List<PayChannelInfoBean>?){
        pickCheapestChannel(list)
    }

    fun applyPoundageBean(bean: ArtResellPoundageBean?) {
        if (bean == null) return
        poundageBean = bean
        payChannels = bean.payChannelList
        creatorShare = ClassifyUtil.toBigDecimal(bean.creatorShare, 0.0)
        lowestPrice = ClassifyUtil.toBigDecimal(bean.lowestPrice, 0.0)
        lowestPriceRate = ClassifyUtil.toBigDecimal(bean.lowestPriceRate, 0.0)

        pickCheapestChannel(payChannels)
    }

    /**
     * Despite its name it keeps the channel with the highest rate, meaning totalRate plus the
     * fixed third-party fee; e.g. 6.0 + 0 versus 5.5 + 1.0 picks the second. The comparison is
     * strict, so ties keep the earlier channel, and if no rate exceeds zero, null is applied.
     */
    fun pickCheapestChannel(channels: List<PayChannelInfoBean>?) {
        var maxRate = BigDecimal(0.0)
        var bestBean: PayChannelInfoBean? = null
        if (channels.isNullOrEmpty()) {
            applyChannelFees(null)
            return
        }
        for (item in channels) {
            val fee = ClassifyUtil.toBigDecimal(item?.payFee, 0.0)
            val chain = ClassifyUtil.toBigDecimal(item?.chainFee, 0.0)
            val old_chain = ClassifyUtil.toBigDecimal(item?.oldChainFee, 0.0)
            val plat = ClassifyUtil.toBigDecimal(item?.platformPoundage, 0.0)
            val old_plat = ClassifyUtil.toBigDecimal(item?.oldPlatformPoundage, 0.0)
            val newFee = fee.add(plat).add(chain)
            val oldFee = fee.add(old_plat).add(old_chain)
            val third = ClassifyUtil.toBigDecimal(item?.thirdFee, 0.0)
            val thirdconst = ClassifyUtil.toBigDecimal(item?.thirdFeeConst, 0.0)
            val totalRate = newFee.add(creatorShare).add(third)
            val total_rate = oldFee.add(creatorShare).add(third)
            val rate = ClassifyUtil.toBigDecimal(1.0.toString()).multiply(totalRate).add(thirdconst)
            if (maxRate < rate) { // 保留综合费用最高的通道
                maxRate = rate
                bestBean = item
            }
        }
        applyChannelFees(bestBean)
    }

    /**
     * Recomputes all derived totals from the channel: pay 0.6, platform 3 and chain 0.4 give
     * newTotalFee 4.0, and with creator share 2 and third-party 0.5, totalShowRate is 6.5. The old
     * totals use the old platform and chain fees with the same pay fee.
     */
    fun applyChannelFees(bean: PayChannelInfoBean?) {
        payFee = ClassifyUtil.toBigDecimal(bean?.payFee, 0.0)
        chainFee = ClassifyUtil.toBigDecimal(bean?.chainFee, 0.0)
        oldChainFee = ClassifyUtil.toBigDecimal(bean?.oldChainFee, 0.0)
        platformPoundage = ClassifyUtil.toBigDecimal(bean?.platformPoundage, 0.0)
        oldPlatformPoundage = ClassifyUtil.toBigDecimal(bean?.oldPlatformPoundage?:"0.0", 0.0)
        thirdFee = ClassifyUtil.toBigDecimal(bean?.thirdFee, 0.0)
        thirdFeeConst = ClassifyUtil.toBigDecimal(bean?.thirdFeeConst, 0.0)
        
        newTotalFee = payFee?.add(platformPoundage)?.add(chainFee)
        oldTotalFee = payFee?.add(oldPlatformPoundage)?.add(oldChainFee)
        totalShowRate = newTotalFee?.add(creatorShare)?.add(thirdFee)
        oldTotalShowRate = oldTotalFee?.add(creatorShare)?.add(thirdFee)

        // A missing bean or discount time is formatted from 0L.
        val startTime = bean?.discountStartTime ?: 0L
        val endTime = bean?.discountEndTime ?: 0L
        discountStartText = TimeUtils.formatDate(startTime, "yyyy-MM-dd HH:mm")
        discountEndText = TimeUtils.formatDate(endTime, "yyyy-MM-dd HH:mm")
    }

    fun getEmptyText(): String = ""

    fun toEffectiveNumber(feeStr: String?): String {
        val raw = ClassifyUtil.formatPrice(feeStr, "0")
        return raw
    }

    /**
     * The first line merges platform and pay fees into one figure. The heading is written to
     * valueText and the itemised list to titleText, and tapping iconView dismisses the dialog.
     */
    fun showPoundageDetailDialog(activity: Activity?) {
        val totalRateStr = platformPoundage?.add(payFee)
        val detail = StringBuilder()
        detail.append("1、平台交易手续费：")
            .append(toEffectiveNumber(totalRateStr?.toString()))
            .append("% ")
            .append("\n2、支付通道手续费：")
            .append(toEffectiveNumber(thirdFee?.toString()))
            .append("% ")
            .append("\n3、上链手续费：")
            .append(toEffectiveNumber(chainFee?.toString()))
            .append("% ")
            .append("\n4、创作者分成：")
            .append(toEffectiveNumber(creatorShare?.toString()))
            .append('%')

        DialogHelper.showBindingDialog(
            activity,
            DialogResellPoundageDetailBinding::inflate,
            DialogData(
                width = -1
            ),
            object : DialogBindingCallback<DialogResellPoundageDetailBinding> {
                override fun onDialogViewBinding(binding: DialogResellPoundageDetailBinding, dialogFragment: DialogFragment) {
                    binding.valueText.setText("综合服务费详细说明")
                    binding.titleText.setText(detail.toString())
                    ClickBinder.bindClick(binding.iconView) {
                        dialogFragment.dismiss()
                    }
                }
            }
        )
    }

    companion object

}
