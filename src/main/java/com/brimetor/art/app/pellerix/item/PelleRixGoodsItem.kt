/*
 * Binds one goods cell in a three-column grid. bindBinding sizes the picture, draws the card
 * border and attaches a click handler that reads holder.data at tap time. bindItem fills the
 * image, number line, name, status and price for each item. marketTypeLocal drives both halves:
 * "3" opens the diamond detail page and shows the price with a diamond icon, "1" and "2" show a
 * formatted currency price, and any other value leaves the price empty. onSale picks the status
 * label and, with type "1", can block navigation.
 */
package com.brimetor.art.app.pellerix.item

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import art.i8.slhn.R
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.autoSizeText
import com.syrovio.basemodule.utils.highlightText
import com.syrovio.basemodule.utils.resetTextStyle
import com.brimetor.art.app.databinding.FragPelleRixItemGoodsBinding
import com.brimetor.art.app.pellerix.data.PelleRixGoodsData
import app.util.ClassifyUtil
import diamond.DiamondTypeEnum
import app.image2.DiamondSpanLoader
import app.image2.ImageLoader
import calvotia.AppRouter
import app.util3.bindClick
import app.ui.list.BindingViewHolder
import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.setSizeRatio
import app.web.ImageUrlUtils

class PelleRixGoodsItem : DefaultViewBindingItemDelegate<PelleRixGoodsData, FragPelleRixItemGoodsBinding>(
    FragPelleRixItemGoodsBinding::inflate
) {

    /**
     * Width of one cell is the screen width minus four 12dp gaps, split three ways. At 1080px and
     * density 3 that is (1080 - 4*36)/3 = 312px. It is computed once, when the delegate is built.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth()-  ScreenUtils.dp2px(12) * 4f)/3f
    private val itemRatio = 0.7638889f

    override fun bindBinding(
        binding: FragPelleRixItemGoodsBinding,
        holder: BindingViewHolder<FragPelleRixItemGoodsBinding, PelleRixGoodsData>,
        context: Context
    ) {
        // Sizing happens here rather than in bindItem because the width and ratio are the same for
        // every cell.
        binding.goodsPicImage.setSizeRatio(itemWidth,itemRatio)

        TextViewUtil.setShapeBackground(
            binding.albumContainer,
            radius = ScreenUtils.dp2px(5),
            width = 1,
            bColor = TextViewUtil.getColor(context,R.color.color_EEEEEE)
        )

        // The handler reads holder.data when tapped, so it follows whichever item is bound at that
        // moment. If data is null, no check matches and the else branch opens the album page with
        // null ids and the flag false.
        binding.albumContainer.bindClick{
            // 异构详情
            if(holder.data?.marketTypeLocal == "1" && (holder.data?.onSale == 1 || holder.data?.onSale == 29)){
                return@bindClick
            }

            if(holder.data?.marketTypeLocal == "3"){
                AppRouter.getInstance().openDiamondGoodsDetail(
                    context,
                    holder.data?.albumId,
                    holder.data?.gId
                )
            }else{
                // The flag is true only for type "2"; type "1" and any other value pass false.
                AppRouter.getInstance().openSecondMarketAlbumWithFlag(
                    context,
                    holder.data?.albumId,
                    holder.data?.gId,
                    holder.data?.marketTypeLocal == "2"
                )
            }
        }
    }

    override fun bindItem(
        binding: FragPelleRixItemGoodsBinding,
        item: PelleRixGoodsData,
        position: Int,
        context: Context
    ) {
        ImageLoader.loadImage(
            iv=binding.goodsPicImage,
            url = ImageUrlUtils.toImageUrl(item.thumbPic),
            radius = ScreenUtils.dp2px(5)
        )

        // The number line joins the identifier text and the total-issue text. The identifier part
        // (spanText1, built from the same resource and value as preText) is then highlighted in
        // black.
        val preText = context.getString(R.string.compound_num_title2, item.gIdentifier.toString())
        val lastText = context.getString(R.string.compound_num_title_total, item.gIssueNum.toString())

        val spanText2 = preText + lastText
        val spanText1 = context.getString(R.string.compound_num_title2, item.gIdentifier.toString())

        binding.numTitleText.highlightText(
            source = spanText2,
            arrayOf(spanText1),
            lightColor = TextViewUtil.getColor(
                context,
                R.color.black
            )
        )

        binding.goodsTitleText.text = item.gName
        // Only onSale codes 1, 16 and 29 show a status label; any other value hides it with GONE.
        when (item.onSale) {
            1 -> {
                binding.goodsStatusText.visibility = View.VISIBLE
                binding.goodsStatusText.text = "已售出"
            }

            16 -> {
                binding.goodsStatusText.visibility = View.VISIBLE
                binding.goodsStatusText.text = "锁定中"
            }

            29 -> {
                binding.goodsStatusText.visibility = View.VISIBLE
                binding.goodsStatusText.text = "待兑换"
            }

            else -> {
                binding.goodsStatusText.visibility = View.GONE
            }
        }

        when (item.marketTypeLocal) {
            "1",
            "2",
            -> {
                // Each branch sets the color explicitly because a recycled view may still carry
                // another type's color.
                binding.goodsPriceText.setTextColor(
                    TextViewUtil.getColor(context,R.color.black)
                )
                binding.goodsPriceText.resetTextStyle()

                binding.goodsPriceText.text = context.getString(
                    R.string.money_unit_price,
                    ClassifyUtil.formatPrice(item.priceCny)
                )
                binding.goodsPriceText.text = binding.goodsPriceText.text.autoSizeText(18f, 9)
            }

            // 异构品
            "3",
            -> {
                binding.goodsPriceText.setTextColor(
                    TextViewUtil.getColor(context,R.color.color_FF4D00)
                )

                val diamondName = DiamondTypeEnum.fromType(item.diamondType).label
                // The loader reports through a callback. It replaces the text with the price plus
                // icon span, or with the plain price when the span is null. A null priceCny
                // becomes an empty string in both cases.
                DiamondSpanLoader.load(
                    context,
                    diamondName,
                    ScreenUtils.dp2px(22) // 镐石图片大小
                ) { it ->
                    if (it != null) {
                        val contentSpan = SpannableStringBuilder(item.priceCny ?: "")
                        contentSpan.append(it)
                        binding.goodsPriceText.text = contentSpan
                    } else {
                        binding.goodsPriceText.text = item.priceCny ?: ""
                    }
                }
                binding.goodsPriceText.text = binding.goodsPriceText.text.autoSizeText(18f, 9)
            }

            else -> {
                // Unknown market types show no price.
                binding.goodsPriceText.resetTextStyle()
                binding.goodsPriceText.text = ""
                binding.goodsPriceText.text = binding.goodsPriceText.text.autoSizeText(18f, 9)
            }
        }
    }
}
