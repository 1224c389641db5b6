/*
 * Loads open-box records for an album entry in pages of 20 and turns each record bean into a
 * PelnoVelOpenRecordItem for the view. loadRecords sends the paging direction, goods id and
 * timestamp as given and keeps no paging state between calls. onStart only registers the
 * subscription, while the data and failure callbacks both hide loading.
 */
package app.pelnovel.resell;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.PelnoVelOpenRecordsBean;
import com.brimetor.api.product.beans.PelnoVelOpenRecordsResp;
import com.brimetor.art.base.enums.PageNumType;
import com.brimetor.art.product.viewhandler.PelnoVelOpenRecordItem;

import app.nft.api.ProductApiService;
import mvp.BasePresenter;
import mvp.BaseView;
import app.util.ClassifyUtil;
import app.network.NetworkUtil;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;

public class PelnoVelRecordPresenter extends BasePresenter<PelnoVelRecordPresenter.PelnoVelRecordView> {
    public final int pageSize = 20;

    public interface PelnoVelRecordView extends BaseView {
        void showRecords(boolean hasMore, List<PelnoVelOpenRecordItem> records);

        void showError(String error);
    }

    public void loadRecords(String albumId, String goodsId, String pageType, long timestamp) {
        // Offline, no request is made and the view gets showError with an empty message.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ((PelnoVelRecordView) getView()).showError("");
            return;
        }
        ProductApiService.getInstance().getPelnoVelOpenRecords(albumId, goodsId, pageType, pageSize, timestamp, new NetObserver<IApiResponse<PelnoVelOpenRecordsResp>>() {
            @Override
            public void onData(IApiResponse<PelnoVelOpenRecordsResp> response) {
                ((PelnoVelRecordView) PelnoVelRecordPresenter.this.getView()).hideLoading();
                // A null response hides loading and stops without telling the view anything.
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    // more records only follow when paging down from a given goods id
                    boolean b = false;
                    // For example, PAGE_DOWN with goodsId "0" or an empty goodsId reports no more
                    // records, and so does every other page type.
                    if (PageNumType.PAGE_DOWN.type.equals(pageType) && !ClassifyUtil.isEmpty(goodsId) && !"0".equals(goodsId)) {
                        b = true;
                    }

                    // A null payload and a null list both end up as an empty item list through
                    // toRecordItems.
                    List<PelnoVelOpenRecordsBean> records = response.getData() == null ? null : response.getData().getList();
                    List<PelnoVelOpenRecordItem> recordItems = PelnoVelRecordPresenter.this.toRecordItems(records);

                    ((PelnoVelRecordView) PelnoVelRecordPresenter.this.getView()).showRecords(b, recordItems);
                } else {
                    String message = response.getMessage();
                    ((PelnoVelRecordView) PelnoVelRecordPresenter.this.getView()).showError(message);
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<PelnoVelOpenRecordsResp> response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                ((PelnoVelRecordView) PelnoVelRecordPresenter.this.getView()).hideLoading();
                ((PelnoVelRecordView) PelnoVelRecordPresenter.this.getView()).showError(NetException.filterErrorMsg(e, ""));
            }

            @Override
            public void onStart(Disposable d) {
                PelnoVelRecordPresenter.this.disposables.add(d);
            }
        });
    }

    /**
     * Never returns null. A null or empty input gives a new empty list; otherwise the result holds
     * one item per record, in the same order.
     */
    public final List<PelnoVelOpenRecordItem> toRecordItems(List<PelnoVelOpenRecordsBean> records) {
        if (records != null && !records.isEmpty()) {
            List<PelnoVelOpenRecordItem> recordItems = new ArrayList<>();
            for (PelnoVelOpenRecordsBean record : records) {
                recordItems.add(new PelnoVelOpenRecordItem(record));
            }

            return recordItems;
        }

        return new ArrayList<>();
    }
}
