/*
 * Binds a wide classification card in the user's art list. bindItem loads the item's image with
 * 10dp rounded corners and a default icon. bindBinding sizes the image once per holder and wires a
 * click that opens the user's art page, choosing the route by the nftType read from holder.data at
 * tap time.
 */
package com.brimetor.art.uc.myart.item

import android.content.Context
import user.UserManager
import app.init.ImageDefaults
import app.ui.list.BindingViewHolder
import app.util3.ScreenUtils
import app.util3.setSizeRatio
import app.web.ImageUrlUtils
import app.image2.ImageLoader
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.uc.databinding.ItemUserArtClassifyBinding
import com.brimetor.art.uc.myart.data.UserArtClassifyData
import router.accountMineUrl as getUserArtRoute

class UserArtClassifyItem :
    DefaultViewBindingItemDelegate<UserArtClassifyData, ItemUserArtClassifyBinding>(
        ItemUserArtClassifyBinding::inflate
    ) {


    // item 的宽高比
    private val itemAspectRatio: Float = 2.7083333f

    // item 的宽度
    private val itemWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(25) * 2f

    override fun bindItem(
        binding: ItemUserArtClassifyBinding,
        item: UserArtClassifyData,
        position: Int,
        context: Context
    ) {
        ImageLoader.loadImage(
            binding.imageView,
            url = ImageUrlUtils.toImageUrl(item.imgUrl),
            radius = ScreenUtils.dp2px(10),
            defaultResourceId = ImageDefaults.defaultIcon
        )
    }

    override fun bindBinding(
        binding: ItemUserArtClassifyBinding,
        holder: BindingViewHolder<ItemUserArtClassifyBinding, UserArtClassifyData>,
        context: Context
    ) {

        // The width is the screen width minus 25dp on each side. For example, a 1080px screen at
        // 3x density gives 1080 - 150 = 930px, and itemAspectRatio sets the other dimension from
        // that. This is done here because it does not depend on the row's data.
        binding.imageView.setSizeRatio(itemWidth, itemAspectRatio)

        binding.imageView.bindClick {
            // The user id is read on each tap, not when the holder is bound.
            val uid = UserManager.getInstance().getUserId()

            val data = holder.data

            // NORMAL routes with only the uid, and NFR_ART also passes the type. Any other
            // nftType, or null data, falls through and the tap does nothing.
            when (data?.nftType) {
                GoodsTypeEnum.NORMAL.type -> {

                    val routerContent = getUserArtRoute(
                        uid,
                    )

                    Navigation.navigate(
                        context = it.context,
                        navUrl = routerContent)
                }

                GoodsTypeEnum.NFR_ART.type -> {

                    // The enum's type value is converted to a string because the route takes
                    // nftType as text.
                    val routerContent = getUserArtRoute(
                        uid,
                        nftType = GoodsTypeEnum.NFR_ART.type.toString()
                    )

                    Navigation.navigate(
                        context = it.context,
                        navUrl = routerContent)
                }
            }
        }
    }


}
