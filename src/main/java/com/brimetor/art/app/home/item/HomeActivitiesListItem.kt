/*
 * Binds one home activity card: a title, an optional content line and a rounded picture, and
 * tapping the card opens the item's jump link. bindItem fills in the text and image for each item.
 * bindBinding sizes the views from the screen width, draws the bottom outline and corners, and
 * wires the click. The click reads holder.data at tap time, so it follows whatever item the holder
 * currently shows.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import android.view.View
import art.i8.slhn.R
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.app.databinding.FragItemActivitiesBinding
import com.brimetor.art.app.home.data.HomeActivitiesData
import app.image2.ImageLoader
import app.web.ImageUrlUtils
import app.util3.ScreenUtils
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setBackgroundShape
import app.util3.setCornerStyle
import app.util3.setSize
import app.util3.setSizeRatio
import app.ui.list.BindingViewHolder

class HomeActivitiesListItem : DefaultViewBindingItemDelegate<HomeActivitiesData, FragItemActivitiesBinding>(
    FragItemActivitiesBinding::inflate
) {

    /**
     * The screen width less 15 dp on each side, computed once when the delegate is created. For
     * example, if screenWidth() returns 1080 and dp(15) returns 45, this is 990F.
     */
    val contentWidth = ScreenUtils.screenWidth() - ScreenUtils.dp(15) * 2F

    /**
     * 图片宽高比
     */
    val aspectRatio = 2.5555556F

    override fun bindItem(binding: FragItemActivitiesBinding, item: HomeActivitiesData, position: Int, context: Context) {
        binding.activitiesGoodsTitle.text = item.title
        // The content line is optional. It is set to GONE when there is no content so the empty
        // line takes no space, and set back to VISIBLE for a recycled view that hid it.
        if (item.content.hasContent()) {
            binding.activitiesGoodsContent.visibility = View.VISIBLE
            binding.activitiesGoodsContent.text = item.content
        } else {
            binding.activitiesGoodsContent.visibility = View.GONE
        }

        ImageLoader.loadImage(
            binding.activitiesPic,
            ImageUrlUtils.toImageUrl(item.pictureUrl),
            radius = ScreenUtils.dp(20),
            defaultResourceId = R.drawable.ic_default_icon2
        )
    }

    override fun bindBinding(
        binding: FragItemActivitiesBinding,
        holder: BindingViewHolder<FragItemActivitiesBinding, HomeActivitiesData>,
        context: Context
    ) {
        binding.activitiesPic.setSizeRatio(contentWidth, aspectRatio)
        // Two less than the picture width, so 988F in the 990F example.
        binding.artItemBtmBg.setSize(contentWidth - 2)

        val cornerRadius = ScreenUtils.dp(20)
        binding.artItemBtmBg.setBackgroundShape(
            strokeWidth = 1,
            strokeColor = context.getColorCompat(R.color.color_1A000000),
            bottomLeftRadius = cornerRadius,
            bottomRightRadius = cornerRadius
        )
        binding.activitiesCl.setCornerStyle(
            radius = cornerRadius
        )

        binding.activitiesCl.bindClick {
            Navigation.instance.navigate(context, holder.data?.jumpUrl)
        }
    }
}
