/*
 * Runs the screen for listing an owned digital asset for resale: the user enters a price, picks
 * payout channels and confirms with a password. The presenter loads data and reports back through
 * the ResellView callbacks; showProductDetail fills the product fields, and showPoundage stores
 * the fee data and preselects opened channels. A confirm tap first runs checks in a fixed order,
 * then opens a chain of dialogs: sale confirm, then the fee dialog, then the rate dialog, then the
 * password dialog. A verified password leads to submitResell and, after a successful submit,
 * onResellSuccess. Most of this state lives in the fields salePrice, poundage and the two channel
 * lists, so reloads and user edits overwrite it in place.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import app.common.ActivityUtils;
import app.common.DialogHelper;
import app.common.PermissionUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.pelnovel.resell.ResellPresenter;
import app.config.PayChannelCache;
import app.image2.ImageLoader;
import app.pay.PayChannelListener;
import app.util3.ContextKt;
import app.util3.ScreenUtils;
import app.util3.ImmersionKt;
import app.web.ImageUrlUtils;
import pay.PayDialogs;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.base.manager.WebViewManager;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.base.widgets.pay.PayChannelPickView;
import com.brimetor.art.base.widgets.pay.PayChannelSceneEnum;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.viewhandler.ActionRowItem;
import com.brimetor.art.product.viewhandler.RichTextItem;

import app.util3.ScreenUtils;
import app.util3.ScreenUtils;

import app.account.LoginChecker;
import app.util2.ToastUtils;

import app.util.ClassifyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import user.UserManager;

import mvp.BaseMvpActivity;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import art.i8.slhn.BuildConfig;

import calvotia.AppRouter;

import router.RouterKt;

import diamond.DiamondTypeEnum;


import router.ArouterNavigator;

@Route(path = "/module_product/activity/resellProductActivity")
public class ResellProductActivity extends BaseMvpActivity<ResellPresenter, ResellPresenter.ResellView> implements ResellPresenter.ResellView {


    @BindView(R.id.tbvTopToolBar)
    public Toolbar mTbvTopToolBar;
    @BindView(R.id.tbvTopToolBarBack)
    public ImageView mTbvTopToolBarBack;
    @BindView(R.id.nsvScrollView)
    public NestedScrollView mNsvScrollView;
    @BindView(R.id.ivResellProductIcon)
    public ImageView mIvResellProductIcon;
    @BindView(R.id.tvResellProductTitle)
    public TextView mTvResellProductTitle; //出售商品名称


    @BindView(R.id.edtResellSalePriceInput)
    public EditText mEdtResellSalePriceInput; //寄售金额
    @BindView(R.id.tvResellBuyPrice)
    public TextView mTvResellBuyPrice; //买入价


    //订单信息
    @BindView(R.id.rlvOrderInfoForm)
    public IRecyclerView mRlvOrderInfoForm;


    @BindView(R.id.irlvResellIncomeDetailList)
    public IRecyclerView mIrlvResellIncomeDetailList; //寄售金额说明


    @BindView(R.id.tvResellSaleNotice)
    public TextView mTvResellSaleNotice; //寄售金额说明


    //收款方式信息
    @BindView(R.id.pcpvPayChannelList)
    public PayChannelPickView mPcpvPayChannelList;

    @BindView(R.id.btnConfirmSale)
    public Button mBtnConfirmSale; //数字资产出售


    /**
     * Set by showProductDetail; checkPriceRange returns false while it is null, and
     * onResellSuccess reads its album id.
     */
    public ArtProductDetailBean productDetail;
    /**
     * Fee data from the presenter; when it is null, showPoundageDialog, showRateDialog and
     * submitResell request it again instead of going on.
     */
    public ArtResellPoundageBean poundage;
    /**
     * Last parsed price from the input, used for the button state, range checks, dialogs and the
     * submitted amount.
     */
    public double salePrice = 0;
    public CharSequence productSummary = "";
    public CharSequence tokenId = "";
    public CharSequence walletAddress = "";
    public String authorName = "";
    public String goodsId = "";
    public String origin = "";
    /**
     * Set when the security center is opened, so onResume reloads user info once the user comes
     * back.
     */
    public boolean needRefresh = false;
    /**
     * Channels currently chosen for payout; shared live with the picker through getChannelList and
     * with the presenter through updatePayChannels.
     */
    public List<PayChannelInfoBean> selectedPayChannels = new ArrayList<>();
    /**
     * Snapshot of the opened channels taken at the last showPoundage; it stays null until then, so
     * the confirm tap reports that no wallet is opened.
     */
    public List<PayChannelInfoBean> allPayChannels = null;

    private void onBackClick(View v) {
        finish();
    }

    private void onSetPasswordClick(View v) {
        // Flag first so the return to this screen triggers the user info reload in onResume.
        needRefresh = true;
        WebViewManager.getInstance().openSecurityCenter(ResellProductActivity.this);
    }

    private void onPayWebConfirm(int optType, String webUrl, Boolean result) throws Throwable {
        openWebPage(optType, webUrl);
    }

    private void onPayWebCancel(int type, String url, Object o) throws Throwable {
        openWebPage(type, url);
    }

    private void onRefreshCancelClick(View view) {
        finish();
    }

    private void onRefreshClick(View view) {
        // Requests the fee data and channel list again; the answer comes back through showPoundage
        // or showPoundageError.
        getPresenter().loadPoundage(goodsId);
    }

    private void onSaleConfirm(View v) {
        // First dialog confirmed; the chain moves on to the fee dialog.
        showPoundageDialog();
    }

    private void onPoundageConfirm(View v) {
        // Fee dialog confirmed; the chain moves on to the rate dialog.
        showRateDialog();
    }

    private void onRateConfirm(View v) {
        // Rate dialog confirmed; the last step is the password dialog.
        showPriceDialog();
    }

    //更新提交按钮状态
    public final void updateConfirmButton() {
        // A price of zero or less keeps the button disabled, so an empty or zero input cannot
        // start a sale.
        boolean hasPrice = salePrice > 0;
        mBtnConfirmSale.setEnabled(hasPrice);
    }

    /**
     * 检查安全密码是否设置
     *
     * @return true表示已设置，false表示未设置并显示提示对话框
     */
    public final boolean checkSecurityPassword() {
        UserManager userManager = UserManager.getInstance();
        // Without an operate password the user gets a two-button dialog; its action button opens
        // the security center and sets needRefresh.
        if (!userManager.hasOperatePassword()) {
            PayDialogs.showTwoButtonDialog(this, "为了您的账户安全，请您设置操作密码后再进行寄售",
                    "点击\"去设置\"进入\"操作密码\"页面设置操作密码",
                    null, view -> {
                        ResellProductActivity.this.onSetPasswordClick(view);
                    });
            return false;
        }
        return true;
    }

    /**
     * 显示密码确认对话框
     * 用于验证用户密码
     */
    public final void showPriceDialog() {
        try {
            // Shows the price with a "¥" prefix; the dialog reports the entered password to
            // payPasswordCallback.
            String priceStr = String.format("¥%1$s", ClassifyUtil.formatPrice(String.valueOf(salePrice)));
            PayDialogs.showPasswordInputDialog(this, priceStr, payPasswordCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查价格是否在允许范围内
     *
     * @return true表示价格有效
     */
    public final boolean checkPriceRange() {
        // With no product detail loaded yet, the check fails silently and shows no toast.
        if(null == productDetail) return false;
        if (salePrice <= 0) {
            ToastUtils.showToast("寄售金额错误！");
            return false;
        }

        if (productDetail != null) {
            double maxPrice = productDetail.getMaxPrice();
            double minPrice = productDetail.getMinPrice();
            // A bound of zero or less is treated as no limit; with maxPrice 500 and salePrice 600,
            // the toast names 500 and the check fails.
            if (maxPrice > 0 && salePrice > maxPrice) {
                ToastUtils.showToast(String.format("该数字资产寄售价格不得高于%1$s元",
                        ClassifyUtil.formatPrice(String.valueOf(maxPrice))));
                return false;
            }
            if (minPrice > 0 && salePrice < minPrice) {
                ToastUtils.showToast(String.format("该数字资产寄售价格不得低于%1$s元",
                        ClassifyUtil.formatPrice(String.valueOf(minPrice))));
                return false;
            }
        }
        return true;
    }

    /**
     * 提交寄售请求
     *
     * @param password 支付密码
     */
    public final void submitResell(String password) {
        // Selection is checked again here because the list may have changed since the confirm tap.
        String payChannelIds = buildPayChannelIds();
        if (TextUtils.isEmpty(payChannelIds)) {
            ToastUtils.showToast("请选择收款方式");
            // No channel selected: if the fee data is also missing, it is reloaded so the channel
            // picker can be filled.
            if (null == poundage) {
                //重新请求寄售信息（手续费）
                getPresenter().loadPoundage(goodsId);
            }
            return;
        }
        // An origin of "1" uses the plain submit; any other origin, including the default empty
        // string, uses submitResellWithCallback.
        if ("1".equals(origin)) {
            getPresenter().submitResell(password, goodsId,
                    String.valueOf(salePrice), payChannelIds);
        } else {
            getPresenter().submitResellWithCallback(password, goodsId,
                    String.valueOf(salePrice), payChannelIds);
        }
    }

    @Override
    public void initBaseView() {
        Bundle bundle = getIntent().getExtras();
        // goodsId from the intent takes priority; showProductDetail fills it only while it is
        // still empty.
        if (null != bundle && !bundle.isEmpty()) {
            goodsId = bundle.getString("goodsId", "");
        }
    }

    @Override
    public ResellPresenter createPresenter() {
        return new ResellPresenter();
    }

    public SpannableStringBuilder buildProductInfo(String gNum, int sellLimit) {
        // Builds "# gNum/sellLimit" with the "/sellLimit" part in the secondary text color, so
        // gNum "12" and limit 100 give "# 12/100".
        gNum = ClassifyUtil.nullToEmpty(gNum);
        //构建数字编号SpannableString
        SpannableStringBuilder colorGNum = new SpannableStringBuilder("");
        String strVal = "/" + sellLimit;
        SpannableStringBuilder colorSellLimit = new SpannableStringBuilder(strVal);
        colorSellLimit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.SECONDARY_TEXT)), 0, strVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorGNum.append("# ").append(gNum).append(colorSellLimit);
        return colorGNum;
    }

    public final String buildPayChannelIds() {
        // An empty result tells callers that no payout channel is selected.
        if (null == selectedPayChannels || selectedPayChannels.isEmpty()) {
            return "";
        }
        int count = selectedPayChannels.size();
        StringBuilder value = new StringBuilder("");
        PayChannelInfoBean info;
        for (int i = 0; i < count; i++) {
            info = selectedPayChannels.get(i);
            if (null == info) continue;
            // Joins payChannel values with commas, so channels 2 and 5 give "2,5"; null entries
            // add nothing.
            if (i > 0) value.append(",");
            value.append(info.getPayChannel());
        }
        return value.toString();
    }

    @Override
    public void bindListeners() {
        ImmersionKt.setStatusBarDarkFont(this,true);
        mTbvTopToolBarBack.setOnClickListener(v -> onBackClick(v));

        mEdtResellSalePriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is parsed with BigDecimal and stored as a double, then pushed to
                // the presenter so it can update the price breakdown.
                salePrice = ClassifyUtil.toBigDecimal(s.toString().trim()).doubleValue();
                getPresenter().updatePrice(salePrice);
                updateConfirmButton();
            }
        });

        mEdtResellSalePriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus; the keyboard is hidden only when focus is
                // lost.
                if (!hasFocus) {
                    ActivityUtils.hideKeyboard(v);
                }
                if (null == mEdtResellSalePriceInput) return;
                String text = mEdtResellSalePriceInput.getText().toString().trim();
                int textSize = 24;
                // Input with text uses size 24 and an empty field uses 20.
                if (TextUtils.isEmpty(text)) {
                    textSize = 20;
                }
                mEdtResellSalePriceInput.setTextSize(textSize);
            }
        });
    }

    @Override
    public void showError(int code, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        if (null == data) return;
        // Only the wallet address is kept from the reloaded user info.
        walletAddress = data.getWalletAddress();
    }

    @Override
    public void showToast(String msg) {
        // Messages go to the open password dialog as an error; if no dialog info has been set yet,
        // nothing is shown.
        if (null != payPasswordCallback && null != payPasswordCallback.getDialogInfo()) {
            payPasswordCallback.getDialogInfo().onError(msg);
        }
    }


    @Override
    public void onPasswordVerified(String password) {
        // Submits before the dialog is marked successful, using the verified password.
        submitResell(password);
        if (null != payPasswordCallback && null != payPasswordCallback.getDialogInfo()) {
            payPasswordCallback.getDialogInfo().onSuccess();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.resell_product;
    }

    public final void openWebPage(int type, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The wallet pay type gets a "钱包" title and a different web action code; all other types
        // use the default code without a title.
        if (type == OrderPayTypeEnum.SAND_WALLET_PAY.type) {
            bundle.putString("title", "钱包");
            bundle.putInt("basicOpenWebActions", 9998);
        } else {
            bundle.putInt("basicOpenWebActions", 9999);
        }
        ArouterNavigator.navigate(ResellProductActivity.this, "/module_x5_web/activity/commonWebActivity", bundle);
        // Closes this screen after opening the web page, so the user does not come back to a stale
        // form.
        finish();
    }

    @Override
    public void showPoundageError(String value) {
        // The error dialog is shown only when the picker has no channels; if channels are already
        // displayed, the error is ignored.
        List<PayChannelInfoBean> channelList = mPcpvPayChannelList == null ? null : mPcpvPayChannelList.getPayChannelList();
        if (channelList == null || channelList.isEmpty()) {
            String msg = ClassifyUtil.nullToEmpty(value);

            DialogHelper.showTextDialog(ResellProductActivity.this,
                    "收款账户获取失败",
                    msg,
                    false,
                    "返回", "刷新页面",
                    view -> {
                        // "返回" closes the screen, and "刷新页面" reloads the fee data.
                        ResellProductActivity.this.onRefreshCancelClick(view);
                    },
                    view -> {
                        ResellProductActivity.this.onRefreshClick(view);
                    });
        }
    }


    /**
     * 设置订单信息列表，显示订单必要信息。
     */
    public void setupOrderInfoList() {
        // Three rows are built from authorName, productSummary and tokenId, so showProductDetail
        // must set those fields before this runs.
        List itemList = new ArrayList<>();
        ActionRowItem item;

        //创作者
        item = new ActionRowItem(257, "创作者", "", authorName, 0, true, null);
        itemList.add(item);

        //商品编号
        item = new ActionRowItem(258, "商品编号", "", productSummary, 0, true, null);
        itemList.add(item);

        //认证标识
        item = new ActionRowItem(259, "认证标识", "",
                tokenId, 0, false, null);
        itemList.add(item);

        //初始化订单列表
        mRlvOrderInfoForm.setData(itemList);
    }


    //这里始终表示：presenter从activity中获取收款方式列表
    public final void updatePayChannels() {
        // Sends the live selected list to the presenter after each change to the selection.
        getPresenter().setPayChannels(selectedPayChannels);
    }

    public final void setupInputType() {
        // The decimal number input type is set in code only for builds whose flavor is not
        // "product".
        if (!"product".equals(BuildConfig.flavor))
            if (null != mEdtResellSalePriceInput)
                mEdtResellSalePriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 设置输入类型为小数
    }

    public final void showSaleConfirmDialog() {
        try {
            // The formatted price is confirmed first; if the dialog throws, the flow falls through
            // to the fee dialog so the sale can still go on.
            PayDialogs.showSellConfirmDialog(this, ClassifyUtil.formatPrice(String.valueOf(salePrice)),
                    "数字资产", view -> onSaleConfirm(view));
        } catch (Exception e) {
            e.printStackTrace();
            showPoundageDialog();
        }
    }

    @Override
    public void initView() {
        setupInputType();
        // The rate in the notice stays "--%" until the presenter supplies the real text.
        mTvResellSaleNotice.setText(String.format(ClassifyUtil.getString(R.string.SALE_NOTICE), "--%"));
    }

    //显示传来手续费提示弹框
    public final void showPoundageDialog() {
        if(null == poundage){
            //重新请求寄售信息（手续费）
            getPresenter().loadPoundage(goodsId);
            return;
        }
        String rateStr = poundage.getLowestPriceRate();
        String priceStr = poundage.getLowestPrice();
        BigDecimal minRate = ClassifyUtil.toBigDecimal(rateStr);
        BigDecimal lowestPrice = ClassifyUtil.toBigDecimal(priceStr);
        BigDecimal salePriceBD = ClassifyUtil.toBigDecimal(String.valueOf(salePrice));
        BigDecimal hundredBD = new BigDecimal(100);
        // A lowest price of zero skips the discount check and goes straight to the password
        // dialog, which also prevents a division by zero.
        if (lowestPrice.compareTo(BigDecimal.ZERO) == 0) {
            showPriceDialog();
            return;
        }
        // Discount = (lowestPrice − salePrice) / lowestPrice, to 2 places rounded up; for lowest
        // 100 and sale 70, 30/100 gives 0.30, and 1/3 would give 0.34.
        BigDecimal diffPrice = lowestPrice.subtract(salePriceBD);
        BigDecimal discountPrice = diffPrice.divide(lowestPrice, 2, BigDecimal.ROUND_UP);
        // With minRate 0.2, a discount of 0.30 shows the warning with "20%", while 0.15 or any
        // negative discount (sale above the lowest price) goes straight to the password dialog.
        if (discountPrice.compareTo(minRate) > 0) {
            String lowestValue = ClassifyUtil.formatPrice(String.valueOf(salePrice));
            String lowestRate = ClassifyUtil.formatPrice(priceStr);
            // The fraction is converted to a percent by multiplying by 100 before formatting, so
            // 0.2 is shown as 20 followed by "%".
            String rateValue = String.format("%1$s%%", ClassifyUtil.formatPrice(String.valueOf(minRate.multiply(hundredBD).doubleValue())));
            try {
                PayDialogs.showPaymentConfirmDialog(this, lowestValue, lowestRate, rateValue,
                        "数字资产", this::onPoundageConfirm);
            } catch (Exception e) {
                e.printStackTrace();
                showPriceDialog();
            }
        } else {
            showPriceDialog();
        }
    }

    //显示底线服务费提示弹框
    public final void showRateDialog() {
        if(null == poundage){
            //重新请求寄售信息（手续费）
            getPresenter().loadPoundage(goodsId);
            return;
        }
        try {
            // Shows the lowest-price rate as a percent; if it fails, the flow skips ahead to the
            // password dialog.
            BigDecimal rate = ClassifyUtil.toBigDecimal(poundage.getLowestPriceRate());
            BigDecimal rateVal = rate.multiply(new BigDecimal(100));
            String showVal = String.format("%1$s%%", ClassifyUtil.formatPrice(String.valueOf(rateVal.doubleValue())));
            PayDialogs.showConfirmDialog(this, showVal, this::onRateConfirm);
        } catch (Exception e) {
            e.printStackTrace();
            showPriceDialog();
        }
    }

    //显示价格明细信息
    @Override
    public void showPriceList(List<RichTextItem> items) {
        // An empty or null list leaves the previous breakdown on screen.
        if (null == items || items.isEmpty()) return;
        mIrlvResellIncomeDetailList.setData(items);
    }


    @Override
    public void onResellSuccess(String data) {
        //跳转订单页
        if (!ClassifyUtil.isBlank(data)) {
            Bundle bundle = new Bundle();
            bundle.putInt("targetFrom", 1000);
            bundle.putBoolean("isRefreshMineInfo", false);
            Navigation.instance.navigateWithBundle(this, RouterKt.orderUrl(data), bundle);
        }
        //发送通知 -- 刷新作品详情
        AppRouter.getInstance().postNavigationEvent("i8art_refreshArtDetail");
        // The EventBus message carries the product's album id so other screens can refresh that
        // album.
        EventMessage<String> event = new EventMessage<>(10001008,
                256,
                productDetail.getAlbumId());
        EventBus.getDefault().post(event);

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the reload so the user info loads once per visit to the security center.
        if (needRefresh) {
            needRefresh = false;
            if(null != getPresenter()){
                getPresenter().loadUserInfo();
            }
        }
    }

    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnConfirmSale) {
            ActivityUtils.hideKeyboard(this);
            // Checks run in this order: login, the resell flag (a value of 0 blocks; a missing
            // detail passes), opened channels, channel selection, operate password, then the price
            // range.
            if (!LoginChecker.checkLogin()) return;
            if (null != productDetail && productDetail.getResell() == 0) {
                ToastUtils.showToast("该数字资产暂未开启寄售");
                return;
            }
            // Based on the opened channels saved at the last fee load, not on the current
            // selection.
            boolean hasOpenChannel = allPayChannels != null && !allPayChannels.isEmpty();
            if (!hasOpenChannel) {
                ToastUtils.showToast("请先开通钱包");
                return;
            }

            String channelIds = buildPayChannelIds();
            if (TextUtils.isEmpty(channelIds)) {
                ToastUtils.showToast("请选择收款方式");
                return;
            }
            //检查是否已设置安全密码，若无密码：不可继续
            if (!checkSecurityPassword()) return;
            if (!checkPriceRange()) return;
            //显示金额详情，可继续
            showSaleConfirmDialog();
        }
    }

    @Override
    public void showPoundage(ArtResellPoundageBean poundageBean) {
        if (null == poundageBean) return;
        this.poundage = poundageBean;
        List<PayChannelInfoBean> channelList = poundageBean.getPayChannelList();
        // Each load resets the selection and then preselects every channel whose openStatus is 3,
        // so edits made by the user are dropped on reload.
        selectedPayChannels.clear();
        //优先去获取已开通的收款账户
        if (null != channelList && !channelList.isEmpty()) {
            for (PayChannelInfoBean item : channelList) {
                if (item.getOpenStatus() == 3) {
                    selectedPayChannels.add(item);
                }
            }
        }
        //存储已开通的收款账户
        allPayChannels = new ArrayList<>(selectedPayChannels);
        //刷新按钮状态
        updateConfirmButton();

        //提交选择列表
        updatePayChannels();

        // Returned channels are shown in the picker; if none came back and the picker is also
        // empty, the error dialog opens with an empty message.
        if (null != channelList && !channelList.isEmpty()) {
            //显示收款方式列表
            mPcpvPayChannelList.setChannels(PayChannelSceneEnum.RESELL_ART, channelList, false,
                    payChannelListener);
        } else {
            List<PayChannelInfoBean> list = mPcpvPayChannelList.getPayChannelList();
            if (list == null || list.isEmpty()) {
                showPoundageError("");
            }
        }
    }

    @Override
    public void showPoundageText(String text) {
        mTvResellSaleNotice.setText(text);
    }

    @Override
    public void showProductDetail(ArtProductDetailBean data) {
        if (null == data) return;
        this.productDetail = data;
        //存储goodsId
        if (TextUtils.isEmpty(goodsId)) {
            // An id from the intent is never overwritten by the product's own id.
            goodsId = data.getgId();
        }
        origin = data.getOrigin();
        authorName = data.getAuthorName();
        List<ArtProductDetailBean.GUrlsDTO> nurls = data.getgUrls();
        if (null != nurls && !nurls.isEmpty()) {
            String imageUrl = nurls.get(0).getUrl();
            imageUrl = ImageUrlUtils.toImageUrl(imageUrl);
            // Displayed width is the real screen width minus 40dp (four times 10dp); the height
            // follows the 630:370 ratio, about 1.70.
            imageUrl = ImageUrlUtils.toImageUrl(imageUrl);
            //设置图片尺寸
            int screenWith = ScreenUtils.getRealScreenWidth(this) - ScreenUtils.dpToPx(10.0F) * 4;
            ContextKt.setSizeRatio(mIvResellProductIcon, screenWith, (float) (1.0 * 630 / 370));
            ImageLoader.INSTANCE.loadWithIcon(mIvResellProductIcon, imageUrl,
                    ScreenUtils.dpToPx(10), R.drawable.placeholder);
        }
        mTvResellProductTitle.setText(data.getgName());
        productSummary = buildProductInfo(data.getgNum(), data.getSellLimit());
        // "--" stands in for an empty token id in the order info row.
        tokenId = TextUtils.isEmpty(data.getTokenId()) ? "--" : data.getTokenId();
        int diamondType = data.getDiamondType();
        DiamondTypeEnum diamondTypeBean = DiamondTypeEnum.Companion.fromType(diamondType);
        String priceCny = data.getPriceCny();
        String pointPrice = data.getPointPrice();
        // Points purchases show the diamond type label with the points price; other purchases show
        // the cash price.
        if (OrderPayTypeEnum.isPointsPay(data.getPayChannel())) {
            mTvResellBuyPrice.setText(String.format("消耗%1$s：%2$s", diamondTypeBean.getLabel(), pointPrice));
        } else {
            mTvResellBuyPrice.setText(String.format("您的买入价：¥%1$s", priceCny));
        }
        // Visibility depends only on the cash price, even when the points text is shown.
        mTvResellBuyPrice.setVisibility(TextUtils.isEmpty(priceCny) ? View.INVISIBLE : View.VISIBLE);

        setupOrderInfoList();
    }

    //无开通链接时提示，否则打开钱包页面
    @Override
    public void showPurchaseResult(int payType, String url, String msg) {
        // Without a URL only the message is shown; with a URL the opened flag is saved, and both
        // the grant and deny results of the permission request open the web page.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(msg);
        } else {
            PayChannelCache.getInstance().savePayChannelOpen(true);
            PermissionUtils.requestCameraAndStoragePermissions(this, result -> onPayWebConfirm(payType, url, result),
                    o -> onPayWebCancel(payType, url, o));
        }
    }


    /**
     * Passed to the picker in showPoundage; taps land in onChannelSelected, and getChannelList
     * hands back the live selection.
     */
    public PayChannelListener payChannelListener = new PayChannelListener() {
        @Override
        public void onChannelSelected(PayChannelInfoBean item) {
            // Users who are not logged in are sent to login, and the tap is ignored.
            if (!UserManager.getInstance().isLogin()) {
                ArouterNavigator.navigate(ResellProductActivity.this, "/module_uc/activity/loginActivity");
                return;
            }
            if (null == item) return;
            //未开通的账户
            if (item.getOpenStatus() != 3) {
                PayChannelCache.getInstance().savePayChannelOpen(true);
                getPresenter().confirmPurchase(String.valueOf(item.getPayChannel()), "该钱包暂未开通，请选择其他收款方式!");
                return;
            }
            // A tap toggles the channel: removed if already selected, added otherwise, relying on
            // the bean's equals.
            if (selectedPayChannels.contains(item)) {
                selectedPayChannels.remove(item);
            } else {
                selectedPayChannels.add(item);
            }
            // After the change the button state is refreshed and the new selection is sent to the
            // presenter.
            mPcpvPayChannelList.release();
            updateConfirmButton();

            //刷新选中列表并提交presenter
            updatePayChannels();
        }

        @Override
        public List<PayChannelInfoBean> getChannelList() {
            return selectedPayChannels;
        }
    };


    /**
     * Bridges the password dialog and the presenter: the dialog hands over its info object,
     * entered passwords go to verifyPassword, and showToast and onPasswordVerified later use the
     * stored info to report the result.
     */
    public PayDialogs.PayDialogCallback payPasswordCallback = new PayDialogs.PayDialogCallback() {

        private PayDialogs.PayDialogInfo info;

        @Override
        public PayDialogs.PayDialogInfo getDialogInfo() {
            return this.info;
        }

        @Override
        public void onPasswordInput(String passwordStr) {
            getPresenter().verifyPassword(passwordStr);
        }

        @Override
        public void setDialogInfo(PayDialogs.PayDialogInfo payDialogInfo) {
            this.info = payDialogInfo;
        }

        @Override
        public void onSetPassword() {
            // Same path as the action in checkSecurityPassword: user info is reloaded in onResume
            // after the security center closes.
            needRefresh = true;
            WebViewManager.getInstance().openSecurityCenter(ResellProductActivity.this);
        }
    };

    @Override
    public ResellPresenter.ResellView getMvpView() {
        return this;
    }
}
