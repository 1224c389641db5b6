package com.brimetor.art.product.goods.item

import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.DialogItemNfrBenefitBinding
import com.brimetor.art.product.goods.data.NfrBenefitDialogData
import com.brimetor.art.product.goods.data.NfrBenefitDialogListData

/**
 *权益弹窗商家适配器：商家名称及其权益明细
 */
class NfrBenefitDialogItem : DefaultViewBindingItemDelegate<NfrBenefitDialogData, DialogItemNfrBenefitBinding>(
    DialogItemNfrBenefitBinding::inflate
) {
    override fun bindItem(
        binding: DialogItemNfrBenefitBinding,
        item: NfrBenefitDialogData,
        position: Int,
        context: Context
    ) {
        binding.benefitTitle.text = item.shopName
        (binding.benefitList.adapter as? SimpleListAdapter)?.setItems(item.items)
    }

    override fun bindBinding(
        binding: DialogItemNfrBenefitBinding,
        holder: BindingViewHolder<DialogItemNfrBenefitBinding, NfrBenefitDialogData>,
        context: Context
    ) {
        binding.benefitList.layoutManager = LinearLayoutManager(context)
        binding.benefitList.adapter = SimpleListAdapter().apply {
            register(NfrBenefitDialogListData::class.java, NfrBenefitDialogDetailItem())
        }
    }
}
