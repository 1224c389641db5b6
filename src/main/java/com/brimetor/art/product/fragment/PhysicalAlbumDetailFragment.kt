/*
 * Shows the detail page for one physical goods item, which is either exchanged for diamonds or,
 * for brand goods whose currencyType is 1, bought with cash. onViewCreated reads the arguments,
 * then wires the views, subscribes to the view model's LiveData and requests the detail and the
 * points balance; both success handlers call bindAlbumDetail, which fills the page and sets the
 * buy button. A buy tap checks login and the operate password, then opens a quantity popup. Cash
 * brand goods go straight to a pre-order; other goods pass through a password check, whose result
 * then leads to a pre-order or an exchange. The popup's choices are kept in mutable fields that
 * later requests read.
 */
package com.brimetor.art.product.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import user.UserManager
import app.cache.AddressNavigator
import app.cache.AppConfigHolder
import app.base.BaseToolbarFragment
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.netmodule.exception.NetException
import com.brimetor.api.product.beans.PointsInfoBean
import com.brimetor.art.base.manager.DiamondManager
import com.brimetor.art.base.manager.WebViewManager
import com.brimetor.art.base.widgets.banner.StaticPagerAdapter
import com.brimetor.art.product.R
import com.brimetor.art.product.beans.GDetailUrlsDTO
import com.brimetor.art.product.beans.GUrlsDTO
import com.brimetor.art.product.beans.PhysicalAlbumDetailBean
import com.brimetor.art.product.databinding.FragmentPhysicalAlbumDetailBinding
import com.brimetor.art.product.goods.viewmodel.PointsExchangeViewModel
import com.brimetor.art.product.trade.manager.TradeManager
import com.brimetor.art.product.widgets.product.PointExchangeCountPopWindow
import diamond.DiamondTypeEnum
import app.util3.ScreenUtils
import event.EventMessage
import app.util3.computeTotal
import app.util3.debugLog
import app.util3.dp
import app.util3.formatAmount
import app.util3.hasContent
import app.util3.screenWidth
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setMargins
import app.util3.setSize
import app.util3.setSizeRatio
import app.util2.CountdownController
import app.util2.LogUtils
import app.util2.TimeUtils
import app.util2.toJsonString
import app.image2.DiamondSpanLoader
import app.image2.ImageLoader
import app.util2.JsonUtils
import app.web.ImageUrlUtils
import app.web.WebUrls
import pay.PayDialogs
import price.PriceUtils
import request.RequestParams
import router.ArouterNavigator
import router.orderUrl
import app.account.LoginChecker
import app.util2.ToastUtils
import kotlin.math.max

/**
 * 实物拍品详情
 */
@Route(path = "/module_product/fragment/physicalAlbumDetailFragment")
class PhysicalAlbumDetailFragment :
    BaseToolbarFragment<FragmentPhysicalAlbumDetailBinding>(FragmentPhysicalAlbumDetailBinding::inflate) {

    /**
     * Set only in bindAlbumDetail; the banner adapter reads it on every call, so the banner has
     * zero pages until the detail arrives.
     */
    var bannerUrls: List<GUrlsDTO>? = null
        private set
    /**
     * The last detail received. The points-info handler rebinds from it, and the password dialog
     * and buy click read diamondType and limits from it.
     */
    var detailBean: PhysicalAlbumDetailBean? = null
    /**
     * At most one countdown runs: startSaleCountdown cancels the previous one, and onDestroy
     * cancels the last.
     */
    private var countDownTimer: CountdownController? = null
    /**
     * Set before sending the user to the security center; onResume posts event 10001034 once and
     * clears it.
     */
    private var needRefresh: Boolean = false
    /**
     * Taken from the "goodsId" argument; it is empty when the argument is absent.
     */
    private var goodsId: String = ""
    /**
     * From the "isExchanged" argument. A value of 1 makes the button read "已兑换" and stay disabled,
     * whatever the stock is.
     */
    private var exchangedFlag: Int? = 0
    /**
     * Chooses the detail endpoint, the price source, whether freight and the brand layout show,
     * and which request follows password verification.
     */
    var isBrandGoods: Boolean = false
        private set

    private val pointsExchangeViewModel by lazy { ViewModelProvider(this)[PointsExchangeViewModel::class.java] }

    /**
     * Created on first use and reused for both the cash-buy popup and the exchange popup.
     */
    private val countPopWindow by lazy { PointExchangeCountPopWindow(hostContext) }

    /**
     * Address chosen in the popup; submitExchange sends it only when it has content.
     */
    private var addressId: String? = ""
    /**
     * Quantity confirmed in the popup; it is sent as the string "num" with the exchange.
     */
    private var buyNum: Int? = 1

    // 实物领取 -- 信息
    private var shippingAddress: String? = ""
    /**
     * Seeded from the default address and replaced through onAddressChanged; passed back into the
     * popup the next time it opens.
     */
    private var addressSummary: CharSequence? = ""
    /**
     * Quantity used only by the brand-goods pre-order after the password is verified.
     */
    private var selectedCount: Int = 0
    /**
     * Holds the result of computeTotal(count, price, freight) for brand goods, not the raw
     * freight, and is passed to the pre-order as is.
     */
    private var freight: String? = ""

    private fun showLoading() = showProgress()

    private fun dismissLoading() = dismissDialog()

    /**
     * Bridges PayDialogs and the view model. The dialog hands over its info through setDialogInfo,
     * and getDialogInfo throws if none has been set, so the password result handlers only work
     * after the password dialog has been shown.
     */
    private val passwordCallback = object : PayDialogs.PayDialogCallback {
        private var currentInfo: PayDialogs.PayDialogInfo? = null

        override fun getDialogInfo(): PayDialogs.PayDialogInfo = currentInfo!!

        override fun setDialogInfo(callback: PayDialogs.PayDialogInfo) {
            currentInfo = callback
        }

        // needRefresh makes onResume post the refresh event when the user comes back from setting
        // a password.
        override fun onSetPassword() {
            needRefresh = true
            WebViewManager.getInstance().openSecurityCenter(hostContext)
        }

        // The check result does not come back here; it arrives in the consignPasswordResult
        // observer.
        override fun onPasswordInput(pwd: String) {
            showLoading()
            // 校验操作密码
            pointsExchangeViewModel.checkConsignPassword(pwd)
        }
    }


    /**
     * Returns silently when login fails. It is called with an empty password from the cash-buy
     * popup and with the verified value after a password check.
     */
    private fun createProductPreOrder(
        context: Context,
        goodsId: String?,
        num: Int,
        freight: String?,
        operatePwd: String
    ) {
        // 直购类型的品牌联名商品
        if (!LoginChecker.checkLogin()) return
        // The context is cast to FragmentActivity, so callers must pass the hosting activity
        // (hostContext).
        TradeManager().createPreOrder(
            context as FragmentActivity,
            goodsId,
            num,
            freight,
            operatePwd
        ) {
            // Ends the loading shown by the password flow once the pre-order call reports back.
            dismissLoading()
        }
    }

    /**
     * 拼接兑换数额与钻石图标后展示操作密码输入框
     */
    private fun showPasswordDialog(info: String?) {
        // Any exception while building the text is printed, and no dialog is shown.
        try {
            // The formatted amount gets a 27dp size and an orange colour across its whole length.
            val formatNum = PriceUtils.formatPrice(info)
            val spannableText = SpannableStringBuilder(formatNum)
            spannableText.setSpan(
                AbsoluteSizeSpan(ScreenUtils.dpToPx(27f)),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText.setSpan(
                ForegroundColorSpan(Color.parseColor("#EB602E")),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Two spaces: the first is replaced by the diamond span when the icon loads, and the
            // second stays as a gap before the amount. If the span is null, both spaces remain.
            val ssbContent = SpannableStringBuilder("  ")

            // 添加钻石
            val diamondType = detailBean?.diamondType ?: 0
            // diamondType defaults to 0 when the detail or its type is missing.
            val diamondIcon = DiamondTypeEnum.fromType(diamondType).iconUrl
            // The dialog opens inside the load callback, so it appears only after the icon has
            // resolved or failed.
            DiamondSpanLoader.load(context, diamondIcon, 32.dp) {
                it?.let { span ->
                    ssbContent.replace(0, 1, span)
                }
                ssbContent.append(spannableText)
                PayDialogs.showPasswordInputDialog(
                    hostContext,
                    ssbContent,
                    passwordCallback
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false and shows a two-button prompt when the user has no operate password.
     * Confirming the prompt opens the security center and sets needRefresh, so the page refreshes
     * on return.
     */
    private fun checkOperatePassword(): Boolean {
        if (!UserManager.instance.hasOperatePassword()) {
            PayDialogs.showTwoButtonDialog(
                hostContext,
                "为了您的账户安全，请您设置操作密码后再进行钻石兑换",
                "点击\"去设置\"进入\"操作密码\"页面设置操作密码",
                null
            ) {
                needRefresh = true
                WebViewManager.getInstance().openSecurityCenter(hostContext)
            }
            return false
        }
        return true
    }

    /**
     * consignUuid is the value returned by the password check. Params are id, diamondType (0 by
     * default), num, consignUuId and, if it is non-empty, addressId. The result arrives in the
     * exchangeResult observer.
     */
    private fun submitExchange(consignUuid: String) {
        showLoading()
        val diamondType = detailBean?.diamondType ?: 0

        val params: MutableMap<String, Any?> = RequestParams.create()
        params["id"] = goodsId
        params["diamondType"] = diamondType
        params["num"] = buyNum?.toString()
        params["consignUuId"] = consignUuid
        if (addressId.hasContent()) {
            params["addressId"] = addressId
        }
        pointsExchangeViewModel.exchangePhysicalAlbum(params)
    }

    /**
     * Inflated without a parent, so the image gets explicit match-parent layout params and 44dp
     * padding on every side.
     */
    private fun createBannerPicView(): View {
        val view =
            LayoutInflater.from(hostContext).inflate(R.layout.item_banner_pic, null)
        val mAdImg: AppCompatImageView = view.findViewById(R.id.iv_banner_pic)
        mAdImg.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mAdImg.setPadding(44.dp, 44.dp, 44.dp, 44.dp)
        return view
    }

    /**
     * Brand goods go to a pre-order with selectedCount and the freight total; all other goods
     * submit an exchange. The dialog is told of success right after the request starts, not after
     * it finishes.
     */
    private fun onPasswordVerified(payPwd: String) {
        if (isBrandGoods) {
            // 直接购买 预下单
            createProductPreOrder(hostContext, detailBean?.id, selectedCount, freight, payPwd)
        } else {
            // 走兑换流程
            submitExchange(payPwd)
        }
        passwordCallback.getDialogInfo().onSuccess()
    }

    /**
     * Passes the server message to the open password dialog so it can show the error.
     */
    private fun reportPasswordError(message: String?) {
        // 密码错误
        passwordCallback.getDialogInfo().onError(message)
    }

    /**
     * Detail and balance are requested first; the default address loads alongside them so the
     * popup can be prefilled.
     */
    private fun loadData() {
        requestExchangeDetail()
        initDefaultShipAddress()
    }

    private fun initDefaultShipAddress() {
        // Nothing happens when AppConfigHolder.config is null.
        AppConfigHolder.config?.getDefaultAddress(hostActivity) { receiver, phone, province, city, district ->
            val hasAddress = receiver.hasContent() && phone.hasContent()
                    && province.hasContent() && city.hasContent() && district.hasContent()
            // The summary is built from the phone and the three regions; the receiver name is kept
            // separately in shippingAddress.
            val addressInfo = AddressNavigator.buildReceiverText(
                phone,
                province,
                city,
                district
            )
            // Both fields are cleared unless all five parts have content, so a partial default
            // address shows as none.
            shippingAddress = if (hasAddress) receiver else ""
            addressSummary = if (hasAddress) addressInfo else ""
        }
    }

    /**
     * All four observers use the fragment as lifecycle owner, and each dismisses the loading
     * dialog first.
     */
    private fun observeLiveData() {
        pointsExchangeViewModel.albumDetail?.observe(
            this,
            ResultObserver<PhysicalAlbumDetailBean?>(onSuccess = { data, isCached ->
                dismissLoading()
                if (data != null) {
                    LogUtils.info("###### 实物商品详情 success_data: ${data.toJsonString()}")
                    detailBean = data
                    // bindAlbumDetail reads the diamond balance from UserManager, which the
                    // pointsInfo observer may fill before or after this.
                    bindAlbumDetail(data)
                } else {
                    ToastUtils.showToast("获取数据失败，请重试")
                }
            }, onError = { error ->
                dismissLoading()
                LogUtils.info("###### 实物商品详情 fail_status: ${error.toJsonString()}")

                var isSellOut = false
                val code = error?.code
                if (code != null && code == -1) {
                    // Error code -1 is treated as sold out and shows no toast; any other code
                    // shows the server message.
                    isSellOut = true
                }
                if (!isSellOut) {
                    ToastUtils.showToast(error?.message)
                }
            })
        )

        // Stores the balance as a diamond map in UserManager, then rebinds from detailBean, so the
        // button state stays right whichever response comes first. If the detail has not arrived,
        // bindAlbumDetail does nothing.
        pointsExchangeViewModel.pointsInfo?.observe(
            this,
            ResultObserver<PointsInfoBean?>(onSuccess = { data, isCached ->
                dismissLoading()
                LogUtils.info("###### 我的钻石信息详情 success_data: ${data.toJsonString()}")
                data?.let {
                    val diamondMap = DiamondManager.instance.toDiamondMap(it)
                    UserManager.instance.diamondMap = diamondMap
                }
                bindAlbumDetail(detailBean)
            }, onError = { error ->
                dismissLoading()
                LogUtils.info("###### 我的钻石信息详情 fail_status: ${error.toJsonString()}")

                var isLogout = false
                val code = error?.code
                if (code != null && code == 127) {
                    // Error code 127 shows no toast; any other code shows the filtered message.
                    isLogout = true
                }
                if (!isLogout) {
                    ToastUtils.showToast(NetException.filterErrorMsg(error?.message))
                }
            })
        )

        // On success the returned value, or "" if it is null, goes to onPasswordVerified as the
        // password or consignUuid for the next request.
        pointsExchangeViewModel.consignPasswordResult?.observe(
            this,
            ResultObserver<String?>(onSuccess = { data, isCached ->
                dismissLoading()
                LogUtils.info("###### 校验操作密码 success_data: ${data.toJsonString()}")
                onPasswordVerified(data ?: "")
            }, onError = { error ->
                dismissLoading()
                LogUtils.info("###### 校验操作密码 fail_status: ${error.toJsonString()}")
                reportPasswordError(error?.message)
            })
        )

        // The success value is taken as the order id for the result page.
        pointsExchangeViewModel.exchangeResult?.observe(
            this,
            ResultObserver<String?>(onSuccess = { data, isCached ->
                dismissLoading()
                LogUtils.info("###### 兑换实物 success_data: ${data.toJsonString()}")
                // 兑换成功
                onExchangeSuccess(data ?: "")

            }, onError = { error ->
                dismissLoading()
                LogUtils.info("###### 兑换实物 fail_status: ${error.toJsonString()}")
                ToastUtils.showToast(error?.message)
            })
        )
    }


    /**
     * Titles, banner, buy button and scroll behaviour are set here, before any data arrives.
     */
    private fun initView() {
        // 导航栏配置
        titleView?.apply {
            // The title starts hidden and empty; bindAlbumDetail fills it, and the scroll listener
            // shows it.
            text = ""
            visibility = View.INVISIBLE
            this.setMargins(start = 90.dp, end = 90.dp)
        }

        // The action text opens the service URL in the common web activity. bindAlbumDetail makes
        // it visible only when currencyType is 0.
        actionText?.apply {
            text = "兑换须知"
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_exchange_tip)
            setPadding(9.dp, 0.dp, 9.dp, 0.dp)
            setTextColor(Color.parseColor("#208EF4"))
            textSize = 13f
            setMargins(end = 20.dp)
            setSize(70.dp.toFloat(), 27.dp.toFloat())

            this.setOnClickListener {
                val url = WebUrls.getServiceUrl()
                val bundle = Bundle()
                bundle.putString("url", url)
                ArouterNavigator.navigate(
                    hostContext,
                    "/module_x5_web/activity/commonWebActivity",
                    bundle
                )
            }
        }

        // 轮播区域宽高与屏宽一致
        val realScreenWidth = ScreenUtils.getRealScreenWidth(hostContext)
        // Makes the banner area square, as wide as the real screen width.
        binding.flBanner.setSizeRatio(realScreenWidth, 1F)
        val mViewPager = binding.bannerView
        mViewPager.setHintView(null)
        // Clips the pager to a rectangle with 2dp rounded corners.
        mViewPager.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, 2.dp.toFloat())
            }
        }
        mViewPager.clipToOutline = true
        mViewPager.setAutoPlay(false)
        // The adapter reads bannerUrls on each call; bindAlbumDetail notifies it after replacing
        // the list.
        mViewPager.setAdapter(object : StaticPagerAdapter() {
            override fun getView(container: ViewGroup?, position: Int): View? {
                val view = createBannerPicView()
                ImageLoader.loadSimple(
                    view.findViewById<ImageView>(R.id.iv_banner_pic),
                    bannerUrls?.get(position)?.url ?: ""
                )
                return view
            }

            override fun getCount(): Int {
                return bannerUrls?.size ?: 0
            }
        })

        mViewPager.setOnBannerChangedListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Shows a 1-based index, e.g. position 2 of 5 shows "3/5". The index is hidden
                // when there are 0 or 1 pages.
                val pageCount = bannerUrls?.size ?: 0
                if (pageCount > 1) {
                    binding.tvPageIndex.text = "${position + 1}/$pageCount"
                    binding.tvPageIndex.visibility = View.VISIBLE
                } else {
                    binding.tvPageIndex.visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Every tap goes through onBuyClick, which checks login and the password first.
        binding.tvBuy.setOnClickListener { onBuyClick(it) }

        // 滚动超过 50dp 时显示标题
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY >= ScreenUtils.dpToPx(50f)) {
                    titleView?.visibility = View.VISIBLE
                } else {
                    titleView?.visibility = View.INVISIBLE
                }
            }
        )
    }


    /**
     * Brand goods use the brand detail endpoint, and other goods the album endpoint. The points
     * balance is always requested afterwards, and both responses rebind the page.
     */
    private fun requestExchangeDetail() {
        showLoading()
        if (!goodsId.hasContent()) {
            goodsId = ""
        }
        val params: Map<String, Any?> = RequestParams.create()
        if (isBrandGoods) {
            pointsExchangeViewModel.loadPhysicalBrandGoodsDetail(goodsId, params)
        } else {
            pointsExchangeViewModel.loadPhysicalAlbumDetail(goodsId, params)
        }
        // The balance is fetched even for cash goods, because updateBuyButton compares it with the
        // unit price.
        pointsExchangeViewModel.loadPointsInfo()
    }

    /**
     * Opens the order page with refresh flags and targetFrom 1003, posts event 10001008 and closes
     * this activity. A null order id becomes an empty string.
     */
    private fun openExchangeResult(orderId: String?) {
        val bundle = Bundle().apply {
            putBoolean("isRefreshMineInfo", true)
            putInt("targetFrom", 1003)
        }
        Navigation.navigate(
            hostContext,
            orderUrl(orderId.orEmpty()),
            bundle = bundle
        )

        EventBus.getDefault().post(EventMessage<Any>(10001008))
        // 关闭拍品详情页
        hostActivity.finish()
    }

    private fun onExchangeSuccess(orderId: String) {
        openExchangeResult(orderId)
    }

    /**
     * A null detail leaves the page unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun bindAlbumDetail(albumDetail: PhysicalAlbumDetailBean?) {
        if (albumDetail != null) {
            // 标题
            titleView?.text = albumDetail.name

            var priceText: String? = ""
            // For brand goods, currencyType 1 shows "¥" plus the cash price and hides both diamond
            // icons, and 0 shows the point price with the icons. Any other type leaves the price
            // empty and the icons unchanged. Non-brand goods show the price only when it has
            // content.
            if (isBrandGoods) {
                // 联名商品
                when (albumDetail.currencyType) {
                    1 -> {
                        // 直购
                        binding.ivPriceDiamond.visibility = View.GONE
                        binding.ivBottomDiamond.visibility = View.GONE

                        priceText = "¥" + PriceUtils.formatPrice(albumDetail.cashPrice)
                    }

                    0 -> {
                        // 走兑换
                        priceText = PriceUtils.formatPrice(albumDetail.pointPrice)
                        binding.ivPriceDiamond.visibility = View.VISIBLE
                        binding.ivBottomDiamond.visibility = View.VISIBLE
                    }
                }
            } else {
                // 普通商品
                if (albumDetail.price.hasContent()) {
                    priceText = PriceUtils.formatPrice(albumDetail.price)
                    binding.ivPriceDiamond.visibility = View.VISIBLE
                    binding.ivBottomDiamond.visibility = View.VISIBLE
                }
            }

            // The info block shows only when both its title and its content are present.
            val canSaleTime = albumDetail.infoTitle.hasContent() && albumDetail.infoContent.hasContent()
            if (canSaleTime) {
                binding.llInfo.visibility = View.VISIBLE
                binding.tvInfoTitle.text = albumDetail.infoTitle
                binding.tvInfoContent.text = albumDetail.infoContent
            } else {
                binding.llInfo.visibility = View.GONE
            }

            // 总发行量
            binding.tvTotalNum.text = albumDetail.totalNum.toString()
            // 剩余量
            val residue = (albumDetail.totalNum ?: 0) - (albumDetail.saleNum ?: 0)
            // This uses the unclamped remainder, so oversold goods would show a negative number
            // here.
            binding.tvRemainNum.text = residue.toString()
            // 价格
            binding.tvPrice.text = priceText
            // 钻石类型
            binding.ivPriceDiamond.setDiamondType(albumDetail.diamondType)
            // 名称
            binding.tvName.text = albumDetail.name
            val remainingNum = (albumDetail.totalNum ?: 0) - (albumDetail.saleNum ?: 0)
            val clampedRemainingNum = max(0, remainingNum)
            // Clamped at 0 for the tip and the button. For example, total 100 and sold 95 give 5,
            // so "仅剩5份" shows for non-brand goods; 0 or more than 10 hides the tip.
            val showLowStock = clampedRemainingNum in 1..10
            binding.tvStockTip.text = if (showLowStock) "仅剩${clampedRemainingNum}份" else ""
            binding.tvStockTip.visibility = if (showLowStock && !isBrandGoods) View.VISIBLE else View.GONE

            // 轮播图
            bannerUrls = albumDetail.gUrls

            // 更新页码
            val pageCount = bannerUrls?.size ?: 0
            // Resets the indicator to the first page, since the adapter restarts with the new
            // list.
            if (pageCount > 1) {
                binding.tvPageIndex.text = "1/$pageCount"
                binding.tvPageIndex.visibility = View.VISIBLE
            } else {
                binding.tvPageIndex.visibility = View.INVISIBLE
            }
            // 通知轮播刷新
            binding.bannerView.viewPager.adapter?.notifyDataSetChanged()

            // 加载详情图
            val detailJson = albumDetail.gDetailUrls.orEmpty()
            // gDetailUrls is a JSON string holding the URL and size. An empty string leaves the
            // image view as it is, and a parse failure or a size that is not positive hides it.
            if (detailJson.isNotEmpty()) {
                val detailCfg = try {
                    JsonUtils.parseObject(detailJson, GDetailUrlsDTO::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (detailCfg != null) {
                    val detailUrl = ImageUrlUtils.toImageUrl(detailCfg.url.orEmpty())
                    val w = detailCfg.width ?: 0
                    val h = detailCfg.height ?: 0
                    if (w > 0 && h > 0) {
                        binding.ivDetail.visibility = View.VISIBLE
                        // The width is the screen minus 30dp. The ratio is width/height, e.g.
                        // 750×1500 gives 0.5.
                        val targetWidth = screenWidth().toFloat() - 30.dp
                        val targetHeight = detailCfg.width?.toFloat()?.div(detailCfg.height!!.toFloat())

                        binding.ivDetail.setSizeRatio(targetWidth, targetHeight!!)
                        ImageLoader.loadRounded(binding.ivDetail, detailUrl, 2.dp)

                    } else {
                        binding.ivDetail.visibility = View.GONE
                    }
                } else {
                    binding.ivDetail.visibility = View.GONE
                }
            }

            // The bottom bar repeats the same price text and diamond type as the header.
            binding.tvBottomPrice.text = priceText
            // 价格前的钻石币种类型
            binding.ivBottomDiamond.setDiamondType(albumDetail.diamondType)

            // 运费展示
            val formattedFreight = albumDetail.freight.formatAmount()
            // Freight shows only for brand goods whose formatted amount is non-empty.
            if (formattedFreight.hasContent() && isBrandGoods) {
                binding.tvFreight.visibility = View.VISIBLE
                binding.tvFreight.text = "+ 运费 ¥$formattedFreight"
            } else {
                binding.tvFreight.visibility = View.GONE
            }

            // 联名商品展示
            if (isBrandGoods) {
                // The brand layout is shown only for brand goods and hidden for all others.
                binding.layoutBrand.visibility = View.VISIBLE
            } else {
                binding.layoutBrand.visibility = View.GONE
            }

            // Login and balance are captured now, and the countdown's onFinish reuses these
            // captured values.
            val isLogin = UserManager.instance.isLogin()
            var whiteUserPrompt = albumDetail.whiteUserPrompt

            val diamondType = albumDetail.diamondType
            val diamondCount = UserManager.instance.getDiamondCount(diamondType)
            val unitPrice = if (isBrandGoods) {
                when (albumDetail.currencyType) {
                    // Brand prices are formatted before parsing, so the button compares the same
                    // value the page shows.
                    1 -> PriceUtils.parseDouble(PriceUtils.formatPrice(albumDetail.cashPrice))
                    0 -> PriceUtils.parseDouble(PriceUtils.formatPrice(albumDetail.pointPrice))
                    else -> 0.0
                }
            } else {
                PriceUtils.parseDouble(albumDetail.price)
            }
            // A null canBuyNum counts as 0, which makes a logged-in user see the no-qualification
            // text.
            val maxBuyCount = albumDetail.canBuyNum ?: 0
            val diamondMallPayType = albumDetail.currencyType
            val buyType = albumDetail.buyType
            // The action text is never hidden here, only shown for currencyType 0.
            if (diamondMallPayType == 0) {
                actionText?.visibility = View.VISIBLE
            }
            val startSaleTime = albumDetail.startTime ?: 0L
            // With no start time the remaining time is 0, so the button is set at once.
            val leftMillis = if (startSaleTime > 0L) {
                startSaleTime - System.currentTimeMillis()
            } else {
                0L
            }
            // A countdown starts only for buyType 0 with more than one second left. Each tick
            // shows "即将开售(time)" and keeps the button disabled; on finish the normal button state
            // is applied.
            if (buyType == 0 && leftMillis > 1000L) {
                startSaleCountdown(leftMillis, object : CountdownController.CountdownListener {
                    override fun onTick(leftTime: Long) {
                        val time = TimeUtils.formatDurationShort(leftTime / 1000).toString()
                        binding.tvBuy.text = String.format("即将开售(%1\$s)", time)
                        binding.tvBuy.isEnabled = false
                    }

                    override fun onFinish() {
                        updateBuyButton(
                            isLogin,
                            diamondType,
                            diamondCount,
                            unitPrice,
                            clampedRemainingNum,
                            maxBuyCount,
                            diamondMallPayType,
                            whiteUserPrompt,
                            buyType
                        )

                    }
                })
            } else {
                // 按钮
                updateBuyButton(
                    isLogin,
                    diamondType,
                    diamondCount,
                    unitPrice,
                    clampedRemainingNum,
                    maxBuyCount,
                    diamondMallPayType,
                    whiteUserPrompt,
                    buyType
                )
            }
            // The button is made visible after either path has set its text.
            binding.tvBuy.visibility = View.VISIBLE
        }
    }

    /**
     * 更新抢购按钮状态与文案
     */
    private fun updateBuyButton(
        isLogin: Boolean,
        diamondType: Int?,
        diamondCount: Double,
        unitPrice: Double,
        remainingNum: Int,
        maxBuyCount: Int,
        diamondMallPayType: Int?,
        whiteUserPrompt: String?,
        buyType: Int?
    ) {

        // 钻石类型
        val diamondTypeEnum = DiamondTypeEnum.fromType(diamondType ?: 0)

        // 是否已兑换
        if (exchangedFlag == 1) {
            // Already exchanged takes precedence over every other state.
            binding.tvBuy.text = "已兑换"
            binding.tvBuy.isEnabled = false
        } else {
            // Checks run in this order: sold out, buyType 2 (coming soon), then a whitelist
            // prompt, then eligibility and balance.
            if (remainingNum <= 0) {
                binding.tvBuy.text = "已售罄"
                binding.tvBuy.isEnabled = false
            } else if (buyType == 2) {
                binding.tvBuy.text = "敬请期待"
                binding.tvBuy.isEnabled = false
            } else {
                if (whiteUserPrompt.hasContent()) {
                    // The server's whitelist prompt replaces the button text and disables the
                    // button.
                    binding.tvBuy.text = whiteUserPrompt
                    binding.tvBuy.isEnabled = false
                } else {
                    // && binds tighter than ||, so this passes for brand goods not paid in
                    // diamonds, for a logged-out user, or when the balance is positive and the
                    // price is not positive or is covered. For example, price 100 fails with a
                    // balance of 80 and passes with 120.
                    if (isBrandGoods && diamondMallPayType != 0 || !isLogin || (diamondCount > 0.0 && (unitPrice <= 0.0 || diamondCount >= unitPrice))) {
                        // Logged-out users skip this check, so their tap leads to login.
                        if (isLogin && maxBuyCount <= 0) {
                            binding.tvBuy.text = if (diamondMallPayType == 0) "您无兑换资格" else "您无购买资格"
                            binding.tvBuy.isEnabled = false
                        } else {
                            // "立即购买" is shown only for currencyType 1; everything else says
                            // exchange.
                            binding.tvBuy.text = if (diamondMallPayType == 1) "立即购买" else "立即兑换"
                            binding.tvBuy.isEnabled = true
                        }
                    } else {
                        // The diamond type's label plus "不足"; String.format is given no arguments.
                        binding.tvBuy.text = String.format(diamondTypeEnum.label + "不足")
                        binding.tvBuy.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * 点击兑换/购买：未登录先去登录，未设置操作密码先去设置，再展示数量弹窗
     */
    private fun onBuyClick(view: View?) {

        // 用户未登录
        if (!UserManager.instance.isLogin()) {
            // Opens login and stops, so no popup opens for logged-out users.
            ArouterNavigator.navigate(hostContext, "/module_uc/activity/loginActivity")
            return
        }
        // 校验操作密码
        if (!checkOperatePassword()) return

        // Does nothing when the detail has not loaded yet.
        showPointExchangeCountDialog(detailBean)
    }

    /**
     * Status-bar font is set on every resume; the refresh event fires only once per return from
     * the security center.
     */
    override fun onResume() {
        super.onResume()
        setFragmentStatusBarDarkFont(true)
        if (needRefresh) {
            needRefresh = false
            EventBus.getDefault().post(EventMessage<Any>(10001034))
        }
    }

    /**
     * Arguments are read before any setup. Observers are registered before loadData so no response
     * is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goodsId = arguments?.getString("goodsId").orEmpty()
        // getInt returns 0 when "isExchanged" is absent.
        exchangedFlag = arguments?.getInt("isExchanged") ?: 0
        isBrandGoods = arguments?.getBoolean("isBrandGoods", false) ?: false
        LogUtils.info("##### 实物商品详情页  goodsId: $goodsId")

        initView()
        observeLiveData()
        loadData()
    }


    private fun showPointExchangeCountDialog(data: PhysicalAlbumDetailBean?) {
        if (data == null) return

        // Only buyFlag 1 with both stock and canBuyNum above 1 allows more than one, capped at the
        // smaller value. For example, canBuyNum 5 and stock 3 give 3, and stock 1 or any other
        // buyFlag gives 1.
        var maxNum = data.canBuyNum ?: 0
        val residue = max((data.totalNum ?: 0) - (data.saleNum ?: 0), 0)
        //最大可购最大库存
        maxNum =
            if (data.buyFlag == 1 && residue > 1 && maxNum > 1) if (residue > maxNum) maxNum else residue else 1

        val diamondType = data.diamondType
        val orderType: Int? = data.currencyType
        // A null currencyType counts as 0, i.e. not cash.
        val isCashPayment = (orderType ?: 0) == 1
        val goodsFreight = data.freight ?: ""
        // 单位兑换价格
        val price = if (isBrandGoods) {
            if (data.currencyType == 1) {
                PriceUtils.parseDouble(PriceUtils.formatPrice(data.cashPrice))
            } else if (data.currencyType == 0) {
                PriceUtils.parseDouble(PriceUtils.formatPrice(data.pointPrice))
            } else {
                0.0
            }
        } else {
            PriceUtils.parseDouble(data.price)
        }

        // The balance is passed to the exchange popup; the cash popup does not receive it.
        val userDbCount = UserManager.instance.getDiamondCount(diamondType)

        // Cash brand goods skip the password dialog: confirming creates the pre-order directly
        // with an empty password.
        if (isBrandGoods && isCashPayment) {
            // 直购联名商品
            val imgUrl = if (bannerUrls.hasContent()) bannerUrls!![0].url else ""
            // The first banner image is the popup thumbnail, or "" when there is none.
            countPopWindow.showAmountBuyDialog(
                detailBean?.name, imgUrl, maxNum, maxNum, data.cashPrice, goodsFreight, true,
                shippingAddress, addressSummary, object : PointExchangeCountPopWindow.AmountCallback {
                    override fun requestAddress(
                        canManage: Boolean,
                        callback: PointExchangeCountPopWindow.AddressCallback
                    ) {
                        // The selected address is turned into a summary from name, phone, city and
                        // detail before going back to the popup.
                        AddressNavigator.openAddressPage(hostContext) { selectedAddressId, name, phone, city, detail ->
                            callback.onAddressSelected(selectedAddressId, AddressNavigator.buildReceiverText(name, phone, city, detail))
                        }
                    }

                    // The parameter shadows the field, so the qualified this is needed to store
                    // the summary.
                    override fun onAddressChanged(newAddressId: String?, addressSummary: CharSequence?) {
                        shippingAddress = newAddressId
                        this@PhysicalAlbumDetailFragment.addressSummary = addressSummary
                    }

                    override fun onConfirm(addressId: String?, count: Int) {
                        this@PhysicalAlbumDetailFragment.addressId = addressId
                        selectedCount = count
                        buyNum = count
                        // The total is computed from the count, the cash price and the freight.
                        freight = computeTotal(count, data.cashPrice, goodsFreight)

                        debugLog("brand_goods_tag", "运费：$goodsFreight, 总金额：$freight")
                        createProductPreOrder(hostContext, detailBean?.id, count, freight, "")
                    }
                }
            )
        } else {
            // 线下兑换
            countPopWindow.showDialog(maxNum, maxNum, price, userDbCount,
                true, shippingAddress, addressSummary, diamondType,
                object : PointExchangeCountPopWindow.AmountCallback {
                    override fun requestAddress(
                        canManage: Boolean,
                        callback: PointExchangeCountPopWindow.AddressCallback
                    ) {
                        // Same address picking as the cash popup.
                        AddressNavigator.openAddressPage(hostContext) { selectedAddressId, name, phone, city, detail ->
                            callback.onAddressSelected(selectedAddressId, AddressNavigator.buildReceiverText(name, phone, city, detail))
                        }
                    }

                    override fun onAddressChanged(newAddressId: String?, summary: CharSequence?) {
                        shippingAddress = newAddressId
                        addressSummary = summary
                    }

                    // Stores the choice. Brand goods paid in points also compute the total now,
                    // because onPasswordVerified sends it with the pre-order.
                    override fun onConfirm(address: String?, count: Int) {
                        addressId = address
                        buyNum = count
                        // 兑换实物商品 -- 校验登录操作密码
                        if (isBrandGoods) {
                            selectedCount = count
                            freight = computeTotal(count, data.pointPrice, goodsFreight)
                        }
                        // For example, price 12.5 times 3 is 37.5, which the password dialog
                        // formats and shows next to the diamond icon.
                        val total = price * count
                        showPasswordDialog(total.toString())
                    }
                })
        }
    }


    /**
     * Cancels any running countdown. A non-positive time calls onFinish at once; otherwise the
     * countdown ticks every 1000ms.
     */
    private fun startSaleCountdown(leftMillis: Long, listener: CountdownController.CountdownListener?) {
        countDownTimer?.cancelTimer()
        if (leftMillis <= 0L) {
            listener?.onFinish()
            return
        }

        countDownTimer = CountdownController(leftMillis, 1000L, listener)
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it cannot update views after the fragment is destroyed.
        countDownTimer?.cancelTimer()
    }
}
