/*
 * Loads the user's wallet list and opens wallet payment pages. attachView posts refreshWallets on
 * MainThreadHelper with a delay of 150, and refreshWallets calls loadWallets to fetch the list for
 * showWallets. openWalletPay requires a login, refreshes the session and requests a URL for the
 * wallet's pay channel. It then hands that URL to onPayUrl with the channel and open flag captured
 * before the request.
 */
package app.user;

import app.common.MainThreadHelper;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.uc.bean.WalletInfoBean;

import app.util2.ToastUtils;

import java.util.List;

import app.account.UserAuthRepository;
import app.api2.ApiRequestManager;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import user.UserManager;
import router.ArouterNavigator;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class WalletPresenter extends BasePresenter<WalletPresenter.WalletView> {

    public WalletPresenter() {
    }

    @Override
    public void attachView(ViewHost host, WalletView view) {
        super.attachView(host, view);
        MainThreadHelper.getInstance().postDelayed(() -> refreshWallets(), 150);
    }

    private void refreshWallets() {
        loadWallets();
    }

    public interface WalletView extends BaseView {
        void showWallets(List<WalletInfoBean> wallets);

        void onPayUrl(int payChannel, boolean isOpen, String url);
    }

    public void loadWallets() {
        UserAuthRepository.getInstance().getWalletsList(new NetObserver<IApiResponse<List<WalletInfoBean>>>() {

            @Override
            public void onStart(Disposable subscription) {
                WalletPresenter.this.disposables.add(subscription);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<List<WalletInfoBean>> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    getView().showWallets(response.getData());
                } else {
                    // A null server message becomes an empty string, so
                    // NetException.filterErrorMsg never receives null.
                    String wallets = (response.getMessage() == null ? "" : response.getMessage());
                    ToastUtils.showToast(NetException.filterErrorMsg(wallets));
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<List<WalletInfoBean>> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }
        });
    }

    public void openWalletPay(WalletInfoBean wallet) {
        // A null wallet is ignored and the user gets no feedback.
        if (wallet == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {// 1.需要先登录
            // A logged-out user is sent to the login route on the host, and no wallet request is
            // made.
            ArouterNavigator.navigate(getHost(), "/module_uc/activity/loginActivity");
            return;
        }
        // isOpen (status 3) and payChannel are read before the request, so the callback reports
        // the wallet's values at the time of the call.
        boolean isOpen = wallet.getOpenStatus() == 3;
        int payChannel = wallet.getPayChannel();
        UserManager.getInstance().refreshSession();
        // The pay channel is sent as its decimal string from String.valueOf.
        ApiRequestManager.getInstance().openYeeWallet(String.valueOf(wallet.getPayChannel()), new NetObserver<IApiResponse<String>>() {
            @Override
            public void onStart(Disposable subscription) {
                WalletPresenter.this.disposables.add(subscription);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<String> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    // onPayUrl receives the captured channel and open flag together with the URL
                    // string from the response data.
                    getView().onPayUrl(payChannel, isOpen, response.getData());
                } else {
                    ToastUtils.showToast(response.getMessage());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }
        });
    }
}
