/*
 * Runs order confirmation: it loads pay channels for a product or album source, creates a
 * pre-order through TradeManager, and then opens the pay page or reports an order id. attachView
 * must run first, because it creates the TradeManager and stores the activity that every trade
 * call casts to FragmentActivity. initWithSource records isCartOrder and sourceId, which
 * reloadPayChannels and requestPayment reuse. Pre-order results are routed by response code to
 * payment, login, a retry through openWalletBalancePayPage or an error message, and loadUserInfo
 * separately refreshes the stored user and passes it to the view.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.product.activity.OrderConfirmProductActivity;
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean;
import com.brimetor.art.product.trade.manager.TradeManager;

import pay.PayCallback;
import app.account.LoginChecker;
import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.account.UserAuthRepository;
import user.UserManager;
import app.network.NetworkUtil;
import router.ArouterNavigator;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * 确认订单 Presenter：拉取支付渠道、创建预下单并调起支付
 */
@Deprecated
public class PreOrderConfirmPresenter extends BasePresenter<PreOrderConfirmPresenter.PreOrderConfirmView> {

    public Activity activity;
    /**
     * Created in attachView, so it exists only once the view is attached.
     */
    public TradeManager tradeManager;
    public String sourceId;
    /**
     * Set from the isAlbum argument of initWithSource and passed again as isSeries on each channel
     * reload.
     */
    public boolean isCartOrder = false;

    public interface PreOrderConfirmView extends BaseView {
        void onOrderIdReady(String orderId);

        void showPayChannels(List<PayChannelInfoBean> channels, boolean reset);

        void setSubmitting(boolean submitting);

        void showError(String msg);

        void showUserInfo(UserInfoBean userInfoBean);
    }

    @Override
    public void attachView(ViewHost v, PreOrderConfirmPresenter.PreOrderConfirmView view) {
        super.attachView(v, view);
        this.activity = v;
        this.tradeManager = new TradeManager();
    }

    /**
     * 记录下单来源并拉取支付渠道
     */
    public void initWithSource(boolean isAlbum, String productId) {
        this.isCartOrder = isAlbum;
        this.sourceId = productId;
        fetchPayChannels(this.isCartOrder, productId);
    }

    /**
     * 拉取支付渠道
     */
    public final void fetchPayChannels(boolean isSeries, String productId) {
        tradeManager.loadPayChannelList((FragmentActivity) activity, "product_order_confirm", isSeries, productId, this::handlePayChannelResult);
    }

    private Object handlePayChannelResult(Integer code, String msg, List<PayChannelInfoBean> list) {
        boolean dataOk = code == 1;
        if (dataOk) {
            // Channels are shown with reset false, both here and after the retry in
            // requestPayment.
            getView().showPayChannels(list, false);
        } else {
            getView().showError(NetException.filterErrorMsg(msg));
        }
        return null;
    }

    /**
     * 按当前来源重新拉取支付渠道
     */
    public void reloadPayChannels() {
        fetchPayChannels(isCartOrder, sourceId);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * 创建预下单，成功后按返回结果调起支付
     */
    public void createPreOrder(boolean isCart, String productId, int count, String skuId, String buyType,
                               String couponId, int orderType, int payChannelCode,
                               Map<String, Object> extraParams) {
        // The createAlbumPreOrder key is started here and finished first in handlePreOrderResult,
        // so every outcome closes it.
        startRequest("createAlbumPreOrder");
        // The manager takes couponId and orderType before buyType, an order that differs from this
        // method's parameters.
        tradeManager.payAlbumOrder((FragmentActivity) activity, isCart, productId, count, skuId, couponId, orderType, buyType,
                payChannelCode, extraParams, (code, msg, bean) ->
                        handlePreOrderResult(payChannelCode, code, msg, bean));
    }

    /**
     * 下单结果分发：调起支付、登录失效、错误提示
     */
    private Unit handlePreOrderResult(int payChannelCode, Integer code, String msg,
                                        PreOrderPayInfoBean response) {
        finishRequest("createAlbumPreOrder");
        if (code == 1) {
            // A success without a body does nothing more.
            if (response == null) {
                return null;
            }
            String orderId = response.getOrderId();
            String orderData = response.getOrderStr();
            // Without a pay string no pay page opens: an order id alone goes to onOrderIdReady,
            // and with neither a toast asks the user to retry.
            if (TextUtils.isEmpty(orderData)) {
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showToast("下单失败，请稍后重试!");
                } else {
                    getView().onOrderIdReady(orderId);
                }
            } else {
                // When the host is OrderConfirmProductActivity, its mTaskUrl field receives the
                // order id before payment opens.
                if (activity instanceof OrderConfirmProductActivity) {
                    ((OrderConfirmProductActivity) activity).mTaskUrl = orderId;
                }
                // handleSubmitting passes the pay page's submitting flag on to the view.
                tradeManager.openPayPage((FragmentActivity) activity, orderId, orderData, payChannelCode, this::handleSubmitting);
            }
        } else if (ApiResponseHelper.isAuthFailure(code)) {
            // When LoginChecker disallows, the auth failure is ignored; otherwise the login screen
            // opens and the raw message is shown.
            if (!LoginChecker.isAllowed()) {
                return null;
            } else {
                ArouterNavigator.navigate(getHost(), "/module_uc/activity/loginActivity");
                ToastUtils.showToast(msg);
            }
        } else if (code == 13020) {
            ToastUtils.showToast(TextUtils.isEmpty(msg) ? ClassifyUtil.getString(R.string.createOrderErrorTip) : msg);
        } else if (code == 14050) {
            // Code 14050 goes to requestPayment with the chosen channel and the filtered message.
            requestPayment(String.valueOf(payChannelCode), NetException.filterErrorMsg(msg));
        } else {
            // Any other code is handed to TradeManager to display.
            tradeManager.showErrorMessage(activity, code, msg);
        }
        return null;
    }

    /**
     * 以指定渠道重新发起请求，并刷新支付渠道列表
     */
    public void requestPayment(String reloadChannelId, String showMsg) {
        // The channel id travels as a string and is turned back into a number with
        // ClassifyUtil.toInt; the list callback refreshes channels without checking its code, and
        // the PayCallback shows and hides the loader around the request.
        tradeManager.openWalletBalancePayPage((FragmentActivity) activity, isCartOrder, sourceId,
                ClassifyUtil.toInt(reloadChannelId),
                false,
                showMsg,
                (dataCode, tips, list) -> handleChannelList(dataCode, tips, list),
                new PayCallback() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 支付页回调结果转交视图
     */
    private Unit handleSubmitting(Boolean submitting) {
        getView().setSubmitting(submitting);
        return null;
    }

    private Unit handleChannelList(Integer dataCode, String tips, List<PayChannelInfoBean> channelList) {
        getView().showPayChannels(channelList, false);
        return null;
    }

    /**
     * 刷新用户信息
     */
    public void loadUserInfo() {
        // Each guard returns without a message: no network, not logged in, or a user id that is
        // empty or "0".
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        if (ClassifyUtil.isEmpty(userId) || "0".equals(userId)) {
            return;
        }
        UserAuthRepository.getInstance().getUserInfo(new NetObserver<IApiResponse<UserInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {
                // Both failure and data finish the getUserInfo request key.
                finishRequest("getUserInfo");
            }

            @Override
            public void onStart(Disposable disposable) {
                PreOrderConfirmPresenter.this.disposables.add(disposable);
            }

            @Override
            public void onData(IApiResponse<UserInfoBean> data) {
                finishRequest("getUserInfo");
                if (data != null && data.getCode() == 1) {
                    // The new info is stored in UserManager first, and the view then receives the
                    // value read back from it.
                    UserManager.getInstance().setUserInfo(data.getData());
                    getView().showUserInfo(UserManager.getInstance().getUserInfo());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<UserInfoBean> data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }
}
