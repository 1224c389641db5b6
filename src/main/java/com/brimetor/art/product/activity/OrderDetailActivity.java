/*
 * Shows one order's detail screen and runs the actions a user can take on it. The order id comes
 * from the intent extras, and an initial detail comes from a prefixed store. The presenter is
 * asked for the order, and showOrderDetail copies the result into fields (type, status label,
 * market type, payment flags) before the bind methods read those fields to fill the status view,
 * activity, goods, lists and bottom buttons. Button clicks lead to navigation, to cancellation
 * through the presenter, or to payment through TradeManager, and a payment result schedules a
 * delayed reload of the order. Every exit path goes through sendRefreshIfNeeded, so the
 * asset-refresh event is posted at most once for each time its flag is set.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import app.pelnovel.resell.OrderDetailPresenter;
import app.common.DialogHelper;
import app.common.FontLoader;
import app.config.AppConfigManager;
import app.order2.OrderActionListener;
import app.order2.OrderStatusListener;
import app.prefs.PrefixedStore;
import app.recycler.ViewHandlerItem;
import app.util3.ContextKt;
import app.util3.RxKt;
import app.util3.ValueChecksKt;
import app.web.ImageUrlUtils;
import org.greenrobot.eventbus.EventBus;
import app.util3.TextViewUtil;
import event.EventMessage;
import app.account.LoginChecker;
import app.util2.ToastUtils;
import app.image2.ImageLoader;
import kotlin.Unit;
import mvp.BaseMvpActivity;
import order.OrderActionHelper;
import pay.PayCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import router.RouterKt;
import io.reactivex.rxjava3.disposables.Disposable;
import com.brimetor.art.ioc.ServiceRouter;
import app.util2.AppInfo;
import app.util2.LogUtils;
import app.util2.TimeUtils;
import app.util.ClassifyUtil;
import backpress.BackPressHandler;
import app.util3.ClickBinder;
import app.util2.ClipboardUtils;
import app.util3.ScreenUtils;
import app.util3.ScreenUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.image.ScaleTypeCornersTransformation;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.api.product.beans.PartnerApiMsgBean;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.ioc.plugin.IMContactPlugin;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;
import com.brimetor.art.product.enums.OrderMarketTypeEnum;
import com.brimetor.art.product.enums.OrderResellStatusEnum;
import com.brimetor.art.product.enums.OrderStatusLabelEnum;
import com.brimetor.art.product.enums.OrderTypeEnum;
import com.brimetor.art.product.order.manager.OrderModuleManager;
import com.brimetor.art.product.trade.manager.TradeManager;
import com.brimetor.art.product.widgets.order.BatchBuyGoodsNumListView;
import com.brimetor.art.product.widgets.order.BatchPayGoodsNumListView;
import com.brimetor.art.product.widgets.order.BatchTargetGoodsListView;
import com.brimetor.art.product.widgets.order.OrderConsumeInfoView;
import com.brimetor.art.product.widgets.order.OrderDetailInfoListView;
import com.brimetor.art.product.widgets.order.OrderDetailStatusView;
import com.brimetor.art.product.widgets.order.OrderShipAddressView;
import com.brimetor.art.product.widgets.order.OrderTransStatusListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的订单详情
 */

@Route(path = "/module_product/activity/artOrderDetailActivity")
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter, OrderDetailPresenter.OrderDetailView> implements OrderDetailPresenter.OrderDetailView
    {

    /**
     * View references filled by initView from R.layout.layout_order_detail; the bind methods and
     * listeners use them without null checks.
     */
    public TopTitleBarView titleBar;
    public SmartRefreshLayout refreshLayout;
    public OrderDetailStatusView statusView;
    public View orderActionView;
    public TextView targetTitleText;
    public ImageView goodsImage;
    public TextView goodsNameText;
    public TextView numberText;
    public TextView quantityText;
    public BatchPayGoodsNumListView payGoodsNumList;
    public TextView amountText;
    public Button primaryButton;
    public TextView secondaryButton;
    public TextView tertiaryText;
    public OrderDetailInfoListView detailInfoList;
    public OrderTransStatusListView transStatusList;
    public TextView tipText;

    /**
     * Holds the activityInfoLayout view; bindActivityInfo shows it only for synthesis-type orders.
     */
    public View partnerInfoDivider;
    public TextView activityTitleText;

    /**
     * Activity and synthesis views. bindActivityInfo shows saleInfoView and the consume view only
     * for synthesis types, and shows targetGoodsList only for batch synthesis or recast labels.
     */
    public View saleInfoView;
    public ImageView activityImage;
    public TextView activityNameText;
    public TextView activityInfoView;
    public OrderShipAddressView shipAddressView;
    public OrderConsumeInfoView consumeInfoView;
    public BatchTargetGoodsListView targetGoodsList;
    public BatchBuyGoodsNumListView buyGoodsNumList;
    public ImageView childOrderIcon;

    /**
     * Partner account block. bindPartnerInfo shows either the copy-account icon with the account
     * text, or the fallback icon with the refresh icon.
     */
    public ConstraintLayout partnerInfoLayout;
    public AppCompatImageView copyServiceIcon;
    public AppCompatTextView partnerInfoText;
    public AppCompatImageView copyAccountIcon;
    public AppCompatImageView fallbackIcon;

    /**
     * Created again on each initBaseView call; it loads the pay channel list and performs the
     * payment.
     */
    public TradeManager tradeManager;

    /** 订单号 */
    public String orderId = "";
    /**
     * Ids copied from each shown detail in showOrderDetail. albumId feeds the resale request and
     * the item URLs, goodsId feeds the pay channel query and the payment, and partnerGoodsId feeds
     * the physical detail page.
     */
    public String albumId = "";
    public String goodsId = "";
    public String partnerGoodsId = "";
    /** NFT大类 */
    public int nftType = GoodsTypeEnum.NORMAL.type;
    /** 商品大类文字描述 */
    public String goodsTypeLabel = "";
    /** 订单类型 */
    public OrderTypeEnum orderType;
    /** 销售状态 */
    public GoodsSaleStatusEnum saleStatus;
    /** 【返回】是否通知刷新我的资产 */
    public boolean refreshMineInfo = false;

    /** 是否积分支付订单 */
    public boolean isPointsPay = false;

    /** 是否实物NFT */
    public boolean isPhysical = false;
    /** 是否包含实物，1为包含 */
    public int isEntity = 0;

    /** 市场-订单类型 */
    public OrderMarketTypeEnum marketType;

    /** 品牌账户信息 */
    public PartnerApiMsgBean partnerApiMsg;
    /** 品牌账户信息的复制内容 */
    public String partnerInfoCopyText;

    /** 收货地址 - 必传 */
    public String shipName;
    /**
     * The four address fields are filled by the address view's selection callback or by the detail
     * list's showInfo callback; isShipAddressMissing treats any empty one as a missing address.
     */
    public String shipPhone;
    public String shipAddressDetail;
    public String shipRegion;

    /** 是否需要在onResume时刷新订单 */
    public boolean needRefreshOnResume = false;
    /** 上个页面传来的来源 */
    public int targetFrom = 0;

    /** 支付方式 */
    public int payChannel;
    /** 支持的支付渠道 */
    public List<PayChannelInfoBean> payChannels = null;
    /** 订单的寄售状态 */
    public OrderResellStatusEnum resellStatus;
    /** 订单分类中的状态归类 */
    public OrderStatusLabelEnum statusLabel;
    /** 订单详情 */
    public OrderDetailInfoBean orderDetail;


    @Override
    public int getLayoutId()
        {
        return R.layout.layout_order_detail;
        }

    /**
     * Reads the intent, picks up any detail left by the previous page, and asks the presenter for
     * the order. onNewIntent calls it again, so every value here is overwritten on each run.
     */
    @Override
    public void initBaseView()
        {
        tradeManager = new TradeManager();

        Bundle bundle = getIntent().getExtras();
        // Without extras, orderId keeps its previous value (empty on first start), and the load
        // below still runs with that value.
        if (null != bundle && !bundle.isEmpty())
            {
            targetFrom = bundle.getInt("targetFrom");
            orderId = bundle.getString("orderId");
            // Only this extra can set refreshMineInfo to true; sendRefreshIfNeeded clears it after
            // posting.
            refreshMineInfo = bundle.getBoolean("isRefreshMineInfo", false);
            }

        // 取出上个页面传过来的详情值
        orderDetail = (OrderDetailInfoBean) PrefixedStore.getInstance().get("orderDetailInfo");
        // Starts the load for the id just read. The screen is filled later, when a detail reaches
        // showOrderDetail.
        getPresenter().loadOrderDetail(orderId);
        }

    @Override
    public void initView()
        {
        // 状态栏透明
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init();

        // Every view is looked up once here; the bind methods called from showOrderDetail rely on
        // these references.
        titleBar = (TopTitleBarView) viewFinder.findView(R.id.titleBar);
        refreshLayout = (SmartRefreshLayout) viewFinder.findView(R.id.refreshLayout);

        statusView = (OrderDetailStatusView) viewFinder.findView(R.id.orderStatusView);
        orderActionView = viewFinder.findView(R.id.orderActionLayout);
        targetTitleText = (TextView) viewFinder.findView(R.id.targetTitle);

        goodsImage = viewFinder.findImageView(R.id.goodsImage);
        goodsNameText = viewFinder.findTextView(R.id.goodsName);
        goodsNameText.setTypeface(FontLoader.getMediumFont());
        numberText = viewFinder.findTextView(R.id.goodsNumber);
        quantityText = (TextView) viewFinder.findView(R.id.goodsQuantity);
        payGoodsNumList = (BatchPayGoodsNumListView) viewFinder.findView(R.id.batchPayGoodsNumList);

        amountText = (TextView) viewFinder.findView(R.id.amount);
        primaryButton = (Button) viewFinder.findView(R.id.primaryButton);
        secondaryButton = viewFinder.findTextView(R.id.secondaryButton);
        tertiaryText = viewFinder.findTextView(R.id.tertiaryText);

        detailInfoList = (OrderDetailInfoListView) viewFinder.findView(R.id.detailInfoList);
        transStatusList = (OrderTransStatusListView) viewFinder.findView(R.id.transStatusList);
        tipText = (TextView) viewFinder.findView(R.id.tipText);

        partnerInfoDivider = viewFinder.findView(R.id.activityInfoLayout);
        activityTitleText = (TextView) viewFinder.findView(R.id.activityTitle);
        activityImage = (ImageView) viewFinder.findView(R.id.activityImage);
        activityNameText = (TextView) viewFinder.findView(R.id.activityName);
        activityInfoView = (TextView) viewFinder.findView(R.id.activityInfo);
        saleInfoView = viewFinder.findView(R.id.saleInfoLayout);
        shipAddressView = (OrderShipAddressView) viewFinder.findView(R.id.shipAddressView);
        consumeInfoView = (OrderConsumeInfoView) viewFinder.findView(R.id.consumeInfoView);
        targetGoodsList = (BatchTargetGoodsListView) viewFinder.findView(R.id.targetGoodsList);
        childOrderIcon = (ImageView) viewFinder.findView(R.id.childOrderIcon);
        buyGoodsNumList = (BatchBuyGoodsNumListView) viewFinder.findView(R.id.batchBuyGoodsNumList);

        partnerInfoLayout = (ConstraintLayout) viewFinder.findView(R.id.partnerInfoLayout);
        copyServiceIcon = (AppCompatImageView) viewFinder.findView(R.id.copyServiceIcon);
        partnerInfoText = (AppCompatTextView) viewFinder.findView(R.id.partnerInfoText);
        copyAccountIcon = (AppCompatImageView) viewFinder.findView(R.id.copyAccountIcon);
        fallbackIcon = (AppCompatImageView) viewFinder.findView(R.id.fallbackIcon);

        // 防抖点击事件
        ClickBinder.bindClick(copyServiceIcon, this::onServiceTipClick);
        // copyAccountIcon copies the partner text. copyServiceIcon, bound above, starts a
        // pull-to-refresh instead of copying. bindPartnerInfo shows only one of the two at a time.
        ClickBinder.bindClick(copyAccountIcon, this::onCopyPartnerInfoClick);
        }

    /**
     * Wires the title back button, pull-to-refresh, the order action area and the address picker.
     * These handlers read fields that showOrderDetail fills later, such as orderDetail and
     * targetFrom.
     */
    @Override
    public void bindListeners()
        {
        // 返回
        titleBar.setLeftClick(this::onBackClick);

        refreshLayout.setOnRefreshListener(this::onRefreshTriggered);

        // A tap on the action area opens the order through OrderActionHelper with the false flag;
        // onViewGoodsClick makes the same call with true.
        orderActionView.setOnClickListener(this::requestDeliveryCheck);

        // Chosen addresses go into the ship fields that needShipAddress checks before payment.
        shipAddressView.setAddressSelectedListener(this::saveShipAddress);
        }

    /** 返回 */
    private void onBackClick(View view)
        {
        // Same exit as the error and navigation paths: posts any pending asset refresh, then
        // finishes.
        finishWithRefresh();
        }

    /**
     * 订单详情页面的回调
     *
     * @param isSuccess
     */
    private void onQueryResult(Boolean isSuccess)
        {
        // Ignores the result and closes the page unless it was opened from source 1002.
        finishIfNeeded();
        }

    /**
     * 订单操作区域-点击事件
     */
    private void requestDeliveryCheck(View v)
        {
        // When the user is not logged in, the tap returns without opening anything.
        if (!LoginChecker.isLoggedIn())
            {
            return;
            }
        OrderActionHelper.getInstance().openOrderDetail(
            this
            , targetFrom
            , orderDetail
            , Boolean.FALSE
            , this::onQueryResult);
        }

    /**
     * 保存用户输入的收货地址信息
     *
     * @param name
     * @param phone
     * @param detail
     * @param region
     * @return
     */
    private Unit saveShipAddress(
        String str
        , String name
        , String phone
        , String detail
        , String region) {
        // The first argument is ignored. The four strings overwrite the address fields even when
        // empty, so a cleared entry makes isShipAddressMissing true again.
        shipName = name;
        shipPhone = phone;
        shipAddressDetail = detail;
        shipRegion = region;
        return null;
    }


    /**
     * 子级订单，更改购买的数量
     *
     * @param num
     * @return
     */
    private Unit changeBuyNumber(Integer num) {
        // 网络请求
        getPresenter().loadOrderGoodsNum(orderId, num);
        // Passed to buyGoodsNumList.bindData in bindPelnoVelInfo; the null return satisfies the
        // Unit-returning Kotlin function type.
        return null;
    }

    /**
     * 回调-获取支持的支付渠道
     *
     * @param code
     * @param message
     * @param channelInfoListBeans
     * @return
     */
    private Object onPayChannelsLoaded(Integer code, String message, List channelInfoListBeans) {
        // Only code 1 stores the list. Any other code leaves payChannels as it was, so a list that
        // is still empty makes the next non-query showOrderDetail ask again. The raw List is
        // assigned to the typed field without a check.
        if (code.intValue() == 1)
        {
            payChannels = channelInfoListBeans;
        }
        return null;
    }

    /**
     * 刷新-点击事件
     *
     * @param view
     */
    private Unit onServiceTipClick(View view) {
        // Bound to copyServiceIcon, which bindPartnerInfo shows when no partner account data
        // exists. autoRefresh starts the pull-to-refresh, which runs onRefreshTriggered.
        this.refreshLayout.autoRefresh();
        return null;
    }

    /**
     * 复制品牌账户信息-点击事件
     *
     * @param view
     */
    private Unit onCopyPartnerInfoClick(View view) {
        // Both checks are needed: bindPartnerInfo sets partnerApiMsg and builds the copy text in
        // the same branch, and only when account data exists.
        if (null != partnerApiMsg && null != partnerInfoCopyText) {
            // 复制到剪切板
            ClipboardUtils.copyToClipboard(partnerInfoCopyText);
            ToastUtils.showToast("已复制");
        }
        return null;
    }

    /**
     * 支付后-延时刷新订单状态
     *
     * @param disposable
     */
    private Unit onPayTimeout(Disposable disposable) {
        // Runs 2.5 s after a successful payment through scheduleTimeoutRefresh. It is skipped when
        // the activity is finishing or destroyed. Otherwise it removes the loading shown by
        // handlePayResult, posts any pending asset refresh, and reloads the order.
        if (!isDestroyed() && !isFinishing())
        {
            hideLoading();
            // 发送一个刷新
            sendRefreshIfNeeded();
            // 刷新当前的状态
            getPresenter().reloadOrderDetail(orderId);
        }
        return null;
    }

    /** 商品详情获取失败后打开我的资产的回调 */
    private void onMyAssetsResult(Boolean success) {
        // Used when showProductDetail finds no goods id and opens my assets; when that page
        // reports back, this page closes.
        finishWithRefresh();
    }

    /**
     * 复制客服微信号
     *
     * @param serveWechat
     * @param view
     */
    public void onCopyWechatClick(String serveWechat, View view) {
        // The passed value only decides whether to copy; copyServiceWechat reads the config again
        // for the text it copies.
        if (!TextUtils.isEmpty(serveWechat))
        {
            copyServiceWechat();
        }
    }

    /** 按钮布局-点击事件：继续兑换 */
    private Unit onContinueExchangeClick(View v)
    {
        // Type codes 11, 12 and 13 return to the physical detail page with partnerGoodsId, and
        // every other type opens the service web page. This is bound through ClickBinder, so it
        // gets the same debounce as the icons.
        if (orderDetail.getType() != 11 && orderDetail.getType() != 12 && orderDetail.getType() != 13) {
            OrderActionHelper.getInstance().openServiceWebPage(this, null);
        } else {
            openPhysicalDetail();
        }
        return null;
    }

    /** 按钮布局-点击事件：继续支付/继续购买 */
    private void onContinuePayClick(boolean canBuy, View v)
    {
        // canBuy is captured when showContinuePayButton set up the button, not read again at click
        // time. Both non-physical branches close this page afterwards; the physical branch leaves
        // it open.
        if (orderDetail.getType() != 11 && orderDetail.getType() != 12 && orderDetail.getType() != 13) {
            if (canBuy)
            {
                OrderActionHelper.getInstance().openBatchPay(this);
                finishWithRefresh();
            }
            else {
                OrderActionHelper.getInstance().openHomeTab(this, nftType);
                finishWithRefresh();
            }
        } else {
            LogUtils.info("跳回实物详情页");
            openPhysicalDetail();
        }
    }

    /** 按钮布局-点击事件：查看商品 */
    private void onViewGoodsClick(View v)
    {
        // Same helper call as the action area, but with true. Its result callback closes the page
        // unless it was opened from source 1002.
        OrderActionHelper.getInstance().openOrderDetail(
            this
            , targetFrom
            , orderDetail
            , Boolean.TRUE
            , this::onGoodsPageResult);
    }

    /** 查看商品页面的回调 */
    private void onGoodsPageResult(Boolean isSuccess)
    {
        finishIfNeeded();
    }

    /** 按钮布局-点击事件：前往市场 */
    private void onGoMarketClick(View v)
    {
        // Opens the home tab for the current nftType, then closes this page.
        OrderActionHelper.getInstance().openHomeTab(this, nftType);
        finishWithRefresh();
    }

    /** 按钮布局-点击事件：我的资产 */
    private void onMyAssetClick(int resellStatus, View v)
    {
        // resellStatus comes from showMyAssetButton: 1 for blind box resale and 0 elsewhere. This
        // page closes when the helper's callback fires.
        OrderActionHelper.getInstance().openProductDetail(this, resellStatus, nftType, this::onAssetPageClosed);
    }

    /** 我的资产页面的回调 */
    private void onAssetPageClosed(Boolean success)
    {
        finishWithRefresh();
    }

    /** 按钮布局-点击事件：联系客服 */
    private void onContactServiceClick(View v)
    {
        // Opens the support chat through the IMContactPlugin service that ServiceRouter looks up.
        ServiceRouter.get(IMContactPlugin.class)
            .openMyServer(this, "YOUR_IM_SERVICE_KEY", "我的客服");
    }

    /** 按钮布局-点击事件：继续寄售 */
    private void onContinueSellClick(View v)
    {
        // Asks the presenter for an order by the album id taken from the last shown detail.
        getPresenter().requestOrderByAlbum(albumId);
    }

    // region 取消订单相关

    /** 取消订单 */
    private void cancelOrder(String orderId, View v) {
        // Reached only from the confirm button of showCancelDialog.
        getPresenter().cancelOrder(orderId);
    }

    /**
     * 取消订单成功
     */
    @Override
    public void onOrderCancelled() {
        // 停止计时器
        setStatusViewLoading(true);
        // Posts event 10001007 through EventBus; this page does not reload itself here.
        EventBus.getDefault().post(new EventMessage<>(10001007));
    }

    // endregion

    /** 按钮布局-点击事件：去支付 */
    private void onPayAgainClick(boolean mustRefresh, String privacyTitle, String privacyContent, View v)
    {
        // mustRefresh carries the order's isPreviousPlate value, which decides whether the tips
        // dialog comes before payment.
        payWithVerify(orderId, mustRefresh, privacyTitle, privacyContent);
    }

    /** 按钮布局-点击事件：取消订单 */
    private void onCancelOrderClick(View v)
    {
        // Uses the orderId field, which holds the id of the last shown order.
        showCancelDialog(orderId);
    }

    /**
     * 创建订单页面接口
     */
    @Override
    public OrderDetailPresenter createPresenter()
    {
        return new OrderDetailPresenter();
    }

    @Override
    public OrderDetailPresenter.OrderDetailView getMvpView()
    {
        return this;
    }

    /**
     * 商品详情加载完成：打开商品详情，无商品时打开我的资产
     */
    @Override
    public void showProductDetail(ArtProductDetailBean bean)
    {
        // A null bean or an empty gId falls back to my assets. Otherwise a router URL opens the
        // goods. Example: nftType is the blind-box type and gId is "g1", so resellStatus is 1 and
        // the URL is RouterKt.mboxUrl(albumId, "g1").
        String gId;
        if (bean == null) {
            gId = "";
        } else {
            gId = bean.getgId();
        }
        // The same flag is held three ways: a boolean, an int for the assets page, and a "1"/"0"
        // string for picking the URL.
        boolean isPelnoVel = nftType == GoodsTypeEnum.BLIND_BOX.type;
        int resellStatus = isPelnoVel ? 1 : 0;
        String pelnoVelFlag = isPelnoVel ? "1" : "0";
        if (TextUtils.isEmpty(gId)) {
            OrderActionHelper.getInstance().openProductDetail(this, resellStatus, nftType, this::onMyAssetsResult);
        } else {
            Navigation.instance.navigateToUrl(this, "1".equals(pelnoVelFlag) ? RouterKt.mboxUrl(albumId, gId) : RouterKt.itemUrl(albumId, gId));
        }
    }

    @Override
    public void showErrorPage(int code, String message)
    {
        // Every error shows its message; only code 8193 also closes the page.
        ToastUtils.showToast(message);
        if (code == 8193) {
            finishWithRefresh();
        }
    }

    /** 跳转到实物详情页 */
    public final void openPhysicalDetail()
    {
        // Does not finish this page. The physical album fragment receives partnerGoodsId, which is
        // empty when the order has no usable partner goods id.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", partnerGoodsId);
        bundle.putBoolean("isBrandGoods", true);
        bundle.putInt("isExchanged", 0);
        Navigation.instance.navigateWithBundle(this, "/module_product/fragment/physicalAlbumDetailFragment", bundle);
    }


    /**
     * 下拉刷新
     *
     * @param it
     */
    private void onRefreshTriggered(RefreshLayout it)
    {
        // finishRefresh(5000) ends the spinner after at most 5 s, and showOrderDetail calls
        // finishRefresh() with no delay, so a faster reply ends it sooner. scheduleRefresh(0) then
        // reloads at once through the lifecycle-bound timer.
        refreshLayout.finishRefresh(5000);
        scheduleRefresh(0L);
    }

    /**
     * 关闭页面
     */
    public final void finishWithRefresh()
    {
        // sendRefreshIfNeeded clears its flag, so the later call in onDestroy does not post the
        // event a second time.
        sendRefreshIfNeeded();
        finish();
    }

    /** 来源不是1002时关闭页面 */
    public final void finishIfNeeded()
    {
        // With source 1002 the page stays open after the result callbacks; any other source closes
        // it.
        if (targetFrom != 1002) {
            finishWithRefresh();
        }
    }

    @Override
    public void onBackPressed()
    {
        // When BackPressHandler takes the press, the page stays open and no refresh event is
        // posted.
        if (!BackPressHandler.checkBackPress(this))
        {
            sendRefreshIfNeeded();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // 停止计时器
        setStatusViewLoading(false);
        // Posts only if no earlier exit path has already cleared refreshMineInfo.
        sendRefreshIfNeeded();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // initBaseView reads getIntent(), so setIntent must come first. It also replaces
        // tradeManager, which drops any cached state it held.
        super.onNewIntent(intent);
        // 修改Intent，否则一些涉及Intent的操作可能依然是旧的
        setIntent(intent);
        // 处理数据
        initBaseView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // needRefreshOnResume becomes true after the first showOrderDetail, so the first resume
        // does not reload; each later return to the page reloads the order after 2.5 s.
        if (needRefreshOnResume) {
            scheduleRefresh(2500L);
        }
    }

    /**
     * 显示订单
     *
     * @param orderDetail
     * @param isQuery
     */
    @Override
    public void showOrderDetail(OrderDetailInfoBean orderDetail, boolean isQuery) {
        // The flag is set before any check, so even an empty reply turns on the reload for later
        // resumes. The pull-to-refresh spinner is ended right after.
        needRefreshOnResume = true;

        refreshLayout.finishRefresh();

        // 返回空数据时，使用已有的详情
        if (null == orderDetail) {
            // A null reply redraws from the stored detail with isQuery true, which skips the pay
            // channel request. If no detail is stored, the screen keeps its current content.
            reloadOrderDetail();
            return;
        }

        if (isDestroyed() || isFinishing()) {
            return;
        }

        // The fields are filled before any bind call, because the bind methods read orderType,
        // statusLabel, marketType, nftType and the ids from fields rather than from their
        // argument.
        this.orderDetail = orderDetail;

        this.orderId = orderDetail.getOrderId();
        this.albumId = orderDetail.getAlbumId();
        this.goodsId = orderDetail.getGoodsId();
        this.partnerGoodsId = orderDetail.getPartnerGId();
        // When hasContent rejects the partner id, it is replaced by an empty string before
        // openPhysicalDetail can use it.
        if (!ValueChecksKt.hasContent(this.partnerGoodsId)) {
            this.partnerGoodsId = "";
        }
        this.nftType = orderDetail.getNftType();
        this.payChannel = orderDetail.getPayChannel();
        this.orderType = OrderTypeEnum.getType(orderDetail.getType());
        // 是否包含实物
        isEntity = orderDetail.getIsEntity();
        // isPhysical is true only for the PHYSICAL type; needShipAddress also accepts isEntity 1
        // as a reason to ask for an address.
        isPhysical = (orderType == OrderTypeEnum.PHYSICAL);
        // 是否积分支付
        isPointsPay = OrderPayTypeEnum.isPointsPay(payChannel);
        // 市场-订单类型
        marketType = OrderMarketTypeEnum.getType(orderDetail.getOrderType());
        // 寄售状态
        resellStatus = OrderResellStatusEnum.getStatus(orderDetail.getShareStatus(), orderDetail.getSettlementType());
        // 订单大分类
        statusLabel = OrderStatusLabelEnum.getStatus(orderDetail.getType(), orderDetail.getStatus(), orderDetail.getTargetType());
        // 是否待支付订单
        boolean isMarketStatus = statusLabel == OrderStatusLabelEnum.PRODUCT_0_5
            || statusLabel == OrderStatusLabelEnum.PRODUCT_11_5
            || statusLabel == OrderStatusLabelEnum.PRODUCT_12_5
            || statusLabel == OrderStatusLabelEnum.PRODUCT_13_5
            || statusLabel == OrderStatusLabelEnum.BLIND_BOX_1_5
            ;

        // Counts whole seconds left, and integer division drops the remainder: 999 ms counts as no
        // time left, 1500 ms as 1 s.
        boolean isTimerFinished = (orderDetail.getRemainTime()/1000L > 0L);

        // 待支付且未超时时保留倒计时
        setStatusViewLoading(!isMarketStatus || !isTimerFinished);

        // 圈内信息
        setTipsSize(12.0F);
        // 订单状态
        bindShipAddress(orderDetail);

        // 活动信息
        bindActivityInfo(orderDetail);

        // 商品信息
        bindGoodsInfo(orderDetail);

        // 列表成员
        bindDetailList(orderDetail);

        // 物流成员
        bindTransStatus(orderDetail);

        // 底部布局显示
        bindActionButtons(orderDetail);

        // Runs after the buttons are bound, so the pay button can exist before the channel list
        // arrives; startPay then passes whatever list is held, which may be null.
        loadPayChannels(isQuery);

        // 品牌账户信息
        bindPartnerInfo(orderDetail);
    }

    /**
     * Requests channels only on a non-query display of a PRODUCT or BLIND_BOX order at label
     * PRODUCT_0_5 or BLIND_BOX_1_5, and only while no channels are held. The labels PRODUCT_11_5
     * to 13_5 count as pending in showOrderDetail but do not load channels here. Example: a
     * second-level PRODUCT order at PRODUCT_0_5 with an empty list calls loadPayChannelList with
     * true for the second-level flag.
     */
    public final void loadPayChannels(boolean isQuery) {
        boolean isProduct = (
            orderType == OrderTypeEnum.PRODUCT
                || orderType == OrderTypeEnum.BLIND_BOX);

        boolean isReadyPay = (
            statusLabel == OrderStatusLabelEnum.PRODUCT_0_5
                || statusLabel == OrderStatusLabelEnum.BLIND_BOX_1_5);

        if (!isQuery && isProduct && isReadyPay)
        {
            if (null == payChannels || payChannels.isEmpty())
            {
                tradeManager.loadPayChannelList(
                        this
                        , "order_detail_init"
                        , marketType == OrderMarketTypeEnum.SECOND_LEVEL
                        , goodsId
                        , this::onPayChannelsLoaded);
            }
        }
    }

    /** 展示批量购买数量 */
    @Override
    public void showGoodsNumbers(List<String> goodsNums) {
        // Adds the given numbers as tags to the buy-number list, which bindPelnoVelInfo uses for
        // orders outside the second-level market.
        buyGoodsNumList.addNumberTags(goodsNums);
    }

    /**
     * 订单详情信息：商品数量信息
     */
    public final void bindGoodsInfo(OrderDetailInfoBean item) {
        // Switches on the orderType field, so showOrderDetail must set that field first. Each
        // branch shows, hides or fills numberText and quantityText on its own; a view that a
        // branch does not touch keeps what an earlier call gave it.
        if (null == item) {
            return;
        }

        ImageLoader.getInstance().loadImage(this, ImageUrlUtils.toImageUrl(item.getThumbPic()), goodsImage,
            R.drawable.drawable_placeholder, 0, ImageView.ScaleType.CENTER_CROP,
            ScaleTypeCornersTransformation.CornerType.ALL, null);
        // 商品名称
        goodsNameText.setText(item.getGoodsName());

        switch (orderType) {
            case BLIND_BOX:
            case BLIND_BOX_RESALE:
                {
                    // For blind boxes, numberText shows the box count: blindNum 3 gives "x3". The
                    // batch lists are bound only for second-level orders with more than one box.
                    goodsTypeLabel = "盲盒";
                    quantityText.setText("");
                    quantityText.setVisibility(View.GONE);
                    int blindNum = item.getBlindNum();
                    if (blindNum > 1) {
                        numberText.setVisibility(View.VISIBLE);
                        numberText.setText("x" + blindNum);
                        if (item.getOrderType() == OrderMarketTypeEnum.SECOND_LEVEL.type)
                        {
                            bindPelnoVelInfo(item);
                        }
                    } else {
                        numberText.setText("");
                        numberText.setVisibility(View.GONE);
                    }
                }
                break;
            case PHYSICAL:
            case BRAND_GOODS_ACCOUNT:
            case BRAND_GOODS_LOGISTICS:
                {
                    // Physical and brand goods put the count in quantityText. With goodsNum 0 the
                    // text stays unchanged but is still shown.
                    numberText.setText("");
                    numberText.setVisibility(View.INVISIBLE);
                    int n = item.getGoodsNum();
                    if (n > 0) {
                        quantityText.setText("x" + n);
                    }
                    quantityText.setVisibility(View.VISIBLE);
                    quantityText.setTextColor(AppInfo.getColorRes(R.color.colorPrimary));
                    break;
                }
            default:
                {
                    goodsTypeLabel = "数字资产";
                    numberText.setTextColor(AppInfo.getColorRes(R.color.colorPrimary));
                    // For digital assets, origin "1" clears both texts and skips the number logic.
                    if ("1".equals(item.getOrigin()))
                    {
                        quantityText.setText("");
                        numberText.setText("");
                        break;
                    }

                    int buyNum = item.getMaxBuyCount();
                    // isActionEnabled decides from the order's type, status, market, album type,
                    // count and batch flag whether the numbers can be shown. With buyNum above 1
                    // the count appears as "xN", together with either the batch lists or the
                    // random-number label.
                    boolean isFindOrder = OrderActionHelper.getInstance()
                            .isActionEnabled(
                                    item.getType()
                                    , item.getStatus()
                                    , item.getTargetType()
                                    , item.getOrderType()
                                    , item.getAlbumType()
                                    , buyNum
                                    , item.getBatchSynthetic());
                    if (buyNum > 1) {
                        numberText.setTextColor(AppInfo.getColorRes(R.color.colorOrange));
                        quantityText.setText("x"+buyNum);
                        quantityText.setVisibility(View.VISIBLE);
                        quantityText.setTextColor(AppInfo.getColorRes(R.color.colorPrimary));
                        if (isFindOrder) {
                            numberText.setText("");
                            numberText.setVisibility(View.GONE);
                            bindPelnoVelInfo(item);
                        } else {
                            numberText.setText("编号随机");
                            numberText.setVisibility(View.VISIBLE);
                            buyGoodsNumList.setVisibility(View.GONE);
                            payGoodsNumList.bindGoods(nftType, null);
                        }
                    } else {
                        buyGoodsNumList.setVisibility(View.GONE);
                        payGoodsNumList.bindGoods(nftType, null);
                        quantityText.setText("");
                        quantityText.setVisibility(View.GONE);
                        // 显示数字资产编号
                        if (isFindOrder && item.getGoodsNum() != 0) {
                            String formatedNum = String.valueOf(item.getGoodsNum());
                            String totalNum = String.valueOf(item.getTotalNum());
                            numberText.setText(
                                    OrderActionHelper.getInstance().buildSpecText(this, formatedNum, totalNum));
                            numberText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            numberText.setText("编号随机");
                            numberText.setVisibility(View.VISIBLE);
                            numberText.setTextColor(AppInfo.getColorRes(R.color.colorOrange));
                        }
                    }
                    break;
                }
        }
    }

    /**
     * 批量订单信息：二级市场显示支付数量，否则显示购买数量
     */
    public final void bindPelnoVelInfo(OrderDetailInfoBean item) {
        // Second-level orders list their child orders in the pay-number list, and its visibility
        // callback switches the amount styling. Other orders use the buy-number list, which sends
        // count changes to changeBuyNumber.
        if (item == null) {
            return;
        }
        if (marketType == OrderMarketTypeEnum.SECOND_LEVEL) {
            childOrderIcon.setVisibility(View.GONE);
            buyGoodsNumList.setVisibility(View.GONE);
            payGoodsNumList.bindGoods(nftType, item.getChildOrderRes());
            payGoodsNumList.setOnVisibleCallback(isFindOrder -> updateAmountDisplay(item, isFindOrder));
        } else {
            payGoodsNumList.setVisibility(View.GONE);
            buyGoodsNumList.bindData(item, this::changeBuyNumber);
            // Read right after bindData, so the child-order icon follows whatever visibility the
            // list chose for itself.
            childOrderIcon.setVisibility(buyGoodsNumList.getVisibility());
        }
    }

    /**
     * 订单基本信息列表
     *
     * @param orderDetail
     */
    public final void bindDetailList(OrderDetailInfoBean orderDetail) {
        // The listener routes the list's callbacks to the address view and the ship fields.
        // setLoading shows the default address whatever its argument, onProgress passes its int
        // straight to setVisibility, and showInfo overwrites all four ship fields.
        detailInfoList.setOrderFlowInfo(
            this
            , orderId
            , orderDetail
            , new OrderStatusListener(){
                @Override
                public void setLoading(boolean isLoading)
                {
                        shipAddressView.showDefaultAddress();
                }

                    @Override
                    public void onProgress(int progress)
                    {
                        shipAddressView.setVisibility(progress);
                    }

                    @Override
                public void showInfo(String shipName, String shipPhone, String shipAddressDetail, String shipRegion) {
                    OrderDetailActivity.this.shipName = shipName;
                    OrderDetailActivity.this.shipPhone = shipPhone;
                    OrderDetailActivity.this.shipAddressDetail = shipAddressDetail;
                    OrderDetailActivity.this.shipRegion = shipRegion;
                }
            }
        );
    }

    /**
     * 订单状态
     *
     * @param orderDetail
     */
    public final void bindShipAddress(OrderDetailInfoBean orderDetail) {
        // Binds the order to the status view. Its onStatus callback drives showOrderTips, and
        // onDone resets the bottom buttons.
        statusView.bindOrder(orderDetail, new OrderActionListener() {
            @Override
            public void onStatus(boolean isStart)
            {
                showOrderTips(isStart);
            }

            @Override
            public void onDone()
            {
                resetActionButtons();
            }
        });
    }

    /**
     * 订单物流状态
     *
     * @param orderDetail
     */
    public final void bindTransStatus(OrderDetailInfoBean orderDetail) {
        // The helper turns the detail into the items of the logistics list.
        List<ViewHandlerItem> list = OrderActionHelper.getInstance()
                .buildOrderActions(orderDetail);
        transStatusList.setData(list);
    }

    /**
     * 底部操作按钮
     *
     * @param orderDetail
     */
    public final void bindActionButtons(OrderDetailInfoBean orderDetail) {
        // Each pass first shows both buttons and clears the tip, then picks a layout in this
        // order: physical orders, points-paid orders, then by type and status label. Types not
        // listed keep the earlier labels and listeners.
        if (orderDetail == null) {
            return;
        }
        primaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        tipText.setText("");

        if (isPhysical)
        {
            showContinueExchangeButton();
            // Physical orders split the row 0.4 to 0.6 and turn the secondary button into the
            // support WeChat copy action. That button is invisible, but still takes its space,
            // when no WeChat id is configured.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) primaryButton.getLayoutParams();
            layoutParams1.weight = 0.4f;
            final String serveWechat = AppConfigManager.getInstance().getServeWechat();
            secondaryButton.setText(OrderActionHelper.getInstance().buildServiceText(this, serveWechat));
            secondaryButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    onCopyWechatClick(serveWechat, v);
                }
            });
            secondaryButton.setVisibility(TextUtils.isEmpty(serveWechat)
                ? View.INVISIBLE
                : View.VISIBLE);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) secondaryButton.getLayoutParams();
            layoutParams2.weight = 0.6f;
            return;
        }

        if (isPointsPay)
        {
            // Points-paid orders always get continue-exchange plus my assets or support, whatever
            // their status.
            showContinueExchangeButton();
            showMyAssetButton(0);
            return;
        }

        // Recomputed from the argument into a local variable that hides the orderType field inside
        // this method.
        OrderTypeEnum orderType = OrderTypeEnum.getType(orderDetail.getType());

        saleStatus = GoodsSaleStatusEnum.getStatus(orderDetail.getStatus());

        OrderStatusLabelEnum status = OrderStatusLabelEnum.getStatus(
            orderDetail.getType()
            , orderDetail.getStatus()
            , orderDetail.getTargetType());

        switch (orderType) {
            case SYNTHESIS:
            case SYN_SUBSTITUTION:
            case SYN_EXCHANGED:
            case SYN_REPEAT_CAST:
            case BLIND_BOX_OPEN:
                {
                    // Synthesis and box-opening orders always get continue pay or continue buy,
                    // plus my assets.
                    showContinuePayButton();

                    showMyAssetButton(0);
                    break;
                }
            case PRODUCT:
            case BLIND_BOX:
            case BRAND_GOODS_ACCOUNT:
            case BRAND_GOODS_LOGISTICS:
            case BRAND_GOODS_NFR:
                switch (status) {
                    case PRODUCT_0_5:
                    case BLIND_BOX_1_5:
                    case PRODUCT_11_5:
                    case PRODUCT_12_5:
                    case PRODUCT_13_5:
                        {
                            // Pending payment. With at least one whole second left (1500 ms gives
                            // 1), the row offers pay and cancel. At 999 ms or less it falls back
                            // to resetActionButtons, which also hides the address view. The
                            // payment tip appears in both cases, worded for the second-level
                            // market or for the others.
                            long remainMs = orderDetail.getRemainTime();
                            long remainS = remainMs/1000L;
                            if (remainS > 0L) {
                                // These values are captured by the click listener when it is
                                // created, so a changed order needs a new bind to take effect.
                                boolean isPlate = orderDetail.isPreviousPlate();
                                String privacyTitle= orderDetail.getRemindTitle();
                                String privacyContent= orderDetail.getRemindContent();
                                primaryButton.setText("去支付");
                                primaryButton.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v) {
                                        onPayAgainClick(isPlate, privacyTitle, privacyContent, v);
                                    }
                                });
                                secondaryButton.setText("取消订单");
                                secondaryButton.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v) {
                                        onCancelOrderClick(v);
                                    }
                                });
                            } else {
                                resetActionButtons();
                            }

                            tipText.setVisibility(View.VISIBLE);
                            if (marketType == OrderMarketTypeEnum.SECOND_LEVEL) {
                                tipText.setText(ClassifyUtil.getString(R.string.payTipSecondLevel));
                            } else {
                                tipText.setText(ClassifyUtil.getString(R.string.payTip));
                            }

                            break;
                        }
                    default:
                        // Any other label of these types gets continue pay or buy plus my assets;
                        // the labels PRODUCT_0_6 and BLIND_BOX_1_6 also show the cancelTip text.
                        showContinuePayButton();

                        showMyAssetButton(0);

                        if (status == OrderStatusLabelEnum.PRODUCT_0_6
                                || status == OrderStatusLabelEnum.BLIND_BOX_1_6)
                        {
                            tipText.setVisibility(View.VISIBLE);
                            if (marketType == OrderMarketTypeEnum.SECOND_LEVEL) {
                                tipText.setText(ClassifyUtil.getString(R.string.cancelTipSecondLevel));
                            } else {
                                tipText.setText(ClassifyUtil.getString(R.string.cancelTip));
                            }
                        }
                        break;
                }
                break;
            case PRODUCT_RESALE:
                // Resale orders always show view goods as the primary button. The secondary button
                // depends on the label: 2_1 gives continue resale, 2_2 and 2_3 give my assets, and
                // anything else gives go to market.
                showViewGoodsButton();

                switch (status) {
                    case PRODUCT_RESALE_2_1:
                        showResellButton(0);
                        break;
                    case PRODUCT_RESALE_2_2:
                    case PRODUCT_RESALE_2_3:
                        showMyAssetButton(0);
                        break;
                    default:
                        showMarketButton();
                        break;
                }
                break;
            case BLIND_BOX_RESALE:
                // Same layout for blind box resale, but passing 1 as the resell status for the
                // assets page.
                showViewGoodsButton();

                switch (status) {
                    case BLIND_BOX_3_1:
                        showResellButton(1);
                        break;
                    case BLIND_BOX_3_2:
                    case BLIND_BOX_3_3:
                        showMyAssetButton(1);
                        break;
                    default:
                        showMarketButton();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /** 复制客服微信号 */
    public final void copyServiceWechat()
    {
        // Copies the configured value even when empty; the one caller in this class checks it
        // first.
        ClipboardUtils.copyToClipboard(AppConfigManager.getInstance().getServeWechat());
        ToastUtils.showToast("客服微信已复制");
    }

    /**
     * 品牌商品信息：账户信息
     * @param orderDetail
     */
    public final void bindPartnerInfo(OrderDetailInfoBean orderDetail) {
        // 显示品牌账户
        boolean partnerContent = this.orderDetail.getType() == 11
            && (this.orderDetail.getStatus() == 1 || this.orderDetail.getStatus() == 2);
        // The gate reads the orderDetail field, while the account data comes from the argument.
        // showOrderDetail stores the argument in the field first, so the two are the same there.
        // The block shows only for type 11 with status 1 or 2.
        if (partnerContent) {
            partnerInfoLayout.setVisibility(View.VISIBLE);
            PartnerApiMsgBean partnerApiMsg = orderDetail.getPartnerApiMsg();
            // The flag is reused here and is now true when the account data has a card number or a
            // link.
            partnerContent = partnerApiMsg != null
                && (partnerApiMsg.getCardNumber() != null
                || partnerApiMsg.getLinkUrl() != null);
            if (partnerContent) {
                fallbackIcon.setVisibility(View.GONE);
                this.partnerApiMsg = partnerApiMsg;
                copyServiceIcon.setVisibility(View.GONE);
                copyAccountIcon.setVisibility(View.VISIBLE);

                // Each part is added only when present, with blank lines before the account and
                // the password. A link L and a password P give "领取地址：L\n\n密码：P"; a missing link
                // leaves the text starting with a blank line.
                String linkUrl = ValueChecksKt.hasContent(this.partnerApiMsg.getLinkUrl())
                    ? "领取地址：" + this.partnerApiMsg.getLinkUrl()
                    : "";
                String cardNumber = ValueChecksKt.hasContent(this.partnerApiMsg.getCardNumber())
                    ? "\n\n账号：" + this.partnerApiMsg.getCardNumber()
                    : "";
                String cardPwd = ValueChecksKt.hasContent(this.partnerApiMsg.getCardPwd())
                    ? "\n\n密码：" + this.partnerApiMsg.getCardPwd()
                    : "";

                String linkContent = linkUrl + cardNumber + cardPwd;

                // 保存到变量以便复制使用
                partnerInfoCopyText = linkContent;
                partnerInfoText.setText(linkContent);

            } else {
                // Without account data, the refresh and fallback icons show and the text is
                // blanked; partnerApiMsg and the copy text keep any earlier values.
                fallbackIcon.setVisibility(View.VISIBLE);
                copyServiceIcon.setVisibility(View.VISIBLE);
                copyAccountIcon.setVisibility(View.GONE);
                partnerInfoText.setText("");
            }
        } else {
            partnerInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 活动信息
     * @param orderDetail
     */
    public final void bindActivityInfo(OrderDetailInfoBean orderDetail) {
        // Fills the activity header for every order, then shows the synthesis sections only when
        // isSynthesisType is true. The type label goes into three titles: label L gives "L活动" and
        // "L目标数字资产".
        if (null == orderDetail) {
            return;
        }

        int batchSynthesis = orderDetail.getBatchSynthetic();

        // 类型文案
        String typeLabel = OrderActionHelper.getInstance()
            .getOrderTypeLabel(OrderTypeEnum.getType(orderDetail.getType()));

        activityTitleText.setText(String.format("%1$s活动", typeLabel));
        targetTitleText.setText(String.format("%1$s目标数字资产", typeLabel));
        targetGoodsList.setTitle(String.format("%1$s目标数字资产", typeLabel));

        String pic = ImageUrlUtils.toImageUrl(orderDetail.getActivityPic());

        activityNameText.setText(orderDetail.getActivityName());
        activityInfoView.setText(orderDetail.getActivityInfo());

        // 图片加载
        ImageLoader.getInstance().loadImage(this, pic, activityImage, R.drawable.drawable_placeholder,
            ScreenUtils.dpToPx(10.0F), ImageView.ScaleType.CENTER_CROP,
            ScaleTypeCornersTransformation.CornerType.ALL, null);

        // Defaults for each pass are a hidden target list and a visible action area; the synthesis
        // branches below can switch them.
        targetGoodsList.setVisibility(View.GONE);
        orderActionView.setVisibility(View.VISIBLE);

        if (isSynthesisType()) {
            saleInfoView.setVisibility(View.VISIBLE);
            targetTitleText.setVisibility(View.VISIBLE);
            partnerInfoDivider.setVisibility(View.VISIBLE);
            // Batch synthesis at SYNTHESIS_5_1 or 5_2, and recast at 9_1 or 9_2, replace the
            // action area with the target goods list, whose loading callback drives the page's
            // loading dialog. The labels ending in _F only hide the action area.
            if ((statusLabel == OrderStatusLabelEnum.SYNTHESIS_5_1
                    || statusLabel == OrderStatusLabelEnum.SYNTHESIS_5_2)
                && batchSynthesis == 1) {
                orderActionView.setVisibility(View.GONE);
                targetGoodsList.bindData(orderDetail, this::toggleBatchLoading);
            } else if (statusLabel == OrderStatusLabelEnum.REPEAT_CAST_9_1
                    || statusLabel == OrderStatusLabelEnum.REPEAT_CAST_9_2)
            {
                orderActionView.setVisibility(View.GONE);
                targetGoodsList.bindData(orderDetail, this::toggleLoading);
            } else if (statusLabel == OrderStatusLabelEnum.SYNTHESIS_5_F
                    || statusLabel == OrderStatusLabelEnum.SUBSTITUTION_7_F
                    || statusLabel == OrderStatusLabelEnum.EXCHANGED_8_F) {
                orderActionView.setVisibility(View.GONE);
            }
            consumeInfoView.bindData(this, orderDetail);
        } else {
            saleInfoView.setVisibility(View.GONE);
            targetTitleText.setVisibility(View.GONE);
            partnerInfoDivider.setVisibility(View.GONE);
            consumeInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * 批量合成，加载框的显示
     * @param isShow
     */
    private void toggleBatchLoading(boolean isShow) {
        // Same shape as toggleLoading: each maps the list's boolean onto showLoading or
        // hideLoading.
        if (isShow)
        {
            showLoading();
        }
        else {
            hideLoading();
        }
    }

    /** 重铸，加载框的显示 */
    private void toggleLoading(boolean isShow) {
        if (isShow) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /** 是否合成类订单 */
    public final boolean isSynthesisType()
    {
        // Reads the orderType field. BLIND_BOX_OPEN shares these types' button layout in
        // bindActionButtons but is not counted here, so its synthesis sections stay hidden.
        switch(orderType)
        {
            case SYNTHESIS:
            case SYN_SUBSTITUTION:
            case SYN_EXCHANGED:
            case SYN_REPEAT_CAST:
                return true;
            default:
                return false;
        }
    }

    /** 底部按钮的显示 - 【场景】：前往市场 */
    public final void showMarketButton()
    {
        // Only the secondary button changes; the primary button keeps whatever an earlier show
        // method set.
        secondaryButton.setText("前往市场");
        secondaryButton.setOnClickListener(this::onGoMarketClick);
    }

    /** 是否可以继续支付 */
    public final boolean canGoBuy()
    {
        // A null detail counts as not payable, which gives the continue-buy wording.
        return orderDetail != null && orderDetail.getGoBuy() == 1;
    }

    /**
     * 底部按钮的显示
     * 【场景】继续支付/继续购买
     */
    public final void showContinuePayButton()
    {
        // Reads goBuy once, so the label and the click branch both use the same value.
        boolean canBuy = canGoBuy();
        primaryButton.setText(canBuy ? "继续支付" : "继续购买");
        primaryButton.setOnClickListener(v -> onContinuePayClick(canBuy, v));
    }

    /** 底部按钮的显示 - 【场景】：继续兑换 */
    public final void showContinueExchangeButton()
    {
        primaryButton.setText("继续兑换");
        // Bound through ClickBinder, while the other primary actions use setOnClickListener
        // directly.
        ClickBinder.bindClick(primaryButton, this::onContinueExchangeClick);
    }

    /** 底部按钮的显示 - 【场景】：我的资产/我的客服 */
    public final void showMyAssetButton(int resellStatus)
    {
        // Type codes 11 or 12 with status 2 replace my assets with the support chat. orderDetail
        // is read without a null check, so it must be set before this runs.
        if ((orderDetail.getType() == 11 || orderDetail.getType() == 12)
            && orderDetail.getStatus() == 2) {
            secondaryButton.setText("我的客服");
            secondaryButton.setOnClickListener(this::onContactServiceClick);
        } else {
            secondaryButton.setText("我的资产");
            secondaryButton.setOnClickListener(v -> onMyAssetClick(resellStatus, v));
        }
    }

    /** 底部按钮的显示 - 【场景】：继续寄售 */
    public final void showResellButton(int resellStatus)
    {
        // The click requests an order by album id through onContinueSellClick.
        secondaryButton.setText("继续寄售");
        secondaryButton.setOnClickListener(this::onContinueSellClick);
    }

    /** 底部按钮的显示 - 【场景】：查看商品 */
    public final void showViewGoodsButton()
    {
        primaryButton.setText("查看商品");
        primaryButton.setOnClickListener(this::onViewGoodsClick);
    }

    /**
     * 显示提醒弹框（关于取消订单）
     *
     * @param orderId 订单号
     */
    public final void showCancelDialog(String orderId) {
        // The warning text differs by market. The dialog's left button runs onEmptyClick and
        // leaves the order alone; the right button cancels the given id.
        String cancelTip = marketType == OrderMarketTypeEnum.SECOND_LEVEL
                ? "该订单取消后，将会被限购一段时间"
                : "同一账号一段时间内累计取消3次订单，将会被限购一段时间";

        DialogHelper.showTextDialog(this
                , "取消订单"
                , cancelTip
                , true
                , "我再想想"
                , "取消订单"
                , OrderDetailActivity::onEmptyClick
                , view -> cancelOrder(orderId, view));
    }

    /**
     * Handler that does nothing, used for the keep-order button.
     */
    private static void onEmptyClick(View view) {
    }

    /** 倒计时结束时刷新订单，否则显示当前时间 */
    public final void showOrderTips(boolean isStart)
    {
        // Called by the status view. With true, it clears the tip with a space, resets the
        // buttons, shows loading for up to 3 s, and reloads after 2.5 s, so the new state arrives
        // while the loading still shows. With false, it writes the current time in yyyy-MM-dd
        // HH:mm form.
        if (isStart)
        {
            // 清空圈内倒计时
            setOrderTips(" ");
            // 重置操作按钮
            resetActionButtons();
            showLoadingWithTimeout(3000);
            scheduleRefresh(2500L);
        }
        else
        {
            String orderCreate = TimeUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm");
            setOrderTips(orderCreate);
        }
    }

    /** 重置底部按钮布局，并隐藏收货地址 */
    public final void resetActionButtons() {
        // Shared by the status view's onDone, by showOrderTips and by the expired pending-payment
        // branch. It always ends by hiding the address view.
        showContinuePayButton();

        showMyAssetButton(0);

        shipAddressView.setVisibility(View.GONE);
    }

    // 支付操作

    /**
     * 延时刷新订单
     * @param duration 延时时长，毫秒
     */
    public final void scheduleRefresh(long duration) {
        // Delays the reload through RxKt, bound to this activity's lifecycle; a duration of 0
        // reloads at once, as pull-to-refresh does. Each call starts its own timer, so several
        // pending calls each cause a reload.
        RxKt.subscribeWithLifecycle(this, duration, this::onRefreshTimer);
    }

    private Unit onRefreshTimer(Disposable timerDisposable) {
        // Reloads by the current orderId, which each shown detail can update.
        getPresenter().reloadOrderDetail(orderId);
        return null;
    }

    /**
     * 支付后延时校验订单状态
     */
    public final void scheduleTimeoutRefresh()
    {
        // Fixed at 2.5 s, which falls inside the 5 s loading window set by handlePayResult.
        RxKt.subscribeWithLifecycle(
            this
            , 2500L
            , this::onPayTimeout);
    }

    /**
     * 需要时通知刷新我的资产
     */
    public final void sendRefreshIfNeeded() {
        // Posts event 10001008 at most once for each time the flag is set to true; the flag is
        // cleared whether or not it was set, and only the intent extra read in initBaseView sets
        // it.
        if (refreshMineInfo) {
                LogUtils.logWithTag("OrderDetailActivity", "是否通知刷新：$mIsRefreshMineInfo");
                EventBus.getDefault().post(new EventMessage<>(10001008));
        }
        refreshMineInfo = false;
    }

    /**
     * 取消状态视图的倒计时
     *
     * @param resellStatus 传给状态视图的标志
     */
    public final void setStatusViewLoading(boolean resellStatus) {
        // Passes the flag straight to the status view's cancelCountdown.
        statusView.cancelCountdown(resellStatus);
    }

    public final void setOrderTips(CharSequence resellStatus) {
        statusView.setOrderTips(resellStatus);
    }

    public final void setTipsSize(float resellStatus) {
        statusView.setOrderTipsSize(resellStatus);
    }

    /**
     * 进行支付操作，需要时先显示提示弹框
     *
     * @param orderId            后台订单ID
     * @param showPrivacyDialog  是否显示提示弹框
     * @param privacyTitle       弹框标题
     * @param privacyContent     弹框文案
     */
    public final void payWithVerify(String orderId, boolean showPrivacyDialog, String privacyTitle, String privacyContent) {
        // When the flag is true, payment waits for the confirm button of the tips dialog;
        // otherwise the address check runs at once.
        if (showPrivacyDialog)
        {
                OrderModuleManager.Companion.getInstanceLazy().showTipsDialog(
                        this,
                        privacyTitle,
                        privacyContent,
                        () -> onTipsConfirmed(orderId));
        } else {
            checkShipAddressAndPay(orderId);
        }
    }

    private Unit onTipsConfirmed(String orderId) {
        checkShipAddressAndPay(orderId);
        return null;
    }

    public final void checkShipAddressAndPay(String orderId) {
        // Only first-level orders are blocked for a missing address; second-level orders go on to
        // payment without one. Example: a first-level order with isEntity 1 and an empty shipPhone
        // shows the toast and does not pay.
        if (marketType == OrderMarketTypeEnum.FIRST_LEVEL && needShipAddress()) {
            ToastUtils.showToast("该商品包含实物，请先填写收货地址");
            return;
        }
        startPay(orderId);
    }

    /**
     * 包含实物时校验收货地址是否填写
     *
     * @return 是否需要先填写地址
     */
    public final boolean needShipAddress()
    {
        // True only when the order includes goods (isEntity 1 or the physical type) and at least
        // one address field is empty.
        boolean isAddressInvalid = isShipAddressMissing();
        return (isEntity == 1 || isPhysical) && isAddressInvalid;
    }

        /** 使用已有的订单详情重新显示 */
        public final void reloadOrderDetail()
        {
            // Redraws from the stored detail with isQuery true. showOrderDetail calls back into
            // this method only for a null argument, and this method never passes null, so the two
            // calls cannot loop.
            if (orderDetail != null) {
                showOrderDetail(orderDetail, true);
            }
        }

    /**
     * 判断收货地址中的数据是否缺失
     *
     * @return 收货地址中的数据是否缺失
     */
    public final boolean isShipAddressMissing() {
        // TextUtils.isEmpty treats null as empty, so an address field that was never set counts as
        // missing.
        return TextUtils.isEmpty(shipName)
                || TextUtils.isEmpty(shipPhone)
                || TextUtils.isEmpty(shipAddressDetail)
                || TextUtils.isEmpty(shipRegion);
    }

    /**
     * 发起支付
     *
     * @param orderId
     */
    public final void startPay(String orderId)
    {
        // Stops early when the network check fails. payOrder receives the channel from the detail
        // and the list from loadPayChannels, which may still be null. The PayCallback shows
        // loading when payment starts and hides it when it finishes.
        if (!LoginChecker.isNetworkAvailable(1000)) {
            return;
        }

        tradeManager.payOrder(
            this
            , marketType == OrderMarketTypeEnum.SECOND_LEVEL
            , orderId
            , goodsId
            , payChannel
            , payChannels
            , this::onPayResult
            , new PayCallback()
            {
                @Override
                public void onStart()
                {
                    OrderDetailActivity.this.showLoading();
                }

                @Override
                public void onFinish()
                {
                    OrderDetailActivity.this.hideLoading();
                }
            });

    }

    /**
     * 支付回调
     *
     * @param payChannel 支付成功的渠道
     * @param isSuccess  支付是否成功
     */
    private Unit onPayResult(Integer payChannel, Boolean isSuccess) {
        // On success, stores the channel that paid and starts the post-payment sequence; on
        // failure, only schedules a reload after 2.5 s.
        LogUtils.info("####### OrderDetailActivity ---- payResult: "+ isSuccess);

        if (isSuccess) {
            this.payChannel = payChannel;
            handlePayResult(isSuccess);
        } else {
            scheduleRefresh(2500L);
        }
        return null;
    }

    /**
     * 支付结果处理
     */
    public final void handlePayResult(boolean isSuccess) {
        // Called with true from onPayResult. It stops the countdown, shows loading for up to 5 s,
        // schedules the 2.5 s reload through onPayTimeout, and posts the payment event.
        setStatusViewLoading(isSuccess);
        showLoadingWithTimeout(5000);
        scheduleTimeoutRefresh();
        // 通知刷新
        postPaySuccessEvent(isSuccess);
    }

    /**
     * 发送支付成功事件通知刷新相关界面
     *
     * @param isSuccess
     */
    public final void postPaySuccessEvent(boolean isSuccess) {
        if (isSuccess) {
            // Posts event 10001044, and only for a successful payment.
            EventBus.getDefault().post(new EventMessage<>(10001044));
        }
    }

    /**
     * When the numbers are known, the amount shows the price in the primary color, with no arrow
     * and zero margins. Otherwise the amount is blanked, grayed, given a trailing arrow, and given
     * a 15 dp value in the second margin position.
     */
    private void updateAmountDisplay(OrderDetailInfoBean orderDetail, Boolean isFindOrder)
    {
        if (isFindOrder)
        {
            String amount = orderDetail.getAmount();
            CharSequence priceText = OrderActionHelper.getInstance().buildPriceText(this, amount);
            amountText.setText(priceText);
            amountText.setTextColor(TextViewUtil.getColor(this, R.color.colorPrimary));
            amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ContextKt.setMargins(amountText, 0, 0, 0, 0);
        } else {
            amountText.setText("");
            amountText.setTextColor(TextViewUtil.getColor(this, R.color.colorGray));
            amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drawable_arrow, 0);
            ContextKt.setMargins(amountText, 0, ScreenUtils.dpToPx(15.0F), 0, 0);
        }
    }


}
