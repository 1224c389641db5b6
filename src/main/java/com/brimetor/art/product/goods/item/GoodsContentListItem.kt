/*
 * Binds one goods row: name, price, counts, token id, a status tag and a horizontal nested list of
 * receive channels, with the layout switched by goodsListType. bindItem fills the views from the
 * GoodsListDetailData each time a row is bound. bindBinding attaches click handlers that read
 * holder.data at tap time, so they follow whichever item the recycled holder currently shows. A
 * tap on the row opens an album screen through AppRouter. The nested channel rows are drawn by
 * ReceivePayChannelListItem.
 */
package com.brimetor.art.product.goods.item

import art.i8.slhn.R
import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.findFragmentForView
import com.syrovio.basemodule.utils.setTextWithCurrencySymbol
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.databinding.FragGoodsContentListItemBinding
import com.brimetor.art.product.goods.GoodsContentListFragment
import com.brimetor.art.product.goods.data.GoodsListDetailData
import app.util3.dpToPx
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setMargins
import app.util3.setRippleBackground
import app.util3.setShapeBackground
import price.convertFenToYuan
import calvotia.AppRouter

/**
 *商品列表
 */
class GoodsContentListItem : DefaultViewBindingItemDelegate<GoodsListDetailData, FragGoodsContentListItemBinding>(
    FragGoodsContentListItemBinding::inflate
) {
    /**
     * Every branch below sets both states of visibility, text, padding and margin, because a
     * recycled row keeps whatever the previous item left behind; dropping one side would leak
     * layout from an earlier goods row.
     */
    override fun bindItem(
        binding: FragGoodsContentListItemBinding,
        item: GoodsListDetailData,
        position: Int,
        context: Context
    ) {
        binding.apply {
            // 权益标签
            if (item.goodsListType != GoodsTypeEnum.NFR_ART.type) {
                // Only NFR_ART rows show the benefit box. For other types it is hidden and
                // thirdLabel gets a 13dp bottom margin to fill the gap, against 7dp when the box
                // is shown.
                infoLayout.visibility = View.GONE
                setMargins(thirdLabel, bottom = 13.dpToPx())
            } else {
                infoLayout.visibility = View.VISIBLE
                infoLayout.setShapeBackground(
                    filledColor = context.getColorCompat(R.color.nfr_benefit_bg),
                    radius = 4.dpToPx()
                )
                setMargins(thirdLabel, bottom = 7.dpToPx())
            }

            // priceCny goes through convertFenToYuan before it is put into the money_unit_price
            // string.
            val price = item.priceCny.convertFenToYuan()
            // 商品
            fifthLabel.text = item.gName

            // 商品价格
            fourthLabel.setTextWithCurrencySymbol(context.getString(R.string.money_unit_price, price))

            // Blind-box rows blank the count and issue labels and zero their padding, so the empty
            // labels take no space, and they hide the token line. All other types fill gNum and
            // issueNum and restore 2dp and 5dp end padding.
            if (item.goodsListType == GoodsTypeEnum.BLIND_BOX.type) {
                thirdLabel.text = ""
                thirdLabel.setPadding(0.dpToPx(), 0.dpToPx(), 0.dpToPx(), 0.dpToPx())
                firstLabel.text = ""
                firstLabel.setPadding(0.dpToPx(), 0.dpToPx(), 0.dpToPx(), 0.dpToPx())
                secondLabel.visibility = View.GONE
            } else {
                thirdLabel.text = context.getString(R.string.goods_num_format, item.gNum)
                thirdLabel.setPadding(0.dpToPx(), 0.dpToPx(), 2.dpToPx(), 0.dpToPx())
                firstLabel.text = context.getString(R.string.issue_num_format, item.issueNum)
                firstLabel.setPadding(0.dpToPx(), 0.dpToPx(), 5.dpToPx(), 0.dpToPx())
                val addressTemp = if (item.tokenId.hasContent()) {
                    item.tokenId
                } else {
                    "--"
                }
                // The token line is filled only when tokenId has content; otherwise its text is
                // empty but the view stays VISIBLE.
                secondLabel.text =
                    if (item.tokenId.hasContent()) context.getString(R.string.token_id_format, addressTemp) else ""
                secondLabel.visibility = View.VISIBLE
            }

            // 填充按钮状态
            when (item.gStatus) {
                // The tag depends on gStatus and supportPanicBuy. gStatus 16 with supportPanicBuy
                // 1 gives the first style, gStatus 16 with any other value gives the second, and
                // every other gStatus gives the third. Each case sets text, colour and background
                // together.
                16 -> {
                    if (item.supportPanicBuy == 1) {
                        // 抢购中
                        seventhLabel.text = "抢购中"
                        seventhLabel.setTextColor(Color.parseColor("#FF5A00"))
                        seventhLabel.setBackgroundResource(R.drawable.com_bg_qianggou)
                    } else {
                        // 锁定中
                        seventhLabel.text = "锁定中"
                        seventhLabel.setTextColor(Color.parseColor("#99000000"))
                        seventhLabel.setBackgroundResource(R.drawable.com_bg_suoding)
                    }
                }
                else -> {
                    seventhLabel.text = "寄售"
                    seventhLabel.setTextColor(Color.parseColor("#33B56E"))
                    seventhLabel.setBackgroundResource(R.drawable.com_bg_jishou)
                }
            }
            // 处理收款渠道
            val receivePayChannel: String = item.receiveChannels ?: ""
            // A null receiveChannels becomes an empty string and, like any value hasContent
            // rejects, gives an empty list. Otherwise the string is split on commas with empty
            // pieces kept: "a,b" gives [a, b] and "a," gives [a, ""], while a value without a
            // comma becomes one item.
            val receiveChannelLists: ArrayList<String> = arrayListOf()
            if (receivePayChannel.hasContent()) {
                if (receivePayChannel.contains(",")) {
                    receiveChannelLists.addAll(receivePayChannel.split(","))
                } else {
                    receiveChannelLists.add(receivePayChannel)
                }
            }
            // A fresh adapter is built on every bind and registered to draw String items with
            // ReceivePayChannelListItem. It replaces the nested list's previous adapter, while the
            // horizontal layout manager is set in bindBinding.
            val associateCompanyAdapter =
                SimpleListAdapter().apply {
                    register(String::class.java, ReceivePayChannelListItem())
                }
            binding.nestedRecyclerView.adapter = associateCompanyAdapter
            associateCompanyAdapter.setItems(receiveChannelLists)
        }
    }

    override fun bindBinding(
        binding: FragGoodsContentListItemBinding,
        holder: BindingViewHolder<FragGoodsContentListItemBinding, GoodsListDetailData>,
        context: Context
    ) {
        binding.apply {
            rootLayout.setRippleBackground()
            rootLayout.bindClick {
                // holder.data is read when the tap happens, not when the listener is set, so the
                // route uses the item bound at that moment; with no data the tap does nothing.
                // Blind-box goods go to openAlbumWithMarketFlag and all others to
                // openSecondMarketAlbumWithFlag, both with albumId and gId as strings and the flag
                // true.
                holder.data?.let { goodsListDetailData ->
                    if (goodsListDetailData.goodsListType == GoodsTypeEnum.BLIND_BOX.type) {
                        AppRouter.getInstance().openAlbumWithMarketFlag(
                            context,
                            goodsListDetailData.albumId.toString(),
                            goodsListDetailData.gId.toString(),
                            true
                        )
                    } else {
                        AppRouter.getInstance().openSecondMarketAlbumWithFlag(
                            context,
                            goodsListDetailData.albumId.toString(),
                            goodsListDetailData.gId.toString(),
                            true
                        )
                    }
                }
            }
            // 使用 LinearLayoutManager 设置水平方向的列表
            nestedRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Tapping the benefit box loads the goods' benefits for the dialog. Nothing is sent unless the
            // hosting fragment is a GoodsContentListFragment with a non-null viewModel.
            infoLayout.bindClick {
                // 商品权益弹窗数据
                val params = mapOf(
                    "id" to (holder.data?.gId ?: "")
                )
                (it.findFragmentForView() as? GoodsContentListFragment)?.viewModel?.requestBenefitDialogData(
                    params = params,
                    goodsName = holder.data?.gName ?: "",
                    albumId = holder.data?.albumId.toString(),
                    goodsId = holder.data?.gId.toString(),
                    gStatus = holder.data?.gStatus,
                    gNum = holder.data?.gNum,
                    priceCny = holder.data?.priceCny
                )
            }
        }
    }
}
