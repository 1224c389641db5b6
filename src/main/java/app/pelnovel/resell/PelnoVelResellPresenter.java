/*
 * Drives a resale (consignment) screen: it loads the item detail and the fee rates, builds the
 * price summary, and sends the password check, payment-wallet and resale requests. attachView must
 * run first, because it sets activity and the item ids that the network calls read. loadPoundage
 * stores the fee bean and feeds it to rateManager; updatePoundageDisplay then re-renders the fee
 * title and, via setPrice, the summary. Price changes, quantity changes and pay-channel changes
 * all end in refreshSummary. Every request adds its Disposable to the inherited disposables, and
 * code 1 in a response always means success.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.api.product.beans.PelnoVelResellResp;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.product.manager.ResellRateManager;
import com.brimetor.art.product.viewhandler.RichTextItem;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.account.UserAuthRepository;
import app.api2.ApiRequestManager;
import app.config.AppConfigManager;
import app.nft.api.ProductApiService;
import app.prefs.PrefixedStore;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;
import app.network.NetworkUtil;
import router.ArouterNavigator;
import app.util3.ScreenUtils;
import app.widget.text.CenteredImageSpan;
import app.common.ActivityUtils;
import app.account.LoginChecker;
import app.util2.ToastUtils;
import user.UserManager;
import app.util.ClassifyUtil;

/**
 * Presenter bound to a PelnoVelResellView; each network result is pushed to that view through the
 * callbacks below.
 */
public class PelnoVelResellPresenter extends BasePresenter<PelnoVelResellPresenter.PelnoVelResellView> {
    /**
     * Callbacks the presenter drives. getResellNum is the only one it reads from, to get the
     * quantity for the summary.
     */
    public interface PelnoVelResellView extends BaseView {
        void showPelnoVelDetail(PelnoVelDetailBean bean);
        void showUserInfo(UserInfoBean bean);
        void showErrorMessage(String msg);
        void showErrorWithCode(int code, String msg);
        void showPaymentToken(int channel, String token, String providerId);
        void showPoundage(ArtResellPoundageBean poundageBean);
        void showPoundageTitle(String title);
        void showSummaryItems(List<RichTextItem> items);
        void onVerifySuccess(String msg);
        void onResellSuccess(List<String> gIds, String orderId);
        void showToast(String msg);
        /**
         * Read by refreshSummary; any value below 1 is treated as 1.
         */
        int getResellNum();
    }

    /**
     * Set from the ViewHost in attachView. The network checks, login navigation and the fee-detail
     * dialog all use it, so it is null until attachView runs.
     */
    public Activity activity;

    public String pelnoVelId = "";
    public String goodsId = "";
    public int pelnoVelLabel = 0;
    /**
     * Comes from PrefixedStore or from the intent extras in attachView. A detail fetched by
     * loadPelnoVelDetail is not written here.
     */
    public PelnoVelDetailBean pelnoVelDetail;
    /**
     * Unit price in yuan. A value of 0 or less makes formatPrice print "--" for every amount in
     * the summary.
     */
    public double price = (double) 0;
    /**
     * Defaults to 1 only when the intent has extras; otherwise it stays 0.
     */
    public int pelnoVelNum;
    public int resellCount = 0;
    public String productId = "";

    /**
     * Last successful fee response. After loadPoundage its pay-channel list has already been
     * filtered, and setPayChannels reuses it.
     */
    public ArtResellPoundageBean resellPoundage;
    /**
     * Holds the rate state that buildFeeText, refreshSummary and updatePoundageDisplay read.
     * applyPoundageBean and selectPayChannel change that state.
     */
    public ResellRateManager rateManager = new ResellRateManager();

    @Override
    public void attachView(ViewHost viewHost, PelnoVelResellView view) {
        super.attachView(viewHost, view);
        activity = viewHost;

        // The shared store is checked first and may hold either the bean itself or its JSON text.
        // Any other type is ignored, which leaves the detail null.
        Object productInfoObj = PrefixedStore.getInstance().get("productDetailInfo");

        if (productInfoObj != null) {
            if (productInfoObj instanceof PelnoVelDetailBean) {
                pelnoVelDetail = (PelnoVelDetailBean) productInfoObj;
            } else if (productInfoObj instanceof String) {
                String json = (String) productInfoObj;
                pelnoVelDetail = JsonUtils.parseObject(json, PelnoVelDetailBean.class);
            }
        }

        Bundle bundles = viewHost.getIntent().getExtras();

        if (bundles != null && !bundles.isEmpty()) {
            this.pelnoVelId = bundles.getString("pelnoVelId", "");
            this.goodsId = bundles.getString("goodsId", "");
            this.pelnoVelLabel = bundles.getInt("pelnoVelLabel", 0);
            this.pelnoVelNum = bundles.getInt("pelnoVelNum", 1);

            // The intent copy is used only when the shared store gave nothing, so the store always
            // wins when both are present.
            if(pelnoVelDetail == null && bundles.containsKey("productDetailInfo")){
                String productInfo = bundles.getString("productDetailInfo", "");
                LogUtils.info("###### 盲盒信息1： " + productInfo);

                if(!TextUtils.isEmpty(productInfo)){
                    // The JSON is parsed to a generic object, serialized again and then mapped to
                    // the bean, so the text is normalized before the typed parse.
                    pelnoVelDetail = JsonUtils.parseObject(JsonUtils.toJsonString(JsonUtils.parseJsonObject(productInfo)), PelnoVelDetailBean.class);
                }
            }

            LogUtils.info("###### 盲盒信息2： " + JsonUtils.toJsonString(pelnoVelDetail));
        }

        // Called even when the detail is null so the view can render its empty state; the network
        // fallback follows below.
        getView().showPelnoVelDetail(pelnoVelDetail);

        if(pelnoVelDetail == null){
            // If the intent had no extras, both ids are still empty, and loadPelnoVelDetail then
            // sends no request.
            loadPelnoVelDetail(pelnoVelId, goodsId);
        }

        // The label int is sent as a string for the providers parameter. loadPoundage returns
        // without a request if pelnoVelId is empty.
        loadPoundage(this.pelnoVelId, String.valueOf(this.pelnoVelLabel));
    }

    public void verifyOperatePassword(String password) {
        // Without a network connection, or with an empty password, it returns with no view
        // feedback at all.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            return;
        }
        ProductApiService.getInstance().verifyConsignPass(password, new NetObserver<IApiResponse<String>>() {
            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<String> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                // The response data string is passed to onVerifySuccess. Any other code shows the
                // server message, or a fixed failure text when that message is empty.
                if (response.getCode() == 1) {
                    getView().onVerifySuccess(response.getData());
                } else {
                    String msg = TextUtils.isEmpty(response.getMessage()) ? "操作密码校验失败" : response.getMessage();
                    getView().showErrorMessage(msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showErrorMessage("操作密码校验失败");
            }

            @Override
            public boolean isEmpty(IApiResponse<String> data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    /**
     * The arguments go to the server unchanged. price is already a string here, so the caller does
     * its own formatting.
     */
    public void resellPelnoVel(String pelnoVelId, String goodsId, String price, int num, int pelnoVelLables, String providerId) {
        ProductApiService.getInstance().createPelnoVelResell(pelnoVelId, goodsId, price, num, pelnoVelLables, providerId, new NetObserver<IApiResponse<PelnoVelResellResp>>() {

            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<PelnoVelResellResp> response) {
                getView().hideLoading();
                // A null response is reported with code 1001, the same code as a transport failure
                // in onFailure.
                if (response == null) {
                    getView().showErrorWithCode(1001, "寄售失败");
                    return;
                }
                if (response.getCode() == 1) {
                    // A success without data shows only a toast and does not call onResellSuccess.
                    if (response.getData() != null) {
                        getView().onResellSuccess(response.getData().getgIds(), response.getData().getOrderIds());
                    } else {
                        ToastUtils.showToast(response.getMessage());
                    }
                } else if (response.getCode() == 116) {
                    if (!LoginChecker.isAllowed()) {
                        return;
                    }
                    ArouterNavigator.navigate(getHost(), "/module_uc/activity/loginActivity");
                } else {
                    ToastUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showErrorWithCode(1001, e.toString());
            }

            @Override
            public boolean isEmpty(IApiResponse<PelnoVelResellResp> data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    /**
     * The guard tests the price field, not the argument, so an unset price prints "--" for every
     * line of the summary. With a positive price, an amount of 12.5 gives "12.50" and 0 gives "0".
     */
    public final String formatPrice(double amount) {
        if (price <= 0.0) {
            return "--";
        }

        // 如果为0，直接返回0
        if (amount == 0.0) {
            return "0";
        }

        // 格式化为字符串（保留2位小数）
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(amount);
        } catch (Exception e) {
            // 如果格式化失败，尝试简单字符串格式化
            e.printStackTrace();
            return String.valueOf(amount);
        }
    }

    //获取服务费（费率）
    public void loadPoundage(String albumId, String defaultProviders) {
        // A missing network or an empty albumId returns with no request and no view callback.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        if (TextUtils.isEmpty(albumId)) {
            return;
        }
        ProductApiService.getInstance().getAlbumPoundage(albumId, defaultProviders, new NetObserver<IApiResponse<ArtResellPoundageBean>>() {
            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<ArtResellPoundageBean> response) {
                getView().hideLoading();
                // A null response shows an empty toast text.
                if (response == null) {
                    getView().showToast("");
                    return;
                }
                if (response.getCode() == 1) {
                    resellPoundage = response.getData();
                    // The bean is applied to rateManager before updatePoundageDisplay, so the
                    // title and summary use the new rates.
                    rateManager.applyPoundageBean(resellPoundage);

                    // 刷新服务费展示
                    updatePoundageDisplay(resellPoundage);
                    // Pay channels whose wallet name equals the bank-card literal are removed. A
                    // missing list becomes an empty one, so showPoundage never gets a null list
                    // from here.
                    if(resellPoundage != null){
                        List<PayChannelInfoBean> list = resellPoundage.getPayChannelList();
                        List<PayChannelInfoBean> listNew = new ArrayList<>();
                        if(list != null){
                            for(PayChannelInfoBean l : list){
                                if(!Objects.equals(l.getWalletName(), "银行卡")){
                                    listNew.add(l);
                                }
                            }
                        }
                        resellPoundage.setPayChannelList(listNew);
                    }
                    getView().showPoundage(resellPoundage);
                } else if (ApiResponseHelper.isAuthFailure(response.getCode())) {
                    if (!ActivityUtils.isAlive(activity)) {
                        return;
                    }
                    ArouterNavigator.navigate(activity, "/module_uc/activity/loginActivity");
                    activity.finish();
                } else {
                    // Server and transport messages both pass through NetException.filterErrorMsg
                    // before they are toasted.
                    getView().showToast(NetException.filterErrorMsg(response.getMessage()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showToast(NetException.filterErrorMsg(e.getMessage()));
            }

            @Override
            public boolean isEmpty(IApiResponse<ArtResellPoundageBean> data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    /**
     * Builds the fee label from its parts in order: the label text, the new rate with a percent
     * sign, a blank, the struck-out old rate, the closing bracket, the discount tag and the info
     * icon. With no tag, the old rate and the tag are empty, giving label plus new rate only.
     */
    public SpannableStringBuilder buildFeeText(double oldRate, double newRate) {
        String oldStr = ClassifyUtil.formatPrice(String.valueOf(oldRate), "0");
        String newStr = ClassifyUtil.formatPrice(String.valueOf(newRate), "0");

        SpannableStringBuilder feeText = new SpannableStringBuilder();
        int status = rateManager.getRateStatus();

        String tag = "";
        String blank = " ";
        // Statuses 1 and 2 both use the reduced-rate text as the tag. Any other status clears the
        // blank, so no space follows the new rate.
        if (status == 1) {
            tag = rateManager.getReducedRateText();
        } else if (status == 2) {
            tag = rateManager.getReducedRateText();
        } else {
            blank = "";
        }

        SpannableStringBuilder reducedText = new SpannableStringBuilder();
        SpannableStringBuilder normalText = new SpannableStringBuilder();
        SpannableStringBuilder iconText = new SpannableStringBuilder();
        // The old rate is drawn struck through only when there is a tag. If status is 1 or 2 but
        // the tag text is empty, the blank remains and leaves a trailing space before the bracket.
        if (!TextUtils.isEmpty(tag)) {
            //减费文字
            reducedText.append(tag);
            reducedText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rateTagColor)), 0, reducedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reducedText.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(10)), 0, reducedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //正常费率文字
            normalText.append(String.format("%1$s%%", oldStr));
            normalText.setSpan(new StrikethroughSpan(), 0, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            normalText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.originalRateColor)), 0, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            normalText.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(10)), 0, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //服务费明细图标
        if (AppConfigManager.getInstance().isRateShow()) {
            // Two spaces act as the placeholder that the image span and the click span both cover,
            // indexes 0 to 2.
            iconText.append("  ");
            Drawable drawable = getResources().getDrawable(R.drawable.fee_info_icon);
            drawable.setBounds(0, 0, ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15));
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            iconText.setSpan(span, 0, 2, 1);
            iconText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap opens the fee-detail dialog on the stored activity. The TextView must
                    // have a movement method for the click to fire.
                    rateManager.showPoundageDetailDialog(activity);
                }
            }, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //拼接（费率）
        String newText = String.format("%1$s%%", newStr);
        feeText.append("综合服务费（").append(newText).append(blank).append(normalText).append("）").append(reducedText).append(iconText);
        return feeText;
    }

    //获取用户账户
    public void refreshUserInfo() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        boolean isLogined = UserManager.getInstance().isLogin();
        String userId = UserManager.getInstance().getUserId();
        // A user id of "0" counts as not logged in, as does an empty one, and then no request is
        // sent.
        if (!isLogined || ClassifyUtil.isEmpty(userId) || "0".equals(userId)) {
            return;
        }
        UserAuthRepository.getInstance().getUserInfo(new NetObserver<IApiResponse<UserInfoBean>>() {
            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onData(IApiResponse<UserInfoBean> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    // The response is cached in UserManager first, and the view then reads it back
                    // from there.
                    UserManager.getInstance().setUserInfo(response.getData());
                    getView().showUserInfo(UserManager.getInstance().getUserInfo());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public boolean isEmpty(IApiResponse<UserInfoBean> data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    /**
     * When logged out, it only opens the login screen; no wallet request is made and the view gets
     * no callback.
     */
    public void requestPaymentToken(String providerId, String shouxufeiTips) {
        if (!UserManager.getInstance().isLogin()) {
            ArouterNavigator.navigate(getHost(), "/module_uc/activity/loginActivity");
            return;
        }
        // The session is refreshed before the wallet request.
        UserManager.getInstance().refreshSession();
        ApiRequestManager.getInstance().openYeeWallet(providerId, new NetObserver<IApiResponse<String>>() {
            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<String> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    // The channel is providerId converted to an int. The tips string is passed in
                    // the view's third argument.
                    getView().showPaymentToken(ClassifyUtil.toInt(providerId), response.getData(), shouxufeiTips);
                } else {
                    ToastUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public boolean isEmpty(IApiResponse<String> data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    public void reloadSummary() {
        refreshSummary();
    }

    public void setPrice(double price){
        this.price = price;
        refreshSummary();
    }

    /**
     * Computes three rows: total price, service fee (shown as a negative amount), and expected
     * income, which is total minus fee. All amounts go through formatPrice, so they show "--"
     * while price is not positive.
     */
    public final void refreshSummary() {
        int resellNum = getView() == null ? 1 : getView().getResellNum();
        int count = resellNum >= 1 ? resellNum : 1;
        LogUtils.info("##### 盲盒寄售数量resellNum：" + count);

        // Price times count, computed with BigDecimal from the decimal strings and rounded up to 2
        // places. For example, 10.005 × 3 = 30.015, which becomes 30.02.
        double actualPurchasePrice = ClassifyUtil.toBigDecimal(String.valueOf(price), (double) 0).multiply(ClassifyUtil.toBigDecimal(String.valueOf(count), (double) 0)).setScale(2, BigDecimal.ROUND_UP).doubleValue();

        double oldRate = rateManager.getOldTotalShowRate().doubleValue();
        double newRate = rateManager.getTotalShowRate().doubleValue();
        // The fee is computed by rateManager from the unit price and count, not from the rounded
        // total above, so income = rounded total − fee.
        double total = rateManager.calcServiceFee(String.valueOf(price), count).doubleValue();

        List<RichTextItem> items = new ArrayList<>();

        String productPriceAmount = "¥" + formatPrice(actualPurchasePrice);
        items.add(
                new RichTextItem(
                        "总售价：",
                        productPriceAmount,
                        false,
                        false,
                        getResources().getColor(R.color.summaryTextColor),
                        getResources().getColor(R.color.summaryTextColor)
                )
        );

        // The fee label is a spannable with a clickable icon, which is why this row takes a
        // SpannableStringBuilder instead of a plain string.
        SpannableStringBuilder feeText = buildFeeText(oldRate, newRate);
        items.add(
                new RichTextItem(
                        feeText,
                        "-¥" + formatPrice(total),
                        false,
                        true,
                        getResources().getColor(R.color.summaryTextColor),
                        getResources().getColor(R.color.summaryTextColor)
                )
        );

        String receiveAmount = "¥" + formatPrice(actualPurchasePrice - total);
        items.add(
                new RichTextItem(
                        "预计收入",
                        receiveAmount,
                        true,
                        false,
                        getResources().getColor(R.color.summaryTextColor),
                        getResources().getColor(R.color.summaryTextColor)
                )
        );

        getView().showSummaryItems(items);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Reselects channels in rateManager, then redraws the title and summary. When no fee bean has
     * loaded yet, updatePoundageDisplay returns early and the summary is not refreshed.
     */
    public void setPayChannels(List<PayChannelInfoBean> channels) {
        this.rateManager.selectPayChannel(channels);
        updatePoundageDisplay(this.resellPoundage);
    }

    /**
     * Refreshes the fee title from rateManager's current total rate and then recomputes the
     * summary through setPrice. A null bean does nothing.
     */
    public final void updatePoundageDisplay(ArtResellPoundageBean poundageBean) {
        if (poundageBean == null) return;

        double oldRate = rateManager.getTotalShowRate().doubleValue();
        String feeRate = ClassifyUtil.formatPrice(String.valueOf(oldRate));

        // A rate of 0 or less shows "--%"; otherwise the formatted rate gets a percent sign.
        String level = oldRate > 0 ? feeRate + "%" : "--%";

        String handlingFeeTips = ClassifyUtil.getString(R.string.resellFeeTips);

        // rateManager's extra text is appended to the template before formatting, so it ends up in
        // the title after the rate level.
        handlingFeeTips += rateManager.getEmptyText();

        String tips = String.format(handlingFeeTips, level);
        getView().showPoundageTitle(tips);

        // 刷新服务费详情信息
        setPrice(price);
    }

    public void loadPelnoVelDetail(String pelnoVelId, String goodsId) {
        if(!NetworkUtil.isNetworkAvailable(activity)) {
            // Unlike the other loaders, this one reports a missing network to the view, with code
            // 1000.
            getView().showErrorWithCode(1000, ClassifyUtil.getString(R.string.networkError));
            return;
        }
        // An empty pelnoVelId sends no request and gives no feedback.
        if(!TextUtils.isEmpty(pelnoVelId)) {
            ProductApiService.getInstance().getPelnoVelDetail(pelnoVelId, goodsId, new NetObserver<IApiResponse<PelnoVelDetailBean>>() {
                @Override
                public void onStart(Disposable disposable) {
                    disposables.add(disposable);
                    getView().showLoading();
                }

                @Override
                public void onData(IApiResponse<PelnoVelDetailBean> response) {
                    getView().hideLoading();
                    if(response == null) {
                        // A null response is reported with code 1001 and an empty message.
                        getView().showErrorWithCode(1001, "");
                        return;
                    }
                    if(response.getCode() == 1) {
                        // The loaded detail goes to the view only; the pelnoVelDetail field keeps
                        // its value.
                        getView().showPelnoVelDetail(response.getData());
                    } else {
                        ToastUtils.showToast(response.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    getView().hideLoading();
                    getView().showErrorWithCode(1001, e.toString());
                }

                @Override
                public boolean isEmpty(IApiResponse<PelnoVelDetailBean> data) {
                    return ApiResponseHelper.handleResponse(data);
                }
            });
        }
    }
}
