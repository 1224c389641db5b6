/*
 * Renders one search result card in a list, binds its click actions, and applies the results of
 * the follow-toggle and benefit requests back to the list. bindBinding sizes and styles each view
 * holder once and wires the clicks. Each click records the tapped item and its position in shared
 * fields, then asks the host fragment's view model for data. The observers registered in
 * bindFragment read those same fields when results arrive, so a click must always come before the
 * result it is paired with. bindItem redraws text, icons and visibility from the bound item on
 * every bind.
 */
package com.brimetor.art.product.search.item

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.autoSizeText
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.base.beans.FocusChangeData
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.product.databinding.FragItemSearchResultBinding
import com.brimetor.art.product.goods.benefit.GoodsBenefitDialogManager
import com.brimetor.art.product.goods.data.NfrBenefitDialogAllData
import com.brimetor.art.product.goods.data.NfrSingleBenefitData
import com.brimetor.art.product.search.data.SearchResultListData
import com.brimetor.art.product.search.ui.SearchResultFragment
import event.EventMessage
import app.image2.ImageLoader
import app.web.ImageUrlUtils
import app.ui.list2.LoadMoreAdapter
import com.brimetor.art.product.enums.GoodsRarityEnum
import app.ui.list.BindingViewHolder
import result.ApiError
import result.ApiResult
import router.albumPfpUrl
import router.marketResellUrl
import style.EmptyStyleProvider
import app.util2.ToastUtils
import app.util3.ScreenUtils
import app.util3.getColorCompat
import app.util3.hasContent
import viewext.setHolderChangeAnimationsDefault
import app.util3.setMargins
import app.util3.setRoundStrokeBackground
import app.util3.setShapeBackground
import app.util3.setSizeRatio
import app.util3.setSize

class SearchResultListItem :
    DefaultViewBindingItemDelegate<SearchResultListData, FragItemSearchResultBinding>(
        FragItemSearchResultBinding::inflate
    ) {

    /**
     * Set from bindFragment only when the fragment is a SearchResultFragment; otherwise it stays
     * null and every view-model call and dialog action is skipped.
     */
    private var hostFragment: SearchResultFragment? = null
    /**
     * Holds the last item whose cover or title was tapped; one delegate serves every row, so it is
     * shared by all holders and overwritten by each tap.
     */
    private var selectedItem: SearchResultListData? = null

    /**
     * Card width is 44% of the screen width, read once when the delegate is created; for example,
     * a 1080 px wide screen gives 475.2 px.
     */
    private val itemWidth: Float = ScreenUtils.getScreenWidth() * 0.44f
    private val aspectRatio: Float = 6.2608695f
    /**
     * Stays -1 until a cover or title is tapped; the follow observer skips the list update while
     * it is -1.
     */
    private var selectedPosition = -1

    override fun bindFragment(
        fragment: Fragment,
        holder: BindingViewHolder<FragItemSearchResultBinding, SearchResultListData>,
        item: SearchResultListData
    ) {
        super.bindFragment(fragment, holder, item)
        // Each bind call also registers both observers below with the fragment as lifecycle owner,
        // so they stop when that fragment's lifecycle ends.
        hostFragment = fragment as? SearchResultFragment

        hostFragment?.getViewModel()?.albumFocus?.observe(
            fragment,
            AnyStateObserver(
                onSuccess = {
                    selectedItem?.let {
                        // Flips the stored item's state in place once the server accepts the
                        // change: 0 becomes 1, and any other value becomes 0, which mirrors the
                        // value sent from the cover click.
                        it.isFocus = if (it.isFocus == 0) 1 else 0
                    }
                    val adapter = this@SearchResultListItem.adapter as? LoadMoreAdapter
                    adapter.setHolderChangeAnimationsDefault()
                    val position = selectedPosition
                    val data = selectedItem

                    if (adapter != null && position != -1 && adapter.itemCount != 0 && data.hasContent() && adapter.items[position] is SearchResultListData) {
                        // Replaces the entry at the tapped position with the stored item, then
                        // asks the adapter to redraw that row so bindItem shows the new follow
                        // icon.
                        val newList = adapter.items.toMutableList()
                        newList[position] = data!!
                        adapter.updateItems(newList)
                        adapter.notifyItemChanged(position)
                    }

                    // 关注状态变更
                    EventBus.getDefault().post(
                        EventMessage(
                            10001036,
                            FocusChangeData(
                                selectedItem?.albumId.toString(),
                                selectedItem?.isFocus
                            )
                        )
                    )
                },
                onFailure = { error ->
                    if (error?.code != 127) {
                        // Every failure except code 127 shows the error message as a toast; code
                        // 127 is silent.
                        ToastUtils.showToast(error?.message)
                    }
                }
            )
        )

        // The arguments are evaluated only once the receiver chain is non-null, so hostFragment is
        // already set when it is used as the owner here.
        hostFragment?.getViewModel()?.benefit?.observe(
            hostFragment!!,
            BenefitStateObserver(
                onLoading = { this@SearchResultListItem.hostFragment?.showProgress() },
                onSuccess = {
                    this@SearchResultListItem.hostFragment?.dismissDialog()
                    this@SearchResultListItem.hostFragment?.context?.let { ctx ->
                        GoodsBenefitDialogManager.showBenefitDialog(
                            ctx, NfrBenefitDialogAllData(
                                goodsBenefitType = 1,
                                goodsName = selectedItem?.albumName,
                                albumId = selectedItem?.albumId.toString(),
                                goodsId = selectedItem?.gId.toString(),
                                benefitData = it
                            )
                        )
                    }
                },
                onFailure = { error ->
                    hostFragment?.dismissDialog()
                    if (error?.code != 127) {
                        // The progress dialog shown on loading is dismissed before the code check,
                        // so it closes even when no toast follows.
                        ToastUtils.showToast(error?.message)
                    }
                }
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: FragItemSearchResultBinding,
        item: SearchResultListData,
        i: Int,
        context: Context
    ) {
        // 10 dp in pixels, reused for the image corner radius and several margins below.
        val dp10 = ScreenUtils.dp2px(10)

        ImageLoader.loadImage(
            binding.favoriteIcon,
            ImageUrlUtils.toImageUrl(item.thumbPic),
            radius = dp10,
            defaultResourceId = R.drawable.image_placeholder
        )

        binding.timeText.text = item.albumName
        // Chooses the count label by page type: pageType 1 takes the first label and all other
        // values take the second. For example, pageType 1 with soldNum 5 gives the first label,
        // then ":5", then the unit.
        val countStr = when (item.pageType == 1) {
            true -> "未开启"
            else -> "流通"
        }
        binding.countText.text = "$countStr:${item.soldNum}份"
        binding.priceText.text = context.getString(R.string.issueNumFormat, item.issueNum)
        binding.brandText.text =
            context.getString(R.string.priceFormat, item.price.orEmpty())
        binding.statusText.text = context.getString(R.string.resultStatusLabel)

        // Holders are recycled, so these views are made visible again on every bind before the
        // page-type branch hides what it does not need.
        binding.imageContainer.visibility = View.VISIBLE
        binding.priceText.visibility = View.VISIBLE
        binding.originalPriceText.visibility = View.VISIBLE
        binding.dividerView.visibility = View.VISIBLE

        when (item.pageType) {
            0, 2 -> {
                // pageType 2 shows the title button instead of the cover icon and uses a 10 dp
                // bottom margin under the price; pageType 0 uses 15 dp.
                if (item.pageType == 2) {
                    binding.coverImage.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.setShapeBackground(
                        solidColor = getColorCompat(context, R.color.benefitButtonBackground),
                        radius = ScreenUtils.dp2px(4)
                    )
                    binding.brandText.setMargins(bottom = dp10)
                } else {
                    binding.coverImage.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    binding.brandText.setMargins(bottom = ScreenUtils.dp2px(15))
                }

                // The follow icon is chosen even when the cover view ends up hidden by the block
                // below.
                if (item.isFocus == 1) {
                    binding.coverImage.setImageResource(R.drawable.focused_icon)
                } else {
                    binding.coverImage.setImageResource(R.drawable.unfocused_icon)
                }
                // The final cover visibility is decided here and overrides the choice made above:
                // with free trade enabled the cover is always hidden, and otherwise it shows only
                // for pageType 0.
                if (!isFreeTradeEnabled()) {
                    if (item.pageType == 2) {
                        binding.coverImage.visibility = View.GONE
                    } else {
                        binding.coverImage.visibility = View.VISIBLE
                    }
                } else {
                    binding.coverImage.visibility = View.GONE
                }

                // A rarity resource id of 0 means there is no icon, so the badge is hidden.
                GoodsRarityEnum.getRarity(item.rarity).resId.let { icon ->
                    if (icon != 0) {
                        binding.vipIcon.visibility = View.VISIBLE
                        binding.vipIcon.setImageResource(icon)
                    } else {
                        binding.vipIcon.visibility = View.GONE
                    }
                }
            }

            else -> {
                // Any page type other than 0 or 2 hides the cover, rarity badge and title button.
                binding.coverImage.visibility = View.GONE
                binding.vipIcon.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.brandText.setMargins(bottom = dp10)
            }
        }

        // This runs after the page-type branch, so it resizes the price text that was set at the
        // start of this method.
        val text1 = binding.brandText.text
        binding.brandText.text = autoSizeText(text1, 20f, 10)

        // When the star value has no content or is 0 or below, the star image is hidden and the
        // rarity badge loses its top margin; otherwise the badge is pushed down 10 dp below the
        // star image.
        if (!item.star.hasContent() || item.star!! <= 0) {
            binding.tagIcon.visibility = View.GONE
            binding.vipIcon.setMargins(top = 0)
        } else {
            binding.tagIcon.visibility = View.VISIBLE
            ImageLoader.loadFitImage(
                binding.tagIcon,
                EmptyStyleProvider.getStarUrl(
                    1,
                    item.star
                ),
                errorRes = -1,
                fitCenter = true
            )
            binding.vipIcon.setMargins(top = dp10)
        }
    }

    /**
     * Runs once per view holder rather than once per item, so only sizing, static backgrounds and
     * click listeners go here; item-specific state stays in bindItem.
     */
    override fun bindBinding(
        binding: FragItemSearchResultBinding,
        holder: BindingViewHolder<FragItemSearchResultBinding, SearchResultListData>,
        context: Context
    ) {
        binding.root.setSize(width = itemWidth)
        binding.favoriteIcon.setSizeRatio(parentWidth = itemWidth, ratio = 1f)
        binding.shareIcon.setSizeRatio(parentWidth = itemWidth, ratio = 2.1710527f)
        // The star image is sized from the card width less 40 dp, using the fixed ratio field.
        binding.tagIcon.setSizeRatio(
            parentWidth = itemWidth - ScreenUtils.dp2px(40),
            ratio = aspectRatio
        )

        binding.infoLayout.setRoundStrokeBackground(
            radius = ScreenUtils.dp2px(18),
            strokeWidth = 1,
            strokeColor = getColorCompat(context, R.color.contentStroke)
        )

        binding.originalPriceText.setShapeBackground(
            gradientColors = intArrayOf(
                getColorCompat(context, R.color.tagGradientStart),
                getColorCompat(context, R.color.tagGradientEnd)
            ),
            topLeftRadius = ScreenUtils.dp2px(4),
            bottomLeftRadius = ScreenUtils.dp2px(4)
        )

        binding.dividerView.setShapeBackground(
            solidColor = getColorCompat(context, R.color.dividerBackground),
            bottomRightRadius = ScreenUtils.dp2px(12),
            bottomLeftRadius = ScreenUtils.dp2px(12)
        )

        binding.priceText.setShapeBackground(
            solidColor = getColorCompat(context, R.color.issueBackground),
            topRightRadius = ScreenUtils.dp2px(4),
            bottomRightRadius = ScreenUtils.dp2px(4)
        )

        binding.infoLayout.bindClick {
            // Each click reads the item bound to this holder at click time, so a recycled holder
            // acts on its current item.
            val data = holder.data

            // albumType 1 opens the album page with the fixed argument "2"; every other type opens
            // the resale page, using an empty id when the album id is null.
            if (data?.albumType == 1) {
                Navigation.navigate(
                    context,
                    albumPfpUrl(holder.data?.albumId.toString(), "2")
                )
            } else {
                Navigation.navigate(context, marketResellUrl(holder.data?.albumId?.toString() ?: ""))
            }
        }

        binding.coverImage.bindClick {
            selectedItem = holder.data
            // These two fields must be set before the request, because the follow observer reads
            // them to update the row and the event it posts.
            selectedPosition = holder.bindingAdapterPosition

            this@SearchResultListItem.hostFragment?.getViewModel()
                ?.requestAlbumFocus(
                    mapOf(
                        "albumId" to holder.data?.albumId.toString(),
                        "isFocus" to if (holder.data
                                ?.let { it.isFocus == 0 } == true) 1 else 0
                    )
                )
        }

        binding.titleText.bindClick {
            // Stored so the benefit observer can fill in the dialog's name, album id and goods id
            // when the data arrives.
            selectedItem = holder.data
            selectedPosition = holder.bindingAdapterPosition

            this@SearchResultListItem.hostFragment?.getViewModel()
                ?.requestBenefitData(
                    mapOf(
                        "id" to holder.data?.albumId.toString()
                    )
                )

        }

    }

    /**
     * Turns each ApiResult into a call to the matching callback; the success data is cast to
     * NfrSingleBenefitData, so data of any other type is passed on as null.
     */
    class BenefitStateObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((NfrSingleBenefitData?) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {

        override fun onChanged(value: T) {
            dispatch(value as ApiResult<*>?)
        }

        /**
         * A null value or any other result type is ignored.
         */
        private fun dispatch(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data as? NfrSingleBenefitData)
                is ApiResult.Failure -> onFailure?.invoke(result.error)
                else -> {}
            }
        }
    }

    /**
     * Works like BenefitStateObserver but passes success data through uncast, for responses whose
     * body the caller does not read.
     */
    class AnyStateObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((Any?) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {

        override fun onChanged(value: T) {
            dispatch(value as ApiResult<*>?)
        }

        private fun dispatch(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data)
                is ApiResult.Failure -> onFailure?.invoke(result.error)
                else -> {}
            }
        }
    }

}
