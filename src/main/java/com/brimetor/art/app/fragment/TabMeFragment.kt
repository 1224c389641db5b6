/*
 * Shows the signed-in user's "mine" tab: profile header, points badge, menu shortcuts, and a
 * button that switches between free-trade and normal layouts. onCreate binds a UserInfoViewModel,
 * and onResume or un-hiding asks it for fresh data; a Success result ends the pull-to-refresh and
 * calls refreshUserInfo, which repaints from UserManager. When the tab becomes user-visible, the
 * presenter checks the token, and showTokenState sends an INVALID token to the login route.
 * viewBinding is set in createView, and initView, bindListeners and every repaint read it, so it
 * must exist before they run.
 */
package com.brimetor.art.app.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import art.i8.slhn.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.basemodule.utils.setCompoundDrawableSimple
import com.syrovio.commonmodule.router.navigation.Navigation
import com.brimetor.api.uc.bean.CheckTokenInfoBean
import com.brimetor.api.uc.enums.TokenEnableEnum
import com.brimetor.art.app.activity.AppMainActivity
import com.brimetor.art.app.databinding.FragmentTabMineV4Binding
import com.brimetor.art.app.fragment.meitem.MineFreeAreaItem
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.base.common.setFreeTradeEnabled
import com.brimetor.art.base.common.showFreeAreaEnterDialog
import com.brimetor.art.base.kotlin.common.viewmodel.UserInfoViewModel
import app.home.TokenPresenter
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import app.util3.getColorCompat
import app.util3.dp
import app.util3.hasContent
import app.util3.debugLog
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setGradientBackground
import app.web.ImageUrlUtils
import app.web.WebUrls
import router.accountChannelUrl
import router.accountMineUrl
import router.orderListUrl
import app.config.AppConfigManager
import app.config.FeatureConfig
import app.image2.SpannableLoader
import v9.MineMenuItem
import app.image2.ImageLoader
import app.ui.list.SimpleListAdapter
import user.UserManager
import app.account.LoginChecker
import app.util2.ToastUtils
import app.util2.ClipboardUtils
import app.util3.StatusBarUtils
import app.common.FontLoader
import app.prefs.SecureStore
import router.ArouterNavigator
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import mvp.BaseMvpFragment
import app.config.UpdateManager
import touch.TouchListener
import app.util3.bindClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import result.ApiResult

/**
 * Registered as an ARouter fragment route; it is the presenter's TokenView and also a
 * TouchListener.
 */
@Route(path = "/module_app/fragment/tabMineFragment")
class TabMeFragment : BaseMvpFragment<TokenPresenter, TokenPresenter.TokenView>(), TokenPresenter.TokenView, TouchListener {


    /**
     * Assigned only in createView; reset tests isInitialized because it can be called before any
     * view has been created.
     */
    lateinit var viewBinding: FragmentTabMineV4Binding
    /**
     * Set in onCreate; callers use ?. so a request made before onCreate does nothing.
     */
    private var userInfoViewModel: UserInfoViewModel? = null
    /**
     * Holds only the timer from the latest reset call, so the next call can dispose it before
     * starting another.
     */
    private var resetTimerDisposable: Disposable? = null
    /**
     * The observer registered by the latest reset call, removed from the lifecycle when reset runs
     * again so observers do not pile up.
     */
    private var resetObserver: DefaultLifecycleObserver? = null

    // Adapter of the free-trade-area menu grid, attached to the list on first use
    private val mineAdapter by lazy {
        // Each MineMenuItem is drawn by MineFreeAreaItem, whose click passes the item's type code
        // to handleMenuClick.
        val adapter = SimpleListAdapter()
        adapter.register(MineMenuItem::class.java, MineFreeAreaItem { handleMenuClick(it) })
        // Three columns: seven items fill rows of 3, 3 and 1, and the six-item guest list fills
        // two full rows.
        val manager = GridLayoutManager(mContext, 3)
        viewBinding.itemPartRecyclerView.layoutManager = manager
        viewBinding.itemPartRecyclerView.adapter = adapter
        adapter
    }

    /**
     * Does nothing when not logged in; free-trade mode opens a URL built from the user id,
     * otherwise a fixed user-center route.
     */
    fun openUserCenter(view: View) {
        if (!LoginChecker.isLoggedIn()) return
        if (isFreeTradeEnabled()) {
            val uid = UserManager.instance.userId
            Navigation.navigate(activity, accountMineUrl(uid))

        } else {
            Navigation.navigate(mContext, "/module_uc/fragment/UserCenterClassifyFragment")

        }

    }
    /**
     * Login-gated; calls resetState before opening the URL from accountChannelUrl.
     */
    fun onFooterClick(view: View) {
        if (!LoginChecker.isLoggedIn()) return
        resetState()
        Navigation.navigate(mContext, accountChannelUrl())
    }

    /**
     * The refresh indicator stops only in observeUserInfo on Success or Failure, so a Loading
     * state leaves it spinning.
     */
    fun onRefresh(refreshLayout: RefreshLayout) {
        userInfoViewModel?.requestUserInfo()
    }

    /**
     * Not gated on login, so it copies whatever userId UserManager holds at the time.
     */
    fun copyUid(view: View) {
        ClipboardUtils.copyToClipboard(UserManager.instance.userId)
        ToastUtils.showToast("用户ID已复制")
    }

    /**
     * An empty address copies nothing and shows no toast.
     */
    fun copyWalletAddress(view: View) {
        if (!LoginChecker.isLoggedIn()) return
        val walletAddress = UserManager.instance.walletAddress
        if (walletAddress.length > 0) {
            ToastUtils.showToast("区块链地址已复制")
            ClipboardUtils.copyToClipboard(walletAddress)
        }
    }

    /**
     * Only a res value mapped to INVALID triggers navigation; a null bean or any other status
     * leaves the page as it is.
     */
    override fun showTokenState(bean: CheckTokenInfoBean?) {

        if (bean == null) return
        val tokenEnableEnum = TokenEnableEnum.getStatus(bean.res)
        if (tokenEnableEnum == TokenEnableEnum.INVALID) {

            ArouterNavigator.navigate(activity, "/module_uc/activity/loginActivity")
        }
    }
        /**
         * The type codes 1–7 are shared by the fixed rows wired in bindListeners and the grid
         * built in loadMenuItems, so the same code reaches the same destination in both layouts;
         * null or an unknown code matches no branch and does nothing.
         */
        fun handleMenuClick(type: Int?) {
            when (type) {
                1 -> {
                    Navigation.navigate(activity, orderListUrl())

                }

                2 -> {

                    Navigation.navigate(activity, "/module_uc/activity/realNameCertActivity")

                }

                3 -> { //隐私设置
                    ArouterNavigator.navigate(activity, "/module_uc/activity/privacySettingActivity")
                }

                4 -> { //置换协议
                    // The web container route gets its page address through the "url" key of the
                    // Bundle.
                    ArouterNavigator.navigate(
                        mContext,
                        "/module_x5_web/activity/commonWebActivity",
                        Bundle().apply {
                            putString("url", WebUrls.getAccountAgreementUrl())
                        })
                }

                5 -> { //关于
                    // Stores false under "ClickNewVersion", then posts an EventBus message before
                    // opening the about screen.
                    SecureStore.getInstance().put("ClickNewVersion", false)
                    EventBus.getDefault().post(EventMessage<Any>(10001033))
                    ArouterNavigator.navigate(activity, "/module_app/activity/aboutActivity")
                }

                6 -> { //分享
                    // This code runs the UpdateManager check for the activity instead of
                    // navigating.
                    UpdateManager.check(activity)
                }

                7 -> { //邀请好友

                    ArouterNavigator.navigate(
                        mContext,
                        "/module_x5_web/activity/commonWebActivity",
                        Bundle().apply {
                            putString("url", WebUrls.getInviteUrl())
                        })
                }
            }
        }

        /**
         * Supplies the TokenPresenter that onUserVisibleChanged later calls checkToken on.
         */
        override fun createPresenter(): TokenPresenter {

            return TokenPresenter()
        }

        /**
         * The fragment is its own view, so presenter callbacks arrive in showTokenState.
         */
        override fun getMvpView(): TokenPresenter.TokenView {

            return this
        }


        /**
         * Together with dispatchTouch, reports false for every call, so the fragment consumes no
         * touch events through this interface.
         */
        override fun isEnabled(): Boolean {
            return false
        }

        override fun dispatchTouch(ev: MotionEvent, pageIndex: Int): Boolean {

            return false
        }

        /**
         * Guests lose the replace-protocol row and its divider, matching loadMenuItems, which
         * leaves item 4 out for guests.
         */
        fun updateMineItemVisibility() {

            if (this.isGuest()) {
                viewBinding.itemPart1.llReplaceProtocol.visibility = View.GONE
                viewBinding.itemPart1.llReplaceProtocolLine.visibility = View.GONE
            } else {
                viewBinding.itemPart1.llReplaceProtocol.visibility = View.VISIBLE
                viewBinding.itemPart1.llReplaceProtocolLine.visibility = View.VISIBLE
            }
        }

        override fun reset() {
            if (!::viewBinding.isInitialized) return

            // Cancels the previous timer and removes its observer first, so repeated calls leave
            // at most one pending update.
            resetTimerDisposable?.dispose()
            resetObserver?.let { lifecycle.removeObserver(it) }
            val timerDisposable = kotlin.run {
                var timerDisposable: Disposable? = null
                // Emits once after 300 ms and delivers on the main thread; if reset is called
                // again at 100 ms, the first timer is disposed and a single update runs about 300
                // ms after the second call.
                timerDisposable = Observable.timer(
                    300, TimeUnit.MILLISECONDS
                ).subscribeOn(
                    Schedulers.io()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        debugLog("-Mark", "rxUi-execute")
                        // The view can be gone by the time the timer fires;
                        // updateMineItemVisibility touches views, so it is skipped then.
                        if (view != null) updateMineItemVisibility()
                    }, {
                        debugLog(
                            "-Mark", "rxUi-error: " + it.message
                        )
                    })
                timerDisposable
            }
            // Only the latest call's timer and observer are kept. The pending timer is disposed
            // when this fragment's lifecycle reaches onDestroy, and it skips the update once the
            // view is gone.
            resetTimerDisposable = timerDisposable
            // Disposes this call's timer when the fragment lifecycle reaches onDestroy.
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    debugLog("-Mark", "rxUi-onDestroy")
                    timerDisposable?.dispose()
                }
            }
            resetObserver = observer
            lifecycle.addObserver(observer)
        }

        fun resetState() {

        }


        override fun onUserVisibleChanged(visible: Boolean) {
            super.onUserVisibleChanged(visible)
            if (visible) {

                // The token is checked on every visible transition, even when logged out; only
                // then does the login check stop the header repaint.
                presenter.checkToken()

                if (!UserManager.instance.isLogin) return

                // Repaints from the cached UserManager values without a network request; fresh
                // data comes from onResume and onHiddenChanged.
                refreshUserInfo()
            }
        }

        override fun bindListeners() {
            super.bindListeners()

            updateMineItemVisibility()

            // Avatar, nickname and the edit row share clickListener, so all three open the
            // personal-info screen under the same login check.
            viewBinding.ivAvatarIcon.setOnClickListener(clickListener)
            viewBinding.tvNickname.setOnClickListener(clickListener)
            viewBinding.tvUserId.setOnClickListener {
                copyUid(it)
            }
            viewBinding.llEdit.setOnClickListener(clickListener)
            viewBinding.llCopyBlockChainAddress.setOnClickListener {
                copyWalletAddress(it)
            }
            viewBinding.llMyNft.setOnClickListener {
                openUserCenter(it)
            }
            viewBinding.llMyWallet.setOnClickListener {
                onFooterClick(it)
            }
            // The fixed rows map to menu codes 1–7 and stay in step with the grid items that
            // loadMenuItems builds.
            viewBinding.itemPart1.llMyOrders.bindClick {
                handleMenuClick(1)
            }
            viewBinding.itemPart1.llMyAuth.bindClick {
                handleMenuClick(2)
            }
            viewBinding.itemPart1.llPrivacySetting.bindClick {
                handleMenuClick(3)
            }
            viewBinding.itemPart2.aboutAppLayout.bindClick {
                handleMenuClick(5)
            }
            viewBinding.itemPart2.shareAppLayout.bindClick {
                handleMenuClick(6)
            }
            viewBinding.itemPart2.shareFriendLayout.bindClick {
                handleMenuClick(7)
            }
            viewBinding.itemPart1.llReplaceProtocol.bindClick {
                handleMenuClick(4)
            }
            // Runs last so the mode-specific layout and the free-trade button handler are in place
            // once the listeners are wired.
            updateFreeTradeArea()
        }

        /**
         * Silently ignores taps when not logged in.
         */
        private val clickListener = View.OnClickListener {

            if (!LoginChecker.isLoggedIn()) {

                return@OnClickListener
            }

            ArouterNavigator.navigate(activity, "/module_uc/activity/personInfoActivity")
        }

        /**
         * Reads only from UserManager, so it shows whatever the last successful request or login
         * stored there.
         */
        override fun refreshUserInfo() {
            super.refreshUserInfo()

            ImageLoader.loadWithIcon(
                viewBinding.ivAvatarIcon,
                ImageUrlUtils.toImageUrl(UserManager.instance.avatarUrl),
                defIcon = R.drawable.ic_avatar_icon_default
            )
            viewBinding.tvNickname.text = UserManager.instance.nickName
            viewBinding.tvUserId.text = "UID " + UserManager.instance.userId
            viewBinding.tvBlockChainAddress.text = UserManager.instance.walletAddress
            debugLog("TabMeFragment", "钱包地址-walletAddress：${UserManager.instance.walletAddress}")
            val currentRealNameText =
                if (UserManager.instance.isRealNameCertified) "已实名" else "未实名"
            viewBinding.itemPart1.realNameTips.text = currentRealNameText
            // The invite-friend row appears only while FeatureConfig reports enabled.
            viewBinding.itemPart2.shareFriendLayout.visibility =
                if (FeatureConfig.instance.isEnabled()) View.VISIBLE else View.GONE
            // Non-numeric text becomes 0: "12" shows the badge with 12, while "", "abc" or "-3"
            // hide it.
            val points = UserManager.instance.points.toIntOrNull() ?: 0
            if (points > 0) {
                viewBinding.tvMyPoint.visibility = View.VISIBLE
                viewBinding.tvMyPoint.setGradientBackground(
                    cornerRadius = 40.dp,
                    gradientColor = getColorCompat(R.color.color_D08854)
                )
                val pointIconUrl = UserManager.instance.pointIconUrl
                if (pointIconUrl.hasContent()) {
                    val url = ImageUrlUtils.toImageUrl(pointIconUrl)
                    // Loads the icon at 15 dp as a spannable; on success the text becomes the icon
                    // followed by the number (icon + "12"), and on a null result only the number
                    // is shown.
                    SpannableLoader.load(context, url, 15.dp) { spannable ->
                        if (spannable != null) {
                            val builder = SpannableStringBuilder(spannable)
                            builder.append(points.toString())
                            viewBinding.tvMyPoint.text = builder
                        } else {
                            viewBinding.tvMyPoint.text = points.toString()
                        }
                    }
                } else {
                    viewBinding.tvMyPoint.text = points.toString()
                }
            } else {
                viewBinding.tvMyPoint.visibility = View.GONE
            }
        }

        /**
         * Inflates through view binding and keeps the binding that every other method reads.
         */
        override fun createView(): View {
            viewBinding = FragmentTabMineV4Binding.inflate(layoutInflater)
            return viewBinding.root
        }


        /**
         * Returns 0; the view hierarchy comes from createView.
         */
        override fun getLayoutId(): Int {
            return 0
        }

        /**
         * Makes the top spacer as tall as the status bar, creating ConstraintLayout params when
         * the view has none.
         */
        override fun initView() {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext)
            val layoutParams = if (viewBinding.vTopAreaView.layoutParams == null) {
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
            } else {
                viewBinding.vTopAreaView.layoutParams
            }
            layoutParams.height = statusBarHeight
            viewBinding.vTopAreaView.layoutParams = layoutParams
            viewBinding.tvTopTitle.typeface = FontLoader.boldScFont
            viewBinding.tabMineRefreshLayout.setOnRefreshListener { onRefresh(it) }
        }
        /**
         * Mirrors the latest onHiddenChanged value so onResume skips work while the tab is hidden.
         */
        private var hidden = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives
            // configuration changes along with it.
            userInfoViewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]
            observeUserInfo()
        }

        fun observeUserInfo() {
            // Uses the fragment itself as lifecycle owner; Success stops the refresh and repaints,
            // and Failure stops it and shows a toast unless the error code is -1, with an empty
            // message when there is none.
            userInfoViewModel?.state?.observe(this) { result ->
                when (result) {
                    is ApiResult.Loading -> {}
                    is ApiResult.Success -> {
                        viewBinding.tabMineRefreshLayout.finishRefresh()
                        refreshUserInfo()
                    }
                    is ApiResult.Failure -> {
                        viewBinding.tabMineRefreshLayout.finishRefresh()
                        if (result.error?.code != -1) {
                            ToastUtils.showToast(result.error?.message ?: "")
                        }
                    }
                }
            }
        }

        /**
         * Showing the tab again resets the status bar and requests user info; hiding it only
         * records the flag.
         */
        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            this.hidden = hidden
            if (!hidden) {
                setStatusBarColor()
                userInfoViewModel?.requestUserInfo()
            }
        }

        override fun onResume() {
            super.onResume()
            // Same work as un-hiding, skipped while hidden so a resume behind another tab makes no
            // request.
            if (!hidden) {
                setStatusBarColor()
                userInfoViewModel?.requestUserInfo()
            }
        }

        fun setStatusBarColor() {
            // Dark status-bar text on a white bar, reapplied each time this tab comes into view.
            setFragmentStatusBarDarkFont(true, R.color.white)
        }

        /**
         * Builds seven entries, or six for guests without item 4; the first setItems call also
         * triggers mineAdapter's lazy setup, which attaches the grid.
         */
        fun loadMenuItems() {
            val list: ArrayList<MineMenuItem> = ArrayList()
            list.add(
                MineMenuItem(1,R.drawable.ic_my_orders2, "我的订单")
            )
            list.add(
                MineMenuItem(2,R.drawable.ic_my_auth2, "我的认证")
            )
            list.add(
                MineMenuItem(3,R.drawable.ic_privacy_setting2, "隐私设置")
            )
            if (!isGuest()) {
                list.add(
                    MineMenuItem(4,R.drawable.ic_replace_protocol2, "置换协议")
                )
            }
            list.add(
                MineMenuItem(5,R.drawable.ic_about2, "关于18Art")
            )
            list.add(
                MineMenuItem(6,R.drawable.ic_share2, "分享18Art")
            )
            list.add(
                MineMenuItem(7,R.drawable.ic_share_friend2, "邀请好友")
            )
            mineAdapter.setItems(list)
        }

        fun updateFreeTradeArea() {
            // Only the exact string "0" hides the button; any other value, including an empty one,
            // shows it.
            if (AppConfigManager.instance.freeTradeAreaSwitch == "0") {
                viewBinding.tabSalesFreeTrade.visibility = View.GONE
            } else {
                viewBinding.tabSalesFreeTrade.visibility = View.VISIBLE
            }
            // Free-trade mode swaps the three fixed sections for the grid card and uses the second
            // set of card backgrounds; the else branch restores the fixed sections.
            if (isFreeTradeEnabled()) {

                viewBinding.tabSalesFreeTrade.setGradientBackground(
                    cornerRadius = 30.dp,
                    gradientColors = intArrayOf(
                        getColorCompat(R.color.color_FFEBE2),
                        getColorCompat(R.color.color_FFE6DC)
                    )
                )
                viewBinding.tabSalesFreeTrade.setTextColor(getColorCompat(R.color.color_FF6C2D))
                viewBinding.tabSalesFreeTrade.setCompoundDrawableSimple(
                    R.drawable.ic_right_arrow_y3, 3, 6.dp
                )
                viewBinding.tabSalesFreeTrade.text = getString(
                    R.string.free_trade_enter, AppConfigManager.instance.activityPortName
                )

                loadMenuItems()
                viewBinding.itemPartFree.visibility = View.VISIBLE
                viewBinding.itemPart1.root.visibility = View.GONE
                viewBinding.itemPart2.root.visibility = View.GONE
                viewBinding.itemPart3.root.visibility = View.GONE
                viewBinding.itemPartFree.setGradientBackground(
                    cornerRadius = 10.dp, gradientColor = mContext.getColorCompat(R.color.white),
                    strokeWidth = 1, strokeColor = mContext.getColorCompat(R.color.color_EEEEEE)
                )

                viewBinding.mineNameBgCl.setBackgroundResource(R.drawable.bg_mine_card2)
                viewBinding.llMyNft.setBackgroundResource(R.drawable.bg_mine_my_nft2)
                viewBinding.llMyWallet.setBackgroundResource(R.drawable.bg_mine_my_nft2)
                viewBinding.vMidLineView.visibility = View.INVISIBLE
            } else {
                viewBinding.tabSalesFreeTrade.setGradientBackground(
                    cornerRadius = 30.dp,
                    gradientColor = getColorCompat(R.color.color_ececec)
                )
                viewBinding.tabSalesFreeTrade.setTextColor(getColorCompat(R.color.color_333333))
                viewBinding.tabSalesFreeTrade.setCompoundDrawableSimple(
                    R.drawable.ic_right_arrow_black2, 3, 6.dp
                )
                viewBinding.tabSalesFreeTrade.text = getString(
                    R.string.free_trade_enter, AppConfigManager.instance.freePortName
                )

                viewBinding.itemPartFree.visibility = View.GONE
                viewBinding.itemPart1.root.visibility = View.VISIBLE
                viewBinding.itemPart2.root.visibility = View.VISIBLE
                // itemPart3 stays hidden in both modes.
                viewBinding.itemPart3.root.visibility = View.GONE

                viewBinding.mineNameBgCl.setBackgroundResource(R.drawable.bg_mine_card)
                viewBinding.llMyNft.setBackgroundResource(R.drawable.bg_mine_my_nft)
                viewBinding.llMyWallet.setBackgroundResource(R.drawable.bg_mine_my_nft)
                viewBinding.vMidLineView.visibility = View.VISIBLE
            }


            // Each tap flips the mode and rebuilds the host's tabs on mine (page 4), which requires the host to be
            // AppMainActivity. Only the button text is updated here; the rest of the layout waits
            // for the next updateFreeTradeArea call.
            viewBinding.tabSalesFreeTrade.bindClick {
                if (isFreeTradeEnabled()) {
                    // When switching off free trade and the config switch is "0", the button hides
                    // itself, since it would not be shown in the normal layout.
                    if (AppConfigManager.instance.freeTradeAreaSwitch == "0") {
                        viewBinding.tabSalesFreeTrade.visibility = View.GONE
                    }
                    setFreeTradeEnabled(false)

                    (activity as AppMainActivity).onTradeAreaChanged(4)
                    viewBinding.tabSalesFreeTrade.text = mContext.getString(
                        R.string.free_trade_enter, AppConfigManager.instance.freePortName
                    )
                } else {
                    val isFreeAreaPopup = AppConfigManager.instance.isFreeAreaPopup
                    val freeAreaPopupContent = AppConfigManager.instance.freeAreaPopupContent

                    // With the popup configured, the mode switch and tab rebuild happen only
                    // inside the dialog's callback; otherwise they happen at once.
                    if (isFreeAreaPopup) {
                        showFreeAreaEnterDialog(
                            mContext,
                            freeAreaPopupContent
                        ) {
                            setFreeTradeEnabled(true)

                            (activity as AppMainActivity).onTradeAreaChanged(4)
                            viewBinding.tabSalesFreeTrade.text = mContext.getString(
                                R.string.free_trade_enter,
                                AppConfigManager.instance.activityPortName
                            )
                        }
                    } else {
                        setFreeTradeEnabled(true)
                        (activity as AppMainActivity).onTradeAreaChanged(4)
                        viewBinding.tabSalesFreeTrade.text = mContext.getString(
                            R.string.free_trade_enter,
                            AppConfigManager.instance.activityPortName
                        )
                    }
                }
            }
        }


        /**
         * True only when userType is exactly -100; this drives both the hidden protocol row and
         * the shorter menu list.
         */
        fun isGuest() = UserManager.instance.userType == -100

        companion object
    }
