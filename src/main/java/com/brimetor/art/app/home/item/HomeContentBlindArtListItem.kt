/*
 * Binds one card in the home blind-box list, showing either an album (localPageType 0) or a
 * product (any other type) with price, two counts and a sale-status badge. bindFragment records
 * the hosting list fragment, bindItem fills in each item's content, and bindBinding styles the
 * views and routes taps by localPageType. For pre-sale items, attaching the view creates a
 * countdown that is stored in the fragment's timer map under localItemId. Detaching the view
 * cancels and removes that countdown, and when a countdown finishes the item is marked as selling
 * and its row is redrawn.
 */
package com.brimetor.art.app.home.item

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import art.i8.slhn.R
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.createCountDownTimer
import com.brimetor.art.app.databinding.FragItemBlindArtListContentBinding
import com.brimetor.art.app.home.data.ArtGoodsDetailData
import com.brimetor.art.app.home.ui.HomeBlindArtListFragment
import app.image2.ImageLoader
import app.web.ImageUrlUtils
import product.ProductRouter
import calvotia.AppRouter
import app.util3.ScreenUtils
import app.util3.debugLog
import app.util3.findFragmentActivity
import app.util3.getColorCompat
import app.util3.isActivityGone
import app.util3.isTrue
import app.util3.setBackgroundShape
import app.util3.setCornerStyle
import app.util3.setHolderChangeAnimations
import app.util3.setSizeRatio
import app.ui.list.BindingViewHolder

/**
 * 首页（盲盒列表）内容单列item
 */
class HomeContentBlindArtListItem :
    DefaultViewBindingItemDelegate<ArtGoodsDetailData, FragItemBlindArtListContentBinding>(FragItemBlindArtListContentBinding::inflate) {

    /**
     * 盲盒列表所在的fragment
     */
    var listFragment: HomeBlindArtListFragment? = null

    /**
     * Screen width less 15 dp on each side, fixed when the delegate is created. bindBinding sizes
     * the cover from it together with aspectRatio.
     */
    val contentWidth = ScreenUtils.screenWidth() - ScreenUtils.dp(15) * 2F

    /**
     * 图片宽高比
     */
    val aspectRatio = 1.0454545F

    override fun bindFragment(
        fragment: Fragment,
        holder: BindingViewHolder<FragItemBlindArtListContentBinding, ArtGoodsDetailData>,
        item: ArtGoodsDetailData
    ) {
        super.bindFragment(fragment, holder, item)
        // This is a safe cast. If the host is not a HomeBlindArtListFragment, listFragment stays
        // null and the attach and detach hooks neither store nor cancel countdowns.
        listFragment = fragment as? HomeBlindArtListFragment
    }

    override fun bindItem(binding: FragItemBlindArtListContentBinding, item: ArtGoodsDetailData, position: Int, context: Context) {
        var leftNum = 0
        val coverUrl: String
        // Type 0 uses the album fields (albumName, issueNum, thumbPic) and shows the author avatar
        // and name. Every other type uses the product fields and hides both. A null count becomes
        // 0.
        if (item.localPageType == 0) {
            binding.blindArtGoodsTitle.text = item.albumName
            leftNum = item.issueNum ?: 0
            coverUrl = ImageUrlUtils.toImageUrl(item.thumbPic)
            binding.blindArtGoodsNameBy.visibility = View.VISIBLE
            binding.blindArtAuthorName.visibility = View.VISIBLE
            ImageLoader.loadImage(
                iv = binding.blindArtGoodsNameBy,
                url = ImageUrlUtils.toImageUrl(item.authorHeadImage),
                isCircle = true
            )
        } else {
            binding.blindArtGoodsTitle.text = item.name
            leftNum = item.sellNum ?: 0
            coverUrl = ImageUrlUtils.toImageUrl(item.coverPic)
            binding.blindArtGoodsNameBy.visibility = View.GONE
            binding.blindArtAuthorName.visibility = View.GONE
        }

        ImageLoader.loadRounded(binding.blindArtPic, coverUrl, ScreenUtils.dp(25))

        binding.blindArtGoodsLimitNum.text = context.getString(R.string.item_pre_sell_limit_num, leftNum.toString())
        // Both counts use the same string resource: leftNum goes in the first label and soldOutNum
        // in the second.
        binding.blindArtGoodsSoldNum.text = context.getString(R.string.item_pre_sell_limit_num, item.soldOutNum.toString())

        // A null author becomes an empty string. Names longer than 10 characters keep their first
        // 10 characters plus "...", so a 12-character name shows as 13 characters.
        var authorName = item.authorName ?: ""
        if (authorName.length > 10) {
            authorName = authorName.substring(0, 10) + "..."
        }
        binding.blindArtAuthorName.text = authorName
        binding.blindArtGoodsPrice.text = item.price

        // Reset to VISIBLE on every bind, because the else branch below hides it and a recycled
        // view may still carry that state.
        binding.blindArtStatusRl.visibility = View.VISIBLE
        // onSale picks the badge: 1 is sold out, 2 is selling and 3 is pre-sale. Only pre-sale
        // shows the time text, and any other value hides the whole badge.
        when (item.onSale) {
            1 -> {
                // 已售罄
                binding.blindArtTimeTitlePic.setImageResource(R.drawable.home_content_goods_status_sold)
                binding.blindArtTimeTitle.text = context.getString(R.string.item_content_sell_out_title)
                binding.blindArtTimeTitle.setTextColor(context.getColorCompat(R.color.color_99FFFFFF))
                binding.blindArtTime.visibility = View.GONE
            }

            2 -> {
                // 售卖中
                binding.blindArtTimeTitlePic.setImageResource(R.drawable.home_content_goods_status_selling)
                binding.blindArtTimeTitle.text = context.getString(R.string.item_content_selling_title)
                binding.blindArtTimeTitle.setTextColor(context.getColorCompat(R.color.white))
                binding.blindArtTime.visibility = View.GONE
            }

            3 -> {
                // 预售中
                binding.blindArtTimeTitlePic.setImageResource(R.drawable.home_content_goods_status_sell_coming)
                binding.blindArtTimeTitle.text = context.getString(R.string.item_pre_sell_title)
                binding.blindArtTimeTitle.setTextColor(context.getColorCompat(R.color.color_FFFA7D))
                binding.blindArtTime.visibility = View.VISIBLE
            }

            else -> binding.blindArtStatusRl.visibility = View.GONE
        }
    }

    override fun bindBinding(
        binding: FragItemBlindArtListContentBinding,
        holder: BindingViewHolder<FragItemBlindArtListContentBinding, ArtGoodsDetailData>,
        context: Context
    ) {
        binding.blindArtPic.setSizeRatio(contentWidth, aspectRatio)

        binding.blindArtStatusRl.setBackgroundShape(
            solidColor = context.getColorCompat(R.color.color_99000000),
            cornerRadius = ScreenUtils.dp(37)
        )

        val cornerRadius = ScreenUtils.dp(25)
        binding.blindArtCl.setCornerStyle(
            radius = cornerRadius
        )

        // Reads holder.data at tap time. Type 0 goes to ProductRouter, type 1 opens the album by
        // id with an empty last argument, and any other type ignores the tap.
        binding.blindArtCl.bindClick {
            if (holder.data?.localPageType == 0) {
                // 盲盒跳转处理
                ProductRouter.openProduct(context, holder.data)
            } else if (holder.data?.localPageType == 1) {
                // 图集跳转处理
                AppRouter.getInstance().openAlbumWithDefaultMarket(context, holder.data?.id?.toString(), "")
            }
        }

        // Each label pair forms one pill. The title half gets a gradient with rounded left
        // corners, and the number half gets a solid fill with rounded right corners.
        val radius = ScreenUtils.dp(2)
        binding.blindArtGoodsLimitTitle.setBackgroundShape(
            gradientColors = intArrayOf(context.getColorCompat(R.color.color_FFCCB8), context.getColorCompat(R.color.color_FFC582)),
            topLeftRadius = radius,
            bottomLeftRadius = radius
        )
        binding.blindArtGoodsLimitNum.setBackgroundShape(
            solidColor = context.getColorCompat(R.color.color_3BF0D5B6),
            topRightRadius = radius,
            bottomRightRadius = radius
        )
        binding.blindArtGoodsSoldTitle.setBackgroundShape(
            gradientColors = intArrayOf(context.getColorCompat(R.color.color_FFCCB8), context.getColorCompat(R.color.color_FFC582)),
            topLeftRadius = radius,
            bottomLeftRadius = radius
        )
        binding.blindArtGoodsSoldNum.setBackgroundShape(
            solidColor = context.getColorCompat(R.color.color_3BF0D5B6),
            topRightRadius = radius,
            bottomRightRadius = radius
        )
    }

    override fun onViewAttachedToWindow(
        holder: BindingViewHolder<FragItemBlindArtListContentBinding, ArtGoodsDetailData>
    ) {
        super.onViewAttachedToWindow(holder)
        // albumName and serialId are read before the null checks and are used only in the log
        // message.
        val albumName = holder.data?.albumName
        val serialId = holder.data?.localItemId
        val data = holder.data ?: return
        val context = holder.binding.root.context ?: return
        if (data.onSale != 3) {
            // 已售罄或售卖中的item不需要倒计时。
            return
        }

        val currentTime = System.currentTimeMillis()
        // Milliseconds until onSaleTime. For example, an onSaleTime 90,000 ms ahead of now gives
        // 90000 and a timer. A null onSaleTime gives 0 minus now, a negative value, so no timer is
        // created.
        val countDownTime = (holder.data?.onSaleTime ?: 0L) - currentTime
        // Items flagged localData never get a timer. When the countdown finishes, onFinish sets
        // onSale to 2 and notifies the adapter, so bindItem re-binds the row with the selling
        // badge and hidden time.
        if (countDownTime > 0 && !data.localData) {
            // 创建倒计时对象
            val countDownTimer = createCountDownTimer(
                millisInFuture = countDownTime,
                onTick = { hour, minute, second ->
                    if (context.findFragmentActivity()?.isActivityGone().isTrue()) {
                        // Skips the text update once the hosting activity is gone.
                        return@createCountDownTimer
                    }
                    holder.binding.blindArtTime.text = context.getString(R.string.item_pre_sell_time, hour, minute, second)
                }, onFinish = {
                    holder.data?.onSale = 2
                    setHolderChangeAnimations(requireAdapter())
                    requireAdapter().notifyItemChanged(holder.adapterPosition)
                })

            // Stores the timer under localItemId, or under 0 when that is null, so
            // onViewDetachedFromWindow can find and cancel it. Without a list fragment the timer
            // is not recorded.
            listFragment?.getCountDownTimers()?.let {
                it[serialId ?: 0] = countDownTimer
            }

            debugLog(
                TAG,
                "onViewAttachedToWindow, 当前条目(albumName:$albumName,id:$serialId), 新创建计时器对象：${countDownTimer.hashCode()}"
            )
        }
    }

    override fun onViewDetachedFromWindow(
        holder: BindingViewHolder<FragItemBlindArtListContentBinding, ArtGoodsDetailData>
    ) {
        super.onViewDetachedFromWindow(holder)
        val countDownTimers = listFragment?.getCountDownTimers()
        val albumName = holder.data?.albumName
        val id = holder.data?.localItemId
        // Looks up the timer by the holder's current localItemId, cancels it and removes it from
        // the map, so an off-screen pre-sale row stops updating. Rows without an entry are left
        // untouched.
        if (countDownTimers != null && countDownTimers.containsKey(id)) {
            val countDownTimer = countDownTimers[id]
            countDownTimer?.cancel()
            countDownTimers.remove(id)
            debugLog(
                TAG,
                "onViewDetachedFromWindow, 已销毁条目(albumName:$albumName,id:$id)的计时器对象：${countDownTimer?.hashCode() ?: 0}"
            )
        }
    }

    companion object {
        /**
         * Tag for the debug logs in the attach and detach hooks.
         */
        private const val TAG = "HomeBlindArtListItem"
    }
}
