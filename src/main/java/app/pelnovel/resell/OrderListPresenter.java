/*
 * Loads the tabbed, paged order list: loadTabs fetches the tab set through OrderModuleManager and
 * hands it to the view, findTabIndex picks the tab to select, and loadOrders pages through
 * ProductApiService for listType. The shared state is page, advanced after each non-empty page,
 * and the public listType, sent as the only status filter. toOrderItems turns raw order beans into
 * OrderListItem rows before they reach the view, and request disposables go into the presenter's
 * collection.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.app.Activity;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.api.product.beans.OrderListResp;
import com.brimetor.art.base.enums.ErrorFlagEnum;
import com.brimetor.art.product.enums.OrderListTypeEnum;
import com.brimetor.art.product.order.data.OrderListTabBean;
import com.brimetor.art.product.order.manager.OrderModuleManager;
import com.brimetor.art.product.viewhandler.OrderListItem;

import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.nft.api.ProductApiService;
import app.network.NetworkUtil;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * 订单列表 Presenter
 * 负责加载订单列表、tab 维护与分页逻辑
 */
public class OrderListPresenter extends BasePresenter<OrderListPresenter.OrderListView> {

    public Activity activity;
    /**
     * Sent as the single status filter; defaults to the ALL type.
     */
    public int listType = OrderListTypeEnum.ALL.type;
    /**
     * Page counter counted from 1 and shared across calls.
     */
    public int page = 1;
    public final int pageSize = 20;

    public interface OrderListView extends BaseView {
        void showOrders(List<OrderListItem> items, boolean append);

        void setNoMoreData(boolean noMoreData);

        void showErrorPage(int flag, String errorMsg);

        void onTabsLoaded(List<OrderListTabBean> tabs);
    }

    @Override
    public void attachView(ViewHost v, OrderListView view) {
        super.attachView(v, view);
        this.activity = v;
    }

    /**
     * param is passed to getOrderList unchanged as extra request parameters.
     */
    public void loadOrders(boolean loadMore, boolean showLoading, Map<String, Object> param) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.networkErrorTip));
            return;
        }
        // A fresh load restarts from page 1, while loadMore continues from the stored counter.
        if (!loadMore) {
            page = 1;
        }
        List<Integer> orderStatusList = new ArrayList<>();
        orderStatusList.add(listType);
        ProductApiService.getInstance().getOrderList(orderStatusList, page, pageSize, param, new NetObserver<IApiResponse<OrderListResp>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showErrorPage(ErrorFlagEnum.FLAG_REQ_ERROR.flag, NetException.filterErrorMsg(e.getMessage()));
            }

            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
                // The loader is shown only when requested, while onData and onFailure always hide
                // it.
                if (showLoading) {
                    getView().showLoadingWithTimeout(31000);
                }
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
                        // Append is decided from the page field at response time: page 1 replaces
                        // the list, and any other value appends.
                        boolean isLoadingMore = page != 1;
                        getView().showOrders(toOrderItems(orderRsp.getList()), isLoadingMore);
                        // A getHashNext of 0 turns off further loading.
                        getView().setNoMoreData(orderRsp.getHashNext() == 0);
                    }
                    // For example, after page 1 returns 20 orders, page becomes 2; an empty page
                    // leaves page unchanged.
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
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    /** 将订单数据转换为列表项 */
    public final List<OrderListItem> toOrderItems(List<OrderDetailInfoBean> orderList) {
        if (orderList == null || orderList.isEmpty()) {
            return new ArrayList<>();
        }
        List<OrderListItem> result = new ArrayList<>();
        for (OrderDetailInfoBean order : orderList) {
            result.add(new OrderListItem(0, order, null));
        }
        return result;
    }

    /**
     * Returns the index of the last tab whose type equals type, or 0 when none matches or the list
     * is null or empty; a negative type instead picks the last batch-pay tab when one exists.
     */
    public int findTabIndex(List<OrderListTabBean> tabData, int type) {
        if (tabData == null || tabData.isEmpty()) {
            return 0;
        }
        int batchIndex = -1;
        int matchIndex = 0;
        int index = 0;
        for (OrderListTabBean tabBean : tabData) {
            if (tabBean.getType() == type) {
                matchIndex = index;
            }
            if (tabBean.getType() == OrderListTypeEnum.BATCH_PAY.type) {
                batchIndex = index;
            }
            index++;
        }
        // For example, with two tabs where the second is batch-pay and type -1, batchIndex is 1
        // and 1 is returned; without a batch-pay tab, matchIndex is used.
        if (batchIndex >= 0 && type < 0) {
            return batchIndex;
        }
        return matchIndex;
    }

    public void loadTabs() {
        getView().showLoading();
        // getHost is passed as the owner of the manager request.
        OrderModuleManager.Companion.getInstanceLazy().requestOrderListTab(getHost(), (code, msg, data) ->
                handleTabsResult(code, msg, data));
    }

    /**
     * The code and message are not checked, so the list is forwarded as received, null included.
     */
    private Unit handleTabsResult(Integer code, String msg, List<OrderListTabBean> data) {
        getView().hideLoading();
        showTabs(data);
        return null;
    }

    public final void showTabs(List<OrderListTabBean> tabData) {
        getView().onTabsLoaded(tabData);
    }

}
