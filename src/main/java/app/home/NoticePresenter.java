/*
 * Requests the notice and passes it to the view when the response code is 1. The show flag
 * controls the loading indicator. It is shown when the request starts and hidden on failure or on
 * any response. Without the flag the request runs with no indicator.
 */
package app.home;

import app.api2.ApiRequestManager;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.base.bean.NoticeInfoNewBean;

import io.reactivex.rxjava3.disposables.Disposable;

import mvp.BaseView;
import mvp.BasePresenter2;
import mvp.ViewHost;

public class NoticePresenter extends BasePresenter2<NoticePresenter.NoticeView> {

    public interface NoticeView extends BaseView {
        void showNotice(NoticeInfoNewBean notice);
    }

    @Override
    public void attachView(ViewHost activity, NoticeView view) {
        super.attachView(activity, view);
    }

    /**
     * show is captured by the observer, so one call's flag governs both showing and hiding the
     * indicator.
     */
    public void loadNotice(boolean show) {

        ApiRequestManager.getInstance().getNotice(new NetObserver<IApiResponse<NoticeInfoNewBean>>() {
            @Override
            public boolean isEmpty(IApiResponse<NoticeInfoNewBean> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                if(show) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                if(show) {
                    getView().showLoading();
                }
            }

            @Override
            public void onData(IApiResponse<NoticeInfoNewBean> response) {
                // The indicator is hidden before the null and code checks, so it also goes away
                // for empty or rejected responses.
                if (show) {
                    getView().hideLoading();
                }
                if (response == null) {
                    return;
                }

                if (response.getCode() == 1) {
                    NoticeInfoNewBean home = response.getData();
                    getView().showNotice(home);
                }
            }
        });
    }
}
