/*
 * Binds one row of the benefit dialog from NfrBenefitDialogListData: the benefit name, a count
 * line with an optional cycle unit, and a note whose meaning depends on goodsBenefitType. For
 * goodsBenefitType 2 the row shows both the title and a status note. For other types the title is
 * hidden and the note carries the count. The top margin is set per position and type to space the
 * rows, and rows have no click handling.
 */
package com.brimetor.art.product.goods.item

import art.i8.slhn.R
import app.ui.list.BindingViewHolder
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.DialogItemNfrBenefitDetailBinding
import com.brimetor.art.product.goods.data.NfrBenefitDialogListData
import app.util3.dpToPx
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setMargins

/**
 *权益弹窗明细适配器
 */
class NfrBenefitDialogDetailItem : DefaultViewBindingItemDelegate<NfrBenefitDialogListData, DialogItemNfrBenefitDetailBinding>(
    DialogItemNfrBenefitDetailBinding::inflate
) {
    override fun bindItem(
        binding: DialogItemNfrBenefitDetailBinding,
        item: NfrBenefitDialogListData,
        position: Int,
        context: Context
    ) {
        binding.apply {
            detailValue.text = item.preferentialName
            // 周期
            val cycle = when (item.preferentialCycle) {
                // preferentialCycle values 0 to 3 each pick a one-character unit; any other value
                // gives an empty string, which later removes the cycle part from the text.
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
            // The first row always gets a 12dp top margin. Later rows get 12dp when
            // goodsBenefitType is 2 and 6dp otherwise, so types 1, 1, 2 at positions 0, 1, 2 give
            // 12, 6 and 12dp.
            if (position == 0) {
                setMargins(detailContainer, top = 12.dpToPx())
            } else {
                if (item.goodsBenefitType == 2) {
                    setMargins(detailContainer, top = 12.dpToPx())
                } else {
                    setMargins(detailContainer, top = 6.dpToPx())
                }
            }
            // With a mapped cycle, such as preferentialCycle 2, new is benefit_cycle_format filled
            // with that unit. With an unmapped cycle it stays empty, so both count strings read
            // without the cycle part.
            val new = if (cycle.hasContent()) {
                context.getString(R.string.benefit_cycle_format, cycle)
            } else {
                ""
            }
            // The title text is set for every type but is only shown for type 2 rows.
            detailTitle.text =
                context.getString(R.string.benefit_left_format, item.preferentialNumber, new, item.leftNumber)
            if (item.goodsBenefitType == 2) {
                detailTitle.visibility = View.VISIBLE
                // Status 1 is the only one drawn in the main colour and bold; 0, 2, 3 and 4 use
                // gray and the default typeface. Other values clear the text and reset the
                // typeface without setting a colour.
                when (item.status) {
                    0 -> {
                        detailNote.setTextColor(context.getColorCompat(R.color.text_gray))
                        detailNote.text = context.getString(R.string.benefit_status_not_bought)
                        detailNote.typeface = Typeface.DEFAULT
                    }

                    1 -> {
                        detailNote.setTextColor(context.getColorCompat(R.color.text_main))
                        detailNote.text = context.getString(R.string.benefit_status_valid)
                        detailNote.typeface = Typeface.DEFAULT_BOLD
                    }

                    2 -> {
                        detailNote.setTextColor(context.getColorCompat(R.color.text_gray))
                        detailNote.text = context.getString(R.string.benefit_status_expired)
                        detailNote.typeface = Typeface.DEFAULT
                    }

                    3 -> {
                        detailNote.setTextColor(context.getColorCompat(R.color.text_gray))
                        detailNote.text = context.getString(R.string.benefit_status_invalid)
                        detailNote.typeface = Typeface.DEFAULT
                    }

                    4 -> {
                        detailNote.setTextColor(context.getColorCompat(R.color.text_gray))
                        detailNote.text = context.getString(R.string.benefit_status_transferred)
                        detailNote.typeface = Typeface.DEFAULT
                    }

                    else -> {
                        detailNote.text = ""
                        detailNote.typeface = Typeface.DEFAULT
                    }
                }
            } else {
                // Rows of other types put the count and cycle into the note in the main colour,
                // and they reset the typeface because a recycled row may still be bold from status
                // 1.
                detailTitle.visibility = View.GONE
                detailNote.setTextColor(context.getColorCompat(R.color.text_main))
                detailNote.typeface = Typeface.DEFAULT
                detailNote.text = context.getString(R.string.benefit_number_format, item.preferentialNumber, new)
            }
        }
    }

    override fun bindBinding(
        binding: DialogItemNfrBenefitDetailBinding,
        holder: BindingViewHolder<DialogItemNfrBenefitDetailBinding, NfrBenefitDialogListData>,
        context: Context
    ) {
    }
}
