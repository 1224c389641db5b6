/*
 * Renders one list item as a paging banner whose pages are built from the item's banner list.
 * bindBinding sets the view's size and dot indicator without looking at the data. bindItem
 * installs a fresh adapter each time it runs, so every call replaces all pages and decides auto
 * play from the current list.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import art.i8.slhn.R
import app.image2.ImageLoader
import app.ui.list.BindingViewHolder
import app.util3.bindClick
import app.util3.dpToPx
import app.util3.hasContent
import app.util3.screenWidth
import app.util3.setSizeRatio
import app.web.toImageUrl
import com.brimetor.api.base.bean.BannerBean
import com.brimetor.art.app.databinding.FragItemTopBannerBinding
import com.brimetor.art.app.home.data.HomeTopBannerData
import com.brimetor.art.base.widgets.banner.DotIndicator
import com.brimetor.art.base.widgets.banner.RollPagerAdapter
import com.brimetor.art.base.widgets.banner.RollPagerView
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import openscreen.OpenScreenManager

/**
 * 首页顶部轮播图：按屏幕宽度 125:80 显示，多于一张时自动轮播，点击打开 Banner 指向的页面
 */
class HomeTopBannerItem :
    DefaultViewBindingItemDelegate<HomeTopBannerData, FragItemTopBannerBinding>(
        FragItemTopBannerBinding::inflate
    ) {

    /**
     * Width over height, so 125 / 80 = 1.5625.
     */
    private val aspectRatio = 125f / 80f

    private fun RollPagerView.setupIndicator() {
        val hintView = DotIndicator(this.context)
        hintView.setBgResId(R.color.transparent)
        hintView.setNormalResId(R.mipmap.ic_hint_indicator_normal3)
        hintView.setFocusResId(R.mipmap.ic_hint_indicator_focus4)
        hintView.setDotWidth(dpToPx(13f))
        hintView.setDotHeight(dpToPx(4f))
        hintView.setDotPadding(dpToPx(-2f))
        setHintView(hintView)
    }

    override fun bindBinding(
        binding: FragItemTopBannerBinding,
        holder: BindingViewHolder<FragItemTopBannerBinding, HomeTopBannerData>,
        context: Context
    ) {
        binding.homeItemBanner.setSizeRatio(screenWidth(), aspectRatio)
        binding.homeItemBanner.setupIndicator()
    }

    override fun bindItem(binding: FragItemTopBannerBinding, item: HomeTopBannerData, position: Int, context: Context) {
        // A null banner list becomes an empty one, so the adapter reports zero pages instead of
        // failing.
        val banners = item.banner.orEmpty()
        // With one banner or none there is nothing to rotate, so auto play stays off. Two or more
        // banners turn it on.
        binding.homeItemBanner.setAutoPlay(banners.size > 1)
        binding.homeItemBanner.setAdapter(object : RollPagerAdapter(binding.homeItemBanner) {
            override fun getCount(): Int = banners.size

            override fun getView(container: ViewGroup, position: Int): View {
                val current = banners[position]
                val imageView = ImageView(container.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                // Each click copies the page's fields into a new BannerBean. contentType and
                // albumType are copied only when they are non-null, so a null there leaves the
                // bean's own value in place, while url and contentId are copied even when they are
                // null.
                imageView.bindClick {
                    val bean = BannerBean()
                    bean.url = current.url
                    bean.picMobile = current.picMobile
                    current.contentType?.let { bean.contentType = it }
                    bean.contentId = current.contentId
                    current.albumType?.let { bean.albumType = it }
                    OpenScreenManager.getInstance().openBanner(context, bean)
                }
                val pic = current.picMobile
                // Without a picture that passes hasContent, the page stays an empty ImageView that
                // still responds to clicks.
                if (pic != null && pic.hasContent()) {
                    ImageLoader.loadImage(imageView, toImageUrl(pic))
                }
                return imageView
            }
        })
    }
}
