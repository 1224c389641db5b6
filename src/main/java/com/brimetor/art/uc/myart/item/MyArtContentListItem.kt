/*
 * Renders one collection card per MyArtData in a grid. Tapping a card fetches a paged list of that
 * album's individual goods and shows them in a bottom dialog, where the owner can batch-cancel
 * resale. bindBinding sets sizes, styles and click handlers for each holder, and bindItem fills
 * the views for each item. bindFragment observes the fragment's view model for list pages and
 * focus results. A tap stores currentData and itemPosition and resets pageNum to 1; the first page
 * then opens the dialog, which creates adapter6, and later pages and post-cancel reloads (flagged
 * by needsReload) go into that adapter.
 */
package com.brimetor.art.uc.myart.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.syrovio.basemodule.ui.recyclerview.CustomHeightGridLayoutManager
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.syrovio.basemodule.utils.autoSizeText
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.art.base.beans.FocusChangeData
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.ioc.plugin.IMContactPlugin
import com.brimetor.art.uc.R
import com.brimetor.art.uc.databinding.DialogItemMyArtItemBinding
import com.brimetor.art.uc.databinding.FragItemMyArtContentBinding
import com.brimetor.art.uc.myart.MyArtContentFragment
import com.brimetor.art.uc.myart.data.CancelResellData
import com.brimetor.art.uc.myart.data.MyArtData
import com.brimetor.art.uc.myart.data.MyArtDataTotal
import app.util3.ScreenUtils
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setHolderChangeAnimations
import app.util3.setLayoutStyle
import app.util3.setSize
import app.util3.setSizeRatio
import app.util3.setViewStyle
import app.util2.JsonUtils
import app.util2.LogUtils
import app.ui.list.BindingViewHolder
import app.ui.list.SimpleListAdapter
import app.ui.list2.LoadMoreAdapter
import app.web.ImageUrlUtils
import app.image2.ImageLoader
import app.util2.ToastUtils
import app.common.showBindingDialog
import app.util.ClassifyUtil
import result.ApiError
import result.ApiResult
import com.brimetor.art.uc.myart.item.DialogSelectionCallback
import listener.FilterParamsProvider as ParamsProvider
import com.syrovio.commonmodule.ui.dialog.DialogViewCallback
import app.util3.bindClick
import user.UserManager
import com.brimetor.art.product.enums.GoodsRarityEnum
import style.EmptyStyleProvider
import request.RequestParams
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import calvotia.AppRouter
import router.albumPfpUrl
import decoration.SpaceItemDecoration as GridSpaceDecoration
import decoration.SpanUtils
import com.brimetor.art.ioc.ServiceRouter
import kotlin.jvm.internal.Ref

/**
 * Takes an optional filter provider whose parameters are merged into every dialog list request
 * made by loadPageData.
 */
class MyArtContentListItem(cParamsProvider: ParamsProvider?) :
    DefaultViewBindingItemDelegate<MyArtData, FragItemMyArtContentBinding>(
        inflate = { inflater, container, attachToParent ->
            FragItemMyArtContentBinding.inflate(inflater, container, attachToParent)
        },
    ) {


    // Set only when the bound fragment is a MyArtContentFragment; while it is null, progress,
    // requests and dialog observers are skipped.
    private var fragment2: MyArtContentFragment? = null
    // The card last tapped, either on its body or its like button; the focus observer toggles its
    // isFocus, and applyListParams copies its context fields onto dialog rows.
    private var currentData: MyArtData? = null
    // Set true after a successful batch cancel so the next page-1 result replaces the open
    // dialog's list instead of opening a second dialog; cleared when used, on list failure and
    // when a dialog opens.
    private var needsReload: Boolean = false
    // Created anew each time a dialog binds its view, so load-more pages and reloads always go
    // into the most recently opened dialog.
    private var adapter6: LoadMoreAdapter? = null

    private val paramsProvider =cParamsProvider


    // Card size base, 44% of screen width; on a 1080 px wide screen this is 475.2 px.
    private val imageHeight = ScreenUtils.getScreenWidth() * 0.44f
    private val starRatio = 6.2608695f

    // Adapter position of the last tapped card; -1 until a tap, and the focus observer skips the
    // row update while it is -1.
    private var itemPosition: Int = -1
    // One-based dialog page; reset to 1 on each card tap and after a batch cancel, and incremented
    // by load-more.
    private var pageNum: Int = 1
    private val pageSize: Int = 20

    // Tags every returned row with the tapped card's classify type, page type, owner id, period
    // type and useUrl, so dialog rows carry the card's context. Null data or a null list yields an
    // empty list, and with no currentData the rows are added unchanged.
    private fun applyListParams(goodsData: MyArtDataTotal?): ArrayList<Any> {
        val result = ArrayList<Any>()
        val items = goodsData?.list
        items?.forEach { data ->
            currentData?.let {
                data.localArtClassifyType = it.localArtClassifyType
                data.localPageType = it.localPageType
                data.currentPageUserId = it.currentPageUserId
                // The card's totalNum is stored in the row's localTotalNum, leaving the row's own
                // totalNum untouched.
                data.localTotalNum = it.totalNum
                data.periodType = it.periodType
                data.useUrl = it.useUrl
            }
            result.add(data)
        }
        return result
    }

    /**
     * 绑定 Fragment，监听弹窗列表数据与点赞结果
     */
    override fun bindFragment(
        fragment: Fragment,
        holder: BindingViewHolder<FragItemMyArtContentBinding, MyArtData>,
        item: MyArtData
    ) {
        super.bindFragment(fragment, holder, item)
        // A failed cast leaves fragment2 null and the return below registers no observers.
        fragment2 = fragment as? MyArtContentFragment
        val cx = holder.binding.root.context
        val frag = fragment2 ?: return
        val ctx=cx
        // Page results are routed by pageNum and needsReload: after a tap (page 1, no reload) a
        // new dialog opens; after a cancel (page 1, reload) the list is replaced; later pages are
        // appended. hashNext equal to 1 tells the adapter that more pages exist.
        frag.artListViewModel.dialogGoodsEvent?.observe(frag, TotalResourceObserver(
            null,
            {
                frag.dismissDialog()
                val data = applyListParams(it)
                if (pageNum == 1) {
                    if (needsReload) {
                        needsReload = false
                        // Refresh flag true so the dialog's existing rows are replaced rather than
                        // extended.
                        adapter6?.onDataLoaded(data, true, it?.hashNext == 1)
                    } else {
                        LogUtils.info("###### 藏品弹窗 item: " + JsonUtils.toJsonString(currentData))
                        openSelectDialog(ctx, currentData, data, it?.hashNext == 1)
                    }
                } else {
                    // Refresh flag false, so the page is appended to the rows already shown.
                    adapter6?.onDataLoaded(data, false, it?.hashNext == 1)
                }
            },
            {
                frag.dismissDialog()
                // The adapter's load error is shown only for pages past the first; a first-page
                // failure just toasts.
                if (pageNum != 1) adapter6?.showLoadError()
                // Cleared so a failed reload does not make the next tap's first page land in an
                // old adapter.
                needsReload = false
                ToastUtils.showToast(it?.message)
            }
        ))

        // 监听点赞
        frag.artListViewModel.albumFocusState?.observe(frag, ValueResourceObserver(
            null,
            {
                // The result itself is not read: success flips the local flag, so 0 becomes 1 and
                // 1 or null becomes 0.
                currentData?.isFocus = if (currentData?.isFocus == 0) 1 else 0
                // The list adapter hosting this delegate; if it is not a LoadMoreAdapter, the row
                // is not refreshed but the events below still post.
                var adapter2 = requireAdapter() as? LoadMoreAdapter
                setHolderChangeAnimations(adapter2)
                if (adapter2 != null) {
                    val position = itemPosition
                    val data1 = currentData
                    // The row is replaced only when a tap position is known, the list is
                    // non-empty, currentData has content and the slot holds a MyArtData. The list
                    // is copied, the slot swapped and the row notified so the like icon redraws.
                    if (position != -1 && adapter2.itemCount != 0 && hasContent(
                            data1
                        ) && adapter2.items[position] is MyArtData
                    ) {
                        val items = adapter2.items.toMutableList()
                        items[position] = data1!!
                        adapter2.setItems(items)
                        adapter2.notifyItemChanged(position)
                    }
                }

                // The album id goes out as a string; a null currentData gives the text "null" and
                // a null focus value.
                val message1 = FocusChangeData(
                    currentData?.albumId.toString(),
                    currentData?.isFocus
                )
                // Both events carry the same album id and new focus value; the first also carries
                // the card's page type, or 0 when absent.
                EventBus.getDefault().post(EventMessage(10001008, currentData?.localPageType ?: 0, message1))
                EventBus.getDefault().post(
                    EventMessage(
                        10001036,
                        message1
                    )
                )
            },
            {
                // Failures with error code 127 are silent; any other failure shows its message.
                if (it?.code != 127) ToastUtils.showToast(it?.message)
            }
        ))
    }
    // Sends the IM plugin a join request with a fixed request text; called from the dialog's
    // subtitle click.
    fun joinGroup(context: Context, groupId: String) {
        ServiceRouter.get(IMContactPlugin::class.java).joinGroup(
            context,
            groupId,
            "我持有该数字资产，申请加入专属群聊"
        )
    }

    /**
     * 绑定数据
     */
    override fun bindItem(
        binding: FragItemMyArtContentBinding,
        item: MyArtData,
        position: Int,
        context: Context
    ) {
        // Views are reset in every branch below, because a recycled holder keeps what the previous
        // item set.
        val cx=context
        // 图片加载
        ImageLoader.loadImage(
            binding.artContentThumb,
            ImageUrlUtils.toImageUrl(item.thumbPic),
            radius = ScreenUtils.dp(10)
        )

        // 文本内容
        binding.artContentName.text = item.albumName
        // Activity pages (page type 4) show the activity tag and shorten author names to 3
        // characters instead of 5.
        var maxNameLength = 5
        if (item.localPageType == 4) {
            maxNameLength = 3
            binding.artContentInActivities.visibility = View.VISIBLE
        } else {
            binding.artContentInActivities.visibility = View.GONE
        }

        if (hasContent(item.authorName)) {
            binding.artContentAuthorAvatar.visibility = View.VISIBLE
            binding.artContentAuthorName.visibility = View.VISIBLE
            var authorName = item.authorName
            // Safe after the hasContent check above; "ABCDEFG" becomes "ABCDE..." with the limit
            // of 5, or "ABC..." on an activity page.
            if (authorName!!.length > maxNameLength) authorName = authorName.substring(0, maxNameLength) + "..."
            binding.artContentAuthorName.text = authorName
            ImageLoader.loadImage(
                binding.artContentAuthorAvatar,
                ImageUrlUtils.toImageUrl(item.authorHeadImage),
                isCircle = true
            )
        } else {
            binding.artContentAuthorAvatar.visibility = View.GONE
            binding.artContentAuthorName.visibility = View.GONE
        }

        // 流通数量文本
        if (hasContent(item.totalNum) && item.totalNum!! > 0) {
            binding.artContentCount.visibility = View.VISIBLE
            val buffer = StringBuilder()
            buffer.append(cx.getString(R.string.circulation_title, item.totalNum))
            if (hasContent(item.onSaleNum) && item.onSaleNum!! > 0) buffer.append("," + cx.getString(
                R.string.on_sale_title,
                item.onSaleNum
            ))
            if (hasContent(item.lockingNum) && item.lockingNum!! > 0) buffer.append("," + cx.getString(
                R.string.lock_title,
                item.lockingNum
            ))
            if (hasContent(item.synthesizingNum) && item.synthesizingNum!! > 0) buffer.append("," + cx.getString(
                R.string.synthesis_title,
                item.synthesizingNum
            ))
            binding.artContentCount.text = buffer.toString()
        } else {
            // INVISIBLE rather than GONE keeps the line's space so cards stay aligned.
            binding.artContentCount.visibility = View.INVISIBLE
        }

        // Page type 1 always shows the tag and 0 always hides it; on other pages it shows when
        // gType or type is 1, since && binds tighter than ||.
        if (item.localPageType == 1) {
            binding.artContentPelnoVelTag.visibility = View.VISIBLE
        } else if (item.localPageType == 0) {
            binding.artContentPelnoVelTag.visibility = View.GONE
        } else if (item.gType != null && item.gType == 1 || item.type != null && item.type == 1) {
            binding.artContentPelnoVelTag.visibility = View.VISIBLE
        } else {
            binding.artContentPelnoVelTag.visibility = View.GONE
        }

        // 星级
        if (hasContent(item.star) && item.star!! > 0 && item.localPageType != 1) {
            binding.artContentStar.visibility = View.VISIBLE
            ImageLoader.loadImage(
                binding.artContentStar,
                EmptyStyleProvider.getStarUrl(1, item.star),
                defaultResourceId = -1,
                scaleType = 3
            )
        } else {
            binding.artContentStar.visibility = View.GONE
        }

        // 底栏状态逻辑（点赞 vs 价格）
        val myUid = UserManager.getInstance().getUserId()
        // True only when a user is logged in and owns the page being shown.
        val currentIsMine = hasContent(myUid) && myUid == item.currentPageUserId
        val isMarketOrSety =
            (item.type == null || item.type != 1) && item.localPageType == 2
        val isSetyPage = item.type != null && item.type == 1 && item.localPageType == 2
        val isAlbum18 = item.localPageType == 4

        // Chooses one of three bottom bars: like or more (page 0, page 2 without type 1, page 4);
        // number and price (other pages except page 1 and page 2 with type 1); more only (the
        // rest). E.g. page 2 with type 1 gets the more button.
        if (item.localPageType == 0 || isMarketOrSety || isAlbum18) {
            if (currentIsMine) {
                // The owner sees the like button unless free trade is on or the item is of the NFR
                // class; other viewers see the more button instead.
                if (isFreeTradeEnabled() || item.localArtClassifyType == GoodsTypeEnum.NFR_ART.type) {
                    binding.artContentLike.visibility = View.GONE
                } else {
                    binding.artContentLike.visibility = View.VISIBLE
                }
                binding.artContentMore.visibility = View.GONE
            } else {
                binding.artContentLike.visibility = View.GONE
                binding.artContentMore.visibility = View.VISIBLE
            }
            binding.artContentNumber.visibility = View.GONE
            binding.artContentPrice.visibility = View.GONE
            // The icon is set even when the button is hidden, so it matches the focus state
            // whenever the button shows.
            setLikeIcon(binding.artContentLike, item.isFocus)
        } else if (item.localPageType != 1 && !isSetyPage) {
            // Both fields start hidden and each appears only when its value has content.
            binding.artContentMore.visibility = View.GONE
            binding.artContentLike.visibility = View.GONE
            binding.artContentNumber.visibility = View.GONE
            binding.artContentPrice.visibility = View.GONE
            if (hasContent(item.gNum)) {
                binding.artContentNumber.visibility = View.VISIBLE
                binding.artContentNumber.text = cx.getString(R.string.number_prefix, item.gNum)
            }
            if (hasContent(item.priceCny)) {
                binding.artContentPrice.visibility = View.VISIBLE
                binding.artContentPrice.text = cx.getString(R.string.priceCnyFormat, item.priceCny)
            }
        } else {
            binding.artContentMore.visibility = View.VISIBLE
            binding.artContentLike.visibility = View.GONE
            binding.artContentNumber.visibility = View.GONE
            binding.artContentPrice.visibility = View.GONE
        }

        // 适配逻辑
        binding.artContentPrice.text = autoSizeText(binding.artContentPrice.text, 18f, 12)
        // A resource id of 0 means the rarity has no image, and the badge is hidden.
        val rarityRes = GoodsRarityEnum.getRarity(item.rarity).resId
        if (rarityRes != 0) {
            binding.artContentRarity.visibility = View.VISIBLE
            binding.artContentRarity.setImageResource(rarityRes)
        } else {
            binding.artContentRarity.visibility = View.GONE
        }

        // 授权菜单
        binding.myContentItemEmpowerListCl.visibility = View.GONE
        if (hasContent(item.empowerIcons) && item.localPageType != 1) {
            binding.myContentItemEmpowerCl.visibility = View.VISIBLE
            // 只加载第一个图标
            ImageLoader.loadImage(
                binding.myContentItemEmpowerIcon,
                ImageUrlUtils.toImageUrl(item.empowerIcons!![0]),
            )

            // With more than one icon the chip is enabled and shows the more marker; with one it
            // is disabled, so a touch does not expand the list.
            if (item.empowerIcons!!.size > 1) {
                binding.myContentItemEmpowerCl.isEnabled = true
                binding.myContentItemEmpowerMore.visibility = View.VISIBLE
            } else {
                binding.myContentItemEmpowerCl.isEnabled = false
                binding.myContentItemEmpowerMore.visibility = View.GONE
            }
        } else {
            binding.myContentItemEmpowerCl.visibility = View.GONE
        }
    }

    /**
     * 初始化尺寸、样式与点击事件
     */
    override fun bindBinding(
        binding: FragItemMyArtContentBinding,
        holder: BindingViewHolder<FragItemMyArtContentBinding, MyArtData>,
        context: Context
    ) {
        val cx=context
        // 1. 尺寸重算
        setSize(binding.root, imageHeight)
        setSizeRatio(binding.artContentThumb, imageHeight, 1.0f)
        // The star image is sized from the card base minus 40dp.
        setSizeRatio(binding.artContentStar, imageHeight - ScreenUtils.dp(40), starRatio)
        setSizeRatio(binding.artContentBottomBg, imageHeight, 2.1710527f)

        // 2. 样式重算
        setLayoutStyle(
            binding.artContentCl,
            radius = ScreenUtils.dp(10).toFloat(),
            shapeType = 1,
            colorPrimary = getColorCompat(cx, R.color.color_art_item_bg)
        )

        // 3. 点击事件: 弹出列表
        binding.artContentCl.bindClick {
            // Position and data are stored before any request, because the bindFragment observers
            // read them when results arrive.
            currentData = holder.data
            itemPosition = holder.bindingAdapterPosition
            val type = holder.data?.localPageType
            val gType = holder.data?.gType
            val type1 = holder.data?.type
            // Page type 3 opens an album screen instead of the dialog, using the default-market
            // variant when gType or type is 1.
            if (type == 3) {
                if ((gType != null && gType == 1) || (type1 != null && type1 == 1)) {
                    AppRouter.getInstance().openAlbumWithDefaultMarket(cx, holder.data?.albumId?.toString(), holder.data?.gId)
                } else {
                    AppRouter.getInstance().openSecondMarketAlbum(cx, holder.data?.albumId?.toString(), holder.data?.gId)
                }
            } else {
                val myUid = UserManager.getInstance().getUserId()
                val isMineBC=hasContent(myUid) && myUid == holder.data?.currentPageUserId
                // A non-owner tapping an album of albumType 1 is sent to the albumPfpUrl page, and
                // no list is loaded.
                if (!isMineBC && holder.data?.albumType == 1) {
                    Navigation.navigate(cx, albumPfpUrl(holder.data?.albumId.toString(), "1"))
                    return@bindClick
                }
                // The progress shown here is dismissed by either branch of the list observer in
                // bindFragment.
                fragment2?.showProgress()
                // Resetting to page 1 makes the result open a fresh dialog rather than append to
                // an old adapter.
                pageNum = 1
                loadPageData(holder.data)
            }
        }

        // 4. 点击事件: 点赞
        binding.artContentLike.bindClick {
            // The request sends the inverted focus value; the local flag and row are updated only
            // when the focus observer reports success.
            currentData = holder.data
            itemPosition = holder.bindingAdapterPosition
            fragment2?.artListViewModel?.requestAlbumFocus(mapOf(
                "albumId" to holder.data?.albumId.toString(),
                "isFocus" to if (holder.data?.isFocus == 0) 1 else 0,
                ))
        }

        // 5. 其他 UI 样式设置
        setViewStyle(binding.artContentInActivities, color = getColorCompat(cx, R.color.color_activity_tag_bg),
            radiusAll = ScreenUtils.dp(20).toFloat()
        )
        // Navigates to the item's activity link read at click time.
        binding.artContentInActivities.bindClick {
            Navigation.navigate(cx, holder.data?.activityTypeUrl)

        }

        setViewStyle(binding.myContentItemEmpowerCl, color = getColorCompat(cx, R.color.color_empower_bg),
            topLeft = ScreenUtils.dp(50).toFloat(), bottomRight = ScreenUtils.dp(50).toFloat())
        setViewStyle(binding.myContentItemEmpowerListCl, color = getColorCompat(cx, R.color.color_empower_list_bg),
            topLeft = ScreenUtils.dp(10).toFloat(), topRight = ScreenUtils.dp(10).toFloat())

        // 6. 授权列表
        val adapter = SimpleListAdapter().apply {
            register(String::class.java, MyArtContentEmpowerItem())
        }
        val layoutManager = CustomHeightGridLayoutManager(cx, 4)
        binding.myContentItemEmpowerList.setLayoutManager(layoutManager)
        binding.myContentItemEmpowerList.setAdapter(adapter)

        // Expanding swaps the chip for the full list; the close button below swaps them back.
        binding.myContentItemEmpowerCl.bindClick {
            binding.myContentItemEmpowerCl.visibility = View.GONE
            binding.myContentItemEmpowerListCl.visibility = View.VISIBLE
            adapter.setItems(holder.data?.empowerIcons)
        }
        binding.myContentItemEmpowerListClose.bindClick {
            binding.myContentItemEmpowerListCl.visibility = View.GONE
            binding.myContentItemEmpowerCl.visibility = View.VISIBLE
        }
    }

    /**
     * 取消寄售成功后发送通知
     */
    private fun postCancelResell(albumId: String, successCount: Int) {
        // Tells listeners how many goods of the album had resale cancelled.
        val messageData = CancelResellData()
        messageData.albumId = albumId
        messageData.resellNum = successCount
        EventBus.getDefault().post(EventMessage(10001008, 258, messageData))
    }


    /**
     * 批量取消寄售请求
     */
    private fun requestCancelAll(
        localSaleState: Int,
        grandGoodId: String?,
        goodsList: List<MyArtData>
    ) {
        // With no fragment nothing is sent; the progress shown here is dismissed by the batch
        // cancel observer.
        val frag = fragment2?:return
        frag.showProgress()
        val ids = ArrayList<String>()

        // 取到第一个没有 gId 的数据为止
        val validGoods = ArrayList<MyArtData>()
        // Selection order is kept and collection stops at the first entry without a gId; e.g. [A
        // with gId 1, B without gId, C with gId 3] sends only ["1"].
        for (data in goodsList) {
            if (!hasContent(data.gId)) break
            validGoods.add(data)
        }
        for (data in validGoods) {
            ids.add(data.gId!!)
        }

        frag.artListViewModel?.requestBatchCancelAlbumResell(localSaleState, grandGoodId, ids)
    }



    /**
     * 数据总接口
     * @param data 上文列表选中的数据
     */
    private fun loadPageData(data: MyArtData?) {
        // The result arrives through the dialogGoodsEvent observer in bindFragment; pageNum must
        // be set before calling.
        val params = RequestParams.create()
        params["uid"] = data?.currentPageUserId
        // The local page type is mapped by the fragment; with no fragment the type is 0.
        params["type"] = fragment2?.toServerPageType(data?.localPageType ?: 0) ?: 0
        params["albumId"] = data?.albumId
        params["page"] = pageNum
        params["pageSize"] = pageSize
        // NFR 藏品带上 nftType
        if (data?.localArtClassifyType == GoodsTypeEnum.NFR_ART.type) params["nftType"] = GoodsTypeEnum.NFR_ART.type
        // 合并 params 参数
        val tempParams = if (paramsProvider != null) paramsProvider.getFilterParams() else null
        // Filter parameters are added after the fixed keys, so they apply on top of the base
        // request.
        if (hasContent(tempParams)) params.putAll(tempParams!!)
        fragment2?.artListViewModel?.requestDialogGoodsListData(params)
    }

    /**
     * 点赞图标
     * @param focus 是否点赞
     */
    private fun setLikeIcon(imageView: ImageView, focus: Int?) {
        // Only a value of 1 shows the selected icon; null, 0 or any other value shows the default.
        if (focus == null || focus != 1) {
            imageView.setImageResource(R.drawable.icon_svg_favor_184189)
        } else {
            imageView.setImageResource(R.drawable.icon_svg_favor_sel)
        }
    }


    /**
     * 藏品列表 弹窗
     * @param goodsData 数据
     */
    private fun openSelectDialog(
        context: Context,
        data: MyArtData?,
        goodsData: List<Any?>,
        hashNext: Boolean
    ) {
        // Cleared so the first page of this dialog is not taken as a reload.
        needsReload = false

        val selectedGoods = ArrayList<MyArtData>()
        // The flag lives in a BooleanRef so the dialog callback and the row delegate's callback
        // read and write the same cancel-mode state; it and the selection list start fresh for
        // each dialog.
        val cancelEnabledRef = Ref.BooleanRef()
        showBindingDialog(
            context,
            R.layout.dialog_item_my_art_item,
            ShowBtmDialogCallback(data, context, this, goodsData, hashNext, cancelEnabledRef, selectedGoods),
            cancelable = false
        )
    }

    // Binds the dialog view and owns its per-dialog state, reaching back into the delegate for
    // paging, adapter6 and the cancel request.
    class ShowBtmDialogCallback(
        private val data: MyArtData?,
        private val context: Context,
        private val item: MyArtContentListItem,
        private val goodsData: List<Any?>,
        private val hashNext: Boolean,
        private val cancelEnabledRef: Ref.BooleanRef,
        private val selectedGoods: ArrayList<MyArtData>
    ) : DialogViewCallback {

        /**
         * Null until the first successful cancel, then the on-sale count left; e.g. onSaleNum 5
         * with 2 cancelled gives 3, and 3 more cancelled gives 0, which hides the action bar.
         */
        private var remainingOnSaleNum: Int? = null

        override fun onDialogViewBinding(view: View, dialog: DialogFragment) {
            val ctx=context
            val binding = DialogItemMyArtItemBinding.bind(view)
            // The batch cancel observer is tied to the dialog's lifecycle, so it stops when the
            // dialog is destroyed.
            initLiveData(binding,dialog,data)
            // The dialog's own context shadows the constructor's for the rest of this method.
            val context = dialog.context ?: return

            val myUid = UserManager.getInstance().getUserId()
            val isMine =
                hasContent(myUid) && myUid == data?.currentPageUserId

            // 样式设置
            setViewStyle(
                binding.infoLayout,
                color = getColorCompat(context, R.color.sel_dialog_item_art),
                topLeft = ScreenUtils.dp(15).toFloat(),
                topRight = ScreenUtils.dp(15).toFloat()
            )

            // 列表头
            ImageLoader.loadRounded(binding.coverImage, ImageUrlUtils.toImageUrl(data?.thumbPic), ScreenUtils.dp(10));

            binding.titleText.setText(data?.albumName);
            binding.countText.setText(context.getString(R.string.circulation_title2, data?.totalNum?.toString()) );

            if (hasContent(data?.avgPrice)) {
                binding.priceText.visibility = View.VISIBLE;
                binding.priceText.setText(ctx.getString(R.string.my_art_avg_price, ClassifyUtil.formatPrice(data?.avgPrice, "0")));
            } else {
                binding.priceText.visibility = View.INVISIBLE;
            }


            setLayoutStyle(binding.arrowImage)
            binding.arrowImage.bindClick { dialog.dismiss() }

            // The subtitle's visibility changes only when isImGroup is set; otherwise the layout
            // default stays.
            data?.isImGroup?.let { isJoin ->
                binding.subtitleText.visibility = if (isJoin) View.VISIBLE else View.GONE
            }

            binding.subtitleText.bindClick {
                data?.imGroupId?.let {groupId ->
                    item.joinGroup(context,groupId)
                }

            }


            // 批量取消按钮逻辑
            val albumId = data?.albumId.toString()

            // A two-step button: the first tap enters select mode and redraws rows with
            // checkboxes, and a later tap submits the selection if it is non-empty.
            binding.actionButton.bindClick {
                if (cancelEnabledRef.element) {
                    if (selectedGoods.isNotEmpty()) {
                        // Sale state is 1 when the card is on page type 1 or has type 1, else 0.
                        val saleState = if (data?.localPageType == 1 || (data?.type != null && data.type == 1)) 1 else 0
                        item.requestCancelAll(saleState, albumId, selectedGoods)
                    }
                } else {
                    cancelEnabledRef.element = true
                    item.adapter6?.notifyDataSetChanged()
                    updateButtons(binding)

                }

            }
            // Leaves select mode and drops any selection.
            binding.statusText.bindClick  {
                cancelEnabledRef.element = false
                selectedGoods.clear()
                item.adapter6?.notifyDataSetChanged()
                updateButtons(binding)
            }
            // 显示逻辑
            binding.actionLayout.visibility =
                if ((if (data?.onSaleNum != null) data.onSaleNum!! else 0) > 0 && isMine) View.VISIBLE else View.GONE

            // 列表适配器
            item.adapter6 = LoadMoreAdapter()
            // The row delegate reads cancel mode and the selection through this callback and
            // reports taps through toggleSelection.
            item.adapter6?.register(MyArtData::class.java, MyArtContentListDialogItem(dialog, object :
                DialogSelectionCallback {
                override fun isCancelEnabled(): Boolean {
                    return cancelEnabledRef.element
                }

                // A tapped row is removed if already selected, added if below the limit, or
                // refused with a toast naming the limit; e.g. with a limit of 10 and 10 selected,
                // an eleventh is refused.
                override fun toggleSelection(goodsData: MyArtData, maxSelectable: Int) {
                    if (selectedGoods.contains(goodsData)) {
                        selectedGoods.remove(goodsData)
                    } else if (selectedGoods.size >= maxSelectable) {
                        ToastUtils.showToast("单次限取消" + maxSelectable + "个")
                    } else {
                        selectedGoods.add(goodsData)
                    }
                    item.adapter6?.notifyDataSetChanged()
                    updateButtons(binding)
                }

                override fun getSelectedList(): List<MyArtData> {
                    return selectedGoods
                }
            }, item.fragment2))
            // A refresh keeps the current page and a load-more advances it before requesting; the
            // result comes back through the observer in bindFragment.
            item.adapter6?.setLoadMoreListener { isRefresh ->
                if (!isRefresh) {
                    item.pageNum++
                }
                item.loadPageData(data)
            }

            // 布局管理器
            var layoutManager = CustomHeightGridLayoutManager(context, 3);
            // List height is capped at 60% of the screen; on a 2400 px screen that is 1440 px.
            layoutManager.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6f).toInt());
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // Positions the adapter marks full-span take all 3 columns; other rows take
                    // one.
                    return if (SpanUtils.isFullSpan(item.adapter6!!, position)) 3 else 1;
                }
            }

            binding.tagList.addItemDecoration(GridSpaceDecoration(3, ScreenUtils.dp(15)))
            binding.tagList.setLayoutManager(layoutManager)
            binding.tagList.setAdapter(item.adapter6)
            binding.tagList.setHasFixedSize(true);

            // 初次数据更新
            item.adapter6?.onDataLoaded(goodsData.filterNotNull(), item.pageNum == 1, hashNext)
        }


        /**
         * 初始化 LiveData 监听
         */
        private fun initLiveData(binding: DialogItemMyArtItemBinding, dialogFragment: DialogFragment, data: MyArtData?) {
           item.fragment2?.artListViewModel?.batchCancelEvent?.observe(dialogFragment,
                IntResourceObserver(
            null, {
                            item.fragment2?.dismissDialog()
                            // The selection size is read before clearSelection empties the list,
                            // since the toast compares it with the success count.
                            val size = selectedGoods.size
                            val successCount = it ?: 0
                            // The on-sale count comes from the last cancel if one happened, else
                            // the card, else 0.
                            val curTotalNum = remainingOnSaleNum ?: data?.onSaleNum ?: 0

                            clearSelection(binding)
                            // E.g. 5 on sale with 2 cancelled leaves 3, which keeps the bar
                            // visible for the owner.
                            val responseCount = curTotalNum - successCount
                            remainingOnSaleNum = responseCount
                            val myUid = UserManager.getInstance().getUserId()
                            val isMine = hasContent(myUid) && myUid == data?.currentPageUserId
                            binding.actionLayout.visibility = if (responseCount > 0 && isMine) View.VISIBLE else View.GONE
                            val type = data?.localPageType == 1 || (data?.type != null && data.type == 1)
                            val typeStr = if (type) "盲盒" else "数字资产"
                            var toast = "取消寄售成功"

                            // No successes gives the all-locked toast; fewer successes than
                            // selected gives the partial toast; otherwise the plain success toast.
                            if (successCount <= 0) {
                                toast = "选中的" + typeStr + "已全部被锁定，请重新选择"
                            } else if (size > successCount) {
                                toast = "未锁定" + typeStr + "取消寄售成功"
                            }
                            ToastUtils.showToast(toast)
                            if (successCount > 0) {
                                item.postCancelResell(data?.albumId.toString(), successCount) // 发送
                            }
                            // Reloads page 1 with the reload flag set, so the result replaces this
                            // dialog's list instead of opening another dialog.
                            item.needsReload = true
                            item.pageNum = 1;
                            item.loadPageData(data)
                        }, {
                            item.fragment2?.dismissDialog()
                            ToastUtils.showToast(it?.message)
                        }
                    ))
        }

        /**
         * In select mode the button reads confirm, with a grey background while nothing is
         * selected; outside it shows the batch-cancel label. The exit text shows only in select
         * mode.
         */
        private fun updateButtons(binding: DialogItemMyArtItemBinding) {
            var text: String
            var buttonDrawableRes: Int
            if (cancelEnabledRef.element) {
                text = "确定"
                buttonDrawableRes = if (selectedGoods.isEmpty()) R.drawable.svg_fill_666666_r_26 else R.drawable.svg_fill_primary_r_26
            } else {
                text = "批量取消寄售"
                buttonDrawableRes = R.drawable.svg_fill_primary_r_26
            }
            binding.actionButton.setText(text)
            binding.actionButton.setBackgroundResource(buttonDrawableRes)
            binding.statusText.visibility = if (cancelEnabledRef.element) View.VISIBLE else View.GONE
        }

        /**
         * Leaves select mode, empties the selection and redraws rows and buttons.
         */
        private fun clearSelection(binding: DialogItemMyArtItemBinding) {
            cancelEnabledRef.element = false
            selectedGoods.clear()
            item.adapter6?.notifyDataSetChanged()
            updateButtons(binding)
        }

    }

    // Unpacks an ApiResult into three optional callbacks; a success payload that is not an Int
    // reaches the handler as null, which the batch cancel handler counts as 0 successes.
    class IntResourceObserver(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((Int?) -> Unit)?,
        private val onFailure: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {

        override fun onChanged(result: ApiResult<*>) {
            dispatch(result)
        }

        private fun dispatch(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> {
                    onLoading?.invoke()
                }
                is ApiResult.Success<*> -> {
                    onSuccess?.invoke(result.data as? Int)
                }
                is ApiResult.Failure -> {
                    onFailure?.invoke(result.error)
                }
            }
        }
    }


    // Same dispatch as IntResourceObserver but passes the success payload without a cast.
    class ValueResourceObserver(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((Any?) -> Unit)?,
        private val onFailure: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {

        override fun onChanged(result: ApiResult<*>) {
            dispatch(result)
        }

        private fun dispatch(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> {
                    onLoading?.invoke()
                }
                is ApiResult.Success<*> -> {
                    onSuccess?.invoke(result.data)
                }
                is ApiResult.Failure -> {
                    onFailure?.invoke(result.error)
                }
            }
        }
    }

    /**
     * 总接口
     */
    class TotalResourceObserver(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((MyArtDataTotal?) -> Unit)?,
        private val onFailure: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {

        override fun onChanged(result: ApiResult<*>) {
            dispatch(result)
        }

        private fun dispatch(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> {
                    onLoading?.invoke()
                }
                is ApiResult.Success<*> -> {
                    // A payload of any other type arrives as null, which applyListParams turns
                    // into an empty list.
                    onSuccess?.invoke(result.data as? MyArtDataTotal)
                }
                is ApiResult.Failure -> {
                    onFailure?.invoke(result.error)
                }
            }
        }
    }
}
