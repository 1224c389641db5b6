/*
 * Drives an order confirmation screen. On start it reads a product detail from a shared prefixed
 * store and order fields from the intent extras, then decides from the detail's sale status
 * whether the order is a resell. It then loads user info and pay channels through PayPresenter
 * using delayed main-thread runnables. Presenter callbacks (showUserInfo, showPayChannels,
 * startPayment, openWallet, showPaymentResult) update fields, and refreshItems turns those fields
 * into rows for the wallet address, an optional delivery address and the amount. Tapping buy saves
 * the chosen channel and asks the presenter for a pre-order; the screen then moves on to the order
 * page or a web page and finishes.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import app.common.DialogHelper;
import app.common.FontLoader;
import app.common.MainThreadHelper;
import app.common.PermissionUtils;
import app.common.ProtocolTips;
import app.common.StringMasker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.GridLayoutManager;

import app.config.PayChannelCache;
import app.image2.ImageLoader;
import app.pay.PayChannelListener;
import app.prefs.PrefixedStore;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.util3.ContextKt;
import app.util3.ScreenUtils;
import app.util3.StatusBarUtils;
import app.web.ImageUrlUtils;
import app.pelnovel.resell.PayPresenter;

import app.util2.ClipboardUtils;
import app.util3.ScreenUtils;
import app.util3.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.base.manager.WebViewManager;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.pay.PayChannelPickView;
import com.brimetor.art.base.widgets.pay.PayChannelSceneEnum;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.beans.PictureDetailInfoBean;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;
import com.brimetor.art.product.viewhandler.ActionRowItem;
import com.brimetor.art.product.widgets.ProductOprateBottomPanel;
import com.libs.platform.sdk.manager.GeeTestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.MainThreadHelper;
import app.network.NetworkUtil;
import app.util2.ToastUtils;

import app.util.ClassifyUtil;
import calc.PriceCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import user.UserManager;

import mvp.BaseMvpActivity;

import event.EventMessage;
import org.greenrobot.eventbus.EventBus;
import calvotia.AppRouter;

import router.RouterKt;


import router.ArouterNavigator;

/**
 * 类说明：订单确认
 */

@Deprecated
@Route(path = "/module_product/activity/pelnoVelOrderConfirmActivity")
public class OrderConfirmPelnoVelActivity extends BaseMvpActivity<PayPresenter, PayPresenter.PayView> implements PayPresenter.PayView {

	/**
	 * 标题栏
	 */
	public TopTitleBarView titleBar;

	public SmartRefreshLayout refreshLayout;
	/**
	 * 操作面板
	 */
	public ProductOprateBottomPanel operatePanel;

	/**
	 * 支付渠道选择
	 */
	public PayChannelPickView payChannelPickView;

	public ImageView productImage;
	public TextView nameView;

	/**
	 * 协议
	 */
	public TextView agreementView;

	/**
	 * 协议是否同意
	 */
	public CheckBox agreeCheckBox;

	/**
	 * 项内容视图
	 */
	public IRecyclerView itemRecyclerView;
	/**
	 * 极验服务
	 */
	public GeeTestManager geeTestManager;
	public GeeTestManager geeTestManager2;

	/**
	 * Order fields read from the intent extras in loadArguments and passed unchanged to
	 * createPelnoVelPreOrder. pelnoVelNum is kept at 1 or more.
	 */
	public String pelnoVelId = "";
	public String goodsId = "";
	public int pelnoVelType = 0;
	public int pelnoVelNum = 1;

	/**
	 * Comes from the store in loadArguments and is reassigned in bindDetail. While it is null,
	 * calcPrice returns "--" and bindDetail does nothing.
	 */
	public PelnoVelDetailBean pelnoVelDetail;
	/**
	 * The total from calcPrice, without the currency sign. It is shown on the panel and sent with
	 * the pre-order request.
	 */
	public String priceText = "";
	/**
	 * 1 adds the delivery address row and builds its text; any other value leaves that row out.
	 */
	public int deliveryType = 0;

	/**
	 * priceLabel is "¥" plus priceText. priceDetail is the "unit x count = " prefix, or empty when
	 * the count is 1. buildAmountText joins them.
	 */
	public CharSequence priceLabel = "";
	public CharSequence priceDetail = "";
	/**
	 * 区块链地址
	 */
	public CharSequence walletAddress = "";
	public CharSequence unusedText = "";
	/**
	 * 收货地址
	 */
	public CharSequence addressText = "";

	/**
	 * Set by startPayment. jumpToPayDetail and jumpToOrderDetail navigate only when it is not
	 * empty.
	 */
	public String orderId = "";

	/**
	 * 支付方式
	 */
	public List<PayChannelInfoBean> payChannels = new ArrayList<>();

	/**
	 * Starts as UNKNOWN. bindDetail reruns updateSaleStatus only when the status of the bound
	 * detail differs from this value.
	 */
	public GoodsSaleStatusEnum saleStatus = GoodsSaleStatusEnum.UNKNOWN;

	/**
	 * True for RESELL. It picks the cache slot for channels and the last choice, the picker scene
	 * and the pricing branch. It also decides whether the buy button stays enabled right after a
	 * tap.
	 */
	public boolean isResell = false;
	/**
	 * Set on the first showUserInfo call, even when the info is null. onResume refreshes user info
	 * only after that, so the first load is left to refreshDetailTask.
	 */
	public boolean userLoaded = false;

	@Override
	public PayPresenter createPresenter() {
		return new PayPresenter();
	}

	@Override
	public PayPresenter.PayView getMvpView() {
		return this;
	}

	@Override
	public int getLayoutId() {
		return R.layout.order_confirm_pelno_vel;
	}

	/**
	 * Empty handlers for the title bar's right button and the panel's share action; initView hides
	 * the share menu.
	 */
	public static void onRightClick(View view) {
	}

	public static void onShareClick(View view) {

	}

	@Override
	public boolean isSwipeEnabled() {
		return true;
	}

	@Override
	public void initView() {
		StatusBarUtils.setStatusBarDarkFont(this, true);
		titleBar = (TopTitleBarView) viewFinder.findView(R.id.titleBar);
		refreshLayout = (SmartRefreshLayout) viewFinder.findView(R.id.refreshLayout);

		operatePanel = (ProductOprateBottomPanel) viewFinder.findView(R.id.operatePanel);
		operatePanel.setShareMenuVisibility(View.GONE);
		itemRecyclerView = (IRecyclerView) viewFinder.findView(R.id.itemRecyclerView);
		payChannelPickView = (PayChannelPickView) viewFinder.findView(R.id.payChannelPickView);
		// The pay channel picker lays its channels out in two columns.
		payChannelPickView.setLayoutManager(new GridLayoutManager(this, 2));

		productImage = viewFinder.findImageView(R.id.productImage);

		nameView = viewFinder.findTextView(R.id.productName);
		nameView.setTypeface(FontLoader.getMediumFont());
		agreementView = viewFinder.findTextView(R.id.agreementText);
		agreeCheckBox = (CheckBox) viewFinder.findView(R.id.agreeCheckBox);
		// Starts checked, so the button can enable as soon as a channel is selected.
		agreeCheckBox.setChecked(true);
		geeTestManager = new GeeTestManager().initWithOwner(this, "");
		geeTestManager2 = new GeeTestManager().initWithOwner(this, "");
	}

	@Override
	public void bindListeners() {
		titleBar.setLeftClick(this::onBackClick);
		titleBar.setRightClick(OrderConfirmPelnoVelActivity::onRightClick);

		// Each toggle of the agreement box re-evaluates the buy button through
		// updateOperateEnable.
		agreeCheckBox.setOnCheckedChangeListener(this::onAgreeChanged);

		operatePanel.setShareClickListener(OrderConfirmPelnoVelActivity::onShareClick);
		operatePanel.setOperateClickListener(this::onOperateClick);
	}

	@Override
	public void initData() {
		// The notice contains clickable spans. LinkMovementMethod makes them respond to taps, and
		// the transparent highlight hides the pressed background.
		agreementView.setText(ProtocolTips.buildServiceNotice(getResources().getColor(R.color.linkText)));
		agreementView.setMovementMethod(LinkMovementMethod.getInstance());
		agreementView.setHighlightColor(Color.TRANSPARENT);
		// Runs after initView, so the panel and picker that updateSaleStatus and
		// updateOperateEnable touch already exist.
		loadArguments();
	}

	private void onBackClick(View v) {
		finish();
	}

	private void onAgreeChanged(CompoundButton compoundButton, boolean isChecked) {
		updateOperateEnable();
	}

	private void onOperateClick(View v) {

		// Without a network the tap does nothing and shows no message.
		if (!NetworkUtil.isNetworkAvailable(NetworkUtil.getAppContext())) {
			return;
		}
		if (!UserManager.getInstance().isLogin()) {
			ArouterNavigator.navigate(this, "/module_uc/activity/loginActivity");
			return;
		}

		if (payChannels == null || payChannels.isEmpty()) {
			ToastUtils.showToast("请选择支付方式");
			return;
		}
		// The button is disabled before the order request. For a non-resell order
		// enableOperateTask turns it back on after 1000 ms; a resell order keeps it enabled.
		refreshOperateState();
		payWithSelectedChannel();
	}

	public final void refreshOperateState() {
		if (isResell) {
			operatePanel.setOperateEnable(true);
		} else {
			operatePanel.setOperateEnable(false);
			MainThreadHelper.getInstance().postDelayed(enableOperateTask, 1000);
		}
	}

	/**
	 * Runs from enableOperateTask and posts one more time to the main-thread helper before
	 * enabling the panel.
	 */
	private void postEnableOperate() {
		MainThreadHelper.getInstance().post(this::enableOperate);
	}

	private void enableOperate() {
		operatePanel.setOperateEnable(true);
	}

	/**
	 * Example: a channel is selected but the agreement is unchecked, so the button is disabled;
	 * checking the box enables it. The null check on the panel guards calls made before initView.
	 */
	public final void updateOperateEnable() {
		boolean _enable = payChannels != null && !payChannels.isEmpty();
		boolean _agree = agreeCheckBox.isChecked();
		if (operatePanel != null) {
			operatePanel.setOperateEnable(_enable && _agree);
		}
	}

	public final void loadArguments() {
		// The detail may be stored either as the bean or as its JSON string. Any other type leaves
		// pelnoVelDetail null, and then the sale status is not set here.
		Object object = PrefixedStore.getInstance().get("productDetailInfo");
		if (object != null) {
			if (object instanceof PelnoVelDetailBean) {
				pelnoVelDetail = (PelnoVelDetailBean) object;
			} else if (object instanceof String) {
				pelnoVelDetail = JsonUtils.parseObject((String) object, PelnoVelDetailBean.class);
			}
		}
		if (pelnoVelDetail != null) {
			saleStatus = GoodsSaleStatusEnum.getStatus(pelnoVelDetail.getOnSale());
			updateSaleStatus(saleStatus);
		}

		// Extras are read only when present and not empty; otherwise the defaults stay ("" ids,
		// type 0, count 1).
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && !bundle.isEmpty()) {
			pelnoVelId = bundle.getString("pelnoVelId", "");
			goodsId = bundle.getString("goodsId", "");
			pelnoVelType = bundle.getInt("pelnoVelType", 0);
			pelnoVelNum = bundle.getInt("pelnoVelNum", 1);
			// A count of 0 or less becomes 1, e.g. -2 → 1.
			pelnoVelNum = pelnoVelNum > 0 ? pelnoVelNum : 1;
		}

		LogUtils.info("###### [OrderConfirmPelnoVelActivity] ------- " + "mId: " + pelnoVelId + ", mGId: " + goodsId + ", mType: " + pelnoVelType + ", mNum: " + pelnoVelNum);

		// Runs before any network load, so the button is enabled only if updateSaleStatus above
		// already filled payChannels from the cache.
		updateOperateEnable();

		// After 50 ms refreshDetailTask shows the cached user, which also binds the detail and
		// price.
		MainThreadHelper.getInstance().postDelayed(refreshDetailTask, 50);
	}

	/**
	 * 刷新钱包地址
	 */
	public Runnable refreshDetailTask = this::refreshWallet;

	/**
	 * Shows the cached user info right away, then asks the presenter to refresh it.
	 */
	private void refreshWallet() {
		showUserInfo(UserManager.getInstance().getUserInfo());
		getPresenter().refreshUserInfo();
	}

	/**
	 * Asks the presenter for channels for the current isResell and goodsId. updateSaleStatus
	 * removes it before posting again, so only one load stays pending.
	 */
	public Runnable payChannelTask = this::loadPelnoVelInfo;

	/**
	 * A first-market sale with a cached list shows the cache at once, and loads from the network
	 * after 500 ms only when the cache's open flag is set. A resell, or an empty cache, loads
	 * after 100 ms.
	 */
	public final void updateSaleStatus(GoodsSaleStatusEnum status) {
		isResell = status == GoodsSaleStatusEnum.RESELL;
		LogUtils.info("##### [OrderConfirm] 是否是盲盒一级市场：" + !isResell);

		List<PayChannelInfoBean> _channels = PayChannelCache.getInstance().getCachedMarketPayChannels(isResell);
		if (!isResell && _channels != null && !_channels.isEmpty()) {
			showPayChannels(_channels, true);
			if (PayChannelCache.getInstance().isPayChannelOpen()) {
				MainThreadHelper.getInstance().removeCallbacks(payChannelTask);
				MainThreadHelper.getInstance().postDelayed(payChannelTask, 500);
			}
		} else {
			MainThreadHelper.getInstance().removeCallbacks(payChannelTask);
			MainThreadHelper.getInstance().postDelayed(payChannelTask, 100);
		}
	}

	private void loadPelnoVelInfo() {
		getPresenter().loadPayChannels(isResell, goodsId);
	}

	/**
	 * Reduces payChannels to one selection: the opened channel that matches the last saved choice
	 * for this market, or else the first opened one. Example: opened 2, 5 and 7 with last 5 gives
	 * [5]; last 9 gives [2]; no opened channel gives an empty list, which disables the button.
	 */
	@Override
	public void showPayChannels(List<PayChannelInfoBean> channelBeans, boolean cached) {
		payChannels.clear();
		if (channelBeans != null && !channelBeans.isEmpty()) {
			int lastId = PayChannelCache.getInstance().getLastSelectedPayChannel(isResell);
			LogUtils.info("###### 上次支付方式 lastSelectedPayChannel：" + lastId);
			PayChannelInfoBean _channel = null;
			for (PayChannelInfoBean item : channelBeans) {
				// 只保留已开通（状态 3）的支付渠道
				if (item.getOpenStatus() != 3) {
					continue;
				}
				if (_channel == null) {
					_channel = item;
				}
				// break stops at the remembered channel; _channel already holds the first opened
				// one as the fallback.
				if (lastId == item.getPayChannel()) {
					payChannels.add(item);
					break;
				}
			}
			if (_channel != null && payChannels.isEmpty()) {
				payChannels.add(_channel);
			}
		}

		updateOperateEnable();

		if (channelBeans != null && !channelBeans.isEmpty()) {
			// The picker receives the full list, including channels that are not opened; those are
			// handled in onChannelSelected.
			payChannelPickView.setChannels(isResell ? PayChannelSceneEnum.SEC_BLIND_BOX : PayChannelSceneEnum.ONE_BLIND_BOX, channelBeans, true, new PayChannelListener() {
				@Override
				public void onChannelSelected(PayChannelInfoBean channel) {
					if (channel == null) {
						return;
					}
					// A channel that is not opened sets the cache's open flag, which makes the
					// next updateSaleStatus load from the network. The presenter is asked to open
					// the wallet, and the current selection stays as it was.
					if (channel.getOpenStatus() != 3) {
						PayChannelCache.getInstance().savePayChannelOpen(true);
						getPresenter().openYeeWallet(String.valueOf(channel.getPayChannel()), "钱包支付暂未开通，请选择其他支付方式!");
						return;
					}
					payChannels.clear();
					payChannels.add(channel);
					payChannelPickView.release();
					updateOperateEnable();
				}

				@Override
				public List<PayChannelInfoBean> getChannelList() {
					return payChannels;
				}
			});
		} else if (!cached) {
			showPayChannelError("");
		}
	}

	@Override
	public void showPayChannelError(String payChannelError) {
		// The dialog appears only while the picker holds no channels, so a failed reload keeps a
		// list that is already shown. "返回" finishes the screen and "刷新页面" reloads through the
		// presenter.
		List<PayChannelInfoBean> _payChannelList = payChannelPickView == null ? null : payChannelPickView.getPayChannelList();
		if (_payChannelList == null || _payChannelList.isEmpty()) {
			DialogHelper.showTextDialog(this, "支付方式获取失败", payChannelError, false, "返回", "刷新页面", this::onCloseClick, this::onRetryClick);
		}
	}

	private void onRetryClick(View view) {
		getPresenter().reloadPayChannels();
	}

	private void onCloseClick(View view) {
		finish();
	}

	@Override
	public void showUserInfo(UserInfoBean userInfo) {

		userLoaded = true;

		if (userInfo == null) {
			return;
		}
		// Stores the address and rebuilds the rows. bindDetail then rebuilds them again with the
		// price and the delivery address.
		setWalletAddress(walletAddress = userInfo.getWalletAddress());

		bindDetail(pelnoVelDetail);
	}

	public void bindDetail(PelnoVelDetailBean data) {
		if (data == null) {
			return;
		}
		pelnoVelDetail = data;

		// Called before refreshItems at the end of this method, so the address row is included in
		// the same pass.
		setDeliveryType(pelnoVelDetail.getIsEntity());

		GoodsSaleStatusEnum _status = GoodsSaleStatusEnum.getStatus(data.getOnSale());
		// Reruns the channel logic only on a status change, so repeated binds don't post more
		// channel loads.
		if (saleStatus != _status) {
			saleStatus = _status;
			updateSaleStatus(saleStatus);
		}

		// The price is computed after the status update, because calcPrice reads the sale status
		// and pelnoVelNum.
		priceText = calcPrice();
		priceLabel = "¥" + priceText;

		nameView.setText(data.getName());

		String detailsPic = data.getDetailsPic();
		if (!TextUtils.isEmpty(detailsPic)) {
			PictureDetailInfoBean detailInfo = JsonUtils.parseObject(detailsPic, PictureDetailInfoBean.class);
			if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getUrl())) {
				String imageUrl = detailInfo.getUrl();
				imageUrl = ImageUrlUtils.toImageUrl(imageUrl);
				imageUrl = ImageUrlUtils.toImageUrl(imageUrl);
				// Screen width minus four 10 dp gaps, e.g. 1080 px at 3x density gives 1080 - 120
				// = 960 px. The view is then sized with the 630/370 ratio (about 1.70).
				int itemWidth = ScreenUtils.getRealScreenWidth(this) - ScreenUtils.dpToPx(10.0F) * 4;
				ContextKt.setSizeRatio(productImage, itemWidth, (float) (630 * 1.0 / 370));
				ImageLoader.INSTANCE.loadWithIcon(productImage, imageUrl, ScreenUtils.dp2px(10), R.drawable.image_placeholder);
			}
		}

		// The panel gets the bare total; the "¥" form is only used in the amount row.
		operatePanel.setAmount(priceText);
		operatePanel.setOperateText("立即购买");

		refreshItems();
	}

	/**
	 * Resell uses the price string as it is. Otherwise onePrice is multiplied by pelnoVelNum
	 * through PriceCalculator. With no detail the result is "--" and the detail text is empty.
	 */
	public final String calcPrice() {
		if (pelnoVelDetail == null) {
			priceDetail = "";
			return "--";
		}
		String _priceDetail;
		String _priceText;
		GoodsSaleStatusEnum _status = GoodsSaleStatusEnum.getStatus(pelnoVelDetail.getOnSale());
		switch (_status) {
			case RESELL:
				_priceDetail = pelnoVelDetail.getPrice();
				_priceText = pelnoVelDetail.getPrice();
				break;
			default:
				_priceDetail = String.valueOf(pelnoVelDetail.getOnePrice());
				_priceText = String.valueOf(PriceCalculator.calculate(pelnoVelDetail.getOnePrice(), pelnoVelNum));
				break;
		}
		// Example: onePrice 9.9 and a count of 3 give the detail "9.9 x 3 = " and a total from
		// PriceCalculator. With a count of 1 the detail is empty.
		_priceDetail = (pelnoVelNum > 1) ? _priceDetail + " x " + pelnoVelNum + " = " : "";
		priceDetail = _priceDetail;
		return _priceText;
	}

	/**
	 * Rebuilds every row from the fields on each call, so changes to the wallet, address or price
	 * show only after it runs. Order: wallet, address (deliveryType 1 only), amount.
	 */
	public void refreshItems() {
		List items = new ArrayList<>();
		String walletDesc;
		int actionIconDrawable;

		// With no address the row prompts binding and shows an arrow. Otherwise it shows the
		// address masked by maskRange with 6 and 4, plus a copy icon.
		if (TextUtils.isEmpty(walletAddress)) {
			walletDesc = "绑定钱包";
			actionIconDrawable = R.drawable.icon_arrow_right;
		} else {
			actionIconDrawable = R.drawable.icon_copy;
			walletDesc = StringMasker.maskRange((String) walletAddress, 6, 4);
		}
		// 259: 区块链地址，260: 收货地址，261: 订单金额
		items.add(new ActionRowItem(259, "区块链地址", "", walletDesc, actionIconDrawable, true, itemClickHandler));

		// 实物商品才需要收货地址
		if (deliveryType == 1) {
			items.add(new ActionRowItem(260, "收货地址", "", addressText, R.drawable.icon_arrow_right, true, itemClickHandler));
		}

		items.add(new ActionRowItem(261, "订单金额", "", buildAmountText(), 0, false, itemClickHandler));

		itemRecyclerView.setData(items);
	}

	/**
	 * Second-text and image taps behave the same way. Row 259 copies the full, unmasked address
	 * and row 260 opens the address picker. Item taps and first-text taps do nothing.
	 */
	public ActionRowItem.ActionRowListener itemClickHandler = new ActionRowItem.ActionRowListener() {
		@Override
		public void onItemClick(int key) {
		}

		@Override
		public void onFirstTextClick(int key) {

		}

		@Override
		public void onSecondTextClick(int key) {
			if (key == 259) {
				ClipboardUtils.copyToClipboard((String) walletAddress);
				ToastUtils.showToast("区块链地址已复制");
			} else if (key == 260) {
				chooseAddress();
			}

		}

		@Override
		public void onImageClick(int key) {
			if (key == 259) {
				ClipboardUtils.copyToClipboard((String) walletAddress);
				ToastUtils.showToast("区块链地址已复制");
			} else if (key == 260) {
				chooseAddress();
			}
		}
	};

	public final void setWalletAddress(CharSequence address) {
		walletAddress = address;
		refreshItems();
	}

	/**
	 * Uses the single selected entry and saves it as this market's last choice, so showPayChannels
	 * preselects it next time. It sends an empty map of extra params.
	 */
	public final void payWithSelectedChannel() {
		if (payChannels == null || payChannels.isEmpty()) {
			return;
		}
		int payChannel = payChannels.get(0).getPayChannel();
		PayChannelCache.getInstance().saveLastSelectedPayChannel(isResell, payChannel);
		requestOrder(Collections.emptyMap(), payChannel);
	}

	public final void requestOrder(Map<String, Object> params, int payChannel) {
		// Sends the fields as currently stored; priceText is whatever the last calcPrice run
		// produced.
		getPresenter().createPelnoVelPreOrder(isResell, pelnoVelId, goodsId, pelnoVelType, priceText, pelnoVelNum, payChannel, params);
	}

	@Override
	public void startPayment(String productOrderId) {

		// Posted before the id check, so the refresh event is sent even when no navigation
		// follows.
		AppRouter.getInstance().postNavigationEvent("i8art_refreshBlindDetail");

		// A blank id keeps any earlier orderId. With an id, the order page opens with
		// isRefreshMineInfo false and this screen finishes.
		if (!TextUtils.isEmpty(productOrderId)) {
			orderId = productOrderId;
		}
		if (!TextUtils.isEmpty(orderId)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("isRefreshMineInfo", false);
			Navigation.INSTANCE.navigateWithBundle(this, RouterKt.orderUrl(orderId), bundle);
			finish();
		}
	}

	@Override
	public void onDestroy() {
		// Removing the stored runnables keeps them from touching views after destruction.
		// delayedRefreshTask stays null until delayedRefresh runs.
		MainThreadHelper.getInstance().removeCallbacks(refreshDetailTask);
		MainThreadHelper.getInstance().removeCallbacks(payChannelTask);
		MainThreadHelper.getInstance().removeCallbacks(enableOperateTask);
		if (delayedRefreshTask != null) {
			MainThreadHelper.getInstance().removeCallbacks(delayedRefreshTask);
		}
		super.onDestroy();
	}

	@Override
	public void onMessageEvent(EventMessage event) {
		super.onMessageEvent(event);
		int eventId = event.getCode();
		switch (eventId) {
			// 钱包地址更新
			case 10001003:
				// Takes the address from UserManager, not from the event.
				setWalletAddress(walletAddress = UserManager.getInstance().getWalletAddress());
				break;
			// 支付渠道更新
			case 10001043:
				List<PayChannelInfoBean> _channels = PayChannelCache.getInstance().getCachedMarketPayChannels(isResell);
				// Same condition as updateSaleStatus: only the first-market case reuses the cache,
				// and a resell order ignores this event.
				if (!isResell && _channels != null && !_channels.isEmpty()) {
					showPayChannels(_channels, true);
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (userLoaded) {
			getPresenter().refreshUserInfo();
		}
	}

	/**
	 * 支付回调结果
	 */
	@Override
	public void showPaymentResult(boolean paySuccess) {
		delayedRefresh(paySuccess);
	}

	/**
	 * 打开支付网页
	 */
	public final void openWebPage(int type, String url) {
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		// The sand wallet type gets a title and action code 9998; other types get 9999. The web
		// screen opens and this one finishes.
		if (type == OrderPayTypeEnum.SAND_WALLET_PAY.type) {
			bundle.putString("title", "钱包");
			bundle.putInt("basicOpenWebActions", 9998);
		} else {
			bundle.putInt("basicOpenWebActions", 9999);
		}
		ArouterNavigator.navigate(this, "/module_x5_web/activity/commonWebActivity", bundle);
		finish();
	}

	private Runnable delayedRefreshTask;

	/**
	 * Shows loading for 3500 ms, then hides it and opens the order page through jumpToPayDetail.
	 * The runnable is kept in delayedRefreshTask so onDestroy can cancel it.
	 */
	public final void delayedRefresh(boolean payWallet) {
		int delayTime = 3500;
		showLoading(delayTime);
		delayedRefreshTask = () -> refreshAfterDelay(payWallet);
		MainThreadHelper.getInstance().postDelayed(delayedRefreshTask, delayTime);
	}

	private void refreshAfterDelay(boolean payWallet) {
		hideLoading();
		jumpToPayDetail(payWallet);
	}

	public final void jumpToOrderDetail(String result) {
		// Posts three refresh events. Navigation uses the orderId field; the result argument only
		// decides whether navigation happens.
		AppRouter.getInstance().postNavigationEvent("i8art_refreshArtDetail", "i8art_refreshAlbumDetail", "i8art_refreshBlindDetail");
		if (!ClassifyUtil.isEmpty(result)) {
			Navigation.INSTANCE.navigateToUrl(this, RouterKt.orderUrl(orderId));
			// 通知刷新订单列表
			EventBus.getDefault().post(new EventMessage<>(10001008));
			finish();
		}
	}

	// 跳转到订单详情页面
	public final void jumpToPayDetail(boolean success) {
		// Unlike startPayment, this passes isRefreshMineInfo true and also posts the order list
		// refresh. An empty orderId leaves only the first refresh event.
		AppRouter.getInstance().postNavigationEvent("i8art_refreshBlindDetail");

		if (!TextUtils.isEmpty(orderId)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("isRefreshMineInfo", true);
			Navigation.INSTANCE.navigateWithBundle(this, RouterKt.orderUrl(orderId), bundle);
			EventBus.getDefault().post(new EventMessage<>(10001008));
			finish();
		}
	}

	@Override
	public void openWallet(int type, String page, String msg) {
		// An empty page only shows msg as a toast. Otherwise the open flag is saved, and both the
		// granted and the denied callbacks of the camera and storage permission request open the
		// page in the web screen.
		if (TextUtils.isEmpty(page)) {
			ToastUtils.showToast(msg);
		} else {
			PayChannelCache.getInstance().savePayChannelOpen(true);
			PermissionUtils.requestCameraAndStoragePermissions(this, (t) -> {
				onPayCallbackSuccess(type, page, t);
			}, (t) -> {
				onPayCallbackFail(type, page, t);
			});
		}
	}

	/**
	 * 选择收货地址
	 */
	public final void chooseAddress() {
		// The chosen address comes back through onAddressResult.
		Navigation.INSTANCE.navigateForResult(this, "/module_uc/fragment/MyAddressListFragment", this::onAddressResult);
	}

	/**
	 * A resell order never counts as complete. Otherwise all four receive fields must be
	 * non-empty; addressId is not checked.
	 */
	public final boolean isAddressComplete() {
		return !(
				isResell ||
				TextUtils.isEmpty(receiveName) ||
				TextUtils.isEmpty(receiveMobile) ||
				TextUtils.isEmpty(receiveCity) ||
				TextUtils.isEmpty(receiveCityDetail)
		);
	}

	/**
	 * Filled only by an OK result from the address picker and null until then, which makes
	 * isAddressComplete false.
	 */
	public String addressId;
	public String receiveName;
	public String receiveMobile;
	public String receiveCity;
	public String receiveCityDetail;

	private void onAddressResult(ActivityResult result) {
		// A cancelled or empty result leaves the previous address as it was.
		if (result == null || result.getData() == null) {
			return;
		}

		if (result.getResultCode() == Activity.RESULT_OK) { // 已选择收货地址

			addressId = result.getData().getStringExtra("addressId");
			receiveName = result.getData().getStringExtra("name");
			receiveMobile = result.getData().getStringExtra("phone");
			receiveCity = result.getData().getStringExtra("city");
			receiveCityDetail = result.getData().getStringExtra("cityDetail");

			LogUtils.info("###### 收货地址信息 addressId: " + addressId + ", receiveName: " + receiveName + ", receiveMobile: " + receiveMobile + ", receiveCity: " + receiveCity + ", receiveAddress: " + receiveCityDetail);
			refreshAddressText();
		}
	}

	/**
	 * Kept in a field so onDestroy can remove a re-enable that refreshOperateState posted.
	 */
	public Runnable enableOperateTask = this::postEnableOperate;

	private void onPayCallbackSuccess(int type, String successUrl, Boolean t) throws Throwable {
		openWebPage(type, successUrl);
	}

	private void onPayCallbackFail(int type, String failUrl, Object t) throws Throwable {
		openWebPage(type, failUrl);
	}

	public WebViewManager.WebViewCallback webViewCallback = new WebViewManager.WebViewCallback() {
		@Override
		public void onResult(boolean result) {
			// true waits through delayedRefresh and then opens the order page; false calls
			// jumpToOrderDetail, which navigates only when orderId is not empty.
			if (result) {
				delayedRefresh(false);
			} else {
				jumpToOrderDetail(orderId);
			}
		}
	};

	/**
	 * Puts the 10 dp secondary-colour detail before the 16 dp primary-colour label, e.g. "9.9 x 3
	 * = " followed by "¥" and the total. Null fields are reset to empty first.
	 */
	public final CharSequence buildAmountText() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		priceDetail = (priceDetail == null) ? "" : priceDetail;
		SpannableStringBuilder detailText = new SpannableStringBuilder(priceDetail);
		detailText.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(10.0F)), 0, detailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		detailText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textSecondary)), 0, detailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		priceLabel = (priceLabel == null) ? "" : priceLabel;
		SpannableStringBuilder labelText = new SpannableStringBuilder(priceLabel);
		labelText.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(16.0F)), 0, labelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		labelText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textPrimary)), 0, labelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(detailText).append(labelText);
		return builder;
	}

	public final void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
		// Only type 1 builds the address text. refreshAddressText rebuilds the rows, and
		// bindDetail rebuilds them once more at its end.
		if (deliveryType == 1) {
			refreshAddressText();
		}
	}

	public final SpannableStringBuilder buildColorSpan(String text, int color) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	public final void refreshAddressText() {

		// A complete address shows "name mobile" on one line and "city detail" on the next, in the
		// primary colour; otherwise a hint-colour prompt. A resell order always shows the prompt.
		String addressText1 = isAddressComplete() ? String.format("%1$s %2$s\n%3$s %4$s", receiveName, receiveMobile, receiveCity, receiveCityDetail) : "请填写收货地址";

		int color = isAddressComplete() ? getColor(R.color.textPrimary) : getColor(R.color.textHint);
		addressText = buildColorSpan(addressText1, color);

		refreshItems();
	}
}
