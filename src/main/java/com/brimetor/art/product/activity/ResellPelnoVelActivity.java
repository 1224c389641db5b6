/*
 * Runs the consignment screen where a user lists owned blind boxes for resale at a chosen price
 * and quantity. initData reads the item id, goods id, owned count and label from the launch
 * extras, and the presenter later fills the screen through showPelnoVelDetail, showPoundage,
 * showPoundageTitle and showSummaryItems. The price field, quantity field and payment-channel
 * picker write into shared fields (salePrice, saleNum, selectedChannels) that the presenter and
 * the submit flow both read. Confirming runs a fixed chain of checks and dialogs that ends in
 * operate-password verification, submitResellRequest and onResellSuccess. The wallet check only
 * passes after showPoundage has filled availableChannels.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import app.common.ActivityUtils;
import app.common.DialogHelper;
import app.common.PermissionUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.util3.ContextKt;
import app.util3.ImmersionKt;
import app.util3.ScreenUtils;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.image2.ImageLoader;
import app.web.ImageUrlUtils;
import app.config.PayChannelCache;
import app.pay.PayChannelListener;
import app.pelnovel.resell.PelnoVelResellPresenter;
import pay.PayDialogs;
import app.util3.ScreenUtils;
import router.RouterKt;
import app.account.LoginChecker;
import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import mvp.BaseMvpActivity;
import user.UserManager;
import calvotia.AppRouter;
import event.EventMessage;
import org.greenrobot.eventbus.EventBus;
import art.i8.slhn.BuildConfig;
import router.ArouterNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.base.manager.WebViewManager;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.base.widgets.NumberInputEditText;
import com.brimetor.art.base.widgets.pay.PayChannelPickView;
import com.brimetor.art.base.widgets.pay.PayChannelSceneEnum;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.beans.PictureDetailInfoBean;
import com.brimetor.art.product.viewhandler.RichTextItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒寄售界面
 */
@Route(path = "/module_product/activity/resellPelnoVelActivity")
public class ResellPelnoVelActivity extends BaseMvpActivity<PelnoVelResellPresenter, PelnoVelResellPresenter.PelnoVelResellView> implements PelnoVelResellPresenter.PelnoVelResellView {

    /**
     * 布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_resell_blind_box;
    }

    /**
     * 顶部导航栏
     */
    @BindView(R.id.tbvTopToolBar)
    public Toolbar mTbvTopToolBar;
    /**
     * 顶部导航栏返回按钮
     */
    @BindView(R.id.tbvTopToolBarBack)
    public ImageView mTbvTopToolBarBack;

    /**
     * 寄售产品图标
     */
    @BindView(R.id.ivResellProductIcon)
    public ImageView mIvResellProductIcon;
    /**
     * 寄售产品标题
     */
    @BindView(R.id.tvResellProductTitle)
    public TextView mTvResellProductTitle;
    /**
     * 寄售产品购买价格
     */
    @BindView(R.id.tvResellBuyPrice)
    public TextView mTvResellBuyPrice;
    /**
     * 寄售出售数量提示
     */
    @BindView(R.id.tvResellBoxNumTips)
    public TextView mTvResellBoxNumTips;
    /**
     * 寄售数量输入框
     */
    @BindView(R.id.nietResellSaleNumInput)
    public NumberInputEditText mNietResellSaleNumInput;
    /**
     * 寄售开售价格输入框
     */
    @BindView(R.id.edtResellSalePriceInput)
    public EditText mEdtResellSalePriceInput;
    /**
     * 寄售提示
     */
    @BindView(R.id.tvResellSaleNotice)
    public TextView mTvResellSaleNotice;
    /**
     * 滚动容器
     */
    @BindView(R.id.nsvScrollView)
    public NestedScrollView mNsvScrollView;
    /**
     * 订单信息表格布局
     */
    @BindView(R.id.rlvOrderInfoForm)
    public IRecyclerView mRlvOrderInfoForm;
    /**
     * 收益详情列表
     */
    @BindView(R.id.irlvResellIncomeDetailList)
    public IRecyclerView mIrlvResellIncomeDetailList;
    /**
     * 收款方式列表
     */
    @BindView(R.id.pcpvPayChannelList)
    public PayChannelPickView mPcpvPayChannelList;
    /**
     * 确认寄售按钮
     */
    @BindView(R.id.btnConfirmSale)
    public Button mBtnConfirmSale;

    /**
     * 寄售的盲盒数量
     */
    public int boxNum;

    /**
     * 寄售价格
     */
    public double salePrice = 0.0;
    /**
     * 寄售数量
     */
    public int saleNum = 1;
    /**
     * 盲盒id
     */
    public String pelnoVelId = "";
    /**
     * 商品id
     */
    public String goodsId = "";
    /**
     * 盲盒标签
     */
    public int pelnoVelLabel = 0;

    public CharSequence placeholderText = "";
    /**
     * 费率
     */
    public ArtResellPoundageBean poundageBean;
    /**
     * 是否需要刷新
     */
    public boolean pendingWebReturn = false;
    /**
     * 盲盒详情
     */
    public PelnoVelDetailBean pelnoVelDetail;

    /**
     * 已选择的收款方式
     */
    public List<PayChannelInfoBean> selectedChannels = new ArrayList<>();
    /**
     * 可用的收款方式
     */
    public List<PayChannelInfoBean> availableChannels = null;

    @Override
    public PelnoVelResellPresenter createPresenter() {
        return new PelnoVelResellPresenter();
    }

    @Override
    public PelnoVelResellPresenter.PelnoVelResellView getMvpView() {
        return this;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Ids from the extras take precedence, and showPelnoVelDetail only fills the ids that are
        // still blank. A missing count key defaults to 1, but with no extras at all boxNum stays
        // 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            pelnoVelId = extras.getString("pelnoVelId", "");
            goodsId = extras.getString("goodsId", "");
            boxNum = extras.getInt("pelnoVelNum", 1);
            pelnoVelLabel = extras.getInt("pelnoVelLabel", 0);
        }
        // Runs even without extras, so the quantity range is always set; refreshBoxNumTips clamps
        // a count of 0 up to 1.
        refreshBoxNumTips();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        configureInputType();
        // Shows a "--%" placeholder until showPoundageTitle replaces it with the presenter's text.
        mTvResellSaleNotice.setText(String.format(ClassifyUtil.getString(R.string.lib_apptheme_api_resell_coin_amount), "--%"));
        // Each quantity change updates saleNum and asks the presenter to rebuild the income
        // summary.
        mNietResellSaleNumInput.setOnNumberInputCallback(number -> onNumberChanged(number));
    }

    /**
     * 初始化监听
     */
    @Override
    public void bindListeners() {
        ImmersionKt.setStatusBarDarkFont(this, true);
        mTbvTopToolBarBack.setOnClickListener(v -> onBackClick(v));
        mEdtResellSalePriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Re-reads the quantity field on every price edit, falling back to 1 when its text
                // does not parse, so saleNum stays in step before the presenter recalculates.
                saleNum = ClassifyUtil.parseInt(mNietResellSaleNumInput.getText().toString().trim(), 1);
                // Clamps the quantity to at least 1, so an entry of 0 or -3 becomes 1.
                saleNum = saleNum < 1 ? 1 : saleNum;
                // Parses through BigDecimal and stores a double, so "12.5" becomes 12.5;
                // validatePrice and the dialogs read this field later.
                salePrice = ClassifyUtil.toBigDecimal(editable.toString().trim()).doubleValue();
                getPresenter().setPrice(salePrice);
                // The confirm button depends only on the price being above zero, not on the
                // channel selection.
                updateConfirmButtonState();
                // 有输入的时候设置加粗
                if (mEdtResellSalePriceInput.getPaint() != null) {
                    boolean hasText = !TextUtils.isEmpty(editable);
                    mEdtResellSalePriceInput.getPaint().setFakeBoldText(hasText);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        mEdtResellSalePriceInput.setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChanged(v, hasFocus));
    }

    @Override
    public int getResellNum() {
        return saleNum;
    }

    /**
     * Callback from the quantity widget; the null check covers callbacks that arrive before or
     * after the presenter is attached.
     */
    private void onNumberChanged(int number) {
        saleNum = number;
        LogUtils.info("##### 盲盒寄售数量 number：" + number);
        if (getPresenter() != null) {
            getPresenter().reloadSummary();
        }
    }

    @OnClick({R.id.btnConfirmSale})
    public void onViewClick(View view) {
        // The checks below run in order and each failure returns early: login, resell allowed,
        // wallet opened, channel selected, operate password set, then the price range. Only when
        // all pass does the confirm dialog open.
        int id = view.getId();
        if (id == R.id.btnConfirmSale) {
            // 键盘收起
            ActivityUtils.hideKeyboard(ResellPelnoVelActivity.this);

            if (!LoginChecker.checkLogin()) {
                return;
            }
            // 判断是否允许出售
            if (null != pelnoVelDetail && pelnoVelDetail.getResell() == 0) {
                ToastUtils.showToast("该盲盒暂未开启寄售");
                return;
            }
            // 判断是否已经开通钱包
            boolean walletOpenStatus = checkWalletOpenStatus();
            if (!walletOpenStatus) {
                ToastUtils.showToast("请先开通钱包");
                return;
            }
            // 判断收款方式
            if (TextUtils.isEmpty(buildPayChannelIds())) {
                ToastUtils.showToast("请选择收款方式");
                return;
            }
            // 检测二次密码
            if (!checkSecurityPassword()) {
                return;
            }
            // 钱数测试
            boolean priceValid = validatePrice();
            if (!priceValid) {
                return;
            }
            // 确认价格
            confirmResellPrice();
        }
    }

    /**
     * Counts the wallet as opened when the last showPoundage response held at least one channel
     * with open status 3. The list is a snapshot, so later picker toggles do not change this
     * result, and it stays false until poundage data arrives.
     */
    private boolean checkWalletOpenStatus() {
        boolean walletOpenStatus = false;
        if (availableChannels != null && !availableChannels.isEmpty()) {
            walletOpenStatus = true;
        }
        return walletOpenStatus;
    }

    /**
     * 检测是否已设置操作密码
     */
    public final boolean checkSecurityPassword() {
        // With no operate password, offers a dialog whose action opens the security center and
        // sets pendingWebReturn, so onResume refreshes the user info on return.
        UserManager userManager = UserManager.getInstance();
        if (!userManager.hasOperatePassword()) {
            PayDialogs.showTwoButtonDialog(
                    ResellPelnoVelActivity.this,
                    "为了您的账户安全，请您设置操作密码后再进行寄售",
                    "点击\"去设置\"进入\"操作密码\"页面设置操作密码",
                    null,
                    v -> onPasswordSetupClick(v));
            return false;
        }
        return true;
    }

    /**
     * 简单的价格测试
     */
    public final boolean validatePrice() {
        // Zero or negative prices are rejected first. The bounds from the detail apply only when
        // they are positive, so a max of 0 means no upper limit. For example, with max 100 a price
        // of 120 shows the upper-limit toast and returns false.
        if (salePrice <= 0) {
            ToastUtils.showToast("寄售金额错误！");
            return false;
        }
        if (null != pelnoVelDetail) {
            double maxPrice = pelnoVelDetail.getMaxPrice();
            double minPrice = pelnoVelDetail.getMinPrice();
            if (maxPrice > 0 && salePrice > maxPrice) {
                ToastUtils.showToast(String.format(
                        "该盲盒寄售价格不得高于%1$s元",
                        ClassifyUtil.formatPrice(String.valueOf(maxPrice))));
                return false;
            }
            if (minPrice > 0 && salePrice < minPrice) {
                ToastUtils.showToast(String.format(
                        "该盲盒寄售价格不得低于%1$s元",
                        ClassifyUtil.formatPrice(String.valueOf(minPrice))));
                return false;
            }
        }
        return true;
    }

    /**
     * 显示费率对话框
     */
    public final void showFeeDialog() {
        // If the rate data has not arrived yet, this only requests it and shows nothing, so the
        // user has to confirm again after showPoundage stores it.
        if (null == poundageBean) {
            getPresenter().loadPoundage(pelnoVelId, String.valueOf(pelnoVelLabel));
        } else {
            try {
                // The lowest-price rate is scaled by 100 for display: a rate of "0.3" becomes
                // 30.0, goes through formatPrice, and gets a percent sign. Confirming this dialog
                // leads on to the password dialog.
                PayDialogs.showConfirmDialog(
                        ResellPelnoVelActivity.this,
                        String.format("%1$s%%",
                                ClassifyUtil.formatPrice(String.valueOf(
                                        ClassifyUtil.toBigDecimal(poundageBean.getLowestPriceRate())
                                                .multiply(new BigDecimal(100)).doubleValue()))),
                        v -> onPriceAlertConfirmed(v)
                );
            } catch (Exception e) {
                // If the dialog cannot be shown, the flow skips straight to the password dialog,
                // so a resale can still be submitted.
                e.printStackTrace();
                showResellPriceDialog();
            }
        }
    }

    /**
     * 检测寄售价
     */
    public final void checkFeeAndSale() {
        // Decides whether the price is low enough to need an extra warning before the password
        // dialog. Like showFeeDialog, it only triggers a load when poundageBean is missing.
        if (null == poundageBean) {
            getPresenter().loadPoundage(pelnoVelId, String.valueOf(pelnoVelLabel));
        } else {
            String lowestPriceRate = poundageBean.getLowestPriceRate();
            String lowestPrice = poundageBean.getLowestPrice();
            BigDecimal lowestRate = ClassifyUtil.toBigDecimal(lowestPriceRate);
            BigDecimal lowestRate2 = ClassifyUtil.toBigDecimal(lowestPrice);
            BigDecimal salePrice2 = ClassifyUtil.toBigDecimal(String.valueOf(salePrice));
            BigDecimal bigDecimal = new BigDecimal(100);
            // A zero lowest price would make the division below throw ArithmeticException, so the
            // ratio check is skipped and the flow goes straight to the password dialog.
            if (lowestRate2.compareTo(BigDecimal.ZERO) == 0) {
                showResellPriceDialog();
                return;
            }
            // Computes how far below the lowest price the sale price is, as a fraction rounded up
            // to two places (0.333 becomes 0.34). For example, lowest price 100 and sale price 60
            // gives 0.40.
            BigDecimal priceRate = lowestRate2.subtract(salePrice2).divide(lowestRate2, 2, BigDecimal.ROUND_UP);
            // With a rate of 0.30, a ratio of 0.40 opens the warning dialog, while a sale price of
            // 80 gives 0.20 and goes straight to the password dialog. Confirming the warning leads
            // to the fee dialog and then to the password dialog.
            if (priceRate.compareTo(lowestRate) > 0) {
                String salePriceText = ClassifyUtil.formatPrice(String.valueOf(salePrice));
                String rateText = ClassifyUtil.formatPrice(lowestPrice);
                String doubleText = String.format("%1$s%%",
                        ClassifyUtil.formatPrice(String.valueOf(lowestRate.multiply(bigDecimal).doubleValue())));
                try {
                    PayDialogs.showPaymentConfirmDialog(
                            ResellPelnoVelActivity.this,
                            salePriceText,
                            rateText,
                            doubleText,
                            "盲盒",
                            v -> onFeeRateConfirmed(v));
                } catch (Exception e) {
                    e.printStackTrace();
                    showResellPriceDialog();
                }
            } else {
                showResellPriceDialog();
            }
        }
    }

    /**
     * 确认价格点击事件
     */
    private void onPriceAlertConfirmed(View view) {
        showResellPriceDialog();
    }

    /**
     * 费率点击事件
     */
    private void onFeeRateConfirmed(View view) {
        // Adds the fee dialog as one more step between the low-price warning and password entry.
        showFeeDialog();
    }

    /**
     * 确认寄售价格
     */
    public final void confirmResellPrice() {
        try {
            // First dialog after all checks pass; confirming it moves on to the fee check, and a
            // failure to show it moves on to the fee check directly.
            PayDialogs.showSellConfirmDialog(
                    ResellPelnoVelActivity.this,
                    ClassifyUtil.formatPrice(String.valueOf(salePrice)),
                    "盲盒",
                    v -> onResellPriceConfirmed(v));
        } catch (Exception e) {
            e.printStackTrace();
            // 直接进行寄售价检测
            checkFeeAndSale();
        }
    }

    private void onResellPriceConfirmed(View view) {
        checkFeeAndSale();
    }

    /**
     * 显示输入对话框
     */
    public final void showResellPriceDialog() {
        try {
            // Last dialog before submission. The entered password goes through securityCallback to
            // the presenter, which answers with onVerifySuccess or showErrorMessage. If this
            // dialog fails to show, the flow stops with only a stack trace.
            PayDialogs.showPasswordInputDialog(
                    ResellPelnoVelActivity.this,
                    String.format("¥%1$s",
                            ClassifyUtil.formatPrice(
                                    String.valueOf(salePrice))),
                    securityCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示寄售信息提示
     */
    public final void refreshBoxNumTips() {
        // Called from initData with the count from the extras and again from showPoundage with the
        // server count, which replaces it.
        LogUtils.info("#### [ResellPelnoVelActivity] refreshResellNum  num: " + boxNum);
        mTvResellBoxNumTips.setText(String.format(ClassifyUtil.getString(
                R.string.lib_apptheme_api_resell_amount_tips), String.valueOf(boxNum)));
        // The upper limit passed is boxNum clamped to at least 1, so a count of 0 still allows a
        // quantity of 1.
        mNietResellSaleNumInput.setNumberRange(1, 1, boxNum < 1 ? 1 : boxNum);
    }


    /**
     * 返回上一层
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 输入框获取焦点/失去焦点回调
     */
    private void onPriceFocusChanged(View v, boolean hasFocus) {
        // Closes the keyboard only when focus leaves the field; the text size is recomputed on
        // every focus change.
        if (!hasFocus) {
            // 收起键盘
            ActivityUtils.hideKeyboard(v);
        }
        boolean isPriceEmpty = TextUtils.isEmpty(mEdtResellSalePriceInput.getText().toString().trim());
        // An empty field uses the smaller size of 20 and a filled field uses 24; the font size
        // itself is not updated while typing.
        int size = isPriceEmpty ? 20 : 24;
        mEdtResellSalePriceInput.setTextSize(size);
    }

    /**
     * 显示盲盒详情
     */
    @Override
    public void showPelnoVelDetail(PelnoVelDetailBean boxDetail) {
        // A null detail leaves the screen and the stored detail unchanged, so validatePrice and
        // the resell flag check keep skipping their detail-based rules.
        if (null == boxDetail) {
            return;
        }
        this.pelnoVelDetail = boxDetail;
        if (TextUtils.isEmpty(pelnoVelId)) {
            pelnoVelId = boxDetail.getId();
        }
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = boxDetail.getgId();
        }
        String detailsPic = boxDetail.getDetailsPic();
        if (!TextUtils.isEmpty(detailsPic)) {
            // The picture field holds a JSON string that is parsed into a bean, and only a
            // non-blank url leads to image loading.
            PictureDetailInfoBean detailBean = JsonUtils.parseObject(detailsPic, PictureDetailInfoBean.class);
            if (detailBean != null && !TextUtils.isEmpty(detailBean.getUrl())) {
                String url = ImageUrlUtils.toImageUrl(detailBean.getUrl());
                url = ImageUrlUtils.toImageUrl(url);
                // 图片宽度为屏幕宽度减去左右边距
                int width = ScreenUtils.getRealScreenWidth(ResellPelnoVelActivity.this) - ScreenUtils.dpToPx(10) * 4;
                // 动态高度计算
                double ratio = 630 * 1.0 / 370;
                ContextKt.setSizeRatio(mIvResellProductIcon, width, (float) ratio);
                ImageLoader.INSTANCE.loadWithIcon(mIvResellProductIcon, url, ScreenUtils.dp2px(10), R.drawable.ic_placeholder_image);
            }
        }
        mTvResellProductTitle.setText(boxDetail.getName());
        String price = boxDetail.getPrice();
        mTvResellBuyPrice.setText(String.format("你的买入价格：¥%1$s", price));
        // INVISIBLE rather than GONE keeps the line's space in the layout when no price is given.
        mTvResellBuyPrice.setVisibility(TextUtils.isEmpty(price) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 显示费率
     */
    @Override
    public void showPoundage(ArtResellPoundageBean poundageBean) {
        // A null response is ignored, so the previous rate data, channel lists and count stay as
        // they were.
        if (null == poundageBean) {
            return;
        }
        this.poundageBean = poundageBean;
        final List<PayChannelInfoBean> payChannels = poundageBean.getPayChannelList();
        // Rebuilds the selection from scratch, pre-selecting every channel whose open status is 3.
        selectedChannels.clear();
        if (payChannels != null && !payChannels.isEmpty()) {
            for (PayChannelInfoBean item : payChannels) {
                if (item.getOpenStatus() == 3) {
                    selectedChannels.add(item);
                }
            }
        }
        // 记录下钱包信息
        availableChannels = new ArrayList<>(selectedChannels);
        updateConfirmButtonState();
        // Sends the rebuilt selection to the presenter so its summary matches the picker.
        submitSelectedChannels();
        if (payChannels != null && !payChannels.isEmpty()) {
            // The picker gets the full list, including channels that are not yet opened, and
            // reports taps to payChannelListener.
            mPcpvPayChannelList.setChannels(
                    PayChannelSceneEnum.RESELL_ART,
                    payChannels,
                    false,
                    payChannelListener
            );
        } else {
            // With no channels in the response and none already shown, the failure dialog opens
            // with an empty message.
            List<PayChannelInfoBean> allPayChannels = mPcpvPayChannelList.getPayChannelList();
            if (null == allPayChannels || allPayChannels.isEmpty()) {
                showToast("");
            }
        }
        // The server's count replaces the one from the launch extras, and the quantity range is
        // reset to match.
        boxNum = ClassifyUtil.toInt(poundageBean.getNum());
        refreshBoxNumTips();
    }

    /**
     * 显示费率
     */
    @Override
    public void showPoundageTitle(String title) {
        mTvResellSaleNotice.setText(title);
    }

    /**
     * 收款账户获取失败时提示
     */
    @Override
    public void showToast(String toastMessage) {
        // Shows the failure dialog only while the picker holds no channels; otherwise the message
        // is dropped. The dialog's buttons either close the screen or reload the rate data.
        List<PayChannelInfoBean> channels = mPcpvPayChannelList == null ? null : mPcpvPayChannelList.getPayChannelList();
        if (channels == null || channels.isEmpty()) {
            DialogHelper.showTextDialog(ResellPelnoVelActivity.this,
                    "收款账户获取失败",
                    ClassifyUtil.nullToEmpty(toastMessage),
                    false,
                    "返回",
                    "刷新页面",
                    v -> onFinishClick(v),
                    v -> onRefreshPoolClick(v));
        }
    }

    private void onFinishClick(View v) {
        finish();
    }

    private void onRefreshPoolClick(View view) {
        getPresenter().loadPoundage(pelnoVelId, String.valueOf(pelnoVelLabel));
    }

    @Override
    public void showErrorWithCode(int code, String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void showErrorMessage(String message) {
        // Forwards the error into the open password dialog through the info it registered; when no
        // dialog has registered, the message is not shown anywhere.
        PayDialogs.PayDialogCallback callback = securityCallback;
        if (callback != null && callback.getDialogInfo() != null) {
            PayDialogs.PayDialogInfo dialogInfo = securityCallback.getDialogInfo();
            dialogInfo.onError(message);
        }
    }

    /**
     * 二次密码窗口回调接口
     */
    public PayDialogs.PayDialogCallback securityCallback = new PayDialogs.PayDialogCallback() {

        // Set by the password dialog through setDialogInfo, and used later to report success or
        // error back to that dialog.
        private PayDialogs.PayDialogInfo dialogInfo;

        @Override
        public PayDialogs.PayDialogInfo getDialogInfo() {
            return dialogInfo;
        }

        @Override
        public void onPasswordInput(String password) {
            getPresenter().verifyOperatePassword(password);
        }

        @Override
        public void setDialogInfo(PayDialogs.PayDialogInfo dialogInfo) {
            this.dialogInfo = dialogInfo;
        }

        @Override
        public void onSetPassword() {
            // Marks the trip to the security center so onResume reloads the user info afterwards.
            pendingWebReturn = true;
            WebViewManager.getInstance().openSecurityCenter(ResellPelnoVelActivity.this);
        }

    };

    @Override
    public void onVerifySuccess(String token) {
        // The request is sent before the dialog is told it succeeded; the final result arrives
        // later in onResellSuccess.
        submitResellRequest(token);
        PayDialogs.PayDialogCallback callback = securityCallback;
        if (callback != null && callback.getDialogInfo() != null) {
            PayDialogs.PayDialogInfo dialogInfo = securityCallback.getDialogInfo();
            dialogInfo.onSuccess();
        }
    }

    public final void submitResellRequest(String token) {
        // Re-checks the selection, which may have changed since the click checks ran. If rate data
        // never loaded, it also triggers a load so the channels can appear.
        String payChannels = buildPayChannelIds();
        if (TextUtils.isEmpty(payChannels)) {
            ToastUtils.showToast("请选择收款方式");
            if (null == poundageBean) {
                getPresenter().loadPoundage(pelnoVelId, String.valueOf(pelnoVelLabel));
            }
            return;
        }
        // The price is sent as String.valueOf of the double, so 12.5 becomes "12.5", along with
        // the clamped quantity and the comma-joined channel ids.
        getPresenter().resellPelnoVel(
                token,
                pelnoVelId,
                String.valueOf(salePrice),
                pelnoVelLabel,
                saleNum,
                payChannels);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    private void onPasswordSetupClick(View v) {
        pendingWebReturn = true;
        WebViewManager.getInstance().openSecurityCenter(this);
    }

    @Override
    public void onResellSuccess(List<String> resellIds, String mOrderId) {
        // Opens the order page only when an order id is returned; the refresh notices and finish
        // run in every case.
        if (!TextUtils.isEmpty(mOrderId)) {
            Bundle bundle = new Bundle();
            bundle.putInt("targetFrom", 1001);
            bundle.putBoolean("isRefreshMineInfo", false);
            Navigation.INSTANCE.navigateWithBundle(this,
                    RouterKt.orderUrl(mOrderId),
                    bundle);
        }
        // 寄售成功后需要刷新盲盒数据
        AppRouter router = AppRouter.getInstance();
        router.postNavigationEvent("i8art_refreshBlindDetail");
        EventBus.getDefault().post(new EventMessage<>(10001008, 256, pelnoVelId));
        finish();
    }

    @Override
    public void showSummaryItems(List<RichTextItem> items) {
        // A null or empty list keeps the previously shown summary.
        if (items != null && !items.isEmpty()) {
            mIrlvResellIncomeDetailList.setData(items);
        }
    }

    @Override
    public void showPaymentToken(int channel, String verifyUrl, String tips) {
        // Without a URL, the tips passed to requestPaymentToken are shown, for example the
        // wallet-not-opened message. With a URL, the open flag is recorded and permissions are
        // requested.
        if (TextUtils.isEmpty(verifyUrl)) {
            ToastUtils.showToast(tips);
        } else {
            PayChannelCache.getInstance().savePayChannelOpen(true);
            // Both the grant and the deny callback open the same page, so the result of the
            // permission request does not block opening the wallet.
            PermissionUtils.requestCameraAndStoragePermissions(
                    ResellPelnoVelActivity.this,
                    v -> onPayVerifyConfirmed(channel, verifyUrl, v),
                    v -> onPayVerifyCancelled(channel, verifyUrl, v)
            );
        }
    }

    private void onPayVerifyCancelled(int channel, String verifyUrl, Object v) throws Throwable {
        openPayWebPage(channel, verifyUrl);
    }

    private void onPayVerifyConfirmed(int channel, String verifyUrl, Boolean v) throws Throwable {
        openPayWebPage(channel, verifyUrl);
    }

    /**
     * 打开支付相关的网页
     */
    public final void openPayWebPage(int channel, String verifyUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", verifyUrl);
        // Only the wallet channel gets a page title; both branches pass a page action value in the
        // bundle.
        if (channel == OrderPayTypeEnum.SAND_WALLET_PAY.type) {
            bundle.putString("title", "钱包");
            bundle.putInt("basicOpenWebActions", 9998);
        } else {
            bundle.putInt("basicOpenWebActions", 9999);
        }
        ArouterNavigator.navigate(
                this,
                "/module_x5_web/activity/commonWebActivity",
                bundle);
        // Closes this screen after opening the page, so coming back from it does not return here.
        finish();
    }

    /**
     * 非正式环境下价格输入框使用小数键盘
     */
    public final void configureInputType() {
        String buildType = BuildConfig.BUILD_TYPE;
        // Any build type other than "product" switches the price field to a decimal keyboard;
        // "product" builds keep the layout's input type.
        if (!"product".equals(buildType)) {
            if (null != mEdtResellSalePriceInput) {
                mEdtResellSalePriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        }
    }

    /**
     * 更新寄售按钮状态
     */
    public final void updateConfirmButtonState() {
        boolean flag = salePrice > 0;
        mBtnConfirmSale.setEnabled(flag);
    }

    /**
     * 收款方式选择回调
     */
    public PayChannelListener payChannelListener = new PayChannelListener() {

        @Override
        public void onChannelSelected(PayChannelInfoBean channelInfo) {
            // The login check comes before everything else, so taps while logged out open the
            // login page and change nothing.
            if (!UserManager.getInstance().isLogin()) {
                ArouterNavigator.navigate(ResellPelnoVelActivity.this, "/module_uc/activity/loginActivity");
                return;
            }
            if (null == channelInfo) {
                return;
            }
            // 判断是否可用
            if (channelInfo.getOpenStatus() != 3) {
                // 跳转到钱包开通的地址，需要进行记录
                PayChannelCache.getInstance().savePayChannelOpen(true);
                getPresenter().requestPaymentToken(String.valueOf(channelInfo.getPayChannel()), "该钱包暂未开通，请选择其他收款方式!");
                return;
            }
            // An opened channel is toggled in or out of the selection; membership uses the bean's
            // equals.
            if (selectedChannels.contains(channelInfo)) {
                selectedChannels.remove(channelInfo);
            } else {
                selectedChannels.add(channelInfo);
            }
            mPcpvPayChannelList.release();
            updateConfirmButtonState();
            // Pushes the new selection to the presenter so the income summary follows each toggle.
            submitSelectedChannels();
        }

        @Override
        public List<PayChannelInfoBean> getChannelList() {
            // Returns the live list rather than a copy, so the picker always sees the current
            // selection.
            return selectedChannels;
        }

    };

    /**
     * 提交收款方式变更
     */
    public final void submitSelectedChannels() {
        getPresenter().setPayChannels(selectedChannels);
    }

    /**
     * 拼接已选择的收款方式，以逗号分隔
     */
    public final String buildPayChannelIds() {
        // Joins the selected channel codes with commas, for example channels 2 and 5 give "2,5".
        // An empty selection gives "", which the click handler and submitResellRequest treat as no
        // channel chosen.
        String payChannelIds = "";
        if (selectedChannels == null || selectedChannels.isEmpty()) {
            return payChannelIds;
        }
        int itemCount = selectedChannels.size();
        StringBuilder sbBuilder = new StringBuilder(payChannelIds);
        for (int i = 0; i < itemCount; i++) {
            PayChannelInfoBean channelInfo = selectedChannels.get(i);
            if (null != channelInfo) {
                if (i > 0) {
                    sbBuilder.append(",");
                }
                sbBuilder.append(channelInfo.getPayChannel());
            }
        }
        payChannelIds = sbBuilder.toString();
        return payChannelIds;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the refresh, so the user info reloads only once per trip to
        // the security center.
        if (pendingWebReturn) {
            pendingWebReturn = false;
            // 从web页面返回后重新加载
            if (null == getPresenter()) {
                return;
            }
            getPresenter().refreshUserInfo();
        }
    }
}
