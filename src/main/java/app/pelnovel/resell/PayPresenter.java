/*
 * Drives a payment screen. It loads the pay channels, refreshes the logged-in user's info and
 * creates a pre-order through TradeManager. The outcome is routed to the view, a pay page, a
 * wallet or the login screen. attachView must run first, because it stores the host as activity
 * and creates the tradeManager that the order calls use. Each network step is wrapped in a
 * startRequest and finishRequest pair with a matching key, such as "getPayChannelList" or
 * "getUserInfo".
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
import com.brimetor.art.product.activity.OrderConfirmPelnoVelActivity;
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean;
import com.brimetor.art.product.trade.manager.TradeManager;

import app.account.UserAuthRepository;
import app.nft.api.ProductApiService;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;
import app.config.PayChannelCache;
import app.util.ClassifyUtil;
import router.ArouterNavigator;
import app.network.NetworkUtil;
import app.api2.ApiRequestManager;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import user.UserManager;
import app.common.ActivityUtils;
import app.account.LoginChecker;
import app.util2.ToastUtils;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

@Deprecated
public class PayPresenter extends BasePresenter<PayPresenter.PayView> {
    /**
     * The host passed to attachView. Pre-order and pay-page calls cast it to FragmentActivity, so
     * the host has to be one.
     */
    public Activity activity;
    /**
     * payScene and isRefresh hold the last bizType and refresh flag given to loadPayChannels, and
     * reloadPayChannels replays them.
     */
    public String payScene;
    public boolean isRefresh = false;
    public TradeManager tradeManager;

    public interface PayView extends BaseView {
        void showPayChannels(List<PayChannelInfoBean> channels, boolean fromCache);

        void showPayChannelError(String errorMessage);

        void showUserInfo(UserInfoBean userInfo);

        void startPayment(String orderId);

        void showPaymentResult(boolean result);

        void openWallet(int walletId, String walletUrl, String walletTitle);
    }


    @Override
    public void attachView(ViewHost viewHost, PayPresenter.PayView viewWidget) {
        super.attachView(viewHost, viewWidget);
        this.activity = viewHost;
        tradeManager = new TradeManager();
    }


    public void loadPayChannels(boolean isRefresh, String bizType) {
        this.isRefresh = isRefresh;
        this.payScene = bizType;

        requestPayChannels(isRefresh, bizType);
    }

    public final void requestPayChannels(boolean isRefresh, String bizType) {
        // The refresh flag goes to the server as 1 for true and 0 for false.
        ProductApiService.getInstance().getPayChannels(isRefresh ? 1 : 0, bizType, new NetObserver<IApiResponse<List<PayChannelInfoBean>>>() {
            @Override
            public void onData(IApiResponse<List<PayChannelInfoBean>> response) {
                PayPresenter.this.finishRequest("getPayChannelList");
                if (response == null) {
                    ((PayPresenter.PayView) PayPresenter.this.getView()).showPayChannelError("");
                    return;
                }

                if (response.getCode() == 1) {
                    // Only non-refresh results are written to PayChannelCache. The view is always
                    // told the list did not come from the cache.
                    if (!isRefresh) {
                        PayChannelCache.getInstance().cachePayChannels(false, response.getData());
                    }
                    ((PayPresenter.PayView) PayPresenter.this.getView()).showPayChannels(response.getData(), false);
                } else if (ApiResponseHelper.isAuthFailure(response.getCode())) {
                    // On an auth failure a host that is no longer alive is left alone. Otherwise
                    // the login screen opens and this host finishes.
                    if (!ActivityUtils.isAlive(PayPresenter.this.activity)) {
                        return;
                    }
                    ArouterNavigator.navigate(PayPresenter.this.activity, "/module_uc/activity/loginActivity");
                    PayPresenter.this.activity.finish();
                } else {
                    ((PayPresenter.PayView) PayPresenter.this.getView()).showPayChannelError(NetException.filterErrorMsg(response.getMessage()));
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<List<PayChannelInfoBean>> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                ((PayPresenter.PayView) PayPresenter.this.getView()).showPayChannelError("");
                PayPresenter.this.finishRequest("getPayChannelList");
            }

            @Override
            public void onStart(Disposable result) {
                PayPresenter.this.disposables.add(result);
                PayPresenter.this.startRequest("getPayChannelList");
                ((PayPresenter.PayView) PayPresenter.this.getView()).showLoading();
            }
        });
    }


    public void refreshUserInfo() {
        if (!NetworkUtil.isNetworkAvailable(this.activity)) {
            return;
        }
        boolean isLogin = UserManager.getInstance().isLogin();
        String userId = UserManager.getInstance().getUserId();
        // The request is skipped when offline, when not logged in, or when the user id is empty or
        // "0".
        if (isLogin && !ClassifyUtil.isEmpty(userId) && !"0".equals(userId)) {
            UserAuthRepository.getInstance().getUserInfo(new NetObserver<IApiResponse<UserInfoBean>>() {
                @Override
                public void onData(IApiResponse<UserInfoBean> response) {
                    PayPresenter.this.finishRequest("getUserInfo");
                    if (response == null || response.getCode() != 1) {
                        return;
                    }
                    // The fresh info is stored in UserManager first, and the view is shown the
                    // value read back from it.
                    UserManager.getInstance().setUserInfo(response.getData());
                    ((PayPresenter.PayView) PayPresenter.this.getView()).showUserInfo(UserManager.getInstance().getUserInfo());
                }

                @Override
                public boolean isEmpty(IApiResponse<UserInfoBean> response) {
                    return ApiResponseHelper.handleResponse(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    PayPresenter.this.finishRequest("getUserInfo");
                }

                @Override
                public void onStart(Disposable result) {
                    PayPresenter.this.disposables.add(result);
                    PayPresenter.this.startRequest("getUserInfo");
                    ((PayPresenter.PayView) PayPresenter.this.getView()).showLoading();
                }
            });
        }
    }

    public void createPelnoVelPreOrder(boolean isForce,
                                       final String fromType,
                                       final String albumId,
                                       final int pelnoVelId,
                                       final String openType,
                                       final int balanceAmount,
                                       final int payChannelId,
                                       final Map<String, Object> extraData) {

        // The matching finishRequest is the first step of handlePreOrderResult, which the
        // TradeManager callback reaches.
        startRequest("createPelnoVelPreOrder");

        tradeManager.payPelnoVelOrder((FragmentActivity) this.activity,
                isForce,
                fromType,
                albumId,
                pelnoVelId,
                balanceAmount,
                openType,
                payChannelId,
                extraData,
                (code, message, preOrderPayInfoBean) -> handlePreOrderResult(payChannelId, code, message, preOrderPayInfoBean));
    }


    /**
     * Branches on the result code. Code 1 continues to payment, and an auth failure opens login
     * and toasts the message when LoginChecker allows it. 13020 toasts the message, or a string
     * resource when the message is empty, and 14050 opens the wallet for the same pay channel. Any
     * other code goes to tradeManager.showErrorMessage. The Unit return type fits the Kotlin
     * callback, and the value returned is null on every path.
     */
    private Unit handlePreOrderResult(int payChannelId, Integer code, String message, PreOrderPayInfoBean preOrderPayInfoBean) {
        finishRequest("createPelnoVelPreOrder");
        if (code == 1) {
            // With code 1 but no pay info, nothing else happens, not even a toast.
            if (preOrderPayInfoBean == null) return null;

            String orderId = preOrderPayInfoBean.getOrderId();
            String orderInfo = preOrderPayInfoBean.getOrderStr();
            // An empty order string means no pay page opens. A non-empty orderId goes to the
            // view's startPayment instead, and with neither value the user gets a failure toast.
            if (TextUtils.isEmpty(orderInfo)) {
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showToast("下单失败，请稍后重试!");
                } else {
                    getView().startPayment(orderId);
                }
            } else {
                // An OrderConfirmPelnoVelActivity host gets the order id before the pay page
                // opens. The pay page's boolean result then flows through handlePayResult to
                // showPaymentResult.
                if (activity instanceof OrderConfirmPelnoVelActivity) {
                    ((OrderConfirmPelnoVelActivity) activity).orderId = orderId;
                }
                tradeManager.openPayPage((FragmentActivity) PayPresenter.this.activity,
                        orderId, orderInfo, payChannelId, success -> handlePayResult(success));
            }
        } else if (ApiResponseHelper.isAuthFailure(code)) {
            if (!LoginChecker.isAllowed()) return null;
            ArouterNavigator.navigate(getContext(), "/module_uc/activity/loginActivity");
            ToastUtils.showToast(message);
        } else if (code == 13020) {
            ToastUtils.showToast(TextUtils.isEmpty(message)
                    ? ClassifyUtil.getString(R.string.hidden_box_full_tips) : message);
        } else if (code == 14050) {
            // The channel id is passed as a string, and openYeeWallet turns it back into the int
            // wallet id: channel 7 becomes "7" and then 7 again.
            openYeeWallet(String.valueOf(payChannelId),
                    NetException.filterErrorMsg(message));
        } else {
            tradeManager.showErrorMessage(activity, code, message);
        }

        return null;
    }

    private Unit handlePayResult(Boolean success) {
        getView().showPaymentResult(success);

        return null;
    }


    /**
     * A logged-out user is sent to login and no request is made; otherwise the session is
     * refreshed before the wallet is requested. On code 1 the response data is passed as the
     * wallet URL, together with the int form of type and the given title. Other codes toast the
     * server message, and a null response does nothing.
     */
    public void openYeeWallet(String type, String walletTitle) {
        if (!UserManager.getInstance().isLogin()) {
            ArouterNavigator.navigate(getContext(), "/module_uc/activity/loginActivity");
            return;
        }
        UserManager.getInstance().refreshSession();
        ApiRequestManager.getInstance().openYeeWallet(type, new NetObserver<IApiResponse<String>>() {
            @Override
            public void onData(IApiResponse<String> response) {
                PayPresenter.this.finishRequest("openYeeWallet");
                if (response == null) {
                    return;
                } else {
                    if (response.getCode() == 1) {
                        ((PayPresenter.PayView) PayPresenter.this.getView()).openWallet(ClassifyUtil.toInt(type), response.getData(), walletTitle);
                    } else {
                        ToastUtils.showToast(response.getMessage());
                    }
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<String> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                PayPresenter.this.finishRequest("openYeeWallet");
            }

            @Override
            public void onStart(Disposable result) {
                PayPresenter.this.disposables.add(result);
                PayPresenter.this.startRequest("openYeeWallet");
                ((PayPresenter.PayView) PayPresenter.this.getView()).showLoading();
            }
        });
    }

    public void reloadPayChannels() {
        requestPayChannels(isRefresh, payScene);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
