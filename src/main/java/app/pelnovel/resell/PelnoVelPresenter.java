/*
 * Loads an item's detail by album and goods id, then chains a second request for its sale state,
 * copies the state's onSale value into the detail, and only then passes the detail to the view.
 * Separately, it requests cancel data for a goods id and passes it to the view. Every request
 * registers its Disposable in the shared disposables set when it starts and drives the view's
 * loading indicator. Code 1 counts as success; other codes show the server message as a toast.
 */
package app.pelnovel.resell;

import android.text.TextUtils;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.ArtProductCancelBean;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.api.product.beans.PelnoVelStateBean;

import app.nft.api.ProductApiService;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class PelnoVelPresenter extends BasePresenter<PelnoVelPresenter.PelnoVelView> {

    @Override
    public void attachView(ViewHost host, PelnoVelView v) {
        super.attachView(host, v);
    }

    /**
     * An empty or null goodsId returns before any request. Otherwise the result, typed as
     * ArtProductCancelBean, comes from getGoodsDetail and reaches showCancelResult only on code 1.
     */
    public void cancelOrder(String goodsId){

        if(TextUtils.isEmpty(goodsId)){
            return;
        }

        ProductApiService.getInstance().getGoodsDetail(goodsId, new NetObserver<IApiResponse<ArtProductCancelBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<ArtProductCancelBean> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    getView().showCancelResult(iApiResponse.getData());
                }else{
                    ToastUtils.showToast(iApiResponse.getMessage());
                }
            }

            // Returns false for every response here, while the other observers delegate to
            // ApiResponseHelper.handleResponse.
            @Override
            public boolean isEmpty(IApiResponse<ArtProductCancelBean> artProductCancelBeanIApiResponse) {
                return false;
            }
        });
    }

    /**
     * 盲盒详情接口
     * @param albumId 相册 Id
     * @param goodsId 商品 Id
     */
    public void loadPelnoVelDetail(String albumId, String goodsId){

        // Unlike cancelOrder, this sends the request even when the ids are empty.
        ProductApiService.getInstance().getPelnoVelDetail(albumId, goodsId, new NetObserver<IApiResponse<PelnoVelDetailBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoadingWithTimeout(3000);
            }

            @Override
            public void onData(IApiResponse<PelnoVelDetailBean> iApiResponse) {
                // The loading indicator is hidden here, and loadPelnoVelState shows it again, so
                // the screen gets nothing on this callback when the code is 1.
                getView().hideLoading();
                if(iApiResponse == null){
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    PelnoVelDetailBean bean = iApiResponse.getData();
                    // The detail bean, possibly null, is carried into the state request. If that
                    // request fails or returns another code, the detail is never shown.
                    loadPelnoVelState(albumId, goodsId, bean);

                }else{
                    // The message goes through NetException.filterErrorMsg before the toast,
                    // whereas the state request toasts the raw message.
                    ToastUtils.showToast(NetException.filterErrorMsg(iApiResponse.getMessage()));
                }
            }

            @Override
            public boolean isEmpty(IApiResponse iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    public void loadPelnoVelState(String albumId, String goodsId, PelnoVelDetailBean detailBean){

        ProductApiService.getInstance().getPelnoVelState(albumId, goodsId, new NetObserver<IApiResponse<PelnoVelStateBean>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<PelnoVelStateBean> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse == null){
                    return;
                }
                if(iApiResponse.getCode() == 1){
                    PelnoVelStateBean bean = iApiResponse.getData();
                    // The detail's onSale is overwritten only when both beans exist and the state
                    // string is non-empty. For example, "1" becomes 1 via ClassifyUtil.toInt. In
                    // any other case the detail keeps the onSale value the server gave it.
                    if(bean != null && detailBean != null && !TextUtils.isEmpty(bean.getOnSale())){
                        detailBean.setOnSale(ClassifyUtil.toInt(bean.getOnSale()));
                    }
                    // Called on any code-1 response, even when detailBean is null.
                    getView().showPelnoVelDetail(detailBean);
                }else{
                    ToastUtils.showToast(iApiResponse.getMessage());
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<PelnoVelStateBean> pelnoVelStateBeanIApiResponse) {
                return ApiResponseHelper.handleResponse(pelnoVelStateBeanIApiResponse);
            }
        });
    }

    public interface PelnoVelView extends BaseView{
        void showPelnoVelDetail(PelnoVelDetailBean bean);

        void showCancelResult(ArtProductCancelBean bean);
    }

}
