/*
 * Presents a brand detail screen: loadTabItems hands the view a fixed one-entry tab list, and
 * loadBrandDetail fetches one brand by id and shows the result. Both requests in this presenter
 * family go through a NetObserver: its onStart adds the subscription to the inherited disposables
 * and shows loading, and onData and onFailure both hide loading again.
 */
package app.pelnovel.resell;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.base.bean.CustomTabItemBean;
import com.brimetor.api.product.beans.BrandDetailBean;

import app.nft.api.ProductApiService;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;

public class BrandDetailPresenter extends BasePresenter<BrandDetailPresenter.BrandDetailView> {
    public BrandDetailPresenter() {
    }

    /**
     * Only delegates to the base class; this presenter keeps no state of its own.
     */
    @Override
    public void attachView(ViewHost viewHost, BrandDetailPresenter.BrandDetailView brandDetailView) {
        super.attachView(viewHost, brandDetailView);
    }

    public void loadTabItems() {
        List<CustomTabItemBean> tabItems = new ArrayList<>();
        // The tab id 101 and its label are fixed here, so the view always receives exactly one
        // tab.
        tabItems.add(new CustomTabItemBean(101, "数字资产"));
        ((BrandDetailView) getView()).showTabs(tabItems);
    }

    public void loadBrandDetail(String brandId) {
        ProductApiService.getInstance().getBrandDetail(brandId, new NetObserver<IApiResponse<BrandDetailBean>>() {
            @Override
            public void onData(IApiResponse<BrandDetailBean> response) {
                ((BrandDetailView) BrandDetailPresenter.this.getView()).hideLoading();
                // A null response ends quietly once loading is hidden. Any code other than 1
                // toasts the server message and never reaches showBrandDetail.
                if (response == null) {
                    return;
                }
                if (response.getCode() != 1) {
                    ToastUtils.showToast(response.getMessage());
                    return;
                }

                ((BrandDetailView) BrandDetailPresenter.this.getView()).showBrandDetail(response.getData());
            }

            @Override
            public boolean isEmpty(IApiResponse<BrandDetailBean> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                ((BrandDetailView) BrandDetailPresenter.this.getView()).hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                BrandDetailPresenter.this.disposables.add(d);
                ((BrandDetailView) BrandDetailPresenter.this.getView()).showLoading(3000);
            }
        });
    }

    public interface BrandDetailView extends BaseView {
        void showTabs(List<CustomTabItemBean> tabItems);

        void showBrandDetail(BrandDetailBean brandDetail);
    }
}
