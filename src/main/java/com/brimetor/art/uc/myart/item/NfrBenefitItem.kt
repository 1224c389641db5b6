/*
 * Item delegate that binds one NfrBenefitData into an ItemNfrBenefitBinding. bindBinding gives the
 * nested list a vertical layout manager and its own adapter for NfrBenefitListData rows. bindItem
 * then sets the shop name and fills that adapter with the data's items.
 */
package com.brimetor.art.uc.myart.item

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.uc.databinding.ItemNfrBenefitBinding
import com.brimetor.art.uc.myart.data.NfrBenefitData
import com.brimetor.art.uc.myart.data.NfrBenefitListData

/**
 * One shop's section of the NFR benefit page: the shop name over its benefit rows.
 */
class NfrBenefitItem :
    DefaultViewBindingItemDelegate<NfrBenefitData, ItemNfrBenefitBinding>(
        ItemNfrBenefitBinding::inflate
    ) {

    override fun bindBinding(
        binding: ItemNfrBenefitBinding,
        holder: BindingViewHolder<ItemNfrBenefitBinding, NfrBenefitData>,
        context: Context
    ) {
        // Each section keeps its own list of detail rows.
        binding.benefitList.layoutManager = LinearLayoutManager(context)
        binding.benefitList.adapter = SimpleListAdapter().apply {
            register(NfrBenefitListData::class.java, NfrBenefitDetailItem())
        }
    }

    override fun bindItem(
        binding: ItemNfrBenefitBinding,
        item: NfrBenefitData,
        position: Int,
        context: Context
    ) {
        // The rows reach the nested list only through the adapter that bindBinding installed. If
        // the list holds no SimpleListAdapter, the safe cast yields null and the rows stay unset
        // without any error.
        binding.benefitText.text = item.shopName
        (binding.benefitList.adapter as? SimpleListAdapter)?.setItems(item.items)
    }
}
