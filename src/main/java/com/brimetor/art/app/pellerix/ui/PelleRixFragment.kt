/*
 * Shows one album's detail page: a header with picture, star badge and issue and sold counts, a
 * buy bar, and a three-column goods grid that loads 100 rows per page. The marketType argument
 * ("1", "2" or "3") picks the buy flow: a quantity popup and pre-order for "1", quick or
 * batch-lock orders for "2", and a diamond exchange behind a password check for "3". Requests go
 * through PelleRixViewModel, and the observers registered in onCreate fill the header and the
 * list. Fields such as page, the two sort pairs, canBuy and albumData link the click handlers to
 * the latest response, so reloadAlbumData resets them before each fresh detail request.
 */
package com.brimetor.art.app.pellerix.ui

import app.cache.AddressNavigator
import app.cache.AppConfigHolder
import app.ui.list2.LoadMoreAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import art.i8.slhn.R
import app.base.BaseBindingFragment
import app.util3.bindClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.basemodule.utils.clearCompoundDrawable
import com.syrovio.basemodule.utils.createCountDownTimer
import com.syrovio.basemodule.utils.observeState
import com.syrovio.basemodule.utils.setCompoundDrawable
import com.syrovio.basemodule.utils.setTextWithCurrencySymbol
import com.syrovio.commonmodule.feature.user.CheckUserStatusManager
import com.syrovio.commonmodule.router.navigation.Navigation
import com.google.android.material.appbar.AppBarLayout
import com.brimetor.art.app.databinding.FragPelleRixLayoutBinding
import com.brimetor.art.app.pellerix.data.PelleRixData
import com.brimetor.art.app.pellerix.data.PelleRixGoodsData
import com.brimetor.art.app.pellerix.data.PelleRixGoodsListData
import com.brimetor.art.app.pellerix.data.PelleRixPageData
import com.brimetor.art.app.pellerix.item.PelleRixGoodsItem
import com.brimetor.art.app.pellerix.viewmodel.PelleRixViewModel
import com.brimetor.art.base.beans.FocusChangeData
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.base.kotlin.common.diamond.ConfirmPwdManager
import com.brimetor.art.base.kotlin.common.user.CheckUserInfoManager
import com.brimetor.art.base.kotlin.common.viewmodel.DiamondInfoViewModel
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean
import com.brimetor.art.product.trade.manager.TradeManager
import com.brimetor.art.product.widgets.product.PointExchangeCountPopWindow
import com.brimetor.art.product.widgets.product.QuantityPopup
import com.brimetor.art.uc.myart.data.MyArtDataEmpty
import app.ui.grid.GridSpaceDecoration as GridSpacingItemDecoration
import app.ui.grid.SpanUtils
import diamond.DiamondTypeEnum
import event.EventMessage
import app.image2.DiamondSpanLoader
import app.image2.ImageLoader
import app.web.ImageUrlUtils
import app.util.ClassifyUtil.parsePrice as string2Double
import app.util.ClassifyUtil.formatPrice as string2EffectiveNumber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs2.UserHawkPrefs
import style.EmptyStyleProvider
import router.orderUrl
import app.util2.ToastUtils
import user.UserManager
import app.util3.getColorCompat
import app.util3.debugLog
import app.util3.dp2px
import app.util3.findFragmentActivity
import app.util3.getFragmentStatusBarHeight
import app.util3.hasContent
import app.util3.screenWidth
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setFragmentTitleBarPadding
import app.util3.setMargins
import app.util3.setShapeBackground
import app.util3.setSizeRatio
import app.view.applyState
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 异质化画册-详情列表
 */
@Route(path = "/module_app/fragment/PelleRixFragment")
class PelleRixFragment : BaseBindingFragment<FragPelleRixLayoutBinding>(FragPelleRixLayoutBinding::inflate) {
    /**
     * Set after a batch-lock or quick order has been paid and the order page opened. onResume
     * reads it once and then clears it, so this page reloads a single time when the user comes
     * back.
     */
    private var needsRefresh = false

    /**
     * Created lazily on first use, which is setupGoodsList in onViewCreated. Its load-more
     * callback advances page and asks for the next page with the confirmed pair (lastPriceSort,
     * lastNumSort), not the pending one, so later pages keep the order already on screen. Only
     * PelleRixGoodsData rows are registered for display.
     */
    private val mAdapterPelleRix by lazy {
        LoadMoreAdapter().apply {
            setLoadMoreListener {
                this@PelleRixFragment.page += 1
                loadGoods(lastPriceSort, lastNumSort)
            }
            register(PelleRixGoodsData::class.java, PelleRixGoodsItem())
        }
    }
    /**
     * Read by the buy button's click handler. It is written by fillSuccessData2View, bindPriceHint
     * and the countdown's finish callback. It starts false, so buy clicks do nothing until a
     * detail response has arrived.
     */
    private var canBuy = false
    /**
     * When this is true and marketType is "1" or "3", buildQueryParams drops both sort values and
     * sends numSort 0. reloadAlbumData and the price tab set it, and the number tab clears it.
     * Type "2" never reads it.
     */
    private var priceSortSelected = false
    private var numSortSelected = false

    /**
     * Highest count for a batch-lock order. It is copied from the detail response only in market
     * type "2", and the same value decides whether the batch button is shown.
     */
    private var batchLockNum = 0
    /**
     * Created in onCreate. Every order flow calls it with ?., so a call that comes before onCreate
     * does nothing.
     */
    private var tradeManager: TradeManager? = null

    /**
     * The sort state has two pairs. priceSort and numSort hold what a tab click asked for, while
     * lastPriceSort and lastNumSort hold what a first page has confirmed. In each pair, 0 and 1
     * are the two directions and -1 means the value is not sent. updateFilterIcons draws 0 as the
     * top arrow selected and 1 as the bottom arrow selected.
     */
    private var lastPriceSort = 0
    private var priceSort = 0

    /**
     * Album info from the latest successful detail response. showBuyDialog and diamondExchangeArt
     * read price, limits and stock from it, so while it is null they fall back to their defaults,
     * such as price "0" and a count of 0.
     */
    private var albumData: PelleRixData? = null

    private var viewModel: PelleRixViewModel? = null
    private var diamondInfoViewModel: DiamondInfoViewModel? = null
    /**
     * 0 means not followed and any other value means followed. It is taken from each detail
     * response and flipped locally when a follow request succeeds.
     */
    private var focusValue = 0
    /**
     * Becomes true once the toolbar fades in past 0.8 alpha and false again below 0.2.
     * updateLikeIcon uses it to choose the dark or the white un-liked icon.
     */
    private var isHeaderDark = false
    /**
     * Set by bindPriceHint, with -1 when there is no album info, and sent as diamondType in the
     * exchange request. diamondExchangeArt uses its own local value only for the popup.
     */
    private var diamondType = 0
    /**
     * Holds the single presale countdown. It is cancelled before a new one is created and again in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Goods page number, starting at 1. reloadAlbumData and reloadPage reset it to 1, and
     * load-more increments it. Both observers compare it with 1 to decide whether the adapter
     * replaces its rows or appends to them.
     */
    private var page = 1
    private var lastNumSort = -1
    private var numSort = -1
    /**
     * Read from the "aid" argument and empty when that is missing. It goes into the detail
     * request, every goods query, the follow toggle, the exchange params and the orders.
     */
    private var albumId = ""
    /**
     * Defaults to "1" when the argument is missing. A value other than "1", "2" or "3" matches
     * none of the type branches, so no buy flow and no bottom-layout switch are applied.
     */
    private var marketType = "1"
    /**
     * Delivery address kept between exchange popups for entity items. It is filled by
     * initDefaultShipAddress and by the popup's onAddressChanged, and it prefills the next popup.
     */
    private var addressId: String? = ""
    private var addressLabel: CharSequence? = ""

    /**
     * The count last chosen in the batch dialog, passed back in so the dialog reopens with it. It
     * becomes empty when the dialog reports a count of 0 or less.
     */
    private var batchLockCountText = ""

    /**
     * The same memory for the quick-order dialog, filled and cleared by the same rule.
     */
    private var quickBuyCountText = ""


    /**
     * ViewModels, the trade manager and the observers are created here, once per fragment
     * instance, with the fragment as lifecycle owner. Requests start only from onViewCreated,
     * after binding exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PelleRixViewModel::class.java)
        diamondInfoViewModel = ViewModelProvider(this).get(DiamondInfoViewModel::class.java)
        tradeManager = TradeManager()
        initLiveData()
    }

    /**
     * Returns true because onMessageEvent below subscribes to posted EventMessage events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because reloadAlbumData touches views. Codes 10001001 and 10001008
     * both reload the whole page. 10001008 is also the code this fragment posts after a successful
     * diamond exchange, just before it finishes its activity. A null event or any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<Any>?) {
        when (event?.code) {
            10001001,
            10001008 -> {
                debugLog("PelleRixFragment", "登录成功、寄售成功--刷新异质化头像页面")
                reloadAlbumData()
            }
        }
    }

    /**
     * Consumes the flag set after a paid batch or quick order. It is cleared before reloading, so
     * repeated resumes reload only once.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            reloadAlbumData()
        }
    }

    /**
     * Cancelling here stops further ticks. The countdown callbacks also check hasBinding, because
     * a tick can arrive after the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Order matters. The arguments are read first because initView branches on marketType. The
     * list is set up before the reload so the adapter is attached when data comes back. The
     * progress dialog shown here is dismissed by the detail observer on success or on error.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        albumId = arguments?.getString("aid") ?: ""
        marketType = arguments?.getString("market_type") ?: "1"
        debugLog("PelleRixFragment", "市场类型：$marketType")
        initView()
        setupGoodsList()
        showProgressDialog()
        reloadAlbumData()
    }

    /**
     * 刷新数据
     */
    private fun reloadAlbumData() {
        // Both tabs stay disabled until a detail response with goods turns them back on in the
        // detail observer.
        binding.pelleRixTabPriceCl.isEnabled = false
        binding.pelleRixTabNumCl.isEnabled = false
        // The price tab is highlighted because the reset below returns to price sort 0.
        binding.pelleRixTabPriceTv.setTextColor(
            getColorCompat(this, R.color.color_00C0CC)
        )
        binding.pelleRixTabNumTv.setTextColor(
            getColorCompat(this, R.color.color_CC000000)
        )
        // Both the pending and the confirmed pair go back to price 0 with number unset. The first
        // query is therefore sent with priceSort 0 unless priceSortSelected makes buildQueryParams
        // send numSort 0 instead.
        page = 1
        lastPriceSort = 0
        priceSort = 0
        lastNumSort = -1
        numSort = -1
        // For types "1" and "3", this makes the reload query send numSort 0 in place of the price
        // sort.
        if (marketType == "1" || marketType == "3") {
            priceSortSelected = true
        }
        // Only diamond exchanges need fresh diamond info, so only type "3" requests it.
        if (marketType == "3") {
            diamondInfoViewModel?.requestMyDiamondData()
        }
        // Redraws the arrows from the reset confirmed pair, which shows the top price arrow
        // selected and both number arrows normal.
        updateFilterIcons()
        // Uses the confirmed pair that was just reset. The response fills both the header and page
        // 1 of the goods.
        loadAlbumDetail()
    }

    /**
     * 从第一页重新加载商品列表
     */
    private fun reloadPage(priceSortValue: Int, numSortValue: Int) {
        // A tab click restarts at page 1, so the observer replaces the rows and confirms the new
        // sort.
        page = 1
        loadGoods(priceSortValue, numSortValue)
    }

    /**
     * 加载画册详情
     */
    private fun loadAlbumDetail() {
        // The album id and market type go in one map, and the goods query built from the confirmed
        // pair goes in a second map.
        val param = mutableMapOf<String, Any>()
        param["albumId"] = albumId
        param["marketType"] = marketType
        val queryParam = buildQueryParams(lastPriceSort, lastNumSort)
        viewModel?.requestPelleRixData(param, queryParam,marketType)
    }



    /**
     * 加载商品列表
     */
    private fun loadGoods(priceSortValue: Int, numSortValue: Int) {
        // Callers pass either the pending pair (first page or retry) or the confirmed pair
        // (load-more or retry of a later page).
        val queryParams: Map<String, Any> = buildQueryParams(priceSortValue, numSortValue)
        viewModel?.getPelleRixGoodsListData(marketType,queryParams)
    }

    /**
     * 更新收藏按钮ICON
     *
     * @param focusValue
     */
    private fun updateLikeIcon(focusValue: Int) {
        // The button is hidden whenever isFreeTradeEnabled() is true, and its icon is still
        // updated.
        if (isFreeTradeEnabled()) {
            binding.pelleRixTopLike.visibility = View.GONE
        } else {
            binding.pelleRixTopLike.visibility = View.VISIBLE
        }
        // Only the un-liked icon changes with the header shade. The liked icon is the same on both
        // backgrounds.
        if (focusValue == 0) {
            if (isHeaderDark) {
                binding.pelleRixTopLike.setImageResource(R.drawable.album_detail_un_like)
            } else {
                binding.pelleRixTopLike.setImageResource(R.drawable.album_detail_un_like_white)
            }
        } else {
            binding.pelleRixTopLike.setImageResource(R.drawable.album_detail_like)
        }
    }

    /**
     * 更新筛选图标
     */
    private fun updateFilterIcons() {
        // Draws only from the confirmed pair, so a tab tap changes the arrows only after its first
        // page arrives. Example: lastPriceSort 1 and lastNumSort -1 give the bottom price arrow
        // selected and both number arrows normal.
        when (lastPriceSort) {
            0 -> {
                binding.pelleRixTabPriceTopPic.setImageResource(R.drawable.diff_album_filter_top_selected_pic)
                binding.pelleRixTabPriceBottomPic.setImageResource(R.drawable.diff_album_filter_bottom_normal_pic)
            }
            1 -> {
                binding.pelleRixTabPriceTopPic.setImageResource(R.drawable.diff_album_filter_top_normal_pic)
                binding.pelleRixTabPriceBottomPic.setImageResource(R.drawable.diff_album_filter_bottom_selected_pic)
            }
            else -> {
                binding.pelleRixTabPriceTopPic.setImageResource(R.drawable.diff_album_filter_top_normal_pic)
                binding.pelleRixTabPriceBottomPic.setImageResource(R.drawable.diff_album_filter_bottom_normal_pic)
            }
        }
        when (lastNumSort) {
            0 -> {
                binding.pelleRixTabNumTopPic.setImageResource(R.drawable.diff_album_filter_top_selected_pic)
                binding.pelleRixTabNumBottomPic.setImageResource(R.drawable.diff_album_filter_bottom_normal_pic)
            }
            1 -> {
                binding.pelleRixTabNumTopPic.setImageResource(R.drawable.diff_album_filter_top_normal_pic)
                binding.pelleRixTabNumBottomPic.setImageResource(R.drawable.diff_album_filter_bottom_selected_pic)
            }
            else -> {
                binding.pelleRixTabNumTopPic.setImageResource(R.drawable.diff_album_filter_top_normal_pic)
                binding.pelleRixTabNumBottomPic.setImageResource(R.drawable.diff_album_filter_bottom_normal_pic)
            }
        }
    }

    /**
     * 创建预购订单
     */
    private fun createAlbumPreOrder(productId: String, itemType: Int, buyCount: Int, priceLabel: String) {
        // The progress dialog shown here is dismissed in the callback before the result is handed
        // to onOrderPaid.
        showProgressDialog()
        // priceLabel is the rounded total from showBuyDialog, or the unit priceCny when one item
        // is bought directly.
        tradeManager?.payAlbumOrder(
            activity,
            false,
            productId,
            itemType,
            "",
            "",
            buyCount,
            priceLabel,
            -1,
            emptyMap()
        ) { code: Int?, message: String?, orderData: PreOrderPayInfoBean? ->
            dismissDialog()
            // Every outcome, success or failure, is handed to onOrderPaid with the code, message
            // and order data.
            tradeManager?.onOrderPaid(activity, code, message, orderData)
        }
    }

    /**
     * 选择批次锁仓数量
     */
    private fun createBatchLockOrder() {
        // batchLockNum is passed as both limits of the dialog. In the callback, maxNum is the
        // chosen count and is also stored for the next opening. An order is placed only when
        // maxNum and inputCount are both above 0.
        val maxCount = batchLockNum
        tradeManager?.showBatchOrderDialog(hostActivity, batchLockCountText, maxCount, maxCount, false) { maxNum, inputCount, dialog ->
            batchLockCountText = if (maxNum <= 0) {
                ""
            } else {
                maxNum.toString()
            }
            if (maxNum > 0 && inputCount > 0) {
                showProgressDialog()
                // On completion the progress dialog and the count dialog close, then the order
                // page opens.
                tradeManager?.payByAmount(
                    hostActivity,
                    albumId,
                    maxNum,
                    inputCount,
                    emptyMap()
                ) { _, orderId ->
                    dismissDialog()
                    dialog?.dismiss()
                    // Set before leaving the page so that onResume reloads the stock when the user
                    // returns.
                    needsRefresh = true
                    // A missing order id becomes an empty string, so the order URL is still built.
                    openUserPageWithId(orderId ?: "")
                }
            }
        }
    }

    /**
     * 试试手气
     */
    private fun createQuickOrder() {
        // The dialog's count is stored for its next opening. A count of 0 or less places no order
        // and keeps the dialog open.
        tradeManager?.showQuickOrderDialog(hostActivity, quickBuyCountText, false) { maxNum, dialog ->
            quickBuyCountText = if (maxNum <= 0) {
                ""
            } else {
                maxNum.toString()
            }
            if (maxNum > 0) {
                showProgressDialog()
                // Sends albumId, 0 and the chosen count, then the callback reads the order id from
                // the returned info.
                tradeManager?.payLimitPrice(
                    hostActivity,
                    albumId,
                    0,
                    maxNum,
                    emptyMap()
                ) { _, _, info ->
                    dismissDialog()
                    dialog?.dismiss()
                    // Set for the same reason as in the batch flow: onResume reloads once after
                    // the order page.
                    needsRefresh = true
                    openUserPageWithId(info?.orderId ?: "")
                }
            }
        }
    }

    //获取商品列表集合-并保存市场类型
    private fun toGoodsItems(goodsList: List<PelleRixGoodsData>?): ArrayList<Any> {
        // Stamps each row with the current marketType, so every row carries the type it was loaded
        // under. Null or empty input gives an empty list, and onDataLoaded still receives it.
        val goodsData: ArrayList<Any> = ArrayList<Any>()
        if (hasContent(goodsList)) {
            for (goodItem in goodsList!!) {
                goodItem.marketTypeLocal = this.marketType
                goodsData.add(goodItem)
            }
        }
        return goodsData
    }

    //获取接口中的持有钻石数量，并提示
    private fun bindPriceHint(goods: PelleRixData?) {
        // The checks run in order: sold out (onSale 1), then held diamonds below pointPrice, then
        // maxBuyCount above 0. The first match sets canBuy and the button text. Example: holding
        // 50 with pointPrice "80" shows the not-enough-diamonds hint even when maxBuyCount is 3. A
        // pointPrice that does not parse counts as 0.
        val userManager = UserManager.getInstance()
        val holdingPoints = userManager.getDiamondCount(goods?.diamondType ?: 0)
        // The field becomes -1 when goods is null, while the held count above is looked up with 0.
        diamondType = (goods?.diamondType ?: -1)
        val currentPoints =
            (goods?.pointPrice?.toDoubleOrNull() ?: 0.0)
        val canExchangeAmount = goods?.maxBuyCount ?: 0
        // The diamond name fills the not-enough-diamonds hint.
        val diamondName = DiamondTypeEnum.fromType(goods?.diamondType).label
        binding.pelleRixRandomBuy.text = when {
            goods?.onSale == 1 -> { //已售罄
                canBuy = false
                getString(R.string.item_content_sell_out_title)
            }
            holdingPoints < currentPoints -> {
                canBuy = false
                getString(R.string.goods_buy_diamond_num_hint, diamondName)
            }
            canExchangeAmount > 0 -> {
                canBuy = true
                getString(R.string.goods_change_title)
            }
            else -> {
                canBuy = false
                getString(R.string.goods_buy_diamond_num_hint2)
            }
        }
    }

    /**
     * 兑换
     */
    private fun diamondExchangeArt() {
        // The popup is used for entity items, or when batch buying is on and more than one may be
        // bought. Otherwise one unit is exchanged at pointPrice with no address. Example:
        // maxBuyCount 0 gives batchCount 1, so a non-entity item takes the single path.
        val isEntity = albumData?.isEntity ?: 0
        val pointBatchBuy = albumData?.pointBatchBuy ?: 0
        val surplusBuyNum = albumData?.maxBuyCount ?: 0
        val pointPrice = string2Double(albumData?.pointPrice)
        // Keeps the count at least 1, so the popup never gets a limit below one.
        val batchCount = if (surplusBuyNum > 1) surplusBuyNum else 1
        if ((pointBatchBuy == 1 && batchCount > 1) || isEntity == 1) {
            // This local value only feeds the popup's held-diamond figure. The request later sends
            // the diamondType field set by bindPriceHint.
            val diamondType = albumData?.diamondType ?: 0
            val totalPoints = UserManager.getInstance().getDiamondCount(diamondType)
            // batchCount fills both count limits. The remembered address prefills the popup, and
            // isEntity decides whether the popup asks for one.
            PointExchangeCountPopWindow(hostContext).showDialog(
                batchCount,
                batchCount,
                pointPrice,
                totalPoints,
                isEntity == 1,
                addressId,
                addressLabel,
                diamondType,
                object : PointExchangeCountPopWindow.AmountCallback {
                    // Opens address selection and returns the chosen id together with receiver
                    // text built from its four parts.
                    override fun requestAddress(refresh: Boolean, callback: PointExchangeCountPopWindow.AddressCallback) {
                        AddressNavigator.openAddress(hostContext, refresh) { selectedId, contactName, contactPhone, detailAddress, area ->
                            callback.onAddressSelected(selectedId, AddressNavigator.buildReceiverText(contactName, contactPhone, detailAddress, area))
                        }
                    }

                    // Stores the popup's choice so the next popup opens with it.
                    override fun onAddressChanged(id: String?, label: CharSequence?) {
                        addressId = id
                        addressLabel = label
                    }

                    // Total = pointPrice × count, formatted by string2EffectiveNumber. Example:
                    // pointPrice 12.5 and count 3 pass "37.5".
                    override fun onConfirm(address: String?, count: Int) {
                        openDiamondExchangePwdDialog(
                            address,
                            string2EffectiveNumber((pointPrice * count).toString()),
                            count
                        )
                    }
                })
        } else {
            // Single exchange: an empty address, so no addressId is sent, and the unit price as
            // the total.
            openDiamondExchangePwdDialog(
                "",
                string2EffectiveNumber(pointPrice.toString()),
                1
            )
        }
    }

    /**
     * Opens the order page for the given id. The bundle asks the target page to refresh the user's
     * info.
     */
    private fun openUserPageWithId(userId: String) {
        hasContent(userId)
        val bundle = Bundle().apply {
            putBoolean("isRefreshMineInfo", true)
        }
        Navigation.navigate(hostContext, orderUrl(userId), bundle = bundle)
    }

    /**
     * The header is filled first. The buy button is then chosen in order: sold out wins, then a
     * presale countdown when onSale is 3 and onSaleTime is still ahead, otherwise buyable with a
     * label for the market type. The price area follows, per type. canBuy is applied to the button
     * at the end and again when a countdown finishes.
     */
    private fun fillSuccessData2View(data: PelleRixData?) {
        ImageLoader.loadImage(binding.pelleRixHeader.albumHeaderPic, ImageUrlUtils.toImageUrl(data?.albumAppPic))
        // The star badge shows only for a positive star value. It is placed 55dp below the status
        // bar.
        if (hasContent(data?.star) && data?.star!! > 0) {
            binding.pelleRixHeader.albumHeaderStarPic.setMargins(top = dp2px(55) + getFragmentStatusBarHeight(this))
            binding.pelleRixHeader.albumHeaderStarPic.visibility = View.VISIBLE
            val star = EmptyStyleProvider.getStarUrl(3, data?.star)
            ImageLoader.loadFitImage(binding.pelleRixHeader.albumHeaderStarPic, star, errorRes = -1, fitCenter = true)
        } else {
            binding.pelleRixHeader.albumHeaderStarPic.visibility = View.GONE
        }
        binding.pelleRixTopTitle.text = data?.albumName
        binding.pelleRixHeader.albumHeaderIssueNum.text =
            hostContext.getString(R.string.item_pre_sell_limit_num, data?.gIssueNum ?: "")
        binding.pelleRixHeader.albumHeaderSoldNum.text =
            hostContext.getString(R.string.item_pre_sell_limit_num, data?.soldNum ?: "")
        // difValue is the number of milliseconds left when onSaleTime uses the same
        // epoch-millisecond scale as currentTimeMillis. A missing onSaleTime gives a negative
        // value, so no countdown starts.
        val preSellTime = data?.onSaleTime ?: 0L
        val systemTime = System.currentTimeMillis()
        val difValue = preSellTime - systemTime
        debugLog("PelleRixFragment", "即将开售商品-倒计时：$difValue")
        var isPreSell = false
        // Resets the padding to 13dp, because a presale shows two lines with 5dp padding and a
        // reload must not keep that.
        binding.pelleRixRandomBuy.setPadding(dp2px(64), dp2px(13), dp2px(64), dp2px(13))
        val onSale = data?.onSale == 1//是否已售罄
        if (onSale) {
            canBuy = false
            binding.pelleRixRandomBuy.text = getString(R.string.item_content_sell_out_title)
        } else {
            val isPreSellGoods = data?.onSale == 3
            // Example: onSale 3 with onSaleTime 90,000 ms ahead starts a 90-second countdown.
            // onSale 3 with the time already passed falls through to the buyable branch.
            if (isPreSellGoods && difValue > 0) { //商品预售
                isPreSell = true
                binding.pelleRixRandomBuy.setPadding(dp2px(64), dp2px(5), dp2px(64), dp2px(5))
                canBuy = false
                // Cancels any earlier countdown, for example from a previous reload, so only one
                // timer updates the button.
                countDownTimer?.cancel()
                // Ticks write the remaining hours, minutes and seconds into the button. The finish
                // callback restores the padding and recomputes canBuy. Both check hasBinding
                // because the timer runs until onDestroy.
                countDownTimer = createCountDownTimer(difValue, true, { hour, minute, second ->
                    if (hasBinding) {
                        binding.pelleRixRandomBuy.text = getString(
                            R.string.item_pre_sell_time_title,
                            getString(R.string.item_pre_sell_time2, hour, minute, second)
                        )
                    }
                },{
                    if (hasBinding) {
                        binding.pelleRixRandomBuy.setPadding(dp2px(64), dp2px(13), dp2px(64), dp2px(13))
                    }
                    isPreSell = false
                    if (hasBinding) {
                        // When the countdown finishes, type "3" runs bindPriceHint, which can
                        // still block the purchase if diamonds or limits are short. The other
                        // types become buyable.
                        if (marketType == "3") {
                            bindPriceHint(data)
                        } else {
                            binding.pelleRixRandomBuy.text = getString(R.string.goods_buy_title)
                            canBuy = true
                        }
                        binding.pelleRixRandomBuy.applyState(canBuy)
                    }

                })
            } else {
                // Any type that is not sold out and not in presale starts as buyable. For type
                // "3", bindPriceHint below can turn this back to false.
                canBuy = true
                when (marketType) {
                    "1" -> {
                        binding.pelleRixRandomBuy.text = getString(R.string.goods_buy_title)
                    }
                    "2" -> {
                        binding.pelleRixRandomBuy.text = getString(R.string.goods_buy_title)
                    }
                    "3" -> {
                        binding.pelleRixRandomBuy.text = getString(R.string.goods_change_title)
                    }
                }
            }
        }
        // Type "2" shows no hint under the button.
        binding.pelleRixRandomHint.text = if (marketType == "2") {
            ""
        } else {
            getString(R.string.goods_buy_random_num_hint)
        }
        // Clears any previous drawable first, so a change of type or a reload does not keep a
        // stale icon.
        binding.pelleRixPrice.clearCompoundDrawable()
        var isLoadDiamondIcon = false
        when (marketType) {
            "1" -> {
                binding.pelleRixPrice.setCompoundDrawable()
                setTextWithCurrencySymbol(
                    binding.pelleRixPrice,
                    getString(R.string.money_unit_price, data?.priceCny ?: "0")
                )
            }
            "2" -> {
                binding.pelleRixPrice.setCompoundDrawable()
                setTextWithCurrencySymbol(
                    binding.pelleRixPrice,
                    getString(R.string.money_unit_price, data?.priceCny ?: "0")
                )
                // The batch button shows only when a positive lock count comes back.
                batchLockNum = data?.batchLockNum ?: 0
                if ((data?.batchLockNum ?: 0) > 0) {
                    binding.pelleRixBottomBtn2BatchBuy.visibility = View.VISIBLE
                } else {
                    binding.pelleRixBottomBtn2BatchBuy.visibility = View.GONE
                }
                // Turns the quick-buy button active. initView starts it inactive.
                binding.pelleRixBottomBtn2QuickBuy.applyState(true, dp2px(5).toFloat())
            }
            "3" -> {//钻石购买
                // The icon span loads asynchronously. The price text changes only when a span
                // arrives and the view still exists, so a failed icon load leaves the earlier text
                // in place.
                val diamondType = DiamondTypeEnum.fromType(data?.diamondType)
                val iconUrl = diamondType.iconUrl
                DiamondSpanLoader.load(context, iconUrl, dp2px(32)) { iconSpan ->
                    if (iconSpan != null && hasBinding) {
                        binding.pelleRixPrice.text = SpannableStringBuilder(iconSpan).append(data?.pointPrice ?: "0")
                    }
                }
                // Skipped during presale so the hint does not overwrite the countdown text. The
                // countdown's finish callback runs it later.
                if (!isPreSell) {
                    bindPriceHint(data)
                }
                isLoadDiamondIcon = true
            }
        }
        // Applies whatever canBuy the branches above settled on.
        binding.pelleRixRandomBuy.applyState(canBuy)

        // The default address is fetched only for diamond exchanges of entity items, the only path
        // that sends an address.
        if (isLoadDiamondIcon) {
            if (data?.isEntity == 1) {
                initDefaultShipAddress()
            }
        }
    }

    /**
     * 初始化默认配送地址
     *
     */
    private fun initDefaultShipAddress() {
        // When AppConfigHolder.config is null nothing happens. Otherwise the callback keeps the
        // address only when all five parts have content, and otherwise clears both fields.
        val appConfigManager = AppConfigHolder.config
        appConfigManager?.getDefaultAddress(hostActivity) { addressId, receiptName, phone, detailAddress, longitudeString ->
            val addressIsValid = hasContent(addressId) && hasContent(receiptName) && hasContent(phone) &&
                    hasContent(detailAddress) && hasContent(longitudeString)
            val addressLabel = AddressNavigator.buildReceiverText(receiptName, phone, detailAddress, longitudeString)
            this@PelleRixFragment.addressId = if (addressIsValid) addressId else ""
            this@PelleRixFragment.addressLabel = if (addressIsValid) addressLabel else ""
        }
    }

    /**
     * Example: type "2" with priceSort -1, numSort 1 and page 3 gives {numSort=1, page=3,
     * pageSize=100, albumId}. Type "1" with priceSortSelected true gives {numSort=0, page,
     * pageSize=100, albumId}, whatever values are passed in.
     */
    private fun buildQueryParams(priceSortValue: Int, numSortValue: Int): Map<String, Any> {
        val queryParams = mutableMapOf<String, Any>()
        if ((marketType != "1" && marketType != "3") || !priceSortSelected) {
            if (priceSortValue != -1) {
                queryParams["priceSort"] = priceSortValue
            }
            if (numSortValue != -1) {
                queryParams["numSort"] = numSortValue
            }
        } else {
            queryParams["numSort"] = 0
        }
        queryParams["page"] = page
        // Every page asks for 100 rows.
        queryParams["pageSize"] = 100
        queryParams["albumId"] = albumId
        return queryParams
    }

    private fun setupGoodsList() {
        // Three columns. Empty placeholder rows and rows that SpanUtils reports as full span take
        // all three.
        val layoutManager = GridLayoutManager(hostContext, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val data = mAdapterPelleRix.items[position]
                return if (data is MyArtDataEmpty || SpanUtils.isFullSpan(mAdapterPelleRix, position)) {
                    3
                } else {
                    1
                }
            }
        }
        // 12dp spacing across the same three columns as the layout manager.
        val itemDecoration = GridSpacingItemDecoration(3, dp2px(12))
        binding.pelleRixRv.addItemDecoration(itemDecoration)
        binding.pelleRixRv.layoutManager = layoutManager
        binding.pelleRixRv.adapter = mAdapterPelleRix
    }

    private fun initView() {
        // Starts with light status-bar text over the dark header. setupHeaderScroll switches it
        // while scrolling.
        setFragmentStatusBarDarkFont(this, false)
        setFragmentTitleBarPadding(this,binding.pelleRixTopCl)
        setFragmentTitleBarPadding(this,binding.pelleRixTopToolbar)
        setupHeaderScroll()
        styleAlbumHeader()

        // 设置筛选图标
        updateFilterIcons()
        // 列表区域背景
        binding.pelleRixListCl.setShapeBackground(
            solidColor = getColorCompat(this, R.color.white),
            topLeft = dp2px(5).toFloat(),
            topRight = dp2px(5).toFloat()
        )

        // Runs once after the first layout. It gives the list a minimum height equal to the
        // refresh layout's height, so a short list still fills the area. If the captured observer
        // is no longer alive, the listener is removed from the current one.
        val refreshLayout: View = binding.pelleRixRefreshLayout
        val viewTreeObserver = refreshLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    refreshLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                if (hasBinding) {
                    binding.pelleRixRv.minimumHeight = refreshLayout.height
                }
            }
        })

        // The back icon finishes the whole host activity.
        binding.pelleRixTopLogoPic.bindClick { hostActivity.finish() }
        // Sends the opposite of focusValue. focusValue itself changes only when the request
        // succeeds.
        binding.pelleRixTopLike.bindClick {
            viewModel?.requestAlbumFocus(
                mapOf("albumId" to albumId, "isFocus" to if (focusValue == 0) 1 else 0)
            )
        }
        // 设置下拉刷新
        binding.pelleRixRefreshLayout.setOnRefreshListener { reloadAlbumData() }

        // 设置购买区域的显示状态
        when (marketType) {
            "1" -> {
                // Only type "2" shows the point layout. Type "3" prices are drawn in a distinct
                // color.
                binding.pelleRixPointLayout.visibility = View.GONE
                binding.pelleRixPrice.setTextColor(getColorCompat(this, R.color.black))
                binding.pelleRixRandomBuy.text = getString(R.string.goods_buy_title)
            }

            "2" -> {
                binding.pelleRixPointLayout.visibility = View.VISIBLE
                binding.pelleRixPrice.setTextColor(getColorCompat(this, R.color.black))
                binding.pelleRixRandomBuy.text = getString(R.string.goods_buy_title)
            }

            "3" -> {
                binding.pelleRixPointLayout.visibility = View.GONE
                binding.pelleRixPrice.setTextColor(getColorCompat(this, R.color.color_FF4D00))
                binding.pelleRixRandomBuy.text = getString(R.string.goods_change_title)
            }
        }

        // Type "2" uses the second bottom bar with quick and batch buttons. Types "1" and "3"
        // share the single-button bar.
        when (marketType) {
            "1" -> {
                binding.pelleRixBottomLayout1.visibility = View.VISIBLE
                binding.pelleRixBottomLayout2.visibility = View.GONE
            }

            "2" -> {
                binding.pelleRixBottomLayout1.visibility = View.GONE
                binding.pelleRixBottomLayout2.visibility = View.VISIBLE
                // Quick buy starts inactive until a type "2" detail response turns it active.
                binding.pelleRixBottomBtn2QuickBuy.applyState(false, dp2px(5).toFloat())
                binding.pelleRixBottomBtn2BatchBuy.setShapeBackground(
                    solidColor = getColorCompat(this, R.color.white),
                    radius = dp2px(5).toFloat(),
                    strokeWidth = dp2px(1),
                    strokeColor = getColorCompat(this, R.color.color_1a1a1a)
                )
            }

            "3" -> {
                binding.pelleRixBottomLayout1.visibility = View.VISIBLE
                binding.pelleRixBottomLayout2.visibility = View.GONE
            }
        }

        // 设置批量锁仓的点击事件
        binding.pelleRixBottomBtn2BatchBuy.bindClick {
            // When the user status is not valid, the status check runs first and the dialog opens
            // from its callback.
            if (UserManager.getInstance().isUserStatusValid()) {
                createBatchLockOrder()
            } else {
                CheckUserStatusManager.checkUserStatus(hostContext) {
                    createBatchLockOrder()
                }
            }
        }
        // Delegates to the main buy button, so the same login, canBuy and password checks apply.
        binding.pelleRixBottomBtn2QuickBuy.bindClick {
            binding.pelleRixRandomBuy.performClick()
        }

        // 设置购买按钮的样式和点击事件
        binding.pelleRixRandomBuy.applyState(false)
        // The checks run in order: login first, then canBuy, then the payment-password check, and
        // only then the flow for the market type.
        binding.pelleRixRandomBuy.bindClick {
            if (!UserHawkPrefs.hasValidUserId()) {
                Navigation.navigate(hostContext, "/module_uc/activity/loginActivity")
                return@bindClick
            }
            if (!canBuy) return@bindClick
            CheckUserInfoManager.checkUserPayPwd(hostContext) {
                when (marketType) {
                    "1" -> showBuyDialog()
                    "2" -> createQuickOrder()
                    "3" -> diamondExchangeArt()
                }
            }
        }
        // 设置筛选按钮的点击事件
        binding.pelleRixTabPriceCl.bindClick {
            // Toggles from the confirmed direction. Example: lastPriceSort 0 requests 1, while 1
            // or -1 requests 0. The number sort is cleared because only one sort is sent.
            binding.pelleRixTabPriceTv.setTextColor(getColorCompat(this, R.color.color_00C0CC))
            binding.pelleRixTabNumTv.setTextColor(getColorCompat(this, R.color.color_CC000000))
            priceSort = when (lastPriceSort) {
                0 -> 1
                1 -> 0
                -1 -> 0
                else -> -1
            }
            numSort = -1
            priceSortSelected = true
            numSortSelected = false
            showProgressDialog()
            reloadPage(priceSort, numSort)
        }
        // The same toggle for the number sort. Example: after a reload lastNumSort is -1, so the
        // first tap requests 0. The price sort is then not sent, even in types "1" and "3".
        binding.pelleRixTabNumCl.bindClick {
            binding.pelleRixTabPriceTv.setTextColor(getColorCompat(this, R.color.color_CC000000))
            binding.pelleRixTabNumTv.setTextColor(getColorCompat(this, R.color.color_00C0CC))
            numSort = when (lastNumSort) {
                0 -> 1
                1 -> 0
                -1 -> 0
                else -> -1
            }
            priceSort = -1
            priceSortSelected = false
            numSortSelected = true
            showProgressDialog()
            reloadPage(priceSort, numSort)
        }
    }

    // 显示购买数量选择对话框
    private fun showBuyDialog() {
        // Buying more than one is offered only when maxBuyCount > 1. Purchasable = issue − sold,
        // capped at maxBuyCount. Example: issue 500, sold 498, limit 5 gives 2. Issue 500, sold
        // 500 shows the stock toast and no popup.
        val albumId = albumData?.albumId ?: ""
        val itemType = albumData?.albumType ?: 1
        val priceCny = albumData?.priceCny ?: "0"
        val maxBuyCount = albumData?.maxBuyCount ?: 0
        if (maxBuyCount > 1) {
            val imageUrl = ImageUrlUtils.toImageUrl(albumData?.albumSquarePic)
            val price = getString(R.string.money_unit_price, priceCny)
            val totalStock = albumData?.gIssueNum ?: 0
            val soldStock = albumData?.soldNum ?: 0
            var purchasable = totalStock - soldStock
            if (purchasable > maxBuyCount) { // 可购数量不超过限购数量
                purchasable = maxBuyCount
            }
            if (purchasable <= 0) {
                ToastUtils.showToast("库存不足!")
                return
            }
            val quantityPopup = QuantityPopup(hostContext.findFragmentActivity())
            quantityPopup.setOnConfirmListener { quantity: Int ->
                if (quantity > maxBuyCount) {
                    ToastUtils.showToast("库存不足!")
                    return@setOnConfirmListener
                }
                // Total = priceCny × quantity, rounded down to two decimals. Example: "9.99" × 3
                // gives 29.97, and "0.335" × 1 gives 0.33. A price that BigDecimal cannot parse
                // gives null.
                val totalPrice: Double? = try {
                    BigDecimal(priceCny).multiply(quantity.toBigDecimal()).setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                } catch (e: Exception) {
                    "exception my method: ${e.printStackTrace()}"
                    null
                }
                createAlbumPreOrder(albumId, itemType, quantity, totalPrice.toString())
            }
            // The popup receives the limit, the purchasable count, the square picture and the unit
            // price before it is shown.
            quantityPopup.bind(maxBuyCount, purchasable, imageUrl, price)
            if (quantityPopup.isPopupShowing()) {
                quantityPopup.dismissPopup()
            }
            quantityPopup.show()
        } else {
            // A single item skips the popup and uses the unit priceCny as its price label.
            createAlbumPreOrder(albumId, itemType, 1, priceCny)
        }
    }

    // 设置嵌套滚动监听器，处理标题栏渐变效果
    private fun setupHeaderScroll() {
        // Alpha = |offset| / 100dp, clamped to 0..1. Example: at density 3, 100dp is 300px, so an
        // offset of -150 gives 0.5. The dark style starts above 0.8 and the light style returns
        // below 0.2. Between those values nothing switches, so the style does not flicker near one
        // threshold.
        val scrollDistance = dp2px(100).toFloat()
        binding.pelleRixTopToolbar.alpha = 0f
        binding.pelleRixAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            var alpha = 1 / scrollDistance * abs(verticalOffset)
            if (alpha > 1f) alpha = 1f
            else if (alpha < 0f) alpha = 0f
            debugLog("PelleRixFragment","下拉移动距离：$verticalOffset, 透明度：$alpha")
            if (hasBinding) {
                binding.pelleRixTopToolbar.alpha = alpha
            }
            // Each switch also redraws the like icon, because its un-liked variant depends on
            // isHeaderDark.
            if (alpha > 0.8f && !isHeaderDark) {
                isHeaderDark = true
                if (hasBinding) {
                    binding.pelleRixTopLogoPic.setImageResource(R.drawable.ic_back_icon_black)
                    binding.pelleRixTopTitle.setTextColor(getColorCompat(this, R.color.black))
                    setFragmentStatusBarDarkFont(this, true)
                    updateLikeIcon(focusValue)
                }
            } else if (alpha < 0.2f && isHeaderDark) {
                isHeaderDark = false
                if (hasBinding) {
                    binding.pelleRixTopLogoPic.setImageResource(R.drawable.ic_back_icon_white)
                    binding.pelleRixTopTitle.setTextColor(getColorCompat(this, R.color.white))
                    setFragmentStatusBarDarkFont(this, false)
                    updateLikeIcon(focusValue)
                }
            }
        })
    }

    // 设置画册头部样式（背景、圆角、渐变等）
    private fun styleAlbumHeader() {
        // Card height scales a 375×260 layout to the screen width. Example: a width of 1080 px
        // gives 748.8, and 0.12692308 × 748.8 ≈ 95 px of bottom margin.
        val cardHeight = screenWidth() / 375f * 260f
        binding.pelleRixHeader.albumHeaderContent.setMargins(bottom = (cardHeight * 0.12692308f).toInt())
        binding.pelleRixHeader.albumHeaderBottomBg.setShapeBackground(
            solidColor = getColorCompat(this, R.color.white),
            topLeft = dp2px(10).toFloat(),
            topRight = dp2px(10).toFloat()
        )
        binding.pelleRixTabShadow.setShapeBackground(
            gradientColors = intArrayOf(
                getColorCompat(this, R.color.transparent),
                getColorCompat(this, R.color.color_12000000)
            ),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        // The header root and its picture get the same width and ratio, so both scale together
        // with the screen.
        binding.pelleRixHeader.root.setSizeRatio(screenWidth(), 1.4423077f)
        binding.pelleRixHeader.albumHeaderPic.setSizeRatio(screenWidth(), 1.4423077f)
        binding.pelleRixHeader.albumHeaderIssueLabel.setShapeBackground(
            gradientColors = intArrayOf(
                getColorCompat(hostContext, R.color.color_FFCCB8),
                getColorCompat(hostContext, R.color.color_FFC582)
            ),
            topLeft = dp2px(2).toFloat(),
            bottomLeft = dp2px(2).toFloat()
        )
        binding.pelleRixHeader.albumHeaderIssueNum.setShapeBackground(
            solidColor = getColorCompat(hostContext, R.color.color_3BF0D5B6),
            topRight = dp2px(2).toFloat(),
            bottomRight = dp2px(2).toFloat()
        )
        binding.pelleRixHeader.albumHeaderSoldLabel.setShapeBackground(
            gradientColors = intArrayOf(
                getColorCompat(hostContext, R.color.color_FFCCB8),
                getColorCompat(hostContext, R.color.color_FFC582)
            ),
            topLeft = dp2px(2).toFloat(),
            bottomLeft = dp2px(2).toFloat()
        )
        binding.pelleRixHeader.albumHeaderSoldNum.setShapeBackground(
            solidColor = getColorCompat(hostContext, R.color.color_3BF0D5B6),
            topRight = dp2px(2).toFloat(),
            bottomRight = dp2px(2).toFloat()
        )
        // Placeholder counts with empty values until fillSuccessData2View writes real ones.
        binding.pelleRixHeader.albumHeaderIssueNum.text = hostContext.getString(R.string.item_pre_sell_limit_num, "")
        binding.pelleRixHeader.albumHeaderSoldNum.text = hostContext.getString(R.string.item_pre_sell_limit_num, "")
    }

    // 验证用户支付密码
    private fun openDiamondExchangePwdDialog(address: String?, totalPrice: String, quantity: Int) {
        // The request carries the album, the diamondType field, the count and the formatted total.
        // addressId is added only when the given address has content.
        val params = mutableMapOf<String, Any>()
        params["albumId"] = albumId
        params["diamondType"] = diamondType
        params["exchangeNum"] = quantity
        params["totalPoints"] = totalPrice
        if (hasContent(address)) {
            params["addressId"] = address!!
        }
        // On success the order page opens, code 10001008 is posted so subscribed pages reload, and
        // the host activity finishes.
        ConfirmPwdManager.confirmPwd(hostContext, 2, totalPrice, params) { pid: String? ->
            val bundle = Bundle().apply {
                putBoolean("isRefreshMineInfo", true)
            }
            Navigation.navigate(hostContext, orderUrl(pid ?: ""), bundle = bundle)
            EventBus.getDefault().post(EventMessage<Any>(10001008))
            hostActivity.finish()
        }
    }

    /**
     * 初始化数据观察
     */
    private fun initLiveData() {
        //初始化详情数据
        viewModel?.pelleRixLiveData?.observeState(this,
            onSuccess = { tagData: PelleRixPageData? ->
                binding.pelleRixRefreshLayout.finishRefresh()
                dismissDialog()

                //处理是否喜欢
                focusValue = tagData?.albumInfo?.isFocus ?: 0
                updateLikeIcon(focusValue)

                val goodsList = tagData?.albumGoodsListInfo?.list
                if (hasContent(goodsList)) {
                    // The tabs are enabled only when the detail response carries goods. With no
                    // goods, type "2" also hides the tab bar and its shadow, while the other types
                    // keep them visible but still disabled.
                    binding.pelleRixTabPriceCl.isEnabled = true
                    binding.pelleRixTabNumCl.isEnabled = true
                    binding.pelleRixTabLayout.visibility = View.VISIBLE
                    binding.pelleRixTabShadow.visibility = View.VISIBLE
                } else {
                    if (marketType == "2") {
                        binding.pelleRixTabLayout.visibility = View.GONE
                        binding.pelleRixTabShadow.visibility = View.GONE
                    }
                }

                //填充头部数据
                fillSuccessData2View(tagData?.albumInfo)
                albumData = tagData?.albumInfo
                mAdapterPelleRix.onDataLoaded(toGoodsItems(tagData?.albumGoodsListInfo?.list),page == 1,tagData?.albumGoodsListInfo?.hashNext == 1)
            },
            onError = { error ->
                binding.pelleRixRefreshLayout.finishRefresh()
                dismissDialog()
                ToastUtils.showToast(error?.message)
                mAdapterPelleRix.showLoadError(page == 1, refreshAction = { reloadAlbumData() })
            }
        )
        //商品列表数据观察
        viewModel?.goodsListLiveData?.observeState(this,
            onSuccess = { goods: PelleRixGoodsListData? ->
                dismissDialog()
                if (page == 1) {
                    // A pending sort becomes the confirmed one only when a first page arrives. A
                    // failed sort request therefore leaves the icons and load-more on the previous
                    // order, while a first-page retry repeats the pending order.
                    lastPriceSort = priceSort
                    lastNumSort = numSort
                    // The arrows follow the confirmed pair, so they change only here and in
                    // reloadAlbumData.
                    updateFilterIcons()
                }

                mAdapterPelleRix.onDataLoaded(toGoodsItems(goods?.list),page == 1,goods?.hashNext == 1)
            },
            onError = { error ->
                dismissDialog()
                ToastUtils.showToast(error?.message)
                mAdapterPelleRix.showLoadError(page == 1, refreshAction = { if (page == 1) loadGoods(priceSort, numSort) else loadGoods(lastPriceSort, lastNumSort) })
            }
        )
        //收藏-取消收藏
        viewModel?.focusLiveData?.observeState(this,
            onSuccess = {
                focusValue = if (focusValue == 0) {
                    // Flips locally on success. The new value is then posted with code 10001036
                    // together with albumId.
                    1
                } else {
                    0
                }
                updateLikeIcon(focusValue)
                //通知订阅页面
                EventBus.getDefault().post(EventMessage<Any>(10001036, FocusChangeData(albumId, focusValue)))
            },
            onError = {}
        )
    }

    companion object
}
