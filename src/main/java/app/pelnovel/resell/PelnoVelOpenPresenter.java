/*
 * Presents the open-box flow for an album entry: it fetches the entry's info, submits an open of a
 * given count, loads the resell fee and lists recent open dynamics. Each request adds its
 * subscription to the inherited disposables in onStart. The info and fee requests always show and
 * hide loading, the open request only when its flag is set, and the dynamics request never. Auth
 * failures open the login route, using the activity passed to openPelnoVel or, for the info
 * request, the one stored by attachView. So attachView must run before requestPelnoVelInfo or
 * requestResellPoundage.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.app.Activity;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.product.beans.ArtProductInfoBean;
import com.brimetor.api.product.beans.ArtProductResultResp;
import com.brimetor.api.product.beans.ArtResellPoundageBean;
import com.brimetor.api.product.beans.PelnoVelInfoBean;
import com.brimetor.api.product.beans.OpenPelnoVelDynamicBean;

import app.nft.api.ProductApiService;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;
import app.util.ClassifyUtil;
import app.util2.LogUtils;
import router.ArouterNavigator;
import app.network.NetworkUtil;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.common.ActivityUtils;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;

public class PelnoVelOpenPresenter extends BasePresenter<PelnoVelOpenPresenter.PelnoVelOpenView> {
    /**
     * The host stored by attachView, used by the info and fee requests for their network and
     * liveness checks.
     */
    public Activity activity;

    @Override
    public void attachView(ViewHost viewHost, PelnoVelOpenPresenter.PelnoVelOpenView pelnoVelOpenView) {
        super.attachView(viewHost, pelnoVelOpenView);
        this.activity = viewHost;
    }

    /**
     * defaultValue decides whether this request shows and hides the loading indicator. num is sent
     * to the server and handed back to showOpenedProducts unchanged. The LogUtils lines only mark
     * which stage of the callback was reached.
     */
    public void openPelnoVel(Activity viewHost, String albumId, int pelnoVelId, int num, String openAmount, boolean defaultValue) {
        LogUtils.info("###### OpenPelnoVelPresenter -------------- 0");
        ProductApiService.getInstance().submitShipment(albumId, pelnoVelId, num, openAmount, new NetObserver<IApiResponse<ArtProductResultResp>>() {
            @Override
            public void onData(IApiResponse<ArtProductResultResp> response) {
                LogUtils.info("###### OpenPelnoVelPresenter -------------- 1");
                if (defaultValue) {
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).hideLoading();
                }
                // A null response is reported as a "failure" open with the same fixed message that
                // onFailure uses.
                if (response == null) {
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showOpenFailure("failure", "开盲盒失败");
                    return;
                } else {
                    LogUtils.info("###### OpenPelnoVelPresenter -------------- 2");
                    // For any code other than 1, the server message is toasted after either the
                    // login redirect or a showOpenFailure with "error". Only an auth failure with
                    // a host that is no longer alive returns before that toast.
                    if (response.getCode() != 1) {
                        if (ApiResponseHelper.isAuthFailure(response.getCode())) {
                            if (!ActivityUtils.isAlive(viewHost)) {
                                return;
                            }
                            ArouterNavigator.navigate(viewHost, "/module_uc/activity/loginActivity");
                        } else {
                            ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showOpenFailure("error", response.getMessage());
                        }
                        ToastUtils.showToast(response.getMessage());
                        return;
                    }
                    LogUtils.info("###### OpenPelnoVelPresenter -------------- 3");
                    ArtProductResultResp openPelnoVelResp = response.getData();
                    // With code 1, a null payload toasts the message instead of showing products.
                    // A non-null payload passes its list as is, even if that list is null.
                    if (openPelnoVelResp != null) {
                        LogUtils.info("###### OpenPelnoVelPresenter -------------- 4");
                        ArrayList<ArtProductInfoBean> products = openPelnoVelResp.getList();
                        ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showOpenedProducts(products, num);
                    } else {
                        ToastUtils.showToast(response.getMessage());
                    }
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<ArtProductResultResp> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                // A transport failure hides loading and is reported as a "failure" open.
                LogUtils.info("###### OpenPelnoVelPresenter -------------- -1");
                if (defaultValue) {
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).hideLoading();
                }
                ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showOpenFailure("failure", "开盲盒失败");
            }

            @Override
            public void onStart(Disposable d) {
                PelnoVelOpenPresenter.this.disposables.add(d);
                if (defaultValue) {
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showLoading(3000);
                }
            }
        });
    }

    public void requestPelnoVelInfo(String pelnoVelAlbumId, String pelnoVelId, boolean isOpen) {
        if (!ActivityUtils.isAlive(activity) || NetworkUtil.isNetworkAvailable(activity)) {
            ProductApiService.getInstance().getPelnoVelInfo(pelnoVelAlbumId, pelnoVelId, new NetObserver<IApiResponse<PelnoVelInfoBean>>()
            {
                @Override
                public void onData(IApiResponse<PelnoVelInfoBean> response) {
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).hideLoading();
                    // A null response maps to error id 1001 with an empty message, and onFailure
                    // uses the same id with the exception text. The else branch below uses 1000
                    // with the no_network_tips string.
                    if (response == null) {
                        ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showError(1001, "");
                        return;
                    } else {
                        if (response.getCode() != 1) {
                            // Same login redirect as openPelnoVel, but through the stored
                            // activity; other non-1 codes only toast and never reach showError.
                            if (ApiResponseHelper.isAuthFailure(response.getCode())) {
                                if (!ActivityUtils.isAlive(PelnoVelOpenPresenter.this.activity)) {
                                    return;
                                }
                                ArouterNavigator.navigate(PelnoVelOpenPresenter.this.activity, "/module_uc/activity/loginActivity");
                            }
                            ToastUtils.showToast(response.getMessage());
                            return;
                        }

                        ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showPelnoVelInfo(response.getData(), isOpen);
                    }
                }

                @Override
                public boolean isEmpty(IApiResponse<PelnoVelInfoBean> response) {
                    return ApiResponseHelper.handleResponse(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).hideLoading();
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showError(1001, e.toString());
                }

                @Override
                public void onStart(Disposable d) {
                    PelnoVelOpenPresenter.this.disposables.add(d);
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showLoading(31000);
                }
            });
        } else {
            ((PelnoVelOpenPresenter.PelnoVelOpenView) getView()).showError(1000, ClassifyUtil.getString(R.string.no_network_tips));
        }
    }

    /**
     * Offline, the fee request is skipped with no feedback. Only code 1 reaches
     * showResellPoundage; a null response, any other code or a failure just hides loading.
     */
    public void requestResellPoundage(String albumId, String pelnoVelId) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        ProductApiService.getInstance().getAlbumPoundage(albumId, pelnoVelId, new NetObserver<IApiResponse<ArtResellPoundageBean>>() {
            @Override
            public void onData(IApiResponse<ArtResellPoundageBean> response) {
                ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).hideLoading();
                if (response == null) {
                    return;
                } else {
                    if (response.getCode() == 1) {
                        ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showResellPoundage(response.getData());
                    }
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<ArtResellPoundageBean> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                PelnoVelOpenPresenter.this.disposables.add(d);
                ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showLoading(31000);
            }
        });
    }

    /**
     * A background request with no loading indicator. Only a code-1 response reaches showDynamics,
     * with its data passed as is, and failures are dropped silently.
     */
    public void loadDynamicList() {
        ProductApiService.getInstance().getOpenDynamics(new NetObserver<IApiResponse<List<OpenPelnoVelDynamicBean>>>() {
            @Override
            public void onData(IApiResponse<List<OpenPelnoVelDynamicBean>> response) {
                if (response != null && response.getCode() == 1) {
                    List<OpenPelnoVelDynamicBean> data = response.getData();
                    ((PelnoVelOpenPresenter.PelnoVelOpenView) PelnoVelOpenPresenter.this.getView()).showDynamics(data);
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<List<OpenPelnoVelDynamicBean>> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onStart(Disposable d) {
                PelnoVelOpenPresenter.this.disposables.add(d);
            }
        });
    }

    /**
     * From this presenter, showError receives 1000 or 1001 as errorId, and showOpenFailure
     * receives "failure" or "error" as errorCode.
     */
    public interface PelnoVelOpenView extends BaseView {
        void showError(int errorId, String errMsg);

        void showPelnoVelInfo(PelnoVelInfoBean pelnoVelInfo, boolean isOpen);

        void showOpenedProducts(ArrayList<ArtProductInfoBean> openedProducts, int openNum);

        void showOpenFailure(String errorCode, String errorMessage);

        void showResellPoundage(ArtResellPoundageBean resellPoundage);

        void showDynamics(List<OpenPelnoVelDynamicBean> dynamics);
    }
}
