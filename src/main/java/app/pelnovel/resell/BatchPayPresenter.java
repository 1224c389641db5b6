/*
 * Drives a screen that shows either a batch-pay summary or a paged order list, depending on
 * orderType. load picks the path: the batch-pay type goes through OrderModuleManager, which
 * returns expiry time, pay channels and orders in one response, while every other type pages
 * through ProductApiService using page and pageSize. Results are pushed to BatchPayView, and
 * toViewHandlers or toOrderItems turn order beans into list rows. The activity must be set by
 * attachView or init before any load, because each request checks the network with it and the
 * batch-pay calls cast it to FragmentActivity.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.api.product.beans.OrderListResp;
import com.brimetor.art.base.enums.ErrorFlagEnum;
import com.brimetor.art.product.enums.OrderListTypeEnum;
import com.brimetor.art.product.order.data.BatchPayChannelBean;
import com.brimetor.art.product.order.data.BatchPayOrderListResp;
import com.brimetor.art.product.order.manager.OrderModuleManager;
import com.brimetor.art.product.viewhandler.OrderDetailItem;
import com.brimetor.art.product.viewhandler.OrderListItem;

import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.nft.api.ProductApiService;
import app.recycler.ViewHandlerItem;
import app.network.NetworkUtil;
import mvp.BasePresenter2;
import mvp.ViewHost;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * 批量支付 Presenter
 * 负责加载批量支付信息、批量支付渠道、订单列表，以及列表项数据转换
 */
public class BatchPayPresenter extends BasePresenter2<BatchPayPresenter.BatchPayView> {

    /**
     * Host used for the network check and passed as a FragmentActivity to OrderModuleManager;
     * attachView sets it and init replaces it.
     */
    public Activity activity;

    /**
     * Order status sent to the list request; the batch-pay type value makes load take the
     * batch-pay path instead.
     */
    public int orderType = 0;
    /**
     * Next page to request, counted from 1; a fresh load resets it to 1, and only a non-empty page
     * advances it.
     */
    public int page = 1;
    public final int pageSize = 20;

    /**
     * Callbacks the presenter drives; showOrders receives raw beans, and append tells the view
     * whether to add to its list or replace it.
     */
    public interface BatchPayView extends mvp.BaseView {
        void showOrders(List<OrderDetailInfoBean> orders, boolean append);

        void showBatchPayInfo(long exTime, List<BatchPayChannelBean> channelRes, boolean showLoading);

        void showNoChannels();

        boolean isChannelListEmpty(List<BatchPayChannelBean> channelBeans);

        OrderDetailItem.OrderActionListener getOrderActionListener();

        void showErrorPage(int flag, String errorMessage);

        void setNoMoreData(boolean noMoreData);
    }

    @Override
    public void attachView(ViewHost v, BatchPayView view) {
        super.attachView(v, view);
        this.activity = v;
    }

    /**
     * Records the order type and starts a first, non-append load with the loading indicator
     * requested.
     */
    public void init(Activity activity, int orderType) {
        this.activity = activity;
        this.orderType = orderType;
        load(false, true);
    }

    /**
     * showLoading matters only on the batch-pay path, and loadMore matters only on the paged list
     * path.
     */
    public void load(boolean loadMore, boolean showLoading) {
        if (orderType == OrderListTypeEnum.BATCH_PAY.type) {
            loadBatchPayInfo(showLoading);
        } else {
            loadOrders(loadMore);
        }
    }

    public final void loadOrders(boolean loadMore) {
        // Without a network the method returns after a toast, so page is left unchanged.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.networkErrorTip));
            return;
        }
        if (!loadMore) {
            page = 1;
        }
        // The callback uses this copy, not the field, to judge append versus replace, because page
        // can change before the response arrives.
        int reqPage = page;
        List<Integer> orderStatusList = new ArrayList<>();
        // The status filter holds exactly one entry, the current orderType.
        orderStatusList.add(orderType);
        ProductApiService.getInstance().getOrderList(orderStatusList, reqPage, pageSize, null, new NetObserver<IApiResponse<OrderListResp>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showErrorPage(ErrorFlagEnum.FLAG_REQ_ERROR.flag, NetException.filterErrorMsg(e.getMessage()));
            }

            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onData(IApiResponse<OrderListResp> data) {
                getView().hideLoading();
                if (data == null) {
                    getView().showErrorPage(ErrorFlagEnum.FLAG_NO_DATA.flag, "");
                    return;
                }
                if (data.getCode() == 1) {
                    OrderListResp orderRsp = data.getData();
                    List<OrderDetailInfoBean> orderList = orderRsp == null ? null : orderRsp.getList();
                    if (orderRsp != null) {
                        // Any page after the first appends; for example, the response to reqPage 2
                        // is added below the rows already shown.
                        boolean isLoadingMore = reqPage > 1;
                        getView().showOrders(orderList, isLoadingMore);
                        // A getHashNext of 0 marks the last page, so the view stops offering more.
                        getView().setNoMoreData(orderRsp.getHashNext() == 0);
                    }
                    // Only a non-empty page advances the counter, so after an empty page the next
                    // request asks for the same page number.
                    if (orderList != null && !orderList.isEmpty()) {
                        page++;
                    }
                } else if (ApiResponseHelper.isAuthFailure(data.getCode())) {
                    getView().showErrorPage(ErrorFlagEnum.FLAG_TOKEN_INVALID.flag, NetException.filterErrorMsg(data.getMessage()));
                } else {
                    getView().showErrorPage(ErrorFlagEnum.FLAG_NO_DATA.flag, "");
                    ToastUtils.showToast(NetException.filterErrorMsg(data.getMessage()));
                }
            }

            @Override
            public boolean isEmpty(IApiResponse<OrderListResp> data) {
                // Whether a response counts as empty is decided by
                // ApiResponseHelper.handleResponse.
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    public final void loadBatchPayInfo(boolean showLoading) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.networkErrorTip));
            return;
        }
        // The manager calls back with code, message and response; handleBatchPayResult returns
        // Unit to fit that Kotlin callback.
        OrderModuleManager.Companion.getInstanceLazy().requestBatchLockOrderList((FragmentActivity) activity, (code, msg, data) ->
                handleBatchPayResult(showLoading, code, msg, data));
    }

    /**
     * Requests the order list for one pay channel; the response is cast to a list of order beans
     * and shown as one complete page.
     */
    public void loadBatchPayOrders(int channelId) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.networkErrorTip));
            return;
        }
        OrderModuleManager.Companion.getInstanceLazy().requestBatchLockOrderList((FragmentActivity) activity, channelId, (code, msg, data) ->
                handleOrderListResult(code, msg, (List<OrderDetailInfoBean>) data));
    }

    /**
     * With code 1 and null data, the info block is still shown, with 0 remaining time and no
     * channels.
     */
    private Unit handleBatchPayResult(boolean showLoading, Integer code, String msg, BatchPayOrderListResp data) {
        getView().hideLoading();
        if (code == 1) {
            long exTime = data == null ? 0L : data.getExTime();
            // exTime is compared with System.currentTimeMillis, so it is read as epoch
            // milliseconds; for example exTime 1,000,000 and now 940,000 leave 60,000 ms, and once
            // now reaches exTime the result is 0.
            long now = System.currentTimeMillis();
            // 剩余支付时间，已过期则为 0
            long expireTime = now < exTime ? exTime - now : 0L;
            List<BatchPayChannelBean> channelBeans = data == null ? null : data.getChannelRes();
            getView().showBatchPayInfo(expireTime, channelBeans, showLoading);
            // The view decides what counts as no channels, and in that case the order list is not
            // shown.
            if (getView().isChannelListEmpty(channelBeans)) {
                getView().showNoChannels();
            } else {
                List<OrderDetailInfoBean> orderList = data == null ? null : data.getOrderDetailRes();
                getView().showOrders(orderList, false);
            }
            // Batch pay has no paging, so a successful response always switches more-data off.
            getView().setNoMoreData(true);
        } else if (ApiResponseHelper.isAuthFailure(code)) {
            getView().showErrorPage(ErrorFlagEnum.FLAG_TOKEN_INVALID.flag, NetException.filterErrorMsg(msg));
        } else {
            getView().showErrorPage(ErrorFlagEnum.FLAG_NO_DATA.flag, "");
            ToastUtils.showToast(NetException.filterErrorMsg(msg));
        }
        return null;
    }

    private Unit handleOrderListResult(Integer code, String msg, List<OrderDetailInfoBean> data) {
        if (code == 1) {
            // A successful but empty result shows the no-data page rather than an empty list.
            if (data == null || data.isEmpty()) {
                getView().showErrorPage(ErrorFlagEnum.FLAG_NO_DATA.flag, "");
            } else {
                getView().showOrders(data, false);
                getView().setNoMoreData(true);
            }
        } else if (ApiResponseHelper.isAuthFailure(code)) {
            getView().showErrorPage(ErrorFlagEnum.FLAG_TOKEN_INVALID.flag, NetException.filterErrorMsg(msg));
        } else {
            getView().showErrorPage(ErrorFlagEnum.FLAG_NO_DATA.flag, "");
            ToastUtils.showToast(NetException.filterErrorMsg(msg));
        }
        return null;
    }

    /**
     * Wraps each bean in an OrderDetailItem; null or empty input gives a new empty list.
     */
    public List<ViewHandlerItem> toViewHandlers(List<OrderDetailInfoBean> orders) {
        if (orders == null || orders.isEmpty()) {
            return new ArrayList<>();
        }
        List<ViewHandlerItem> items = new ArrayList<>();
        for (OrderDetailInfoBean order : orders) {
            // getOrderActionListener is called once per order, so the view is asked for the
            // listener for each row.
            items.add(new OrderDetailItem(order, getView().getOrderActionListener()));
        }
        return items;
    }

    /**
     * Builds OrderListItem rows that carry orderNum, plus a supplier that gives each row a soft
     * reference to the presenter's fragment when asked.
     */
    public List<ViewHandlerItem> toOrderItems(int orderNum, List<OrderDetailInfoBean> orders) {
        if (orders == null || orders.isEmpty()) {
            return new ArrayList<>();
        }
        List<ViewHandlerItem> items = new ArrayList<>();
        for (OrderDetailInfoBean order : orders) {
            items.add(new OrderListItem(orderNum, order, this::createSoftRef));
        }
        return items;
    }

    /**
     * Each call creates a new SoftReference to whatever getFragment returns at that moment.
     */
    private SoftReference createSoftRef() {
        return new SoftReference<>(getFragment());
    }
}
