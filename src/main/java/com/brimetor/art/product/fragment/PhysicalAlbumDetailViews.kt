package com.brimetor.art.product.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brimetor.art.base.widgets.banner.RollPagerView
import com.brimetor.art.product.databinding.FragmentPhysicalAlbumDetailBinding
import com.brimetor.art.product.widgets.image.DiamondImageView

/*
 * The views of fragment_physical_album_detail under the names PhysicalAlbumDetailFragment uses
 * (the checked-in binding names them after their kind).
 */
internal val FragmentPhysicalAlbumDetailBinding.flBanner: FrameLayout get() = coverContainer
internal val FragmentPhysicalAlbumDetailBinding.bannerView: RollPagerView get() = bannerPager
internal val FragmentPhysicalAlbumDetailBinding.tvPageIndex: TextView get() = ratingText
internal val FragmentPhysicalAlbumDetailBinding.tvName: TextView get() = titleText
internal val FragmentPhysicalAlbumDetailBinding.tvPrice: TextView get() = priceText
internal val FragmentPhysicalAlbumDetailBinding.ivPriceDiamond: DiamondImageView get() = coverImage
internal val FragmentPhysicalAlbumDetailBinding.tvStockTip: TextView get() = stockText
internal val FragmentPhysicalAlbumDetailBinding.tvTotalNum: TextView get() = countText
internal val FragmentPhysicalAlbumDetailBinding.tvRemainNum: TextView get() = soldText
internal val FragmentPhysicalAlbumDetailBinding.llInfo: View get() = infoContainer
internal val FragmentPhysicalAlbumDetailBinding.tvInfoTitle: TextView get() = subtitleText
internal val FragmentPhysicalAlbumDetailBinding.tvInfoContent: TextView get() = descriptionText
internal val FragmentPhysicalAlbumDetailBinding.ivDetail: ImageView get() = badgeIcon
internal val FragmentPhysicalAlbumDetailBinding.layoutBrand: View get() = tagContainer
internal val FragmentPhysicalAlbumDetailBinding.tvFreight: TextView get() = shippingText
internal val FragmentPhysicalAlbumDetailBinding.tvBottomPrice: TextView get() = discountText
internal val FragmentPhysicalAlbumDetailBinding.ivBottomDiamond: DiamondImageView get() = thumbnailImage
internal val FragmentPhysicalAlbumDetailBinding.tvBuy: TextView get() = timeText
