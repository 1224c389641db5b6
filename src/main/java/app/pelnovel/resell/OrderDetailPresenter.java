/*
 * Loads and shows one order, cancels it, lists its goods numbers, and fetches product details for
 * an album through OrderServiceViewModel. attachView must run first: it stores the activity and
 * calls bindViewModel, which gets the view model scoped to that FragmentActivity and subscribes
 * handleDetailState to its LiveData. requestOrderByAlbum only starts the view-model request; the
 * answer arrives later through that subscription, which hides the loading indicator shown there.
 * Order detail comes through OrderModuleManager callbacks, while cancel and goods lookups use
 * ProductApiService observers whose disposables are collected in the presenter.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.api.product.beans.OrderGoodsNumResp;
import com.brimetor.art.base.enums.ErrorFlagEnum;
import com.brimetor.art.product.order.manager.OrderModuleManager;
import com.brimetor.art.product.order.viewmodel.OrderServiceViewModel;

import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import result.ApiResult;
import app.nft.api.ProductApiService;
import request.RequestParams;
import app.network.NetworkUtil;
import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * 订单详情 Presenter
 * 负责加载订单详情、取消订单、查询订单商品列表，
 * 并通过 OrderServiceViewModel 获取专辑信息（ArtProductDetailBean）
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView> {

    public Activity activity;
    /**
     * Null until bindViewModel runs; requestOrderByAlbum does nothing while it is null.
     */
    public OrderServiceViewModel viewModel;

    public interface OrderDetailView extends BaseView {
        void showOrderDetail(OrderDetailInfoBean order, boolean resetList);

        void showProductDetail(ArtProductDetailBean product);

        void showErrorPage(int flag, String msg);

        void showGoodsNumbers(List<String> numbers);

        void onOrderCancelled();
    }

    @Override
    public void attachView(ViewHost v, OrderDetailView view) {
        super.attachView(v, view);
        this.activity = v;
        // Binding here means the LiveData observer exists before any album request is made.
        bindViewModel();
    }

    public void loadOrderDetail(String orderId) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(ClassifyUtil.getString(R.string.networkErrorTip));
            return;
        }
        // Shown before the manager call; handleOrderDetailResult hides it on every outcome.
        getView().showLoadingWithTimeout(3000);
        OrderModuleManager.Companion.getInstanceLazy().requestOrderDetail((FragmentActivity) activity, orderId, (code, msg, bean) ->
                handleOrderDetailResult(code, msg, bean));
    }

    /**
     * Makes the same request as loadOrderDetail, including the network check and loading
     * indicator.
     */
    public void reloadOrderDetail(String orderId) {
        loadOrderDetail(orderId);
    }

    public void cancelOrder(String orderId) {
        // No network check is made here; a failure or a code other than 1 only shows a toast, and
        // only code 1 reports the cancellation to the view.
        ProductApiService.getInstance().cancelOrder(orderId, new NetObserver<IApiResponse>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                ToastUtils.showToast("订单取消失败");
            }

            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
                // The indicator starts when the request subscribes, and both onFailure and onData
                // hide it.
                getView().showLoadingWithTimeout(31000);
            }

            @Override
            public void onData(IApiResponse data) {
                getView().hideLoading();
                if (data == null) {
                    ToastUtils.showToast("订单取消失败");
                    return;
                }
                if (data.getCode() != 1) {
                    ToastUtils.showToast(NetException.filterErrorMsg(data.getMessage()));
                    return;
                }
                getView().onOrderCancelled();
            }

            @Override
            public boolean isEmpty(IApiResponse data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    public void requestOrderByAlbum(String albumId) {
        if (viewModel != null) {
            getView().showLoading();
            // RequestParams.create supplies the base map, and albumId is the only key added here.
            Map<String, Object> param = RequestParams.create();
            param.put("albumId", albumId);
            // The result reaches handleDetailState through the LiveData observed in bindViewModel.
            viewModel.getEnableResellGoodsInfo(param);
        }
    }

    public void loadOrderGoodsNum(String orderId, int goodsType) {
        ProductApiService api = ProductApiService.getInstance();
        // Requests goods of the given type for the order with a fixed count of 20.
        api.getOrderGoods(orderId, goodsType, 20, new NetObserver<IApiResponse<OrderGoodsNumResp>>() {
            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onStart(Disposable disposable) {
                disposables.add(disposable);
                getView().showLoading();
            }

            @Override
            public void onData(IApiResponse<OrderGoodsNumResp> data) {
                getView().hideLoading();
                // A null response, a code other than 1 or a missing payload is dropped without a
                // message after the loader is hidden.
                if (data == null || data.getCode() != 1 || data.getData() == null) {
                    return;
                }
                OrderGoodsNumResp gdsResp = data.getData();
                getView().showGoodsNumbers(gdsResp.getList());
            }

            @Override
            public boolean isEmpty(IApiResponse<OrderGoodsNumResp> data) {
                return ApiResponseHelper.handleResponse(data);
            }
        });
    }

    /** 初始化 viewModel 并监听专辑信息结果（生命周期由 FragmentActivity 管理） */
    public final void bindViewModel() {
        FragmentActivity fActivity = (FragmentActivity) activity;
        viewModel = new ViewModelProvider(fActivity).get(OrderServiceViewModel.class);
        // ViewModelProvider scoped to the activity returns the same OrderServiceViewModel to every
        // caller on that activity, so they share these results.
        viewModel.getEnableResellGoodsLiveData().observe(fActivity, this::handleDetailState);
    }

    private Unit handleOrderDetailResult(Integer code, String msg, OrderDetailInfoBean order) {
        getView().hideLoading();
        // Any code other than 1, including auth failures, falls to the empty state with a toast.
        if (code == 1) {
            getView().showOrderDetail(order, false);
        } else {
            showEmptyState(ErrorFlagEnum.FLAG_NO_DATA.flag, "");
            ToastUtils.showToast(NetException.filterErrorMsg(msg));
        }
        return null;
    }

    private void handleDetailState(ApiResult result) {
        ArtProductDetailBean product = null;
        getView().hideLoading();
        // Success shows the payload only when it is an ArtProductDetailBean; a payload of any
        // other type is shown as null.
        if (result instanceof ApiResult.Success) {
            Object data = result.getData();
            if (data instanceof ArtProductDetailBean) {
                product = (ArtProductDetailBean) data;
            }
            getView().showProductDetail(product);
        } else if (result instanceof ApiResult.Failure) {
            getView().showProductDetail(null);
        }
    }

    /**
     * Clears the detail with a null order before the error page is shown.
     */
    public final void showEmptyState(int flag, String msg) {
        getView().showOrderDetail(null, false);
        getView().showErrorPage(flag, msg);
    }

}
