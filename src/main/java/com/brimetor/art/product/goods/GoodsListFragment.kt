/*
 * Shows one album's header details and a two-tab pager of goods lists, and starts batch and quick
 * orders for that album. onCreate builds the TradeManager and ViewModel and subscribes both
 * observers; onViewCreated reads the album id and wires the clicks; the first onResume asks for
 * the album detail. The detail observer fills the header and the bottom buttons and then builds
 * the child list fragments. focusState, nftType and titleVisible are shared by the observers, the
 * collapse listener and updateActionButtons, so each place that changes one of them calls
 * updateActionButtons again to redraw the top bar icons.
 */
package com.brimetor.art.product.goods

import art.i8.slhn.R
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.basemodule.utils.setCompoundDrawable
import com.syrovio.commonmodule.feature.user.CheckUserStatusManager
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.netmodule.exception.NetException
import com.google.android.material.appbar.AppBarLayout
import com.brimetor.api.product.beans.ArtProductDetailBean
import com.brimetor.art.base.beans.FocusChangeData
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.databinding.FragGoodsListBinding
import com.brimetor.art.product.goods.viewmodel.GoodsListViewModel
import com.brimetor.art.product.trade.manager.TradeManager
import user.UserManager
import app.pager.FragmentListPagerAdapter
import app.base.BaseBindingFragment
import app.util3.ClickBinder
import event.EventMessage
import app.image2.ImageLoader
import app.web.ImageUrlUtils
import listener.TabStyleListener
import app.util2.LogUtils
import app.router.bindLoginClick
import org.greenrobot.eventbus.EventBus
import result.ApiError
import result.ApiResult
import router.accountMineUrl
import router.orderListUrl
import router.orderUrl
import style.EmptyStyleProvider
import com.brimetor.art.base.widgets.tablayout.TabSelectListener
import app.account.LoginChecker
import app.util2.ToastUtils
import app.util3.debugLog
import app.util3.ScreenUtils
import app.util3.blendColor
import app.util3.getColorCompat
import app.util3.getFragmentStatusBarHeight
import app.util3.hasContent
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setFragmentTitleBarPadding
import app.util3.setGradientBackground
import app.util3.setMargins

/**
 * 分页展示商品列表
 */
@Route(
    path = "/module_product/fragment/GoodsListFragment"
)
class GoodsListFragment : BaseBindingFragment<FragGoodsListBinding>(FragGoodsListBinding::inflate) {

    companion object

    /**
     * Index of the selected tab, written by onTabSelect; getCurrentContentFragment reads 1 as the
     * number list and any other value as the price list.
     */
    private var tabPosition = 0
    private var viewModel: GoodsListViewModel? = null
    private var tradeManager: TradeManager? = null
    /**
     * 0 means not followed and any other value means followed; the favorite click sends isFocus 1
     * when this is 0 and 0 otherwise.
     */
    private var focusState = 0
    /**
     * Becomes true once the collapse alpha passes 0.8 and false only when it falls below 0.2, so
     * small scrolls around one value do not keep swapping the icons.
     */
    private var titleVisible = false
    private var priceFragment: GoodsContentListFragment? = null
    private var numberFragment: GoodsContentListFragment? = null
    /**
     * Makes onResume request the detail only the first time the fragment resumes.
     */
    private var hasRequested = false
    /**
     * Maps tab title to list fragment; mutableMapOf keeps insertion order, so the price list is
     * always page 0 and the number list page 1, which matches getCurrentContentFragment.
     */
    private val fragmentMap = mutableMapOf<String, Fragment>()

    // 专辑ID
    private var albumId = ""

    // 藏品类型
    private var nftType = GoodsTypeEnum.NORMAL.type

    // 专辑名称
    private var albumName: String? = ""

    /**
     * Set from the detail; a value above 0 shows the batch button, and it is passed as both limits
     * to the batch dialog.
     */
    private var batchLockNum: Int? = 0
    /**
     * An empty value hides cartIcon and the secondary header image in bindHeaderViews.
     */
    private var noticeSearchUrl = ""
    /**
     * The last count entered in the batch dialog, handed back as its starting value; cleared to ""
     * when the count is 0 or less. quickCount below does the same for the quick dialog.
     */
    private var batchCount = ""
    private var quickCount = ""

    // 切换另一个标签的排序箭头样式
    private val tabStyleListener = TabStyleListener { position, isActive ->
        val btnIndex = if (position == 1) 0 else 1
        // A reported position of 1 restyles title view 0, any other position restyles title view
        // 1, so a list only ever changes the arrow of the other tab; a missing title view is
        // skipped.
        binding.tabLayout.getTitleView(btnIndex) ?.let { btn ->
            val res = if (isActive) R.drawable.icon_sort_arrow_active else R.drawable.icon_sort_arrow_inactive
            btn.setCompoundDrawable(res, 3, ScreenUtils.dp(3))
        }
    }

    /**
     * The observers use the fragment itself as lifecycle owner and are set up here, before any
     * view exists, so they are registered only once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tradeManager = TradeManager()
        viewModel = ViewModelProvider(this).get(GoodsListViewModel::class.java)
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before the first onResume, so albumId is already read when this
        // request goes out.
        if (hasRequested) return
        hasRequested = true
        requestAlbumDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "aid" argument leaves albumId as "", and that empty id is still sent in the
        // requests.
        arguments?.let { it ->
            albumId = it.getString("aid") ?: ""
        }
        initView()
    }

    private fun initView() {
        setFragmentStatusBarDarkFont(this, false)
        setFragmentTitleBarPadding(this, binding.infoLayout)
        setFragmentTitleBarPadding(this, binding.toolbar)
        setupHeaderScrollListener()
        setupTopViewStyles()
        ClickBinder.bindClick(binding.backIcon) { hostActivity.finish() }
        // bindLoginClick wraps the click, and the request asks for the opposite of the current
        // focusState.
        binding.favoriteIcon.bindLoginClick {
            viewModel?.requestAlbumFocus(mapOf("albumId" to albumId, "isFocus" to if (focusState == 0) 1 else 0))
        }
        ClickBinder.bindClick(binding.shareIcon) { openSearchPage() }
        ClickBinder.bindClick(binding.cartIcon) { Navigation.navigate(hostContext, noticeSearchUrl) }
        ClickBinder.bindClick(binding.sortText) {
            // A logged-in user gets the dialog at once; otherwise the user status check runs first
            // with the same action as its callback. countText below follows the same path for
            // quick orders.
            if (UserManager.getInstance().isLogin) createBatchLockOrder() else CheckUserStatusManager.checkUserStatus(hostContext) { createBatchLockOrder() }
        }
        ClickBinder.bindClick(binding.countText) {
            if (UserManager.getInstance().isLogin) createQuickOrder() else CheckUserStatusManager.checkUserStatus(hostContext) { createQuickOrder() }
        }
    }

    /**
     * Both observers close the progress dialog opened by requestAlbumDetail and end by building
     * the lists, so the pager shows on success and on failure alike.
     */
    private fun initLiveData() {
        viewModel?.albumDetailLiveData?.observe(this, ResultObserver(null, { data, _ ->
            LogUtils.info("######## requestAlbumDetail ------ success()")
            dismissAndReleaseDialog()
            // focusState and nftType are stored before bindAlbumDetail because bindHeaderViews,
            // bindBottomOperateButtons and updateActionButtons all read nftType.
            focusState = data?.isFocus ?: 0
            nftType = data?.nftType ?: GoodsTypeEnum.NORMAL.type
            bindAlbumDetail(data)
            updateActionButtons(focusState)
            setupContentFragments(albumId, data?.issueNum?.toString() ?: "", data?.nftType ?: 0)
        }, { err ->
            LogUtils.info("######## requestAlbumDetail ------ failure()")
            dismissAndReleaseDialog()
            // An error with code 127 shows no toast; every other error shows the filtered message.
            if (err?.code != 127) ToastUtils.showToast(NetException.filterErrorMsg(err?.message))
            focusState = 0
            updateActionButtons(focusState)
            // On failure nftType keeps its earlier value (NORMAL by default) for the tab check,
            // while the lists get type 0 and an empty issue number.
            setupContentFragments(albumId, "", 0)
        }))
        viewModel?.albumFocusLiveData?.observe(this, NullableResultObserver<Any?>(null, { _, _ ->
            focusState = if (focusState == 0) 1 else 0
            updateActionButtons(focusState)
            EventBus.getDefault().post(EventMessage(10001036, FocusChangeData(albumId, focusState)))
        }, { err -> if (err?.code != 127) ToastUtils.showToast(NetException.filterErrorMsg(err?.message)) }))
    }

    /**
     * A null detail returns before any field or view changes, leaving the earlier header in place.
     */
    private fun bindAlbumDetail(data: ArtProductDetailBean?) {
        data ?: return
        albumName = data.albumName ?: ""
        batchLockNum = data.batchLockNum
        noticeSearchUrl = data.noticeSearchUrl ?: ""
        // Only the first entry of getgUrls is shown; a null or empty list gives an empty url.
        val imgUrl = if (data.getgUrls()?.isNotEmpty() == true) ImageUrlUtils.toImageUrl(data.getgUrls()?.get(0)?.url ?: "") else ""
        bindHeaderViews(albumName, imgUrl, data.issueNum.toString(), data.soldNum.toString(), data.brandPic ?: "", data.brandName ?: "", data.star)
        // The batch button needs batchLockNum above 0, the quick button needs quickOrderStatus
        // equal to 1.
        bindBottomOperateButtons(data.batchLockNum > 0, data.quickOrderStatus == 1)
    }

    /**
     * Each call clears the map and makes new list fragments. A blind box gets only the price list
     * and a hidden tab bar, so the pager then holds a single page.
     */
    private fun setupContentFragments(albumId: String, issueNum: String, nftType: Int) {
        binding.tabLayout.isVisible = this.nftType != GoodsTypeEnum.BLIND_BOX.type
        fragmentMap.clear()
        priceFragment = GoodsContentListFragment.newInstance(1, albumId, issueNum, nftType)
        priceFragment!!.setLoadMoreListener(tabStyleListener)
        fragmentMap["按价格排序"] = priceFragment!!
        if (this.nftType != GoodsTypeEnum.BLIND_BOX.type) {
            numberFragment = GoodsContentListFragment.newInstance(0, albumId, issueNum, nftType)
            numberFragment!!.setLoadMoreListener(tabStyleListener)
            fragmentMap["按编号排序"] = numberFragment!!
        }
        setupTabsAndPager()
    }

    /**
     * Collects titles and fragments in map order, hooks up tab events, then attaches a new adapter
     * to the pager.
     */
    private fun setupTabsAndPager() {
        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        fragmentMap.forEach { (key, value) -> titles.add(key); fragments.add(value) }
        binding.tabLayout.setOnTabSelectListener(object : TabSelectListener {
            // A tap on the shown tab turns its order, for logged-in users only; a switch records the tab.
            override fun onTabReselect(position: Int) { if (!LoginChecker.isLoggedIn()) return; getCurrentContentFragment()?.toggleOrder() }
            override fun onTabSelect(position: Int) { tabPosition = position }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        val count = fragments.size
        // With a limit equal to the page count (1 or 2), every list stays created while the user
        // swaps tabs.
        binding.viewPager.offscreenPageLimit = count
        binding.viewPager.adapter = FragmentListPagerAdapter(childFragmentManager, fragments, titles.toList(), 1)
        binding.tabLayout.setViewPager(binding.viewPager)
        // Every tab starts with the active arrow; tabStyleListener later changes them as the lists
        // report back.
        for (i in 0 until count) binding.tabLayout.getTitleView(i) ?.setCompoundDrawable(R.drawable.icon_sort_arrow_active, 3, ScreenUtils.dp(3))
    }

    /**
     * Returns null until setupContentFragments has run.
     */
    private fun getCurrentContentFragment(): GoodsContentListFragment? = if (tabPosition == 1) numberFragment else priceFragment

    /**
     * Fills the expanded header from the detail; a blind box (isPelnoVel) shows the "未开启" label
     * and hides the brand icon, brand name and star icon.
     */
    private fun bindHeaderViews(title: String?, imgUrl: String, issueNum: String, soldNum: String, brandImgUrl: String, brandName: String, star: Int) {
        binding.titleText.text = title
        (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply { leftMargin = ScreenUtils.dp(110); rightMargin = ScreenUtils.dp(110) }
        binding.shareIcon.setPadding(ScreenUtils.dp(4), ScreenUtils.dp(8), ScreenUtils.dp(8), ScreenUtils.dp(10))
        binding.cartIcon.setPadding(ScreenUtils.dp(4), ScreenUtils.dp(8), ScreenUtils.dp(4), ScreenUtils.dp(10))
        binding.favoriteIcon.setPadding(ScreenUtils.dp(4), ScreenUtils.dp(5), ScreenUtils.dp(16), ScreenUtils.dp(5))
        val top = binding.topDetail
        val isPelnoVel = nftType == GoodsTypeEnum.BLIND_BOX.type
        ImageLoader.loadRounded(top.thumbImage, ImageUrlUtils.toImageUrl(imgUrl))
        top.firstImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        top.contentLayout.isVisible = true
        // issueNum and soldNum are both formatted with format_price_text.
        top.subtitleText.text = hostContext.getString(R.string.format_price_text, issueNum)
        top.label2Text.text = if (isPelnoVel) "未开启" else "流通"
        top.label1Text.text = hostContext.getString(R.string.format_price_text, soldNum)
        if (isPelnoVel) {
            top.rightIcon.isInvisible = true
            top.titleText.text = ""
        } else {
            ImageLoader.loadImage(top.rightIcon, ImageUrlUtils.toImageUrl(brandImgUrl), isCircle = true)
            top.titleText.text = brandName
        }
        // noticeSearchUrl is set in bindAlbumDetail before this call, so the check sees the new
        // value.
        if (noticeSearchUrl.hasContent()) {
            // With free trade enabled the secondary image stays hidden even when a url exists, and
            // updateActionButtons, which runs after this, hides cartIcon again as well.
            if (isFreeTradeEnabled()) top.secondImage.isVisible = false
            else top.secondImage.isVisible = true
            binding.cartIcon.isVisible = true
            ClickBinder.bindClick(top.secondImage) { Navigation.navigate(hostContext, noticeSearchUrl) }
        } else {
            top.secondImage.isVisible = false
            binding.cartIcon.isVisible = false
        }
        // The star icon shows only for a non-blind-box album with star above 0; star 2, for
        // example, loads the url from getStarUrl(3, 2), while star 0 hides the icon.
        if (isPelnoVel) top.leftIcon.isInvisible = true
        else if (star.hasContent() && star > 0) {
            top.leftIcon.isVisible = true
            ImageLoader.loadFitImage(top.leftIcon, EmptyStyleProvider.getStarUrl(3, star), -1, true)
        } else top.leftIcon.isInvisible = true
    }

    /**
     * selectView holds both order buttons, so it shows when at least one of them is shown.
     */
    private fun bindBottomOperateButtons(hasBatchOrder: Boolean, hasQuickOrder: Boolean) {
        binding.sortText.isVisible = hasBatchOrder
        binding.countText.isVisible = hasQuickOrder
        binding.selectView.isVisible = hasBatchOrder || hasQuickOrder
        // The search entry points, firstImage and shareIcon, show only for users with album
        // permission and never for a blind box.
        if (UserManager.getInstance().hasAlbumPermission() && nftType != GoodsTypeEnum.BLIND_BOX.type) {
            binding.topDetail.firstImage.isVisible = true
            binding.shareIcon.isVisible = true
            ClickBinder.bindClick(binding.topDetail.firstImage) { openSearchPage() }
        } else {
            binding.topDetail.firstImage.isVisible = false
            binding.shareIcon.isVisible = false
        }
    }

    /**
     * Runs after the detail loads, after each focus change and when the collapsed title appears or
     * disappears.
     */
    private fun updateActionButtons(focus: Int) {
        // In free trade mode favorite and cart are hidden and the share icon takes the 16dp right
        // margin; otherwise favorite shows only for NORMAL albums and, for other types, the cart
        // icon takes that margin.
        if (isFreeTradeEnabled()) {
            binding.favoriteIcon.isVisible = false
            binding.cartIcon.isVisible = false
            binding.shareIcon.setMargins(right = ScreenUtils.dp(16))
        } else {
            if (nftType != GoodsTypeEnum.NORMAL.type) binding.cartIcon.setMargins(right = ScreenUtils.dp(16))
            binding.favoriteIcon.isVisible = nftType == GoodsTypeEnum.NORMAL.type
            binding.shareIcon.setMargins(right = 0)
        }
        // An unfollowed album picks its image by titleVisible so it matches the top bar
        // background; any nonzero focus shows the liked image.
        if (focus == 0) {
            if (titleVisible) binding.favoriteIcon.setImageResource(R.drawable.detail_white_back_btn) else binding.favoriteIcon.setImageResource(R.drawable.detail_back_press)
        } else binding.favoriteIcon.setImageResource(R.drawable.detail_liked_btn)
    }

    /**
     * A null batchLockNum counts as 0 and is used both as the limit and as the starting amount.
     */
    private fun createBatchLockOrder() {
        val lockNum = batchLockNum ?: 0
        tradeManager?.showBatchOrderDialog(hostActivity, batchCount, lockNum, lockNum, false) { count, curNum, dialog ->
            batchCount = if (count <= 0) "" else count.toString()
            // The remembered count is saved before this check, so a cancelled dialog also clears
            // it.
            if (count <= 0 || curNum <= 0) return@showBatchOrderDialog
            showProgress()
            tradeManager?.payByAmount(hostActivity, albumId, count, curNum, emptyMap()) { code, text ->
                dismissAndReleaseDialog()
                // Codes 13003 and 13079 close the dialog and still fall through to the error
                // message; code 1 closes it, opens the order list, posts the refresh event and
                // returns before the error message; any other code keeps the dialog open and shows
                // the error.
                when (code) {
                    13003, 13079 -> dialog?.dismiss()
                    1 -> {
                        dialog?.dismiss()
                        Navigation.navigate(hostContext, orderListUrl())
                        EventBus.getDefault().post(EventMessage<Any>(10001048))
                        return@payByAmount
                    }
                }
                tradeManager?.showErrorMessage(hostActivity, code, text)
            }
        }
    }

    /**
     * Follows the same steps as createBatchLockOrder, but sends a blind-box flag (1 for a blind
     * box, 0 otherwise) and on success opens the new order's detail.
     */
    private fun createQuickOrder() {
        tradeManager?.showQuickOrderDialog(hostActivity, quickCount, false) { count, dialog ->
            quickCount = if (count <= 0) "" else count.toString()
            if (count <= 0) return@showQuickOrderDialog
            showProgress()
            val isPelnoVel = if (nftType == GoodsTypeEnum.BLIND_BOX.type) 1 else 0
            tradeManager?.payLimitPrice(hostActivity, albumId, isPelnoVel, count, emptyMap()) { code, msg, info ->
                dismissAndReleaseDialog()
                when (code) {
                    13003, 13079 -> dialog?.dismiss()
                    1 -> {
                        dialog?.dismiss()
                        // A missing order info or id gives an empty id, which is passed on as it
                        // is.
                        navigateToOrderDetail(info?.orderId ?: "")
                        EventBus.getDefault().post(EventMessage<Any>(10001048))
                        return@payLimitPrice
                    }
                }
                tradeManager?.showErrorMessage(hostActivity, code, msg)
            }
        }
    }

    /**
     * Places the star icon relative to the header top, the status bar height plus dp(50), and
     * rounds the tags: the gradient ones on the left corners, the solid ones on the right.
     */
    private fun setupTopViewStyles() {
        val headerTop = ScreenUtils.dp(50) + getFragmentStatusBarHeight(this)
        binding.topDetail.leftIcon.setMargins(top = headerTop - ScreenUtils.dp(5))
        val priceColors = intArrayOf(hostContext.getColorCompat(R.color.colorTagGradientStart), hostContext.getColorCompat(R.color.colorTagGradientEnd))
        binding.topDetail.priceText.setGradientBackground(priceColors, topLeftRadius = ScreenUtils.dp(2).toFloat(), bottomLeftRadius = ScreenUtils.dp(2).toFloat())
        binding.topDetail.subtitleText.setGradientBackground(solidColor = hostContext.getColorCompat(R.color.colorSubtitleText), topRightRadius = ScreenUtils.dp(2).toFloat(), bottomRightRadius = ScreenUtils.dp(2).toFloat())
        binding.topDetail.label2Text.setGradientBackground(intArrayOf(hostContext.getColorCompat(R.color.colorTagGradientStart), hostContext.getColorCompat(R.color.colorTagGradientEnd)), topLeftRadius = ScreenUtils.dp(2).toFloat(), bottomLeftRadius = ScreenUtils.dp(2).toFloat())
        binding.topDetail.label1Text.setGradientBackground(solidColor = hostContext.getColorCompat(R.color.colorSubtitleText), topRightRadius = ScreenUtils.dp(2).toFloat(), bottomRightRadius = ScreenUtils.dp(2).toFloat())
    }

    /**
     * Navigates with isRefreshMineInfo set to true in the bundle for every id it is given.
     */
    private fun navigateToOrderDetail(orderId: String) {
        orderId.hasContent()
        val args = Bundle()
        args.putBoolean("isRefreshMineInfo", true)
        Navigation.navigate(hostContext, orderUrl(orderId), bundle = args)
    }

    /**
     * Passes the user id, the album name ("" when null) and nftType as text to the page url.
     */
    private fun openSearchPage() {
        val currentUserId = UserManager.getInstance().userId
        Navigation.navigate(activity, accountMineUrl(currentUserId, albumName ?: "", nftType.toString()))
    }

    /**
     * The progress shown here is closed in both branches of the detail observer.
     */
    private fun requestAlbumDetail() {
        showProgress()
        viewModel?.requestAlbumDetailData(mapOf("albumId" to albumId))
    }

    /**
     * Fades the toolbar, cart and share icons in while the header collapses; all three start fully
     * transparent so only the expanded header shows at first.
     */
    private fun setupHeaderScrollListener() {
        val threshold = ScreenUtils.dp(100).toFloat()
        binding.toolbar.alpha = 0f
        binding.cartIcon.alpha = 0f
        binding.shareIcon.alpha = 0f

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            var alpha = 1 / threshold * Math.abs(offset)
            if (alpha > 1.0f) alpha = 1.0f
            debugLog("GoodsListFragment", "下拉移动距离：$offset, 透明度：$alpha")

            val startColor = getColorCompat(R.color.colorGradientStart)
            val endColor = getColorCompat(R.color.colorGradientEnd)
            val bgColor = blendColor(alpha, startColor, endColor)
            val toolbarBgColor = blendColor(alpha, getColorCompat(R.color.colorGradientStart), getColorCompat(R.color.colorToolbarBgEnd))

            // The listener can still fire while the view binding is gone, so view updates are
            // skipped then; titleVisible below still changes.
            if (hasBinding) {
                binding.bottomLayout.setBackgroundColor(bgColor)
                binding.headerView.setBackgroundColor(toolbarBgColor)
                binding.toolbar.alpha = alpha
                binding.cartIcon.alpha = alpha
                binding.shareIcon.alpha = alpha
            }

            // Alpha 0.9 with the title hidden switches to the collapsed look, alpha 0.1 with the
            // title shown switches back, and any value in between leaves it as it is.
            if (alpha > 0.8f && !titleVisible) {
                titleVisible = true
                if (hasBinding) {
                    binding.backIcon.setImageResource(R.drawable.detail_white_share_btn)
                    binding.titleText.setTextColor(getColorCompat(R.color.colorTitleText))
                    setFragmentStatusBarDarkFont(this, true)
                    // Called again so the favorite image matches the new titleVisible.
                    updateActionButtons(focusState)
                }
            } else if (alpha < 0.2f && titleVisible) {
                titleVisible = false
                if (hasBinding) {
                    binding.backIcon.setImageResource(R.drawable.detail_back)
                    binding.titleText.setTextColor(getColorCompat(R.color.colorGradientEnd))
                    setFragmentStatusBarDarkFont(this, false)
                    updateActionButtons(focusState)
                }
            }
        })
    }

    /**
     * Sends each ApiResult state to its own callback; the data is cast with as?, so any other type
     * arrives as null and bindAlbumDetail then ignores it.
     */
    private class ResultObserver<T>(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((ArtProductDetailBean?, Boolean) -> Unit)?,
        private val onError: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<T>> {
        override fun onChanged(result: ApiResult<T>) { when (result) {
            is ApiResult.Loading -> onLoading?.invoke()
            is ApiResult.Success -> onSuccess?.invoke(result.data as? ArtProductDetailBean, result.fromCache)
            is ApiResult.Failure -> onError?.invoke(result.error)
        } }
    }

    /**
     * Same dispatch as ResultObserver but passes the data untyped, for calls whose body is not
     * read.
     */
    private class NullableResultObserver<T>(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((Any?, Boolean) -> Unit)?,
        private val onError: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<T>> {
        override fun onChanged(result: ApiResult<T>) { when (result) {
            is ApiResult.Loading -> onLoading?.invoke()
            is ApiResult.Success -> onSuccess?.invoke(result.data, result.fromCache)
            is ApiResult.Failure -> onError?.invoke(result.error)
        } }
    }
}
