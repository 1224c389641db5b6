/*
 * Handles the login screen's two requests through UserAuthRepository. sendVerifyCode asks for an
 * SMS code for a phone number with extra params, and loginByCode logs in with phone, password and
 * a resource id. Results reach LoginView as onCodeSent, onLoginSuccess with the LoginInfoBean, or
 * showError and toasts.
 */
package app.user;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.uc.bean.LoginInfoBean;

import app.util2.ToastUtils;

import app.account.UserAuthRepository;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    public LoginPresenter() {
    }

    @Override
    public void attachView(ViewHost host, LoginView view) {
        super.attachView(host, view);
    }

    public void sendVerifyCode(String phone, Map<String, Object> params) {
        UserAuthRepository.getInstance().sendSmsCode(phone, params, new NetObserver<IApiResponse<String>>() {
            @Override
            public void onStart(Disposable subscription) {
                LoginPresenter.this.disposables.add(subscription);
            }

            @Override
            public void onData(IApiResponse<String> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    // Success shows a fixed toast before onCodeSent, so the view does not need its
                    // own confirmation message.
                    ToastUtils.showToast("验证码发送成功");
                    getView().onCodeSent();
                } else {
                    getView().showError(response.getMessage());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                // Network failures are turned into text by NetException.filterErrorMsg with an
                // empty string as the second argument and shown through showError; loginByCode's
                // onFailure only hides loading.
                getView().showError(NetException.filterErrorMsg(e, ""));
            }
        });
    }

    public void loginByCode(String phone, String password, String resourceId) {
        UserAuthRepository.getInstance().login(phone, password, resourceId, new NetObserver<IApiResponse<LoginInfoBean>>() {
            @Override
            public void onStart(Disposable subscription) {
                LoginPresenter.this.disposables.add(subscription);
                // Loading is shown with the timeout argument 51000, the same value VerifyPresenter
                // uses.
                getView().showLoadingWithTimeout(51000);
            }

            @Override
            public void onData(IApiResponse<LoginInfoBean> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                // Only code 1 delivers the LoginInfoBean. Any other code just shows the server
                // message as a toast, and the view gets no callback.
                if (response.getCode() == 1) {
                    LoginInfoBean channel = response.getData();
                    getView().onLoginSuccess(channel);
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

    /**
     * showError receives both server messages from the SMS request and filtered network errors.
     */
    public interface LoginView extends BaseView {
        void showError(String msg);

        void onCodeSent();

        void onLoginSuccess(LoginInfoBean channel);
    }
}
