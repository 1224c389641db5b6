/*
 * Asks the server whether the logged-in user's token is still valid and passes the result to the
 * view. Without a login nothing is sent. A failed request or a null response gives the view null.
 * A response with a code other than 1 shows its message as a toast instead.
 */
package app.home;

import app.account.UserAuthRepository;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.uc.bean.CheckTokenInfoBean;

import app.util2.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import user.UserManager;

import mvp.BaseView;
import mvp.BasePresenter2;

public class TokenPresenter extends BasePresenter2<TokenPresenter.TokenView> {

    public interface TokenView extends BaseView {
        void showTokenState(CheckTokenInfoBean tokenInfoBean);
    }

    /**
     * Sends the token from UserManager.
     */
    public void checkToken() {
        boolean loggedIn = UserManager.getInstance().isLogin();
        if(!loggedIn) {
            return;
        }
        UserAuthRepository.getInstance().checkToken(UserManager.getInstance().getToken(), new NetObserver<IApiResponse<CheckTokenInfoBean>>() {
            @Override
            public boolean isEmpty(IApiResponse<CheckTokenInfoBean> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // The view is checked for null before use because the answer can arrive after the
                // view has been detached.
                if(getView() != null) {
                    getView().showTokenState(null);
                }
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<CheckTokenInfoBean> response) {
                if(response == null) {
                    if(getView() != null) {
                        getView().showTokenState(null);
                    }
                    return;
                }
                // Rejected responses do not call showTokenState, so the view keeps its previous
                // state.
                if(response.getCode() != 1) {
                    ToastUtils.showToast(response.getMessage());
                } else {
                    if(getView() != null) {
                        getView().showTokenState(response.getData());
                    }
                }
            }

        });
    }

}
