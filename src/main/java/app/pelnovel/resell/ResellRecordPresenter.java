/*
 * Loads pages of resell records for an album and goods pair and turns each record bean into a
 * ResellRecordItem for the view. Page 1 replaces the shown list and higher pages append to it. No
 * network, thrown failures and codes other than 1 are all reported through showError.
 */
package app.pelnovel.resell;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.ResellRecordInfoBean;
import com.brimetor.api.product.beans.ResellRecordInfoResp;
import com.brimetor.art.product.viewhandler.ResellRecordItem;

import app.nft.api.ProductApiService;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.network.NetworkUtil;
import mvp.BasePresenter;
import mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ResellRecordPresenter extends BasePresenter<ResellRecordPresenter.ResellRecordView> {

    /**
     * loadResellRecords passes the literal 20 rather than this field, so changing one does not
     * change the other.
     */
    public final int pageSize = 20;

    /**
     * Null or empty input gives a new empty list. Otherwise there is one item per bean, in the
     * same order.
     */
    public final List<ResellRecordItem> toRecordItems(List<ResellRecordInfoBean> list){
        if(list == null || list.isEmpty()){
            return new ArrayList<>();
        }
        List<ResellRecordItem> itemList = new ArrayList<>();
        for(ResellRecordInfoBean item : list){
            itemList.add(new ResellRecordItem(item));
        }
        return itemList;
    }

    public void loadResellRecords(String albumId, String goodsId, int pageIndex){

        // When offline, the view gets an empty error message and no request is sent.
        if(!NetworkUtil.isNetworkAvailable(getHost())){
            getView().showError("");
            return;
        }

        ProductApiService.getInstance().getResellRecords(albumId, goodsId, pageIndex, 20, new NetObserver<IApiResponse<ResellRecordInfoResp>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                String tips = NetException.filterErrorMsg(e, "");
                getView().showError(tips);
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onData(IApiResponse<ResellRecordInfoResp> iApiResponse) {
                getView().hideLoading();
                if(iApiResponse != null && iApiResponse.getCode() == 1){
                    // Code 1 with null data returns without calling either showRecords or
                    // showError.
                    if(iApiResponse.getData() == null){
                        return;
                    }
                    List<ResellRecordInfoBean> list = iApiResponse.getData().getList();
                    // Any page above 1 appends, so paging is expected to start at 1. An empty page
                    // still reaches showRecords as an empty list.
                    boolean append = (pageIndex > 1);
                    boolean empty = (list == null) ? true : list.isEmpty();
                    List<ResellRecordItem> itemList = toRecordItems(list);
                    getView().showRecords(append, itemList);
                    return;
                }

                // A null response produces an empty error message.
                String msg = (iApiResponse == null) ? "" : iApiResponse.getMessage();
                getView().showError(msg);
            }

            @Override
            public boolean isEmpty(IApiResponse iApiResponse) {
                return ApiResponseHelper.handleResponse(iApiResponse);
            }
        });
    }

    public interface ResellRecordView extends BaseView{
        void showRecords(boolean append, List<ResellRecordItem> list);

        void showError(String result);
    }
}
