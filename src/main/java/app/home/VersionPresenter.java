/*
 * Checks the server for a newer app version and reports the result to the view. attachView first
 * copies the locally known version code and update text from UpdateManager. checkVersion requires
 * a network connection. The view gets the version data only for code 1, and null for a null or
 * rejected response. A rejected response also shows the server's message as a toast.
 */
package app.home;

import app.api2.ApiRequestManager;
import app.config.UpdateManager;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.util2.AppInfo;

import art.i8.slhn.R;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.base.bean.VersionInfo;

import app.util2.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.ClassifyUtil;

import app.network.NetworkUtil;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class VersionPresenter extends BasePresenter<VersionPresenter.VersionView> {

    public interface VersionView extends BaseView {
        void showVersion(VersionInfo version);
    }

    /**
     * Reads the stored version code and update text from UpdateManager into a new VersionInfo.
     */
    public final void fillLocalVersion() {
        VersionInfo versionInfo = new VersionInfo();
        int verCode = UpdateManager.getInstance().getVerCode();
        String verUpdate = UpdateManager.getInstance().getVerUpdate();
        versionInfo.setVerCode(verCode);
        versionInfo.setVerUpdate(verUpdate);
    }

    /**
     * With no network a toast is shown and nothing is requested. Unlike the main screen's check, a
     * code other than 1 also shows the server's message.
     */
    public void checkVersion() {
        if (!NetworkUtil.isNetworkAvailable(getHost())) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.hint_net_error));
            return;
        }

        String versionName = AppInfo.getVersionName(false);
        ApiRequestManager.getInstance().checkVersion(versionName, new NetObserver<IApiResponse<VersionInfo>>() {
            @Override
            public boolean isEmpty(IApiResponse<VersionInfo> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<VersionInfo> response) {
                if(response == null) {
                    getView().showVersion(null);
                    return;
                }

                if(response.getCode() != 1) {
                    getView().showVersion(null);
                    ToastUtils.showToast(response.getMessage());
                    return;
                }

                VersionInfo profile = response.getData();
                getView().showVersion(profile);
            }
        });
    }

    @Override
    public void attachView(ViewHost activity, VersionView view) {
        // The base attach runs first, then the local version values are read.
        super.attachView(activity, view);
        fillLocalVersion();
    }
}
