/*
 * Renders one MyArtData row of a dialog list: a status label, a cash or points price, a held-count
 * line, an optional benefit button and a multi-select icon. bindItem redraws all of these on every
 * bind. bindBinding attaches the benefit button's click once per holder, and row clicks go through
 * handleItemClick. The dialog, itemCallback and parentFragment fields are set only by the
 * secondary constructor. itemCallback.isCancelEnabled() decides multi-select mode for both binding
 * and clicks. After a navigation, the click handlers dismiss the dialog if it is showing.
 */
package com.brimetor.art.uc.myart.item

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.DialogFragment
import com.brimetor.art.uc.myart.item.DialogSelectionCallback as ItemCallback
import app.util.ClassifyUtil
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.autoSizeText
import com.syrovio.basemodule.utils.setCompoundDrawableSimple
import com.syrovio.commonmodule.feature.user.CheckUserStatusManager
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.commonmodule.ui.activity.ContainerActivity
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum
import com.brimetor.art.uc.databinding.FragItemMyArtDialogItemBinding
import com.brimetor.art.uc.myart.MyArtContentFragment
import com.brimetor.art.uc.myart.data.MyArtData
import com.brimetor.art.uc.myart.right.NFRBenefitFragment
import diamond.DiamondTypeEnum as DiamondType
import router.ArouterNavigator
import calvotia.AppRouter
import app.image2.DiamondSpanLoader
import user.UserManager
import app.util3.TextViewUtil
import app.util3.setBackground
import app.util3.setGradient
import app.util3.dp
import app.util3.hasContent
import app.util3.setSize
import app.ui.list.BindingViewHolder

/**
 * The no-argument primary constructor leaves all three fields null, so isEdit is false, dismissal
 * is skipped and the period-2 benefit request does nothing.
 */
class MyArtContentListDialogItem() : DefaultViewBindingItemDelegate<MyArtData, FragItemMyArtDialogItemBinding>(FragItemMyArtDialogItemBinding::inflate) {

    private var dialog: DialogFragment? = null
    private var itemCallback: ItemCallback? = null
    private var parentFragment: MyArtContentFragment? = null

    constructor(dialog: DialogFragment, onItemCallback: ItemCallback?, parentFragment: MyArtContentFragment?) : this() {
        this.dialog = dialog
        this.itemCallback = onItemCallback
        this.parentFragment = parentFragment
    }

    companion object

    /**
     * Packs the row into a Bundle for the route below. The name falls back to albumName when name
     * is empty, the count defaults to 0, and albumId is stored as a string or null.
     */
    private fun openPelnoVelPage(context: Context, data: MyArtData) {
        val displayName = if (ClassifyUtil.isEmpty(data.name)) data.albumName else data.name
        val tag = data.rarity

        val bundle = Bundle()
        bundle.putString("albumId",(data.albumId?.toString()))
        bundle.putString("goodsId", data.gId)
        bundle.putString("pelnoVelName", displayName)
        bundle.putInt("pelnoVelNum", data.localTotalNum ?: 0)
        bundle.putString("pelnoVelRarity", tag)
        bundle.putString("pelnoVelPic", data.thumbPic)
        ArouterNavigator.navigate(
            context,
            "/module_product/activity/openPelnoVelPageActivity", bundle
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: FragItemMyArtDialogItemBinding,
        item: MyArtData,
        position: Int,
        context: Context
    ) {
        val onSale = item.onSale

        // Computed on every bind, so toggling multi-select mode only takes effect on rows once the
        // list rebinds them.
        val isEdit = itemCallback?.isCancelEnabled() ?: false

        // NFR 藏品且非多选模式时显示权益按钮
        if (item.localArtClassifyType == GoodsTypeEnum.NFR_ART.type && !isEdit) {
            // On NFR rows the container rounds only its top corners, while the button's gradient
            // below rounds only its bottom corners, so together they form one rounded card.
            binding.dialogItemCl.setBackground(
                fillColor = TextViewUtil.getColor(context, R.color.C10),
                topLeftRadius = 10.dp().toFloat(),
                topRightRadius = 10.dp().toFloat(),
                strokeWidth = 1,
                strokeColor = TextViewUtil.getColor(context, R.color.C79)
            )

            binding.myArtDialogItemUse.visibility = View.VISIBLE

            val status = item.preferentialStatus
            when (status) {
                0 -> {
                    binding.myArtDialogItemUse.text = context.getString(R.string.uc_bonus_right_not_eligible)
                }
                2 -> {
                    binding.myArtDialogItemUse.text = context.getString(R.string.uc_bonus_right_shipping)
                }
                3 -> {
                    binding.myArtDialogItemUse.text = context.getString(R.string.uc_bonus_right_overdue)
                }
                4 -> {
                    binding.myArtDialogItemUse.text = context.getString(R.string.uc_bonus_right_redeemed)
                }
                else -> binding.myArtDialogItemUse.text = context.getString(R.string.uc_bonus_right_receive_benefits)
            }

            // Only status 1 enables the button. A value that is not 0, 2, 3 or 4 but is also not 1
            // gets the receive label yet stays disabled and grey.
            if (item.preferentialStatus == 1) {
                binding.myArtDialogItemUse.setEnabled(true)
                binding.myArtDialogItemUse.setGradient(
                        intArrayOf(
                            TextViewUtil.getColor(context, R.color.C45),
                            TextViewUtil.getColor(context, R.color.C33)
                        ),
                        bottomLeftRadius = 10.dp().toFloat(),
                        bottomRightRadius = 10.dp().toFloat()
                    )
            } else {
                binding.myArtDialogItemUse.setEnabled(false)
                binding.myArtDialogItemUse.setGradient(
                        intArrayOf(
                            TextViewUtil.getColor(context, R.color.C80),
                            TextViewUtil.getColor(context, R.color.C75)
                        ),
                        bottomLeftRadius = 10.dp().toFloat(),
                        bottomRightRadius = 10.dp().toFloat()
                    )
            }
        } else {
            // Non-NFR rows and edit mode use uniform 10dp corners and hide the button, so a
            // recycled view never keeps an NFR button.
            binding.dialogItemCl.setBackground(
                fillColor = TextViewUtil.getColor(context, R.color.C10),
                radius = 10.dp().toFloat(),
                strokeWidth = 1,
                strokeColor = TextViewUtil.getColor(context, R.color.C79)
            )

            binding.myArtDialogItemUse.visibility = View.GONE
        }


        val synthesis = item.synthesis
        val burn = item.isBurn
        val artPageType = item.gType

        // 计算积分价格和人民币价格文本
        val pointText = if (item.pointPrice.hasContent() && item.pointPrice != "0"
        ) item.pointPrice else ""
        val cashText = if (item.priceCny.hasContent() && item.priceCny != "0"
        ) "¥" + item.priceCny!! else ""

        // textView1 stays hidden only when both prices are empty.
        if (cashText.hasContent() || pointText.hasContent()) {
            binding.textView1.visibility = View.VISIBLE
        } else {
            binding.textView1.visibility = View.GONE
        }
        // The tag records which item this view was last bound to, so the asynchronous icon
        // callback can tell whether the view has since been recycled.
        binding.textView1.tag = item

        // Points-paid rows (except onSale 6) show the points price plus an icon span loaded
        // asynchronously. All other rows show the cash text synchronously.
        if (OrderPayTypeEnum.isPointsPay(item.payChannel ?: 0) && onSale != 6) {
            val spanKey = item.diamondType ?: 0
            val config = DiamondType.fromType(spanKey)
            val iconStyle = config.iconUrl

            val iconWidth = 27.dp()

            // 图标加载后的回调，无图标时只显示积分价格
            val callback: (SpannableStringBuilder?) -> Unit = callback@{ builder ->
                if (binding.textView1.tag !== item) return@callback
                if (builder != null) {
                    val finalText = SpannableStringBuilder(pointText).apply {
                        append(builder)
                    }
                    binding.textView1.text = finalText
                } else {
                    binding.textView1.text = pointText
                }
                // Auto-sizing runs after both branches, because the text is replaced just above.
                binding.textView1.text = binding.textView1.text.autoSizeText(sizeSp = 18f,widthDp = 9)
            }

            DiamondSpanLoader.load(
                context = context,
                icon = iconStyle,
                size = iconWidth,
                callback = callback
            )

        } else {
            binding.textView1.setCompoundDrawableSimple(-1, 1, 0)
            binding.textView1.text = cashText
            // 自动缩放文字
            val autoSizeText1 = binding.textView1.text.autoSizeText(sizeSp = 18f,widthDp = 9)
            binding.textView1.text = autoSizeText1
        }


        // Requires gNum to have content and sellLimit to be present and positive. A sellLimit of 0
        // hides the count line.
        val showNumber =
            item.gNum.hasContent() && item.sellLimit.hasContent() && (item.sellLimit ?: 0) > 0
        if (showNumber) {
            binding.textView3.visibility = View.VISIBLE
            binding.textView3.text =
                context.getString(R.string.hold_quantity_prefix, item.gNum) + context.getString(R.string.hold_quantity_count, item.sellLimit.toString())
            val autoSizeText2 = binding.textView3.text.autoSizeText(sizeSp = 12f,widthDp = 15)
            binding.textView3.text = autoSizeText2
        } else {
            binding.textView3.visibility = View.GONE
        }


        // 判断页面类型是否为：盲盒页面
        val isPelnoVelType = item.localPageType == 1 || (item.gType == 1)

        // 根据盲盒页面类型and是否展示购买数量设置item的高度
        val finalHeight = (if (isPelnoVelType && !showNumber) {
            64
        } else {    // 不是盲盒页面或盲盒页面下展示购买数量显示72dp
            72
        }).dp()

        binding.dialogItemCl.setSize(height = finalHeight.toFloat())


        var statusText = ""


        // Rows of this type only get labels for onSale 1, 2 and 6. Other values leave the label
        // empty.
        if (isPelnoVelType) {
            if (onSale == 1) {
                statusText = "持有"
            } else if (onSale == 2) {
                statusText = "在售"
            } else if (onSale == 6) {
                statusText = "寄售中"
            }
        } else {
            // A synthetic-related item uses its own tag name before any onSale value is checked,
            // and a null name gives an empty label.
            if (item.isSyntheticRelate == true) {
                val tag = item.syntheticTagName
                statusText = tag ?: ""
            } else if (onSale == 1) {
                statusText = if (burn == 3) "空投" else "持有"
            } else if (onSale == 2) {
                statusText = "在售"
            }else if (onSale == 4) {
                statusText = "未挂售"
            } else if (onSale == 6) {
                statusText = "寄售中"
            } else if (onSale == 13 || onSale == 16) {
                statusText = "锁定中"
            }else if (onSale == 20) {
                statusText = "销毁中"
            } else if (onSale == 25) {
                // For onSale 25 the label is shown when synthesis is not 1 and either gType is
                // neither 0 nor 3 or isBurn is not 2. For example, synthesis 0, gType 3 and isBurn
                // 2 gives an empty label.
                statusText =
                    if (synthesis != 1 && (artPageType != 0 && artPageType != 3 || burn != 2)) {
                        "持有"
                    } else {
                        ""
                    }
            } else if (onSale == 28) {
                statusText = "已冻结"
            }
        }

        // 根据查看页面状态设置类型文字背景
        val backgroundRes = when (onSale) {
            // These four onSale values always get the orange background, even when the label is
            // empty. Other values get the stroke shape only if there is a label, and 0 otherwise,
            // which clears any background left from a previous bind.
            6, 13, 16, 20 -> R.drawable.shape_radius_6_orange_bg
            else -> {
                if (statusText.hasContent()) {
                    R.drawable.shape_stroke1dp_c73_fill_c20_radius4dp
                } else {
                    0
                }
            }
        }

        binding.textView2.text = statusText
        binding.textView2.setBackgroundResource(backgroundRes)
        binding.textView2.setPadding(10.dp(), 0.dp(), 10.dp(), 2.dp())


        // 设置多选选择图标
        val showIcon = onSale == 6 && isEdit
        val selectedItems = itemCallback?.getSelectedList()
        // Reset to 1 on every bind so a recycled view does not keep the dimmed alpha.
        var iconAlpha = 1f
        val drawableRes = if (showIcon) {
            when {
                // 选中状态
                selectedItems?.contains(item) == true -> R.drawable.iv_my_art_favorite_selected

                // 未选中但不可点击
                item.canCancleGid != true -> R.drawable.iv_my_art_favorite_not_selected

                // 未选中且可点击
                else -> {
                    val selectedCount = selectedItems?.size ?: 0
                    // The 20 here matches the limit passed to toggleSelection, so selectable rows
                    // look dimmed once 20 rows are chosen.
                    if (selectedCount >= 20) {
                        iconAlpha = 0.4f
                    }
                    R.drawable.iv_my_art_favorite
                }
            }
        } else 0

        binding.imageView.setImageResource(drawableRes)
        binding.imageView.alpha = iconAlpha


        // 弹窗点击跳转逻辑
        if (isEdit) {
            // Edit mode uses a plain click listener, while normal mode goes through bindClick.
            // Both route to the same handler.
            binding.dialogItemCl.setOnClickListener {
                handleItemClick(context, item)
            }
        } else {
            binding.dialogItemCl.bindClick {
                handleItemClick(context, item)
            }
        }


    }

    /**
     * Runs once per holder rather than per bind, so the click reads holder.data at click time to
     * act on the item currently shown.
     */
    override fun bindBinding(
        binding: FragItemMyArtDialogItemBinding,
        holder: BindingViewHolder<FragItemMyArtDialogItemBinding, MyArtData>,
        context: Context
    ) {

        binding.myArtDialogItemUse.bindClick {
            val useUrl = holder.data?.useUrl.hasContent()
            // Navigation needs both a non-empty useUrl and a true result from the user-status
            // check. Otherwise the period-type branch below runs.
            if (useUrl && CheckUserStatusManager.checkUserStatus(context) { }) {
                val goodsId = holder.data?.gId ?: ""
                // Appends "&gid=" and the goods id, or an empty id when gId is null.
                val url = holder.data?.useUrl + "&gid=" + goodsId
                Navigation.navigate(
                        context,
                        url
                    )
            } else {
                // Period type 2 requests a goods code through the parent fragment's view model
                // without leaving the screen. Any other period type opens NFRBenefitFragment in a
                // container activity.
                val isPeriodTwo = holder.data?.periodType == 2
                if (isPeriodTwo) {
                    parentFragment?.nfrBenefitViewModel?.requestGoodsCodeData(
                        holder.data?.gId,"0"
                    )
                } else {
                    // 跳转领取权益页面
                    val fragmentClass = NFRBenefitFragment::class.java.name
                    val bundle = Bundle().apply {
                        putString("goods_id", holder.data?.gId)
                        putString("album_title", holder.data?.albumName)
                    }

                    bundle.let {
                        ContainerActivity.startFragmentActivity(
                            context, fragmentClass, args = it
                        )
                    }
                }
            }
            // 不等于空说明传入的有Dialog对象，然后再判断Dialog是否显示，如果显示就得关闭Dialog
            if (dialog != null && dialog?.dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * A null item is ignored entirely, and nothing is dismissed in that case.
     */
    private fun handleItemClick(context: Context, item: MyArtData?) {
        item?.let { result ->
            val isEdit = itemCallback?.isCancelEnabled() ?: false
            val onSale = result.onSale

            // Only onSale 6 rows with canCancleGid true can be toggled. Taps on other rows in
            // multi-select mode do nothing.
            val isCanFavorite = onSale == 6 && result.canCancleGid == true

            // 多选模式
            if (isEdit) {
                if (isCanFavorite) {
                    itemCallback?.toggleSelection(result, 20)
                }
                // Returns before navigation and dismissal, so the dialog stays open while the user
                // selects rows.
                return
            }

            // 获取用户信息
            val selfUserId = UserManager.getInstance().getUserId()
            val itemUserId = result.currentPageUserId

            // Counts as the current user only when the logged-in id is non-empty and equals the
            // row's page user id. A missing login always takes the album route.
            val isCurrentUser = !selfUserId.isNullOrEmpty() && selfUserId == itemUserId
            val localPageType = result.localPageType
            val status = result.onSale
            val artPageType = result.gType
            // Uses the same page-type test as isPelnoVelType in bindItem, so the row's layout and
            // its click target stay consistent.
            if (localPageType == 1 || (artPageType == 1)) {
                // 属于盲盒页面
                // 判断状态
                val isDeal = status == 6

                // For onSale 6 the album market opens for every user. The owner's page opens only
                // for the current user on other states.
                if (isDeal) {
                    // 寄售中状态
                    AppRouter.getInstance().openAlbumWithDefaultMarket(context,result.albumId?.toString(),result.gId)
                } else {
                    // 非寄售状态
                    val openPelnoVelPage = isCurrentUser
                    if (openPelnoVelPage) {
                        // 进入盲盒页面
                        openPelnoVelPage(context,result)
                    } else {
                        AppRouter.getInstance().openAlbumWithDefaultMarket(
                            context,
                            result.albumId?.toString(),
                            result.gId
                        )
                    }
                }
            } else {
                // 正常赛道
                AppRouter.getInstance().openSecondMarketAlbum(
                    context,
                    result.albumId?.toString(),
                    result.gId
                )

            }

            // 判断Dialog不等于空并且Dialog显示中，就得关闭Dialog
            if (dialog != null && dialog?.dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }

    }
}
