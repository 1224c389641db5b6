/*
 * Submits identity verification details (id type, id card and country, all passed as ints) through
 * UserAuthRepository.updateAuthority. It reports success, or the server's code and message, to
 * VerifyView. attachView stores the host Activity, which submitVerify needs for its network check.
 */
package app.user;

import art.i8.slhn.R;
import android.app.Activity;

import com.syrovio.commonmodule.data.IApiResponse;

import app.util2.ToastUtils;

import app.account.UserAuthRepository;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.ClassifyUtil;
import app.network.NetworkUtil;


import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class VerifyPresenter extends BasePresenter<VerifyPresenter.VerifyView> {

    /**
     * Set in attachView; submitVerify passes it to NetworkUtil, so a call made before attachView
     * passes null.
     */
    public Activity activity;

    public VerifyPresenter() {
    }

    @Override
    public void attachView(ViewHost host, VerifyView view) {
        super.attachView(host, view);
        this.activity = host;
    }

    public void submitVerify(int idType, int idCard, int idCountry) {
        // With no network the request is skipped and a string-resource toast is shown, so no
        // loading ever appears.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.network_errors_and_settings));
            return;
        }
        UserAuthRepository.getInstance().updateAuthority(idType, idCard, idCountry, new NetObserver<IApiResponse<Object>>() {
            @Override
            public void onStart(Disposable subscription) {
                VerifyPresenter.this.disposables.add(subscription);
                getView().showLoadingWithTimeout(51000);
            }

            @Override
            public void onData(IApiResponse<Object> response) {
                getView().hideLoading();
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    getView().onVerifySuccess();
                } else {
                    // Failures pass the numeric code along with the message, so the view can tell
                    // server outcomes apart instead of receiving only a toast.
                    getView().onVerifyError(response.getCode(), response.getMessage());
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

    public interface VerifyView extends BaseView {
        void onVerifySuccess();

        void onVerifyError(int code, String msg);
    }
}
