/*
 * Drives a resell screen. On attach it restores the product detail from a shared store or from
 * intent extras, shows it, and then refreshes both the detail and the service-fee data from the
 * server. The fee response is fed into ResellRateManager, whose rates build the price list shown
 * to the user: total, a fee line with an optional struck-through original rate and a tappable
 * detail icon, and expected income. That list is rebuilt whenever the price, fee data or pay
 * channels change. Other methods call the user-info, wallet, trade-password and create-resell
 * endpoints and report each outcome through ResellView. State is shared between calls through the
 * public fields.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.product.beans.ResellResultInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.product.manager.ResellRateManager;
import com.brimetor.art.product.viewhandler.RichTextItem;

import app.nft.api.ProductApiService;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.network.NetworkUtil;
import app.common.ActivityUtils;
import app.account.LoginChecker;
import app.util2.ToastUtils;
import router.ArouterNavigator;
import app.util.ClassifyUtil;
import user.UserManager;
import app.account.UserAuthRepository;
import app.api2.ApiRequestManager;
import app.util3.ScreenUtils;
import app.config.AppConfigManager;
import app.widget.text.CenteredImageSpan;
import app.prefs.PrefixedStore;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ResellPresenter extends BasePresenter<ResellPresenter.ResellView> {

    /**
     * Holds the rate status and does the rate and fee arithmetic. It is fed by applyPoundageBean
     * and setPayChannels, and read by every text and price builder below.
     */
    public ResellRateManager rateManager = new ResellRateManager();

    /**
     * Null until attachView runs. It is used for network checks, navigation and the rate detail
     * dialog.
     */
    public Activity activity;

    // 藏品id
    public String albumId = "";
    // 上架的商品id
    public String goodsId = "";

    // 价格
    public double price = 0.00;
    // 藏品手续费
    public ArtResellPoundageBean poundage;

    // 藏品详情
    public ArtProductDetailBean productDetail;


    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * super.attachView runs first so getView() is usable, and activity is assigned before the two
     * loads because both pass it to NetworkUtil.
     */
    @Override
    public void attachView(ViewHost host, ResellView v) {
        super.attachView(host, v);
        activity = host;

        // 藏品详情
        Object oProductDetail = PrefixedStore.getInstance().get("productDetailInfo");
        // The shared store wins over intent extras. Its value may be the bean itself or its JSON
        // string; any other type is ignored and leaves productDetail null.
        if(oProductDetail != null){
            if(oProductDetail instanceof ArtProductDetailBean){
                productDetail = (ArtProductDetailBean) oProductDetail;
            }else if(oProductDetail instanceof String){
                productDetail = JsonUtils.parseObject((String) oProductDetail, ArtProductDetailBean.class);
            }
        }
        Intent intent = host.getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, albumId and goodsId stay "". In that case loadPoundage will return
        // without a request.
        if(bundle != null && !bundle.isEmpty()){
            albumId = bundle.getString("albumId", "");
            goodsId = bundle.getString("goodsId", "");

            // The extras JSON is read only when the store gave nothing. It is parsed to a map and
            // re-serialized before binding, so the bean is built from the re-encoded form.
            if(productDetail == null && bundle.containsKey("productDetailInfo")){
                String productDetailJson = bundle.getString("productDetailInfo", "");
                LogUtils.info("###### 藏品信息1： " + productDetailJson);
                if(!TextUtils.isEmpty(productDetailJson)){
                    Map<String, Object> map = JsonUtils.parseJsonObject(productDetailJson);
                    String bundleJson = JsonUtils.toJsonString(map);
                    productDetail = JsonUtils.parseObject(bundleJson, ArtProductDetailBean.class);
                }
            }
            LogUtils.info("###### 藏品信息2： " + JsonUtils.toJsonString(productDetail));
        }
        // Shows whatever was restored, which may be null, before the server copy arrives.
        getView().showProductDetail(productDetail);

        // 藏品详情
        loadProductDetail(albumId, goodsId);

        // 手续费详情
        loadPoundage(goodsId);

    }

    /**
     * Error type 1000 means no network, and no request is sent. Type 1001 covers a thrown failure
     * (with its text) or a null response (with an empty string). On code 1 the server's bean
     * replaces the field and is shown again. The loading timeout here is 31000, against 3000 in
     * the submit calls.
     */
    public void loadProductDetail(String albumId, String goodsId){

        if(!NetworkUtil.isNetworkAvailable(activity)){
            getView().showError(1000, ClassifyUtil.getString(R.string.networkUnavailable));
            return;
        }

        ProductApiService.getInstance().getAlbumGoodsDetail(albumId, goodsId, new NetObserver<IApiResponse<ArtProductDetailBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showError(1001, e.toString());
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoadingWithTimeout(31000);
            }

            @Override
            public void onData(IApiResponse<ArtProductDetailBean> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    getView().showError(1001, "");
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    ResellPresenter.this.productDetail = iApiResponse.getData();
                    getView().showProductDetail(ResellPresenter.this.productDetail);
                }else{
                    ToastUtils.showToast(iApiResponse.getMessage());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    /**
     * Returns silently when there is no network or goodsId is empty. In that case no fee text or
     * price list is built until updatePrice or setPayChannels is called with poundage still null,
     * and both of those do nothing for the fee text.
     */
    public void loadPoundage(String goodsId){

        if(!NetworkUtil.isNetworkAvailable(activity)){
            return;
        }
        if(TextUtils.isEmpty(goodsId)){
            return;
        }

        ProductApiService.getInstance().getResellPoundage(goodsId, new NetObserver<IApiResponse<ArtResellPoundageBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showPoundageError("");
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<ArtResellPoundageBean> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    getView().showPoundageError("");
                    return;
                }
                if(iApiResponse.getCode() == 1){

                    // The order matters: rateManager must receive the bean before
                    // updatePoundageText reads getTotalShowRate. updatePoundageText also ends by
                    // rebuilding the price list through updatePrice(price).
                    poundage = iApiResponse.getData();
                    rateManager.applyPoundageBean(poundage);

                    updatePoundageText(poundage);

                    // 过滤掉银行卡类型的支付渠道
                    if(poundage != null){
                        // The filter runs after applyPoundageBean and updatePoundageText, so they
                        // saw the original channel list; only showPoundage receives the filtered
                        // one. A null list is replaced with an empty list.
                        List<PayChannelInfoBean> list1 = poundage.getPayChannelList();
                        List<PayChannelInfoBean> list2 = new ArrayList<>();
                        if(list1 != null){
                            for(PayChannelInfoBean item : list1){
                                if(Objects.equals(item.getWalletName(), "银行卡")){
                                    continue;
                                }
                                list2.add(item);
                            }
                        }
                        poundage.setPayChannelList(list2);
                    }

                    getView().showPoundage(poundage);

                }else if(ApiResponseHelper.isAuthFailure(iApiResponse.getCode())){
                    if(!ActivityUtils.isAlive(activity)){
                        return;
                    }
                    ArouterNavigator.navigate(activity, "/module_uc/activity/loginActivity");
                    activity.finish();
                }else{
                    getView().showPoundageError(NetException.filterErrorMsg(iApiResponse.getMessage()));
                }
            }

            @Override
            public boolean isEmpty(IApiResponse iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    /**
     * Returns without a request when offline, logged out, or when the user id is blank or "0". The
     * fresh info is stored in UserManager first, and the view receives UserManager's stored copy
     * rather than the raw response. Codes other than 1 are dropped silently.
     */
    public void loadUserInfo(){

        if(!NetworkUtil.isNetworkAvailable(activity)){
            return;
        }

        boolean isLogin = UserManager.getInstance().isLogin();
        String userId = UserManager.getInstance().getUserId();
        if(!isLogin || ClassifyUtil.isBlank(userId) || "0".equals(userId)){
            return;
        }

        UserAuthRepository.getInstance().getUserInfo(new NetObserver<IApiResponse<UserInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<UserInfoBean> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    UserManager.getInstance().setUserInfo(iApiResponse.getData());
                    getView().showUserInfo(UserManager.getInstance().getUserInfo());

                }
            }

            @Override
            public boolean isEmpty(IApiResponse iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });

    }

    /**
     * A logged-out user is routed to login and no request is made. On code 1 the onSale string is
     * converted with ClassifyUtil.toInt, and the view receives it together with the response
     * string and the albumId argument, which shadows the field.
     */
    public void confirmPurchase(String onSale, String albumId){

        boolean isLogin = UserManager.getInstance().isLogin();
        if (!isLogin) {
            ArouterNavigator.navigate(getHost(), "/module_uc/activity/loginActivity");
            return;
        }
        UserManager.getInstance().getToken();

        ApiRequestManager.getInstance().openYeeWallet(onSale, new NetObserver<IApiResponse<String>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<String> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    int onSaleInt = ClassifyUtil.toInt(onSale);
                    String data = iApiResponse.getData();
                    getView().showPurchaseResult(onSaleInt, data, albumId);

                }else{
                    ToastUtils.showToast(iApiResponse.getMessage());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    /**
     * 转售密码验证
     * @param verifyCode 输入的验证码（交易密码）
     */
    public void verifyPassword(String verifyCode){

        // Returns silently when offline or when the code is empty. A thrown failure and an error
        // code with an empty message both show the same fixed text, and a non-empty server message
        // is shown instead when present.
        if(!NetworkUtil.isNetworkAvailable(activity)){
            return;
        }
        if(TextUtils.isEmpty(verifyCode)){
            return;
        }

        ProductApiService.getInstance().verifyConsignPass(verifyCode, new NetObserver<IApiResponse<String>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showToast("操作密码校验失败");
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<String> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    getView().onPasswordVerified(iApiResponse.getData());

                }else{
                    String msg = iApiResponse.getMessage();
                    if(TextUtils.isEmpty(msg)){
                        msg = "操作密码校验失败";
                    }
                    getView().showToast(msg);
                }
            }

            @Override
            public boolean isEmpty(IApiResponse iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    public int count = 0;

    public String pendingInput = "";

    /**
     * 提交——转售作品
     */
    public void submitResell(String albumId, String goodsId, String price, String number){

        // Creates the resale listing. On code 1 the order id is passed on, or "" when the data is
        // null, so onResellSuccess is still called.
        ProductApiService.getInstance().createResell(albumId, goodsId, price, number, new NetObserver<IApiResponse<ResellResultInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                ToastUtils.showToast("寄售失败");
            }

            @Override
            public void onStart(Disposable d) {
                getView().showLoadingWithTimeout(3000);
            }

            @Override
            public void onData(IApiResponse<ResellResultInfoBean> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    ToastUtils.showToast("寄售失败");
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    ResellResultInfoBean bean = iApiResponse.getData();
                    String resellId = (bean == null) ? "" : bean.getOrderId();
                    getView().onResellSuccess(resellId);

                }else if(iApiResponse.getCode() == 116){
                    boolean needLogin = LoginChecker.isAllowed();
                    if(!needLogin){
                        return;
                    }
                    ArouterNavigator.navigate(getHost(), "/module_uc/activity/loginActivity");
                }else{
                    ToastUtils.showToast(iApiResponse.getMessage());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<ResellResultInfoBean> iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    /**
     * Same request and handling as submitResell. The only difference is that onStart here also
     * registers the Disposable in disposables.
     */
    public void submitResellWithCallback(String albumId, String goodsId, String price, String number){

        ProductApiService.getInstance().createResell(albumId, goodsId, price, number, new NetObserver<IApiResponse<ResellResultInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                ToastUtils.showToast("寄售失败");
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoadingWithTimeout(3000);
            }

            @Override
            public void onData(IApiResponse<ResellResultInfoBean> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    ToastUtils.showToast("寄售失败");
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    ResellResultInfoBean bean = iApiResponse.getData();
                    String resellId = (bean == null) ? "" : bean.getOrderId();
                    getView().onResellSuccess(resellId);

                }else if(iApiResponse.getCode() == 116){
                    boolean needLogin = LoginChecker.isAllowed();
                    if(!needLogin){
                        return;
                    }
                    ArouterNavigator.navigate(getHost(), "/module_uc/activity/loginActivity");
                }else{
                    ToastUtils.showToast(iApiResponse.getMessage());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<ResellResultInfoBean> iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    /**
     * Builds the fee label from f1 (the original rate) and f2 (the current rate). For example,
     * with status 1 or 2, a non-empty reduced-rate tag, and formatted values "5" and "3", the
     * result is "综合服务费（3% 5%）" followed by the tag and the icon, with "5%" struck through. For any
     * other status, the tag, the gap and the original rate are all omitted. With status 1 or 2 and
     * an empty tag, the single space is still appended, giving "综合服务费（3% ）".
     */
    public CharSequence buildPoundageText(double f1, double f2){

        String strFee1 = ClassifyUtil.formatPrice(String.valueOf(f1), "0");
        String strFee2 = ClassifyUtil.formatPrice(String.valueOf(f2), "0");

        SpannableStringBuilder builder = new SpannableStringBuilder();


        String strKey = "";
        String strUnit = "";
        String strFillKey = " ";
        SpannableStringBuilder builderKey = new SpannableStringBuilder();
        SpannableStringBuilder builderFee = new SpannableStringBuilder();
        SpannableStringBuilder builderMoreDetail = new SpannableStringBuilder();

        int featureType = rateManager.getRateStatus();
        if(featureType == 1){
            strKey = rateManager.getReducedRateText();
            strFillKey = " ";
        }else
        if(featureType == 2){
            strKey = rateManager.getReducedRateText();
            strFillKey = " ";
        }else{
            strKey = "";
            strUnit = "";
            strFillKey = "";
        }
        if(!TextUtils.isEmpty(strKey)){ // 有折扣标签时，原费率以划线显示
            builderKey.append(strKey);
            builderKey.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.promotionText)),
                    0, builderKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderKey.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(10f)),
                    0, builderKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // strUnit is reused to hold the original-rate text; "%%" produces a literal percent
            // sign after the number.
            strUnit = String.format("%1$s%%", strFee1);
            builderFee.append(strUnit);
            builderFee.setSpan(new StrikethroughSpan(),
                    0, builderFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderFee.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.originalRateText)),
                    0, builderFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderFee.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(10f)),
                    0, builderFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // 添加查看详情
        if(AppConfigManager.getInstance().isRateShow()){
            // The two spaces are placeholders that the image span and the click span both cover,
            // over indexes 0 to 2.
            builderMoreDetail.append("  ");
            Drawable drawable = getContext().getDrawable(R.drawable.rate_detail_icon);
            // The 15dp square bounds must be set, because an image span draws its drawable at the
            // drawable's bounds.
            drawable.setBounds(0, 0, ScreenUtils.dpToPx(15f), ScreenUtils.dpToPx(15f));
            CenteredImageSpan span3 = new CenteredImageSpan(drawable);
            builderMoreDetail.setSpan(span3, 0, 2, 1);

            // A ClickableSpan only receives taps when the TextView showing it has a movement
            // method such as LinkMovementMethod.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    rateManager.showPoundageDetailDialog(activity);
                }
            };
            builderMoreDetail.setSpan(clickableSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        String strFee3 = String.format("%1$s%%", strFee2);

        return builder.append("综合服务费（")
                .append(strFee3)
                .append(strFillKey)
                .append(builderFee)
                .append("）")
                .append(builderKey)
                .append(builderMoreDetail);
    }

    // 由于费率、转售金额变更后更新界面
    public final void refreshPriceList(){

        // The fee is rateManager.calcServiceFee(price, 1), and income is price minus that fee. For
        // example, a price of 100 with a fee of 5 gives "¥100.00", "-¥5.00" and "¥95.00". While
        // price is 0 or less, all three amounts read "--".
        String strPrice = String.valueOf(price);
        double f1 = rateManager.getOldTotalShowRate().doubleValue();
        double f2 = rateManager.getTotalShowRate().doubleValue();
        double poundageFee = rateManager.calcServiceFee(strPrice, 1).doubleValue();
        double expectFee = price - poundageFee;
        List<RichTextItem> list = new ArrayList<>();
        list.add(new RichTextItem("总售价：", "¥"+ formatPrice(price), false, true, getContext().getColor(R.color.labelText), getContext().getColor(R.color.valueText)));
        list.add(new RichTextItem(buildPoundageText(f1, f2), "-¥"+ formatPrice(poundageFee), false, true, getContext().getColor(R.color.labelText), getContext().getColor(R.color.valueText)));
        list.add(new RichTextItem("预计收入", "¥"+ formatPrice(expectFee), true, false, ScreenUtils.dpToPx(12f), getContext().getColor(R.color.labelText), ScreenUtils.dpToPx(18f), getContext().getColor(R.color.highlightText)));
        getView().showPriceList(list);
    }

    /**
     * A null poundage returns before updatePrice, so the price list is not refreshed then. A
     * positive total rate gets a "%" appended; zero or a negative rate shows "--%". Because
     * getEmptyText() is appended to the format pattern itself, any '%' it contains is parsed as a
     * format specifier.
     */
    public final void updatePoundageText(ArtResellPoundageBean poundage){

        if(poundage == null){
            return;
        }

        // 手续费率
        double fee2 = rateManager.getTotalShowRate().doubleValue();
        String strFee2 = ClassifyUtil.formatPrice(String.valueOf(fee2));

        if(fee2 > 0){
            strFee2 += "%";
        }else{
            strFee2 = "--%";
        }

        String strPoundageText = String.format(ClassifyUtil.getString(R.string.resellPoundageFormat) + rateManager.getEmptyText(), strFee2);
        getView().showPoundageText(strPoundageText);

        updatePrice(price);
    }

    /**
     * The "--" test reads the price field, not the parameter, so every amount becomes "--" until a
     * positive price is set. A parameter of exactly 0 returns "0". Any other value gets two
     * decimals, for example 12.5 becomes "12.50".
     */
    public final String formatPrice(double price){
        if(this.price <= 0){
            return "--";
        }
        if(price == 0){
            return "0";
        }
        String result = "";
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        try {
            result = decimalFormat.format(price);
        } catch (Exception e) {
            e.printStackTrace();
            result = String.valueOf(price);
        }
        return result;
    }

    /**
     * The field must be assigned before refreshPriceList, which reads it both for the total and
     * inside formatPrice.
     */
    public void updatePrice(double price){
        this.price = price;

        refreshPriceList();
    }

    /**
     * The new channels go to rateManager before the recompute. updatePoundageText does nothing
     * while poundage is null.
     */
    public void setPayChannels(List<PayChannelInfoBean> list){
        rateManager.setPayChannels(list);
        updatePoundageText(poundage);
    }

    /**
     * In showError, type 1000 means no network and type 1001 means the detail request failed.
     */
    public interface ResellView extends BaseView{

        void showError(int type, String str);

        void showProductDetail(ArtProductDetailBean result);

        void showPoundage(ArtResellPoundageBean result);

        void showPoundageError(String str);

        void showUserInfo(UserInfoBean bean);

        void showPriceList(List<RichTextItem> list);

        void showPurchaseResult(int onSale, String str, String albumId);

        void showToast(String str);

        void onPasswordVerified(String data);

        void onResellSuccess(String str);

        void showPoundageText(String str);
    }
}
