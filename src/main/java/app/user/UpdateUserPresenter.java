/*
 * Sends a profile update with nickname, avatar, gender and description through UserAuthRepository
 * and reports the outcome to UpdateUserView as a single boolean. The handling matches
 * ProfilePresenter.updateUserInfo, including its toasts.
 */
package app.user;

import com.syrovio.commonmodule.data.IApiResponse;

import app.util2.ToastUtils;

import app.account.UserAuthRepository;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class UpdateUserPresenter extends BasePresenter<UpdateUserPresenter.UpdateUserView> {

    public UpdateUserPresenter() {
    }

    @Override
    public void attachView(ViewHost host, UpdateUserView view) {
        super.attachView(host, view);
    }

    public void updateUserInfo(String nickName, String avatar, String gender, String desc) {
        UserAuthRepository.getInstance().updateProfile(nickName, avatar, gender, desc, new NetObserver<IApiResponse>() {
            @Override
            public void onStart(Disposable subscription) {
                UpdateUserPresenter.this.disposables.add(subscription);
                // Loading is shown with the timeout argument 3000 after the request is added to
                // disposables.
                getView().showLoadingWithTimeout(3000);
            }

            @Override
            public void onData(IApiResponse response) {
                getView().hideLoading();
                // A null response counts as failure with a fixed toast; a code other than 1
                // reports false and shows the server message instead.
                if (response == null) {
                    ToastUtils.showToast("更新用户信息失败");
                    getView().onUpdateResult(false);
                } else {
                    if (response.getCode() == 1) {
                        getView().onUpdateResult(true);
                    } else {
                        getView().onUpdateResult(false);
                        ToastUtils.showToast(response.getMessage());
                    }
                }
            }

            @Override
            public boolean isEmpty(IApiResponse response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                ToastUtils.showToast("更新用户信息失败");
                getView().onUpdateResult(false);
            }
        });
    }

    /**
     * The screen learns only success or failure; all messages reach the user through toasts shown
     * by the presenter.
     */
    public interface UpdateUserView extends BaseView {
        void onUpdateResult(boolean success);
    }
}
