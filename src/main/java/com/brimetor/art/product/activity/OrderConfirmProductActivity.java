/*
 * Drives an order confirmation screen for one product: it reads the product detail from
 * PrefixedStore and the intent extras, picks one payment channel, shows rows for creator, item
 * number, wallet, optional shipping address and amount, and submits a pre-order through
 * PreOrderConfirmPresenter. initData posts delayed tasks on MainThreadHelper that load the user
 * wallet after 50ms and the payment channel list after 100ms or 500ms. The presenter answers
 * through the view callbacks showUserInfo, showPayChannels, showError, setSubmitting and
 * onOrderIdReady. When an order URL arrives, the screen opens the order page and finishes.
 * onDestroy removes each kind of task the class posts.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import app.common.DialogHelper;
import app.common.FontLoader;
import app.common.MainThreadHelper;
import app.common.ProtocolTips;
import app.common.StringMasker;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.ClipboardUtils;
import app.util3.ScreenUtils;
import app.util3.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.pay.PayChannelPickView;
import com.brimetor.art.base.widgets.pay.PayChannelSceneEnum;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;
import com.brimetor.art.product.viewhandler.ActionRowItem;
import com.brimetor.art.product.widgets.ProductOprateBottomPanel;
import com.libs.platform.sdk.manager.GeeTestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.prefs.PrefixedStore;

import app.util2.JsonUtils;
import app.util2.LogUtils;

import app.common.MainThreadHelper;
import app.account.LoginChecker;
import app.util2.ToastUtils;

import app.util.ClassifyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.pelnovel.resell.PreOrderConfirmPresenter;

import user.UserManager;

import app.util3.ContextKt;
import app.util3.ScreenUtils;
import app.util3.ImmersionKt;

import mvp.BaseMvpActivity;

import app.pay.PayChannelListener;

import app.web.ImageUrlUtils;

import router.RouterKt;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import calvotia.AppRouter;

import app.image2.ImageLoader;

import app.config.PayChannelCache;


import router.ArouterNavigator;

/**
 * [已废弃] 订单确认页（老版本）
 *
 * <p>支付流程：
 * 1. 用户选择支付方式
 * 2. 用户勾选协议并点击"立即购买"
 * 3. 提交预支付订单，返回订单地址
 * 4. 根据订单地址跳转至订单详情</p>
 */
@Deprecated
@Route(path = "/module_product/activity/productOrderConfirmActivity")
public class OrderConfirmProductActivity extends BaseMvpActivity<PreOrderConfirmPresenter, PreOrderConfirmPresenter.PreOrderConfirmView> implements PreOrderConfirmPresenter.PreOrderConfirmView {

    // ==================== 传入参数 ====================

    /** 拍品 ID */
    public String mAlbumId = "";
    /** 商品 ID */
    public String mGoodsId = "";
    /** 商品编号 */
    public String mGoodsNum = "";
    /** 商品来源（"1" 时不展示商品编号） */
    public String mGoodsOrigin = "0";
    /** 购买数量（默认 1） */
    public int mBuyCount = 1;
    /** 拍品类型 */
    public int mAlbumType = 0;

    // ==================== 用户信息 ====================

    /** 用户钱包地址 */
    public CharSequence mWalletAddress = "";
    /** 用户信息是否已加载（加载过后 onResume 时重新拉取） */
    public boolean mUserInfoLoaded = false;
    /** 作者名 */
    public String mAuthorName = "";

    // ==================== 商品信息 ====================

    /** 商品详情 */
    public ArtProductDetailBean mArtProductDetailBean;
    public double mPrice = 0.0;
    /** 总金额（单位：元，已乘以数量） */
    public String mTotalPrice = "";
    /** 总金额显示文本（带货币符号） */
    public CharSequence mTotalPriceString = "";
    /** 单价标签（如 "单价 x 2 = "，仅多件时显示） */
    public CharSequence mPriceString = "";
    /** 商品编号显示文本 */
    public CharSequence mGoodsNumString = "";
    /** 收货地址显示文本 */
    public CharSequence mShippingAddressString = "";

    // ==================== 收货地址 ====================

    /** 是否实物（1=实物，需要收货地址） */
    public int mIsEntity = 0;
    /**
     * Filled from the address picker result in onAddressResult; isAddressCompleted needs mName,
     * mPhone, mCity and mCityDetail to be non-empty.
     */
    public String mAddressId;
    public String mName;
    public String mPhone;
    public String mCity;
    public String mCityDetail;

    // ==================== 支付/订单 ====================

    /** 下单成功后跳转的订单详情 URL */
    public String mTaskUrl = "";

    // ==================== 状态 ====================

    /** 选中的支付渠道列表（单选） */
    public List<PayChannelInfoBean> mSelectedChannels = new ArrayList<>();
    /** 加载用户信息任务（延迟 50ms） */
    public Runnable mLoadWalletRunnable = this::loadUserWallet;
    /** 刷新支付渠道任务（延迟 100~500ms） */
    public Runnable mLoadPayChannelListRunnable = this::loadPayChannels;
    /** 底部操作按钮延迟启用（延迟 1000ms） */
    public Runnable mOperateEnableDelay = () -> MainThreadHelper.getInstance().runOnUiThread(this::enableOperate);
    /** 延迟跳转订单详情任务（延迟 3500ms） */
    private final List<Runnable> mDelayedSubmitRunnables = new ArrayList<>();
    // ==================== 极验校验工具 ====================

    public GeeTestManager mGeeTest1;
    public GeeTestManager mGeeTest2;
    public GeeTestManager mGeeTest3;
    public GeeTestManager mGeeTest4;

    // ==================== 视图引用 ====================

    public TopTitleBarView mTitleBarView;
    public SmartRefreshLayout mSmartRefreshLayout;
    public IRecyclerView mIRecyclerView;
    public RelativeLayout mRootLayout;
    public ProductOprateBottomPanel mOprateBottomPanel;
    public PayChannelPickView mPayChannelPickView;
    public ImageView mCoverImageView;
    public TextView mNameTextView;
    public TextView mAgreeServiceTextView;
    public CheckBox mCheckBox;

    /**
     * Starts as UNKNOWN, so the first real status read in loadProductData or bindProductDetail
     * counts as a change.
     */
    public GoodsSaleStatusEnum mGoodsSaleStatusEnum = GoodsSaleStatusEnum.UNKNOWN;

    /**
     * Set only in updateSaleStatus. It chooses the channel cache and scene, the last-used channel
     * key, the button-enable path and whether an address can count as complete.
     */
    public boolean mIsResell = false;

    @Override
    public PreOrderConfirmPresenter createPresenter() {
        return new PreOrderConfirmPresenter();
    }

    @Override
    public PreOrderConfirmPresenter.PreOrderConfirmView getMvpView() {
        return this;
    }

    // ==================== 页面初始化 ====================

    @Override
    public void initData() {
        titleBarTextInit();
        loadProductData();
    }

    /**
     * 初始化协议文字（服务条款链接）
     */
    private void titleBarTextInit() {
        // LinkMovementMethod lets the clickable spans in the notice respond to taps, and a
        // highlight color of 0 keeps a tapped link from being painted with a highlight.
        mAgreeServiceTextView.setText(ProtocolTips.buildServiceNotice(
                getResources().getColor(R.color.linkColor)));
        mAgreeServiceTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeServiceTextView.setHighlightColor(0);
    }

    /**
     * 创建指定颜色的 SpannableStringBuilder（用于文字染色）
     *
     * @param str   文本内容
     * @param color 颜色值
     * @return 着色后的 SpannableStringBuilder
     */
    public final SpannableStringBuilder createColoredSpan(String str, int color) {
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 格式化商品编号显示（"# 编号/总量"）
     * <p>"/" 及其后的总量使用灰色显示。</p>
     *
     * @param goodsNum     商品编号原始值
     * @param squareNumStr 总量
     * @return 格式化后的 SpannableStringBuilder
     */
    public SpannableStringBuilder buildGoodsNumSpan(String goodsNum, int squareNumStr) {
        // Example: goodsNum "12" and total 100 give "# 12/100", where only "/100" is gray. A null
        // goodsNum becomes empty, which gives "# /100".
        String formattedGoodsNum = ClassifyUtil.nullToEmpty(goodsNum);
        SpannableStringBuilder span = new SpannableStringBuilder("");
        String parent = "/" + squareNumStr;
        SpannableStringBuilder childSpan = new SpannableStringBuilder(parent);
        childSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grayColor)), 0, parent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append("# ").append(formattedGoodsNum).append(childSpan);
        return span;
    }

    /**
     * 构建金额区域的文字展示。
     * <p>购买数量大于 1 时先显示"单价 x 数量 = "，再显示总金额。</p>
     *
     * @return 金额区域的 SpannableStringBuilder
     */
    public final CharSequence buildAmountSpan() {
        SpannableStringBuilder buildSpan = new SpannableStringBuilder();

        // Null fields are replaced with "" and written back, so the span builders below never wrap
        // null.
        mPriceString = mPriceString == null ? "" : mPriceString;
        // The unit-price label is drawn at 10dp in gray and the total at 16dp in the primary
        // color. With a price of "5.5" and a count of 2, the text reads "5.5 x 2 = ¥11.0". For a
        // single item only "¥5.5" shows.
        SpannableStringBuilder priceString = new SpannableStringBuilder(mPriceString);
        priceString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(10.0F)), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grayColor)), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTotalPriceString = mTotalPriceString == null ? "" : mTotalPriceString;
        SpannableStringBuilder totalPriceString = new SpannableStringBuilder(mTotalPriceString);
        totalPriceString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(16.0F)), 0, totalPriceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPriceString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primaryColor)), 0, totalPriceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        buildSpan = buildSpan.append(priceString).append(totalPriceString);
        return buildSpan;
    }

    public final void loadProductData() {
        // The detail is stored either as the bean itself or as its JSON string. Any other type, or
        // a missing entry, leaves mArtProductDetailBean null, and the sale status is then not set
        // here.
        Object tempObj = PrefixedStore.getInstance().get("productDetailInfo");
        if (tempObj != null) {
            if (tempObj instanceof ArtProductDetailBean) {
                mArtProductDetailBean = (ArtProductDetailBean) tempObj;
            } else if (tempObj instanceof String) {
                mArtProductDetailBean = JsonUtils.parseObject((String) tempObj, ArtProductDetailBean.class);
            }
        }
        if (mArtProductDetailBean != null) {
            mGoodsSaleStatusEnum = GoodsSaleStatusEnum.getStatus(mArtProductDetailBean.getOnSale());
            mAlbumType = mArtProductDetailBean.getAlbumType();
            // This starts loading the payment channels before the intent extras are read below, so
            // loadPayChannels depends on mGoodsId only because that task runs later, on a delay.
            updateSaleStatus(mGoodsSaleStatusEnum);
        }

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            mAlbumId = bundle.getString("albumId", "");
            mGoodsId = bundle.getString("goodsId", "");
            mGoodsNum = bundle.getString("goodsNum", "");
            mGoodsOrigin = bundle.getString("goodsOrigin", "0");
            mBuyCount = bundle.getInt("buyCount", 1);
            // A missing, zero or negative count falls back to 1. For example, -2 becomes 1, so the
            // total is never computed for fewer than one item.
            mBuyCount = mBuyCount > 0 ? mBuyCount : 1;
        }

        LogUtils.info("###### [OrderConfirmProductActivity] ------- mAlbumId: " + mAlbumId + ", mGId: " + mGoodsId + ", mGNum: " + mGoodsNum + ", mGOrigin: " + mGoodsOrigin);

        // At this point no channel is selected, so the buy button starts disabled until
        // showPayChannels selects one.
        refreshOperateEnable();
        MainThreadHelper.getInstance().postDelayed(mLoadWalletRunnable, 50);
    }

    /**
     * 根据商品状态更新支付渠道列表。
     * <p>一级市场且有缓存渠道时先展示缓存，若缓存标记需要刷新则延迟 500ms 重新拉取渠道；
     * 否则延迟 100ms 请求渠道。</p>
     */
    public final void updateSaleStatus(GoodsSaleStatusEnum saleStatus) {
        // Only the RESELL status counts as the secondary market; every other status, including
        // UNKNOWN, is treated as the primary market.
        mIsResell = saleStatus == GoodsSaleStatusEnum.RESELL;
        LogUtils.info("##### [OrderConfirm] 是否是藏品一级市场：" + !mIsResell);

        List<PayChannelInfoBean> cacheList = PayChannelCache.getInstance().getCachedMarketPayChannels(mIsResell);
        // Cached channels are used only in the primary market. The resell market always goes
        // through the 100ms network load in the else branch.
        if (!mIsResell && cacheList != null && !cacheList.isEmpty()) {
            boolean needRefresh = PayChannelCache.getInstance().isPayChannelOpen();
            showPayChannels(cacheList, true);
            // showPayChannels above saves this flag as false for a non-empty list, so the value
            // is read before that write.
            if (needRefresh) {
                // Removing the pending task before posting it again means repeated calls collapse
                // into one channel request.
                MainThreadHelper.getInstance().removeCallbacks(mLoadPayChannelListRunnable);
                MainThreadHelper.getInstance().postDelayed(mLoadPayChannelListRunnable, 500);
            }
        } else {
            MainThreadHelper.getInstance().removeCallbacks(mLoadPayChannelListRunnable);
            MainThreadHelper.getInstance().postDelayed(mLoadPayChannelListRunnable, 100);
        }
    }

    /**
     * 判断收货地址是否填写完整。
     * <p>非二级市场，且姓名、手机号、城市、详细地址四项均非空才返回 true。</p>
     */
    public final boolean isAddressCompleted() {
        // In the resell market this always returns false, whatever address fields are set.
        return (!mIsResell && !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mCityDetail));
    }

    @Override
    public void bindListeners() {
        mTitleBarView.setLeftClick(this::onBackClick);
        mTitleBarView.setRightClick(OrderConfirmProductActivity::onRightClick);

        mCheckBox.setOnCheckedChangeListener(this::onAgreeChanged);

        mOprateBottomPanel.setShareClickListener(OrderConfirmProductActivity::onShareClick);
        mOprateBottomPanel.setOperateClickListener(this::onPayClick);
    }

    // ==================== 页面数据填充 ====================

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // The flag is set even when userInfoBean is null, so onResume starts reloading user info
        // after the first callback whatever its content.
        mUserInfoLoaded = true;
        if (null == userInfoBean) {
            return;
        }
        mWalletAddress = userInfoBean.getWalletAddress();
        setWalletAddressAndRefresh(mWalletAddress);
        // The product rows are rebuilt only once user info has arrived, so the detail read in
        // loadProductData shows on screen only after this callback.
        bindProductDetail(mArtProductDetailBean);
    }

    private void onBackClick(View v) { finish(); }

    private static void onRightClick(View v) {}

    private static void onShareClick(View v) { }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        refreshOperateEnable();
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_order_confirm;
    }

    @Override
    public void initView() {
        ImmersionKt.setStatusBarDarkFont(this, true);
        mTitleBarView = (TopTitleBarView) viewFinder.findView(R.id.titleBarView);
        mSmartRefreshLayout = (SmartRefreshLayout) viewFinder.findView(R.id.smartRefreshLayout);
        mOprateBottomPanel = (ProductOprateBottomPanel) viewFinder.findView(R.id.oprateBottomPanel);
        mOprateBottomPanel.setShareMenuVisibility(View.GONE);
        mIRecyclerView = (IRecyclerView) viewFinder.findView(R.id.rvView);
        mRootLayout = (RelativeLayout) viewFinder.findView(R.id.rootLayout);
        mPayChannelPickView = (PayChannelPickView) viewFinder.findView(R.id.payChannelPickView);
        mPayChannelPickView.setLayoutManager(new GridLayoutManager(this, 2));
        mCoverImageView = viewFinder.findImageView(R.id.coverImg);
        mNameTextView = viewFinder.findTextView(R.id.productName);
        mNameTextView.setTypeface(FontLoader.getMediumFont());
        mAgreeServiceTextView = viewFinder.findTextView(R.id.agreeServiceText);
        mCheckBox = (CheckBox) viewFinder.findView(R.id.checkbox);
        mCheckBox.setChecked(true);

        mGeeTest1 = new GeeTestManager().initWithOwner(this, "");
        mGeeTest2 = new GeeTestManager().initWithOwner(this, "");
        mGeeTest3 = new GeeTestManager().initWithOwner(this, "");
        mGeeTest4 = new GeeTestManager().initWithOwner(this, "");
    }

    /**
     * 展示支付渠道列表。
     * <p>优先选中上次使用的支付渠道；
     * 无匹配项则默认选第一个已开通（openStatus==3）的渠道。
     * 非缓存数据的渠道列表为空时显示错误提示对话框。</p>
     *
     * @param channels     渠道列表
     * @param isCachedData 是否为缓存数据（缓存数据为空时静默，接口数据为空时弹错误）
     */
    @Override
    public void showPayChannels(final List<PayChannelInfoBean> channels, boolean isCachedData) {
        // mSelectedChannels holds at most one entry. Each path clears the list before adding a
        // single channel.
        mSelectedChannels.clear();

        if (channels != null && !channels.isEmpty()) {
            // A non-empty list resets the flag that updateSaleStatus reads to decide on a
            // follow-up refresh.
            PayChannelCache.getInstance().savePayChannelOpen(false);
            int lastSelectPayChannelId = PayChannelCache.getInstance().getLastSelectedPayChannel(mIsResell);
            LogUtils.info("###### 上次支付方式 lastSelectedPayChannel：" + lastSelectPayChannelId);

            PayChannelInfoBean defaultChannel = null;
            // Only channels with openStatus 3 can be chosen. The first such channel is the
            // fallback, and a match on the last-used id wins. Example: A(status 3, id 1), B(status
            // 1, id 2), C(status 3, id 5). A last id of 5 selects C, while a last id of 2 selects
            // A, because B is skipped.
            for (PayChannelInfoBean channel : channels) {
                if (channel.getOpenStatus() != 3) {
                    continue;
                }
                if (defaultChannel == null) {
                    defaultChannel = channel;
                }
                if (lastSelectPayChannelId == channel.getPayChannel()) {
                    mSelectedChannels.add(channel);
                    break;
                }
            }
            if (defaultChannel != null && mSelectedChannels.isEmpty()) { mSelectedChannels.add(defaultChannel); }
        }

        // This runs before the pick view is filled, so an empty list leaves the buy button
        // disabled.
        refreshOperateEnable();

        if (channels != null && !channels.isEmpty()) {
            PayChannelSceneEnum scene = mIsResell ? PayChannelSceneEnum.SEC_ART : PayChannelSceneEnum.ONE_ART;
            mPayChannelPickView.setChannels(scene, channels, true, new PayChannelListener() {
                @Override
                public void onChannelSelected(PayChannelInfoBean channel) {
                    if (channel == null) return;
                    // Picking a channel whose openStatus is not 3 leaves the current selection as
                    // it is, sets the refresh flag, and passes the channel id and a message to the
                    // presenter.
                    if (channel.getOpenStatus() != 3) {
                        PayChannelCache.getInstance().savePayChannelOpen(true);
                        ((PreOrderConfirmPresenter) getPresenter()).requestPayment(String.valueOf(channel.getPayChannel()), "钱包支付暂未开通，请选择其他支付方式!");
                        return;
                    }
                    mSelectedChannels.clear();
                    mSelectedChannels.add(channel);
                    // The listener hands the pick view the same mSelectedChannels list object, so
                    // the pick view sees the new selection without a copy.
                    mPayChannelPickView.release();
                    refreshOperateEnable();
                }

                @Override
                public List<PayChannelInfoBean> getChannelList() {
                    return mSelectedChannels;
                }
            });
        } else {
            // A failed or empty network result shows the error dialog, while an empty cache stays
            // silent and waits for the network load.
            if (!isCachedData) {
                showError("");
            }
        }
    }

    private void loadUserWallet() {
        // Whatever user info UserManager already holds is shown at once, and then the presenter
        // fetches fresh data, which arrives through showUserInfo again.
        showUserInfo(UserManager.getInstance().getUserInfo());
        getPresenter().loadUserInfo();
    }

    private void loadPayChannels(){
        getPresenter().initWithSource(mIsResell, mGoodsId);
    }

    /**
     * 一级市场先禁用底部操作按钮，1 秒后重新启用；二级市场直接启用。
     */
    public final void refreshOperateDelayed() {
        // In the primary market the button is re-enabled after 1000ms through mOperateEnableDelay,
        // whatever the channel and checkbox state are at that time. The resell market enables it
        // at once.
        if (mIsResell) {
            mOprateBottomPanel.setOperateEnable(true);
        } else {
            mOprateBottomPanel.setOperateEnable(false);
            MainThreadHelper.getInstance().postDelayed(mOperateEnableDelay, 1000);
        }
    }

    private void enableOperate() {
        mOprateBottomPanel.setOperateEnable(true);
    }

    public final void refreshOperateEnable() {
        // The button needs both a selected channel and the agreement checkbox checked. Unchecking
        // the box disables it again through onAgreeChanged.
        boolean payChannelSelected = !(mSelectedChannels == null || mSelectedChannels.isEmpty());
        boolean agreed = mCheckBox.isChecked();
        if (mOprateBottomPanel != null) { mOprateBottomPanel.setOperateEnable(payChannelSelected && agreed); }
    }

    /**
     * 处理支付按钮点击。
     * <p>流程：网络检查 → 登录检查 → 至少选择一个支付渠道 → 禁用按钮 → 提交订单。</p>
     */
    private void onPayClick(View view) {
        // With no network the click returns without any message. A logged-out user is sent to the
        // login route, and nothing is submitted.
        if (!LoginChecker.isNetworkAvailable(LoginChecker.getContext())) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            ArouterNavigator.navigate(this, "/module_uc/activity/loginActivity");
            return;
        }
        if (mSelectedChannels == null || mSelectedChannels.isEmpty()) {
            ToastUtils.showToast("请选择支付方式");
        } else {
            refreshOperateDelayed();
            submitOrder();
        }
    }

    /**
     * 核心下单提交：提交预支付订单请求。
     * <p>取出第一个选中渠道的 ID 并保存为上次选中的渠道，然后提交订单。</p>
     */
    public final void submitOrder(){
        if (mSelectedChannels == null || mSelectedChannels.isEmpty()) {
            return;
        }
        // The chosen channel is saved as the last-used channel for this market before the request
        // is sent, so the next visit preselects it in showPayChannels.
        int payChannel = mSelectedChannels.get(0).getPayChannel();
        PayChannelCache.getInstance().saveLastSelectedPayChannel(mIsResell, payChannel);

        // The params map is empty and immutable, so createPreOrder receives no extra fields from
        // this path.
        Map<String, Object> params = Collections.emptyMap();
        submitPayRequest(params, payChannel);
    }

    // ==================== 订单创建 ====================

    public final void submitPayRequest(Map<String, Object> params, int payChannel) {
        ((PreOrderConfirmPresenter) getPresenter()).createPreOrder(mIsResell, mAlbumId, mAlbumType, mGoodsId, mTotalPrice, mGoodsNum, mBuyCount, payChannel, params);
    }

    /**
     * 收货地址选择结果回调。
     */
    private void onAddressResult(ActivityResult activityResult) {
        // A result code of -1 is Activity.RESULT_OK. Cancelled or empty results keep the previous
        // address fields.
        if (activityResult != null && activityResult.getData() != null && activityResult.getResultCode() == -1) {
            mAddressId = activityResult.getData().getStringExtra("addressId");
            mName = activityResult.getData().getStringExtra("name");
            mPhone = activityResult.getData().getStringExtra("phone");
            mCity = activityResult.getData().getStringExtra("city");
            mCityDetail = activityResult.getData().getStringExtra("cityDetail");
            LogUtils.info("###### 收货地址信息 addressId: " + mAddressId + ", receiveName: " + mName + ", receiveMobile: " + mPhone + ", receiveCity: " + mCity + ", receiveAddress: " + mCityDetail);
            refreshAddressText();
        }
    }

    /**
     * 显示加载 3500ms，之后隐藏加载并跳转订单详情。
     */
    private void delayedSubmit(boolean afterUploadPayChannelAbandonFromPendingPayment) {
        // The loading indicator and the navigation task use the same 3500ms. Each task is recorded
        // so that onDestroy can cancel it if the screen closes first.
        this.showLoadingWithTimeout(3500);
        Runnable task = () -> {
            hideLoading();
            navigateToRefreshedDetail(afterUploadPayChannelAbandonFromPendingPayment);
        };
        mDelayedSubmitRunnables.add(task);
        MainThreadHelper.getInstance().postDelayed(task, 3500);
    }

    // ==================== 错误对话框 ====================

    @Override
    public void showError(String message) {
        // When the pick view already holds channels, for example from the cache, the error is
        // ignored and no dialog appears.
        List<PayChannelInfoBean> channelList = (mPayChannelPickView == null) ? null : mPayChannelPickView.getPayChannelList();
        if (channelList != null && !channelList.isEmpty()) {
            return;
        }
        // The dialog cannot be dismissed by itself. Its buttons either finish the screen or ask
        // the presenter to reload the channels.
        DialogHelper.showTextDialog(this, "支付方式获取失败", message, false, "返回", "刷新页面", this::onDialogBackClick, this::onDialogRefreshClick);
    }

    private void onDialogBackClick(View v) {
        finish();
    }

    private void onDialogRefreshClick(View v) {
        getPresenter().reloadPayChannels();
    }

    @Override
    public void setSubmitting(boolean v) {
        setLoadingOnUi(v);
    }

    @Override
    public void onOrderIdReady(String v) {
        // The refresh event is posted even when no URL is known. Navigation happens only if this
        // URL or an earlier mTaskUrl is non-empty.
        AppRouter.getInstance().postNavigationEvent("i8art_refreshArtDetail", "i8art_refreshAlbumDetail");
        if (!TextUtils.isEmpty(v)) {
            this.mTaskUrl = v;
        }
        if (!TextUtils.isEmpty(mTaskUrl)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRefreshMineInfo", true);
            Navigation.instance.navigateWithBundle(this, RouterKt.orderUrl(this.mTaskUrl), bundle);
            this.finish();
        }
    }

    /**
     * 处理事件总线消息：钱包信息更新时刷新钱包地址，支付渠道刷新时重新展示缓存渠道。
     */
    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        super.onMessageEvent(eventMessage);
        // Code 10001003 reloads the wallet address from UserManager and rebuilds the rows. Code
        // 10001043 shows the cached channels again, but only in the primary market with a
        // non-empty cache.
        switch (eventMessage.getCode()) {
            case 10001003:
                mWalletAddress = UserManager.getInstance().getWalletAddress();
                setWalletAddressAndRefresh(mWalletAddress);
                break;
            case 10001043:
                List<PayChannelInfoBean> cacheList = PayChannelCache.getInstance().getCachedMarketPayChannels(mIsResell);
                if (!mIsResell && cacheList != null && !cacheList.isEmpty()) {
                    showPayChannels(cacheList, true);
                }
                break;
        }
    }

    /**
     * 用户信息已加载过时，页面可见时重新拉取用户信息。
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first load comes from the posted mLoadWalletRunnable. This reload runs only after
        // that load has reached showUserInfo, for example when returning from a wallet-binding
        // screen.
        if (mUserInfoLoaded) {
            getPresenter().loadUserInfo();
        }
    }

    // ==================== 内部工具方法 ====================

    public final void setLoadingOnUi(final boolean b) {
        // The submitting flag is passed to delayedSubmit on the UI thread, so every call shows the
        // 3500ms loading and then tries the navigation.
        runOnUiThread(() -> delayedSubmit(b));
    }

    /**
     * 发送刷新藏品详情和专辑详情的通知，并跳转至订单详情页。
     * <p>跳转时传入 isRefreshMineInfo 标志，并发送下单成功事件。</p>
     */
    public final void navigateToRefreshedDetail(boolean afterUploadPayChannelAbandonFromPendingPayment) {
        AppRouter.getInstance().postNavigationEvent("i8art_refreshArtDetail", "i8art_refreshAlbumDetail");
        // This navigates only when onOrderIdReady has stored a URL. Otherwise it posts the refresh
        // event and leaves the screen open.
        if (!TextUtils.isEmpty(mTaskUrl)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRefreshMineInfo", true);
            Navigation.instance.navigateWithBundle(this, RouterKt.orderUrl(this.mTaskUrl), bundle);
            EventBus.getDefault().post(new EventMessage<>(10001008));
            this.finish();
        }
    }

    /**
     * 绑定藏品信息（名称、封面、金额等）到页面。
     */
    public void bindProductDetail(ArtProductDetailBean result) {
        LogUtils.info("###### [OrderConfirmProductActivity] mArtProductDetailBean: " + JsonUtils.toJsonString(result));
        // A null result still passes through the log line above, then leaves every displayed value
        // unchanged.
        if (result == null)
            return;
        mArtProductDetailBean = result;
        mAuthorName = result.getAuthorName();
        int albumType = result.getAlbumType();
        refreshAddressStatus(result.getIsEntity());

        GoodsSaleStatusEnum status = GoodsSaleStatusEnum.getStatus(result.getOnSale());
        // updateSaleStatus runs again only when the status differs from the one loadProductData
        // found, which avoids a second channel load.
        if (mGoodsSaleStatusEnum != status) {
            mGoodsSaleStatusEnum = status;
            updateSaleStatus(status);
        }
        if (TextUtils.isEmpty(result.getgName())) {
            mNameTextView.setText(result.getAlbumName());
        } else {
            mNameTextView.setText(result.getgName());
        }

        // Origin "1" hides the number. Otherwise the "#number/limit" span is used for album type 1
        // or the resell market when a number exists, and the fixed random-number text is used in
        // all other cases.
        if ("1".equals(mGoodsOrigin)) {
            mGoodsNumString = "";
        } else {
            String gNum = result.getgNum();
            if (albumType == 1 && !TextUtils.isEmpty(gNum)) {
                mGoodsNumString = buildGoodsNumSpan(result.getgNum(), result.getSellLimit());
            } else if (mIsResell && !TextUtils.isEmpty(gNum)) {
                mGoodsNumString = buildGoodsNumSpan(result.getgNum(), result.getSellLimit());
            } else {
                mGoodsNumString = "编号随机";
            }
        }

        String priceCny = String.valueOf(result.getPriceCny());
        if (mBuyCount > 1) {
            mPriceString = String.valueOf(priceCny) + " x " + String.valueOf(mBuyCount) + " = ";
        } else {
            mPriceString = "";
        }

        // Both the unit price and the total are cut, not rounded, to two decimals. Example:
        // "19.999" × 3 gives 19.99 × 3 = 59.97. An unparsable price becomes 0.0. Because
        // doubleValue drops trailing zeros, 20.00 is shown as "20.0".
        BigDecimal price = ClassifyUtil.toBigDecimal(priceCny, 0.0).setScale(2, BigDecimal.ROUND_DOWN);
        BigDecimal total = price.multiply(new BigDecimal(mBuyCount)).setScale(2, BigDecimal.ROUND_DOWN);
        mTotalPrice = String.valueOf(total.doubleValue());
        mTotalPriceString = "¥" + String.valueOf(mTotalPrice);

        List<ArtProductDetailBean.GUrlsDTO> gUrls = result.getgUrls();
        if (null != gUrls && !gUrls.isEmpty()) {
            String url = gUrls.get(0).getUrl();
            String thumbUrl = ImageUrlUtils.toImageUrl(ImageUrlUtils.toImageUrl(url));

            // The cover width is the screen width minus four 10dp margins, and the ratio passed is
            // 630/370, about 1.70.
            int width = ScreenUtils.getRealScreenWidth(this) - ScreenUtils.dpToPx(10.0F) * 4;
            ContextKt.setSizeRatio(mCoverImageView, width, (float) ((630 * 1.0) / 370));
            ImageLoader.INSTANCE.loadWithIcon(mCoverImageView, thumbUrl, ScreenUtils.dpToPx(10), R.drawable.placeholder);
        }

        // mTotalPrice, without the currency sign, is both shown on the bottom panel and sent as
        // the amount in createPreOrder.
        mOprateBottomPanel.setAmount(mTotalPrice);
        mOprateBottomPanel.setOperateText("立即购买");
        refreshItemList();
    }

    public final void refreshAddressText() {
        boolean isAddressCompleted = isAddressCompleted();
        // A complete address is shown as "name phone" on one line and "city detail" on the next,
        // in the primary color. Otherwise the prompt text appears in the hint color.
        String text = isAddressCompleted ? String.format("%1$s %2$s\n%3$s %4$s", mName, mPhone, mCity, mCityDetail) : "请填写收货地址";
        mShippingAddressString = createColoredSpan(text, getColor(isAddressCompleted ? R.color.primaryColor : R.color.hintColor));
        refreshItemList();
    }

    /**
     * 刷新收货地址区域状态。
     * <p>实物商品（isEntity=1）才有收货地址，其他类型隐藏地址行。</p>
     */
    public final void refreshAddressStatus(int isEntity) {
        LogUtils.info("###### refreshAddressStatus_isEntity: " + isEntity);
        mIsEntity = isEntity;
        // For non-physical items only mIsEntity is stored, and refreshItemList then leaves out the
        // address row.
        if (isEntity == 1) {
            refreshAddressText();
        }
    }

    /**
     * 刷新订单信息列表（重新构建 IRecyclerView 数据）。
     */
    public void refreshItemList() {
       final List<ActionRowItem> partItem = new ArrayList<>();
        // The row ids 257 to 261 are the values that viewHandlerCallback switches on. Only 259
        // (wallet) and 260 (address) react to clicks.
        partItem.add(new ActionRowItem(257, "创作者", "", mAuthorName, 0, true, null));
        partItem.add(new ActionRowItem(258, "商品编号", "", mGoodsNumString, 0, true, null));

        String tempWalletAddress;
        int imgResId;
        // An empty wallet shows the bind prompt and icon. A bound address is masked for display,
        // while the click handlers copy the full mWalletAddress.
        if (TextUtils.isEmpty(mWalletAddress)) {
            tempWalletAddress = "绑定钱包";
            imgResId = R.drawable.icon_bind;
        } else {
            tempWalletAddress = StringMasker.maskRange((String) mWalletAddress, 6, 4);
            imgResId = R.drawable.icon_bound;
        }
        partItem.add(new ActionRowItem(259, "区块链地址", "", tempWalletAddress, imgResId, true, viewHandlerCallback));

        // The address row is added only for physical items, using the text prepared by
        // refreshAddressText.
        if (mIsEntity == 1) {
            partItem.add(new ActionRowItem(260, "收货地址", "", mShippingAddressString, R.drawable.icon_bind, true, viewHandlerCallback));
        }

        partItem.add(new ActionRowItem(261, "订单金额", "", buildAmountSpan(), 0, false, viewHandlerCallback));
        mIRecyclerView.setData(partItem);
    }

    public final void setWalletAddressAndRefresh(CharSequence walletAddress) {
        mWalletAddress = walletAddress;
        refreshItemList();
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    // ==================== 生命周期 ====================

    /**
     * 销毁时清理所有 Handler 任务。
     */
    @Override
    public void onDestroy() {
        // These removals keep the delayed loads, the button re-enable and the order navigation
        // from running on a destroyed activity.
        MainThreadHelper.getInstance().removeCallbacks(mLoadPayChannelListRunnable);
        MainThreadHelper.getInstance().removeCallbacks(mLoadWalletRunnable);
        MainThreadHelper.getInstance().removeCallbacks(mOperateEnableDelay);
        for (Runnable task : mDelayedSubmitRunnables) {
            MainThreadHelper.getInstance().removeCallbacks(task);
        }
        super.onDestroy();
    }

    // ==================== 列表行点击回调 ====================

    public ActionRowItem.ActionRowListener viewHandlerCallback = new ActionRowItem.ActionRowListener() {
        @Override
        public void onFirstTextClick(int itemId) {

        }

        @Override
        public void onImageClick(int itemId) {
            // The image and the second text of a row behave the same way: the wallet row copies
            // the address, and the address row opens the picker, whose result comes back through
            // onAddressResult.
            switch (itemId) {
                case 259:
                    ClipboardUtils.copyToClipboard((String) mWalletAddress);
                    ToastUtils.showToast("区块链地址已复制");
                    break;
                case 260: {
                    openAddressSelect();
                }
                break;
            }
        }

        @Override
        public void onSecondTextClick(int itemId) {
            switch (itemId) {
                case 259:
                    ClipboardUtils.copyToClipboard((String) mWalletAddress);
                    ToastUtils.showToast("区块链地址已复制");
                    break;
                case 260: {
                    openAddressSelect();
                }
                break;
            }
        }

        @Override
        public void onItemClick(int itemId) {

        }
    };

    public final void openAddressSelect() {
        // The picker's result is delivered to onAddressResult, which stores the fields and
        // rebuilds the address row.
        Navigation.instance.navigateForResult(this, "/module_uc/fragment/MyAddressListFragment", this::onAddressResult);
    }

}
