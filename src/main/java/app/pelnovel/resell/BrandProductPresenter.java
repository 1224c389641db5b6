/*
 * Loads a brand's products page by page and wraps each product bean in a PelnoVelItem for the
 * view. attachView schedules the first load 300 ms later on the main thread, and detachView
 * removes that task, so a view detached before then never triggers it. Paging state lives in the
 * page and brandId fields. loadFirstPage and refresh reset page to 1, each non-empty response
 * advances it, and reloadCurrentPage asks again for whatever page is current.
 */
package app.pelnovel.resell;

import android.os.Bundle;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.ArtProductInfoBean;
import com.brimetor.api.product.beans.ArtProductResultResp;

import app.nft.api.ProductApiService;
import mvp.BasePresenter2;
import mvp.BaseView;
import mvp.ViewHost;
import app.product.ui.BaseItemModel;
import app.product.ui.PelnoVelItem;
import app.network.NetworkUtil;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.common.MainThreadHelper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;

public class BrandProductPresenter extends BasePresenter2<BrandProductPresenter.BrandProductView> {
    public final int pageSize = 20;
    public int pageNum = 0;
    /**
     * The next page to request, counted from 1. It only advances after a page returns at least one
     * product, so after an empty page a reloadCurrentPage asks for that same page again.
     */
    public int page = 1;
    public String brandId = "";

    public interface BrandProductView extends BaseView {
        void showProducts(boolean isAppend, boolean hasMore, List<PelnoVelItem> items);

        void showError(String message);

        BaseItemModel.OnItemClickListener getProductConfig();
    }

    private final Runnable delayedLoadTask = this::onDelayedLoad;

    private void onDelayedLoad() {
        loadFirstPage();
    }

    /**
     * Reads brandId from the fragment arguments under the key "brandId". When the arguments are
     * null or empty, the previous brandId is kept; it starts as "".
     */
    public void loadFirstPage() {
        Bundle bundle = getFragment().getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            brandId = bundle.getString("brandId");
        }
        page = 1;
        requestProducts(brandId, page, true);
    }

    public void reloadCurrentPage(boolean showLoading) {
        requestProducts(brandId, page, showLoading);
    }

    /**
     * Returns null rather than an empty list for a null or empty source, and that null is what
     * showProducts receives for an empty page.
     */
    public final List<PelnoVelItem> buildProductItems(List<ArtProductInfoBean> source) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        List<PelnoVelItem> items = new ArrayList<>();
        for (ArtProductInfoBean product : source) {
            items.add(new PelnoVelItem(product, getView().getProductConfig()));
        }
        return items;
    }

    public final void requestProducts(String brandId, int page, boolean showLoading) {
        // When offline, the request is never sent and the view gets showError with an empty
        // message.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ((BrandProductView) getView()).showError("");
            return;
        }
        ProductApiService.getInstance().getBrandGoods(brandId, page, pageSize, new NetObserver<IApiResponse<ArtProductResultResp>>() {
            @Override
            public void onData(IApiResponse<ArtProductResultResp> response) {
                ((BrandProductView) BrandProductPresenter.this.getView()).hideLoading();
                if (response == null || response.getCode() != 1) {
                    String code = response == null ? "" : response.getMessage();
                    ((BrandProductView) BrandProductPresenter.this.getView()).showError(code);
                    return;
                }

                List<ArtProductInfoBean> products = response.getData().getList();
                // isAppend comes from the page argument captured by this request, not the field.
                // For example, refresh requests page 1, so the view replaces its list; 20 returned
                // products then move the field to 2, and the next reloadCurrentPage requests page
                // 2 with isAppend true.
                boolean isAppend = page > 1;
                // hasMore only says whether this page held any products, so a full page and a
                // short page both report true.
                boolean hasMore = (products == null || products.isEmpty()) ? false : true;
                ((BrandProductView) BrandProductPresenter.this.getView()).showProducts(isAppend, hasMore,
                        BrandProductPresenter.this.buildProductItems(products));

                if (products != null && !products.isEmpty()) {
                    BrandProductPresenter.this.page++;
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<ArtProductResultResp> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                ((BrandProductView) BrandProductPresenter.this.getView()).hideLoading();
                ((BrandProductView) BrandProductPresenter.this.getView()).showError(NetException.filterErrorMsg(e, ""));
            }

            @Override
            public void onStart(Disposable d) {
                BrandProductPresenter.this.disposables.add(d);
                if (showLoading) {
                    ((BrandProductView) BrandProductPresenter.this.getView()).showLoading(31000);
                }
            }
        });
    }

    @Override
    public void attachView(ViewHost viewHost, BrandProductView brandProductView) {
        super.attachView(viewHost, brandProductView);

        MainThreadHelper.getInstance().postDelayed(delayedLoadTask, 300);
    }

    public void refresh() {
        page = 1;
        requestProducts(brandId, page, true);
    }

    @Override
    public void detachView() {
        super.detachView();
        MainThreadHelper.getInstance().removeCallbacks(delayedLoadTask);
    }
}
