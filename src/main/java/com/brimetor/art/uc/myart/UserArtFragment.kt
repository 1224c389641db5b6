/*
 * Shows a user's collection screen, with a collapsing header above a tab strip and a pager whose
 * pages are list fragments chosen by tab title. onViewCreated first reads the route arguments.
 * initViews then decides owner or visitor mode and sets isNftArt. setupViewPager next builds the
 * lazy tab titles from those flags, and observeUserInfo binds the visited user's profile. The
 * order matters: tabTitles is lazy, so it fixes ownerMode and isNftArt at its first access inside
 * setupViewPager. In visitor mode the app bar offset fades the header and switches the status bar
 * font, and onResume restores that font from titleShown.
 */
package com.brimetor.art.uc.myart

import art.i8.slhn.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseBindingFragment
import app.image2.ImageLoader
import app.util2.LogUtils
import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.debugLog
import app.util3.hasContent
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setFragmentTitleBarPadding
import app.util3.setSizeRatio
import app.web.ImageUrlUtils
import app.web.WebUrls
import app.util2.ClipboardUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.commonmodule.router.navigation.Navigation
import com.google.android.material.appbar.AppBarLayout
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.uc.databinding.FragUserArtBinding
import com.brimetor.art.uc.myart.data.UserInfoData
import com.brimetor.art.uc.myart.viewmodel.UserArtInfoViewModel
import app.util2.ToastUtils
import result.ApiError
import result.ApiResult
import app.util3.bindClick
import user.UserManager
import request.RequestParams
import pager.setup
import kotlin.math.abs

/**
 * 用户藏品页：展示自己或他人的数字资产、盲盒、寄售中、活动中、已售出等分页列表。
 */
@Route(path = "/module_uc/fragment/MyArtFragment")
class UserArtFragment : BaseBindingFragment<FragUserArtBinding>(FragUserArtBinding::inflate) {
    /**
     * An empty uid, or one equal to the signed-in user's id, puts the screen in owner mode in
     * initViews.
     */
    private var userId: String = ""
    /** 1=所有者，0=非所有者 */
    private var ownerMode: Int = 0
    /**
     * Only the owner branch of initViews sets this, so in visitor mode it stays false.
     */
    private var isNftArt = false
    /**
     * Starts from the "tab" argument, is clamped to a valid index in setupViewPager, and
     * afterwards follows the page the user selects.
     */
    private var currentTab: Int = 0
    private var nftType = ""
    private var userName = ""
    private var searchKey = ""
    /**
     * True while the collapsed title is shown; the 0.8 and 0.2 thresholds in the offset listener
     * flip it, and onResume reads it to choose the status bar font.
     */
    private var titleShown: Boolean = false
    /**
     * Passed with the screen width to setSizeRatio to size the top image.
     */
    private val appBarHeightRatio: Float = 1.744186f


    private val userInfoViewModel: UserArtInfoViewModel by lazy {
        ViewModelProvider(this).get(UserArtInfoViewModel::class.java)
    }

    /** Tab 标题列表，惰性初始化 */
    private val tabTitles: ArrayList<String> by lazy {
        val items = ArrayList<String>()
        items.add("数字资产")
        // Example: an owner with NFR off and free trade disabled gets five tabs: 数字资产, 盲盒, 寄售中,
        // 活动中, 已售出. A visitor with the same flags gets 数字资产, 盲盒, 已售出. An NFR owner gets 数字资产, 寄售中,
        // 已售出.
        if (!isNftArt && !isFreeTradeEnabled()) items.add("盲盒")
        if (ownerMode == 1) {
            items.add("寄售中")
            if (!isNftArt && !isFreeTradeEnabled()) items.add("活动中")
        }
        items.add("已售出")
        items
    }

    /** 记录当前选中的页面 */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is an index into tabTitles, not a content type.
            currentTab = position
            debugLog("UserArtFragment", "当前页面 index: $position")
        }
    }

    override fun onDestroyView() {
        if (hasBinding) {
            // The callback object lives with the fragment, not its view, so it is unregistered
            // here to keep a destroyed pager from being referenced; hasBinding guards against a
            // view that was never bound.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume together with the status bar font below.
        setFragmentTitleBarPadding(this, binding.toolbar)
        setFragmentTitleBarPadding(this, binding.headerLayout)

        if (ownerMode == 1) {
            setFragmentStatusBarDarkFont(this, true)
        } else {
            setFragmentStatusBarDarkFont(this, titleShown)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // === Step 1：从 arguments 读取路由参数 ===
        nftType = arguments?.getString("nftType").orEmpty()
        // A missing uid becomes an empty string, which initViews treats as owner mode.
        userId = arguments?.getString("uid").orEmpty()
        searchKey = arguments?.getString("searchKey").orEmpty()
        var tabPosition = arguments?.getString("tab")
        // A missing or non-numeric "tab" falls back to 0.
        currentTab = tabPosition?.toIntOrNull() ?: 0

        // === Step 2：初始化 UI ===
        initViews()

        // === Step 3：初始化 ViewPager ===
        setupViewPager()

        // === Step 4：监听用户信息 ===
        observeUserInfo()

    }

    /**
     * Only called in visitor mode; the result arrives through uiState in observeUserInfo.
     */
    private fun loadUserInfo() {
        val params = RequestParams.create()
        params["uid"] = userId

        userInfoViewModel.requestGoodsData(params)
    }


    /**
     * 初始化 ViewPager 及其与 TabLayout 的联动
     */
    private fun setupViewPager() {
        // Pages are picked by title rather than position, so each tab keeps its content type (0 to
        // 4) whichever tabs were left out.
        binding.viewPager.setup(
            strList = tabTitles,
            lifecycleOwner = this,
            limitCount = tabTitles.size,
            fragProvider =  { position ->
                when(tabTitles[position]) {
                    "盲盒" -> MyArtContentFragment.newInstance(isNftArt, 1, userId, ownerMode)
                    "寄售中" -> MyArtContentFragment.newInstance(isNftArt, 2, userId, ownerMode)
                    "已售出" -> MyArtContentFragment.newInstance(isNftArt, 3, userId, ownerMode)
                    "活动中" -> MyArtContentFragment.newInstance(isNftArt, 4, userId, ownerMode)
                    "数字资产" -> MyArtContentFragment.newInstance(isNftArt, 0, userId, ownerMode, searchKey)
                    else -> MyArtContentFragment.newInstance(isNftArt, 0, userId, ownerMode, searchKey)
                }
            }
        )

        // ViewPager 和 TabLayout 联动
        binding.tabLayout.setup(binding.viewPager, tabTitles)
        binding.tabLayout.setSnapOnTabClick(true)

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // 设置初始页面
        var initIndex = 0
        // Clamp example: "7" with three tabs gives index 2, and "-3" gives 0.
        if (currentTab <= 0) {
            initIndex = 0
        } else if (currentTab >= tabTitles.size) {
            initIndex = tabTitles.size - 1
        } else {
            initIndex = currentTab
        }
        // Without a smooth scroll: added by a new intent to a container already on screen, the
        // pager isn't laid out before the scroll's first frame, which then stops and leaves the
        // pager settling.
        binding.viewPager.setCurrentItem(initIndex, false)
    }

    /**
     * uiState is read with a safe call, so a null uiState attaches no observer and the profile is
     * never shown.
     */
    private fun observeUserInfo() {
        userInfoViewModel.uiState?.observe(viewLifecycleOwner, ResultObserver(
            onLoading = null,
            onSuccess = { userInfo ->
                dismissAndReleaseDialog()
                debugLog("UserArtFragment", "内容：" + userInfo.userName)
                binding.userInfo.titleText.text = userInfo.userName
                userName = userInfo.userName.orEmpty()
                binding.userInfo.subtitleText.text = userInfo.walletAddress
                ImageLoader.loadImage(
                    binding.userInfo.iconImage,
                    ImageUrlUtils.toImageUrl(userInfo.headImage),
                    isCircle = true
                )
            },
            onError = { error ->
                dismissAndReleaseDialog()
                ToastUtils.showToast(error?.message)
            }
        ))
    }

    private fun initViews() {
        val myUserId = UserManager.getInstance().getUserId()
        LogUtils.info("##### UserArt param_userid: $userId, myUserId: $myUserId")

        binding.nameText.visibility = View.GONE
        // A non-empty uid that differs from the signed-in user selects visitor mode.
        if (userId.hasContent() && myUserId != userId) {
            ownerMode = 0 // 非所有者
            loadUserInfo()
            binding.avatarImage.setImageResource(R.drawable.back_light)
            binding.idText.text = ""
            binding.userInfo.root.visibility = View.VISIBLE
        } else {
            ownerMode = 1 // 所有者
            // The nftType argument is compared as a string with the NFR_ART type's numeric value.
            isNftArt = nftType == GoodsTypeEnum.NFR_ART.type.toString()
            binding.avatarImage.setImageResource(R.drawable.back_dark)
            if (isNftArt) {
                binding.idText.text = getString(R.string.NFR_EMPTY)
                binding.nameText.visibility = View.VISIBLE
            } else binding.idText.text = getString(R.string.EMPTY)
            binding.userInfo.root.visibility = View.GONE
        }

        // 设置高度
        binding.userInfo.topImage.setSizeRatio(ScreenUtils.getScreenWidth(), appBarHeightRatio)

        // 返回键
        binding.userInfo.arrowImage.bindClick {
            // Closes the whole host activity, not just this fragment.
            hostActivity.finish()
        }

        // 复制区块链地址
        binding.userInfo.subtitleText.bindClick {
            // The toast is shown before the copy; the copied text is the displayed address,
            // trimmed.
            ToastUtils.showToast("区块链地址已复制")
            ClipboardUtils.copyToClipboard(binding.userInfo.subtitleText.text.toString().trim())
        }

        // 顶部工具栏返回键
        binding.avatarImage.bindClick {
            hostActivity.finish()
        }

        // Starts hidden; only the visitor-mode listener below raises it, so owners keep it at 0.
        binding.headerLayout.alpha = 0f
        // 添加 AppBarLayout 滚动监听
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (ownerMode == 1) return@OnOffsetChangedListener // 所有者无需处理

            if (!hasBinding) return@OnOffsetChangedListener // 视图已销毁时不处理

            val appBarHeight = binding.appBar.height.toFloat()
            val toolbarHeight = binding.headerLayout.height.toFloat()
            val tabHeight = binding.pageLayout.height.toFloat()
            val scrollRange = appBarHeight - toolbarHeight - tabHeight
            debugLog("UserArtFragment","下拉移动距离--：$verticalOffset, appbar 高度： $scrollRange")
            // Example: an app bar of 600, a header of 100 and tabs of 80 give a range of 420. An
            // offset of -378 gives 0.9 and shows the title, and -42 gives 0.1 and hides it.
            // Between 0.2 and 0.8 the state is kept and only the alpha changes.
            val progress = 1 / scrollRange * abs(verticalOffset)
            if (progress > 0.8f) {
                if (!titleShown) {
                    titleShown = true
                    setFragmentStatusBarDarkFont(this, true)
                    binding.avatarImage.setImageResource(R.drawable.back_dark)
                    // userName stays empty until the profile request succeeds.
                    binding.idText.text = userName
                }
            } else if (progress < 0.2f) {
                if (titleShown) {
                    titleShown = false
                    setFragmentStatusBarDarkFont(this, false)
                    binding.avatarImage.setImageResource(R.drawable.back_light)
                    binding.idText.text = ""
                }
            }
            // The alpha follows progress on every offset change, even when titleShown does not
            // change.
            binding.headerLayout.alpha = progress
        })

        TextViewUtil.getTextStyle(
            binding.nameText,
            color = TextViewUtil.getColor(this, R.color.MENU_TITLE),
            radius = ScreenUtils.dpToPx(30)
        )
        binding.nameText.bindClick {
            // nameText is only made visible for an NFR owner, so this link is reachable only in
            // that case.
            Navigation.navigate(hostContext, WebUrls.getVoucherRecordUrl())
        }
    }

    /**
     * Although the observer is generic in T, a success payload is always cast to UserInfoData.
     */
    class ResultObserver<T>(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((UserInfoData) -> Unit)?,
        private val onError: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<T>> {
        override fun onChanged(value: ApiResult<T>) {
            dispatchResult(value)
        }

        private fun dispatchResult(result: ApiResult<T>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> {
                    try {
                        // A payload that is not UserInfoData throws here and is reported to
                        // onError as ApiError(-1, "") instead of crashing.
                        val data = result.data as UserInfoData
                        onSuccess?.invoke(data)
                    } catch (e: Exception) {
                        // The exception's details are dropped here, so the error passed on carries
                        // code -1 and an empty message.
                        onError?.invoke(ApiError(-1, ""))
                    }
                }
                is ApiResult.Failure -> onError?.invoke(result.error)
            }
        }
    }


}
