/*
 * Binds one row of the NFR benefit list. bindItem fills in the name, builds a title from the
 * count, the cycle unit and the remaining number, and styles priceText according to the item's
 * status. bindBinding attaches a single click handler per holder, which reads holder.data at tap
 * time so that it follows whichever row the holder currently shows. A tap sends a request only
 * when the status is 1 and the view's hosting fragment is an NFRBenefitFragment; that fragment's
 * viewModel receives the goodsId and id.
 */
package com.brimetor.art.uc.myart.item

import android.content.Context
import android.view.View
import app.ui.list.BindingViewHolder
import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.hasContent
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.findFragmentForView
import com.brimetor.art.uc.R
import com.brimetor.art.uc.databinding.ItemNfrBenefitDetailBinding
import com.brimetor.art.uc.myart.data.NfrBenefitListData
import com.brimetor.art.uc.myart.right.NFRBenefitFragment

class NfrBenefitDetailItem :
    DefaultViewBindingItemDelegate<NfrBenefitListData, ItemNfrBenefitDetailBinding>(
        ItemNfrBenefitDetailBinding::inflate
    ) {

    override fun bindItem(
        binding: ItemNfrBenefitDetailBinding,
        item: NfrBenefitListData,
        position: Int,
        context: Context
    ) {

        binding.subtitleText.text = item.preferentialName
        //特权周期类型：0-天 1-周 2-月 3-年
        val cycle = when (item.preferentialCycle) {
            0 -> {
                "天"
            }

            1 -> {
                "周"
            }

            2 -> {
                "月"
            }

            3 -> {
                "年"
            }

            else -> {
                ""
            }
        }


        // Local data hides titleText completely, but its text is still formatted and set below.
        if (item.isLocalData == true) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
        }

        // A known cycle code such as 2 gives "月", which is then wrapped by the next-title string.
        // An unknown code such as 7 falls to the else branch, leaves cycle empty and makes
        // nextTitle "", so the title drops that segment.
        val nextTitle = if (cycle.hasContent()) {
            context.getString(R.string.nfr_benefit_detail_next_title, cycle)
        } else {
            ""
        }

        // The three format arguments are passed in this order: the benefit count, the optional
        // cycle segment, then the remaining number.
        binding.titleText.text = context.getString(
            R.string.nfr_benefit_detail_title,
            item.preferentialNumber,
            nextTitle,
            item.leftNumber
        )

        // Statuses 0 and 1 draw priceText as an outlined button with a 4dp radius and 8dp/5dp
        // padding. Statuses 2 to 4 draw it as plain text. Each branch sets the padding and border
        // explicitly because rows are recycled, and a holder that last showed an outlined status
        // would otherwise keep that outline.
        when (item.status) {
            0 -> {
                binding.priceText.setTextColor(
                    TextViewUtil.getColor(
                        context,
                        R.color.title_black
                    ).toInt()
                )
                binding.priceText
                    .setPadding(
                        ScreenUtils.dp2px(8),
                        ScreenUtils.dp2px(5),
                        ScreenUtils.dp2px(8),
                        ScreenUtils.dp2px(5)
                    )

                TextViewUtil.setShapeBackground(
                    binding.priceText,
                    ridus = ScreenUtils.dp2px(4).toFloat(),
                    borderWidth = 1,
                    borderColor = TextViewUtil.getColor(
                        context,
                        R.color.black
                    ).toInt()
                )
                binding.priceText.text = context.getString(R.string.nfr_benefit_detail_status_0)
            }

            1 -> {
                // Only status 1 uses green, and it is also the only status the click handler acts
                // on.
                binding.priceText.setTextColor(TextViewUtil.getColor(context, R.color.dark_green).toInt())
                binding.priceText
                    .setPadding(
                        ScreenUtils.dp2px(8),
                        ScreenUtils.dp2px(5),
                        ScreenUtils.dp2px(8),
                        ScreenUtils.dp2px(5)
                    )
                TextViewUtil.setShapeBackground(
                    binding.priceText,
                    ridus = ScreenUtils.dp2px(4).toFloat(),
                    borderWidth = 1,
                    borderColor = TextViewUtil.getColor(context, R.color.green).toInt()
                )
                binding.priceText.text = context.getString(R.string.nfr_benefit_detail_status_1)
            }

            2 -> {
                binding.priceText.setTextColor(
                    TextViewUtil.getColor(
                        context,
                        R.color.title_black
                    ).toInt()
                )
                // Zero padding and a zero-width, zero-radius shape turn a recycled, button-styled
                // view back into plain text.
                binding.priceText.setPadding(0, 0, 0, 0)
                TextViewUtil.setShapeBackground(binding.priceText, ridus = 0f, borderWidth = 0)
                binding.priceText.text = context.getString(R.string.nfr_benefit_detail_status_2)
            }

            3 -> {
                binding.priceText.setTextColor(
                    TextViewUtil.getColor(
                        context,
                        R.color.title_black
                    ).toInt()
                )
                binding.priceText.setPadding(0, 0, 0, 0)
                TextViewUtil.setShapeBackground(binding.priceText, ridus = 0f, borderWidth = 0)
                binding.priceText.text = context.getString(R.string.nfr_benefit_detail_status_3)
            }

            4 -> {
                binding.priceText.setTextColor(
                    TextViewUtil.getColor(
                        context,
                        R.color.title_black
                    ).toInt()
                )
                binding.priceText.setPadding(0, 0, 0, 0)
                TextViewUtil.setShapeBackground(binding.priceText, ridus = 0f, borderWidth = 0)
                binding.priceText.text = context.getString(R.string.nfr_benefit_detail_status_4)
            }

            else -> {
                // An unknown status clears the text, padding and border but does not set a text
                // color, so the color left by the previous binding of this view stays.
                binding.priceText.setPadding(0, 0, 0, 0)
                TextViewUtil.setShapeBackground(binding.priceText, ridus = 0f, borderWidth = 0)
                binding.priceText.text = ""
            }
        }


    }

    override fun bindBinding(
        binding: ItemNfrBenefitDetailBinding,
        holder: BindingViewHolder<ItemNfrBenefitDetailBinding, NfrBenefitListData>,
        context: Context
    ) {
        // The handler is registered once per holder rather than on each bind, so it must read
        // holder.data instead of capturing the bound item.
        binding.priceText.bindClick {
            // The fragment is found from the tapped view, because the delegate holds no reference
            // to the screen it sits in.
            val viewFragment = it.findFragmentForView()
            val itemData = holder.data
            // 仅状态为 1 时发起请求
            if (holder.data?.status == 1) {
                if (viewFragment is NFRBenefitFragment) {
                    // If viewModel is null the tap does nothing. Passing the status check already
                    // means holder.data is non-null here.
                    viewFragment.viewModel?.requestGoodsCodeData(
                        itemData?.goodsId,
                        itemData?.id
                    )

                }
            }
        }

    }
}
