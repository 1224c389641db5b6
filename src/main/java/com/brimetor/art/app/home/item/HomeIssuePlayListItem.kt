/*
 * Shows an artwork entry as a rounded card in a list, with a thumbnail, album title and author
 * name. bindBinding gets no item, so it applies only sizing and shape styling that is the same for
 * every row. bindItem fills in the per-row content. Both use the width computed when the delegate
 * is constructed.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import app.image2.ImageLoader
import app.ui.list.BindingViewHolder
import app.util3.ScreenUtils
import app.util3.getColorCompat
import app.util3.setLayoutStyle
import app.util3.setShape
import app.util3.setSizeRatio
import app.util3.setSize
import app.web.ImageUrlUtils
import art.i8.slhn.R
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.app.databinding.FragItemIssuePlanBinding
import com.brimetor.art.app.home.data.ArtGoodsDetailData

class  HomeIssuePlayListItem:DefaultViewBindingItemDelegate<ArtGoodsDetailData,FragItemIssuePlanBinding>(FragItemIssuePlanBinding::inflate){

    /**
     * Screen width minus a 15dp margin on each side. For example, a 1080px screen with dp(15) = 45
     * gives 990.
     */
    private val itemWidth = ScreenUtils.screenWidth() - ScreenUtils.dp(15) * 2f
    private val aspectRatio = 1.0454545f

    override fun bindItem(binding: FragItemIssuePlanBinding, item: ArtGoodsDetailData, position: Int, context: Context) {
        val bigUrl = ImageUrlUtils.toImageUrl(item.thumbPic)
        // Uses the same 25dp corner radius as the container and the bottom background so the card
        // edges line up.
        ImageLoader.loadRounded(binding.issuePlanItemPic, bigUrl, ScreenUtils.dp(25))
        binding.issuePlanItemGoodsTitle.text = item.albumName
        binding.issuePlanItemAuthorName.text = item.authorName
    }

    override fun bindBinding(binding: FragItemIssuePlanBinding, holder: BindingViewHolder<FragItemIssuePlanBinding, ArtGoodsDetailData>, context: Context) {
        binding.issuePlanItemPic.setSizeRatio(itemWidth,aspectRatio)
        // Two units narrower than the picture width.
        binding.artItemBtmBg.setSize(itemWidth-2)
        // rounded bottom corners with a thin translucent stroke
        binding.artItemBtmBg.setShape(
            bottomLeftRadius = ScreenUtils.dp(25),
            bottomRightRadius = ScreenUtils.dp(25),
            strokeWidth = 1,
            strokeColor = context.getColorCompat(R.color.color_1A000000))
        binding.issuePlanItemCl.setLayoutStyle(
            cornerRadius = ScreenUtils.dp(25))
        // Gives the status hint a translucent dark pill background.
        binding.issuePlanGoodsStatusHint.setShape(fillColor = context.getColorCompat(R.color.color_99000000), radius = ScreenUtils.dp(37))
    }
}
