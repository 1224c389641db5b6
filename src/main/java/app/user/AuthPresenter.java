/*
 * Drives the identity-authentication screen through UserAuthRepository. loadAuthInfo submits a
 * name, ID number and card number, sendCode fetches an authentication result by token and mode,
 * and loadUserInfo refreshes the stored profile. Each request reports through a NetObserver:
 * onStart adds its Disposable to the presenter's disposables, and onData branches on code 1
 * against all other codes. attachView must run first, because it stores the host Activity used for
 * login navigation and immediately calls loadUserInfo(true).
 */
package app.user;

import android.app.Activity;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.uc.bean.AuthenticationInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;

import app.util2.ToastUtils;

import app.account.UserAuthRepository;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.ClassifyUtil;
import user.UserManager;
import event.EventMessage;
import router.ArouterNavigator;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;
import org.greenrobot.eventbus.EventBus;

public class AuthPresenter extends BasePresenter<AuthPresenter.AuthView> {

    /**
     * Set from the host in attachView and used as the context for login navigation; it is null
     * until then.
     */
    public Activity activity;

    public AuthPresenter() {
    }

    @Override
    public void attachView(ViewHost host, AuthView view) {
        super.attachView(host, view);
        this.activity = host;
        // Passing true makes loadUserInfo push the refreshed profile to the view as well as
        // storing it.
        loadUserInfo(true);
    }

    public interface AuthView extends BaseView {
        void showError(String msg);

        void showAuthInfo(AuthenticationInfoBean channel);

        void onCodeLoaded(String scanInfo);

        void showUserInfo(UserInfoBean user);
    }

    public void loadAuthInfo(String realName, String idCard, String cardNo) {
        UserAuthRepository.getInstance().verifyIdentity(realName, idCard, cardNo, new NetObserver<IApiResponse<AuthenticationInfoBean>>() {
            @Override
            public void onStart(Disposable subscription) {
                AuthPresenter.this.disposables.add(subscription);
                // Loading shows only after the subscription is registered, and onData and
                // onFailure both hide it.
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<AuthenticationInfoBean> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                // Code 1 delivers the authentication info; for other codes,
                // ApiResponseHelper.isAuthFailure decides between opening the login route and
                // showing the server message.
                if (response.getCode() == 1) {
                    getView().showAuthInfo(response.getData());
                } else {
                    if (ApiResponseHelper.isAuthFailure(response.getCode())) {
                        ArouterNavigator.navigate(activity, "/module_uc/activity/loginActivity");
                    } else {
                        getView().showError(response.getMessage());
                    }
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<AuthenticationInfoBean> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }
        });
    }

    public void sendCode(String token, int mode) {
        UserAuthRepository.getInstance().getAuthenticationResult(token, mode, new NetObserver<IApiResponse<String>>() {
            @Override
            public void onStart(Disposable subscription) {
                AuthPresenter.this.disposables.add(subscription);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<String> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    // On success the stored profile is refreshed with showNick false, so
                    // UserManager is updated without calling showUserInfo. The scan data goes to
                    // the view immediately and does not wait for that refresh.
                    loadUserInfo(false);
                    String scanInfo = response.getData();
                    getView().onCodeLoaded(scanInfo);
                } else {
                    if (ApiResponseHelper.isAuthFailure(response.getCode())) {
                        ArouterNavigator.navigate(activity, "/module_uc/activity/loginActivity");
                    } else {
                        // Unlike loadAuthInfo, non-auth failures here are shown as a toast instead
                        // of through showError.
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
                getView().hideLoading();
            }
        });
    }

    public void loadUserInfo(boolean showNick) {
        boolean isLogin = UserManager.getInstance().isLogin();
        String userToken = UserManager.getInstance().getUserId();
        // No request is made when the user is logged out, when the user id is empty, or when it is
        // the string "0".
        boolean isInvalid = !isLogin || ClassifyUtil.isEmpty(userToken) || "0".equals(userToken);
        if (isInvalid) {
            return;
        }

        UserAuthRepository.getInstance().getUserInfo(new NetObserver<IApiResponse<UserInfoBean>>() {

            @Override
            public void onStart(Disposable subscription) {
                AuthPresenter.this.disposables.add(subscription);
            }

            @Override
            public void onData(IApiResponse<UserInfoBean> response) {
                // This request shows no loading of its own but hides it anyway. It checks getView
                // for null because it also runs from attachView and after sendCode.
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    UserManager.getInstance().setUserInfo(response.getData());
                    if (getView() != null && showNick) {
                        getView().showUserInfo(UserManager.getInstance().getUserInfo());
                    }
                    // Every successful refresh posts an EventMessage with code 10001026 on the
                    // default EventBus, whatever the value of showNick.
                    EventBus.getDefault().post(new EventMessage<>(10001026));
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
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}
