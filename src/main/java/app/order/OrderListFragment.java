/*
 * Shows a pull-to-refresh, paged list of orders whose list type comes from the fragment arguments.
 * In batch-pay mode it adds a horizontal strip of pay channels and a countdown on the confirm
 * button, and lets the user select up to a per-channel limit of orders to pay together or cancel
 * as a batch. BatchPayPresenter loads the data and calls back through the view methods:
 * showBatchPayInfo supplies the countdown and channels, showOrders delivers each page, and
 * setNoMoreData and showErrorPage report paging and failures. The selected channel (payType,
 * payName, maxNum), selectedOrders and payCountdownMillis are shared by the item callbacks, the
 * presenter callbacks, the timer and both buttons. Loading starts when the fragment first becomes
 * visible, and again once an event has marked the list stale.
 */
package app.order;

import art.i8.slhn.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.basemodule.utils.BaseTextViewUtilsKt;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.art.base.enums.ErrorFlagEnum;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.databinding.FragmentOrderListBinding;
import com.brimetor.art.product.enums.OrderListTypeEnum;
import com.brimetor.art.product.order.data.BatchPayChannelBean;
import com.brimetor.art.product.order.item.BatchLockPayTypeListItem;
import com.brimetor.art.product.order.manager.OrderModuleManager;
import com.brimetor.art.product.trade.data.PreOrderPayInfoBean;
import com.brimetor.art.product.trade.manager.TradeManager;
import com.brimetor.art.product.viewhandler.OrderDetailItem;
import com.brimetor.art.product.viewhandler.OrderListItem;

import app.util2.CountdownController;

import app.common.ActivityUtils;
import app.account.LoginChecker;
import app.util2.ToastUtils;

import app.util.ClassifyUtil;
import event.OrderEventRegistry;

import event.EventMessage;

import listener.OnPayChannelClickListener;

import app.pelnovel.resell.BatchPayPresenter;

import mvp.BaseMvpFragment;

import app.ui.list.SimpleListAdapter;

import app.recycler.ViewHandlerItem;


import request.RequestParams;

import app.network.NetworkUtil;

import router.ArouterNavigator;

import style.EmptyStyleProvider;

import router.RouterKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/module_product/fragment/orderListFragment")
public class OrderListFragment extends BaseMvpFragment<BatchPayPresenter, BatchPayPresenter.BatchPayView> implements BatchPayPresenter.BatchPayView {

    public FragmentOrderListBinding binding;
    public SimpleListAdapter adapter;
    /**
     * Read from the "orderListType" argument in initData; it is compared against
     * OrderListTypeEnum.BATCH_PAY to switch every batch-only behaviour on.
     */
    public int orderListType = 0;
    /**
     * -1 means no channel has been chosen yet; isChannelListEmpty treats it as not found, so the
     * first channel gets picked.
     */
    public int payType = -1;

    /*支付类型名称*/
    public String payName = "";

    /**
     * 最大支持支付订单数
     */
    public int maxNum = 0;
    /**
     * Set on the first visible load; together with isNeedRefresh it decides whether becoming
     * visible again reloads.
     */
    public boolean loaded = false;
    public TradeManager tradeManager;
    public boolean isBatchPay = false;

    /**
     * Orders ticked for batch payment, capped at maxNum by both the item callback and mergeOrders.
     * Membership uses List.contains, so it depends on the bean's equals.
     */
    public List<OrderDetailInfoBean> selectedOrders = new ArrayList<>();

    public CountdownController countDownTimer;
    /**
     * 批量锁定倒计时
     */
    public long payCountdownMillis = 0;

    /**
     * 是否需要刷新
     */
    public boolean isNeedRefresh = false;

    //是否需要提示
    public boolean needShowTip = false;

    /**
     * Handed to order items through getOrderActionListener so that they read and toggle the shared
     * selection.
     */
    public OrderDetailItem.OrderActionListener callback = new OrderDetailItem.OrderActionListener() {

        @Override
        public List<OrderDetailInfoBean> getOrders() {
            return selectedOrders;
        }

        // Toggles membership. An add beyond maxNum is ignored without feedback, but the list is
        // redrawn either way.
        @Override
        public void onOrderSelected(int position, OrderDetailInfoBean order) {
            // 处理订单选中状态变化
            if (selectedOrders.contains(order)) {
                selectedOrders.remove(order);
            } else {
                // 选中订单
                if (selectedOrders.size() < maxNum) {
                    selectedOrders.add(order);
                }
            }
            binding.orderList.notifyDataChanged();
        }

        // Once the selection reaches maxNum this turns false, and with maxNum 0 it is always
        // false.
        @Override
        public boolean isSelectable() {
            return selectedOrders.size() < maxNum;
        }
    };

    /**
     * Ignores the code and message, then always reports the cancellation and closes the host
     * activity.
     */
    private Unit createOrderResultCallback(Integer code, String message, PreOrderPayInfoBean bean) {
        hideLoading();
        ToastUtils.showToast("订单已取消~");
        activity.finish();
        return null;
    }

    /**
     * Runs as the confirm action of the dialog; loading stays up until createOrderResultCallback
     * hides it.
     */
    private Unit cancelOrder() {

        showLoading();

        OrderModuleManager
                .Companion.getInstanceLazy()
                .cancelBatchPreOrder(activity, this::createOrderResultCallback);
        return null;
    }


    private void cancelBtnClick(View view) {

        if (!LoginChecker.isAllowed()) {
            return;
        }

        // Compares the remaining time kept up to date by the countdown ticks. Anything under
        // 1000 ms counts as timed out.
        if ((payCountdownMillis / 1000) <= 0) {

            ToastUtils.showToast("当前订单已超时，请重新下单");

            if (ActivityUtils.isAlive(activity)) {
                activity.finish();
            }
            return;
        }

        OrderModuleManager.Companion.getInstanceLazy()
                .showConfirmDialog(activity, "确定取消?", getString(R.string.cancelOrderConfirm), this::cancelOrder);
    }

    /**
     * Handles the pay request result. Code 1 means success: an order id opens that order's page,
     * while an empty id shows the message or a default text. The list refreshes after any success,
     * and other codes go to TradeManager's error display.
     */
    private Unit result(Integer code, String message, String orderId) {

        //关闭loading
        hideLoading();

        if (code == 1) {
            if (!TextUtils.isEmpty(orderId)) {
                navigateToRoute(orderId);
            } else {
                ToastUtils.showToast(TextUtils.isEmpty(message) ? "创建订单失败，请稍后重试!" : message);
            }

            //刷新列表
            refreshOrders();

        } else {
            tradeManager.showErrorMessage(context, code, message);
        }

        return null;
    }

    /**
     * Pays only the ticked orders, after the same login and timeout checks as the cancel button;
     * for example 999 ms left gives 999 / 1000 = 0 and closes the page.
     */
    private void payBtnClick(View view) {

        if (!LoginChecker.isAllowed()) {
            return;
        }

        if ((payCountdownMillis / 1000) <= 0) {

            ToastUtils.showToast("当前订单已超时，请重新下单");

            if (ActivityUtils.isAlive(activity)) {
                activity.finish();
            }
            return;
        }

        // Passing true keeps only OrderDetailItem entries that are in selectedOrders, and the
        // result is never null.
        List<String> ids = collectSelectedIds(true);
        if (ids == null || ids.isEmpty()) {
            ToastUtils.showToast("请选择要支付的订单");
            return;
        }

        // The loading overlay is hidden again in result.
        showLoadingWithTimeout(10000);

        Map exParams = RequestParams.create();
        tradeManager.payOrderIds(activity, payType, ids, exParams, this::result);
    }

    /**
     * Registered with OrderEventRegistry; only the flag is kept, and showOrderTip reads it.
     */
    private void setOrderTipVisible(boolean visible, int position) {
        needShowTip = visible;
    }

    private void onReLoadBtnClick(View view) {
        refreshOrders();
    }

    private void onReLoadBtnClick2(View view) {
        refreshOrders();
    }

    /**
     * Presenter callback for the batch lock state. It always restarts the countdown, then either
     * hides the channel strip or selects a channel and binds the strip.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showBatchPayInfo(long countdownMillis, List<BatchPayChannelBean> channels, boolean isTimeout) {
        // payCountdownMillis is set here and then updated by the countdown. The timeout checks in
        // both buttons rely on it.
        this.payCountdownMillis = countdownMillis;
        updateCountdownText(countdownMillis);
        startCountdown(countdownMillis);
        binding.totalText.setVisibility(View.GONE);
        // With no channels a refresh event is posted unless the batch has already timed out.
        if (channels == null || channels.isEmpty()) {
            binding.orderRecycler.setVisibility(View.GONE);

            if (!isTimeout) {
                postOrderRefreshEvent();
            }

            return;
        }

        // The current channel is kept only when it matches a channel after the first; in every
        // other case the first channel becomes the selection. For example, with channel types [A,
        // B] and payType B, B stays, while payType -1 or A gives A.
        if (!isChannelListEmpty(channels)) {
            payType = channels.get(0).getPayType();
            payName = channels.get(0).getName();
            maxNum = channels.get(0).getMaxNum();
        }
        binding.orderRecycler.setVisibility(View.VISIBLE);

        //展示提示
        updatePayTipFromType();

        // The adapter and its click listener are created once and reused on every later call.
        if (adapter == null) {
            adapter = new SimpleListAdapter();
            adapter.register(BatchPayChannelBean.class, new BatchLockPayTypeListItem(new OnPayChannelClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onChannelClick(BatchPayChannelBean item) {

                    if (item == null) {
                        return;
                    }

                    // Clicks during a pull-to-refresh are ignored, so a refresh for the old
                    // channel cannot mix with the new one.
                    if (binding.refreshLayout.isRefreshing()) {
                        return;
                    }

                    // Clicking the channel that is already active does nothing, which keeps the
                    // current selection.
                    if (payType == item.getPayType()) {
                        return;
                    }

                    selectedOrders.clear();
                    if (binding != null && binding.orderList != null) {
                        binding.orderList.setData(new ArrayList<>());
                    }

                    payType = item.getPayType();
                    payName = item.getName();
                    maxNum = item.getMaxNum();

                    // 刷新数据
                    binding.refreshLayout.resetNoMoreData();

                    // 滚动到顶部
                    if (binding.orderList.getItemCount() > 0) {
                        binding.orderList.scrollToPosition(0);
                    }

                    updatePayTipFromType();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    ((BatchPayPresenter) getPresenter()).loadBatchPayOrders(payType);

                    showOrderTip();
                }

                @Override
                public int getCurrentPayType() {
                    return payType;
                }


                // True only for the wallet channel while the pay tip is shown, which
                // updatePayTipFromType does only for that same type.
                @Override
                public boolean isWalletPayVisible(int payType) {
                    return binding.totalText.getVisibility() == View.VISIBLE
                            && payType == OrderPayTypeEnum.TONG_WALLET_PAY.type;
                }

            }));
        }
        binding.orderRecycler.setAdapter(adapter);
        adapter.setItems(channels);
    }


    /**
     * Returns true only in batch-pay mode with a chosen payType that matches a channel other than
     * the first one. Null, empty or unset inputs give false.
     */
    @Override
    public boolean isChannelListEmpty(List<BatchPayChannelBean> channels) {

        if (channels == null || channels.isEmpty()) {
            return false;
        }

        if (orderListType != OrderListTypeEnum.BATCH_PAY.type) {
            return false;
        }

        if (payType == -1) {
            return false;
        }

        int i = 0;
        for (BatchPayChannelBean c : channels) {
            // The first channel is skipped on purpose, so a match there counts as not found.
            if (i == 0) {
                i++;
                continue;
            }
            if (payType == c.getPayType()) {
                return true;
            }

            i++;
        }

        return false;
    }

    /**
     * Pre-selects fetched batch orders up to the limit passed in. A fresh page clears the old
     * selection first. Example: maxNum 5, three already selected while appending, four new orders:
     * available = 2, so only the first two new orders are added.
     */
    public final void mergeOrders(boolean append, List<OrderDetailInfoBean> orders, int maxNum) {

        if (orderListType != OrderListTypeEnum.BATCH_PAY.type) {
            return;
        }

        if (orders == null || orders.isEmpty()) {
            return;
        }

        if (!append) {
            selectedOrders.clear();
        }

        int newCount = orders.size();
        int selectedCount = selectedOrders.size();

        // 已达上限直接返回
        if (selectedCount == maxNum) {
            return;
        }

        // 已超上限：截断到 maxNum
        if (selectedCount > maxNum) {
            List<OrderDetailInfoBean> kept = new ArrayList<>(selectedOrders.subList(0, maxNum));
            selectedOrders.clear();
            selectedOrders.addAll(kept);
            return;
        }

        // 未达上限：安全补位
        int available = maxNum - selectedCount;           // 还能装多少

        if (newCount <= available) {
            // 全量接收
            selectedOrders.addAll(orders);
        } else {
            // 只接收前 available 个
            selectedOrders.addAll(orders.subList(0, available));
        }
    }

    /**
     * Gives order items the shared selection callback.
     */
    @Override
    public OrderDetailItem.OrderActionListener getOrderActionListener() {
        return callback;
    }


    /**
     * 设置背景颜色
     */
    public final void setCountTextBg(boolean isCountOpen) {

        if (binding != null && binding.countText != null) {
            binding.countText.setBackgroundResource(isCountOpen ? R.drawable.count_text_enabled_bg : R.drawable.count_text_disabled_bg);
        }
    }


    /**
     * Only the wallet channel shows a tip, built from payName and maxNum; every other type hides
     * it and clears the text.
     */
    public final void updatePayTipFromType() {
        if (payType == OrderPayTypeEnum.TONG_WALLET_PAY.type) {
            setPayTipText(String.format(getString(R.string.payTipFormat), payName, maxNum), View.VISIBLE);
        } else {
            setPayTipText("", View.GONE);
        }
    }


    @Override
    public BatchPayPresenter createPresenter() {
        return new BatchPayPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Replaces any running timer. Below one whole second, only the timed-out label is shown and no
     * timer starts.
     */
    public final void startCountdown(long millis) {
        cancelCountdown();
        updateCountdownText(millis);
        if (millis / 1000 == 0) {
            return;
        }
        countDownTimer = new CountdownController(millis, 1000, new CountdownController.CountdownListener() {
            //是否需要刷新
            public boolean needRefresh = false;

            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownText(millisUntilFinished);
                payCountdownMillis = millisUntilFinished;

                // Under 1001 ms the batch counts as expired: the remaining time is zeroed, the
                // timer stopped and a short loading shown. onFinish refreshes only if this flag
                // was set.
                if (millisUntilFinished < 1001) {
                    needRefresh = true;
                    payCountdownMillis = 0;
                    cancelCountdown();

                    showLoadingWithTimeout(3000);
                }
            }

            @Override
            public void onFinish() {
                updateCountdownText(0L);
                payCountdownMillis = 0;
                if (needRefresh) {
                    needRefresh = false;
                    refreshOrders();
                }
            }
        });
        countDownTimer.start();
    }


    /**
     * Restores the plain button label and stops the timer; it is also used as cleanup in
     * onDestroy.
     */
    public final void cancelCountdown() {
        TextView countText = binding.countText;
        if (countText != null) {
            countText.setText("确定");
        }
        if (countDownTimer != null) {
            countDownTimer.cancelTimer();
        }
    }

    /**
     * The no-network state wins over the empty state and keeps its reload button; an empty list
     * shows its tip with the button hidden.
     */
    public final void updateEmptyView() {

        if (!NetworkUtil.isNetworkAvailable(context)) {
            binding.emptyView
                    .setTip(ClassifyUtil.getString(R.string.noNetwork))
                    .setIcon(EmptyStyleProvider.getStyle(1))
                    .setButtonText(ClassifyUtil.getString(R.string.reload))
                    .setOnButtonClick(this::onReLoadBtnClick)
                    .setVisibility(View.VISIBLE);
            return;
        }

        if (binding.orderList.getItemCount() == 0) {
            binding.emptyView
                    .setTip(ClassifyUtil.getString(R.string.noOrder))
                    .setIcon(EmptyStyleProvider.getStyle(0))
                    .setButtonText(ClassifyUtil.getString(R.string.reload))
                    .setButtonVisibility(View.GONE)
                    .setOnButtonClick(this::onReLoadBtnClick2)
                    .setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * OrderListItem ids are always included whatever the flag is. OrderDetailItem ids are filtered
     * by selectedOrders only when onlySelected is true.
     */
    public final List<String> collectSelectedIds(boolean onlySelected) {

        List<String> result = new ArrayList<>();

        IRecyclerView rv = binding.orderList;

        List<ViewHandlerItem> items = (rv == null) ? null : rv.getData();

        if (items == null || items.isEmpty()) {
            return result;
        }

        for (ViewHandlerItem item : items) {
            if (item instanceof OrderListItem) {
                result.add(((OrderListItem) item).getOrderId());
            } else if (item instanceof OrderDetailItem) {

                OrderDetailItem detailItem = (OrderDetailItem) item;
                if (onlySelected) {
                    OrderDetailInfoBean orderItem = detailItem.getOrder();
                    if (selectedOrders.contains(orderItem)) {
                        result.add(detailItem.getOrderId());
                    }
                } else {
                    result.add(((OrderDetailItem) item).getOrderId());
                }
            }
        }
        return result;
    }

    /**
     * Called after a scroll-state change and after a channel switch; it acts only when the
     * registry callback has set needShowTip.
     */
    public final void showOrderTip() {

        if (needShowTip) {
            BaseTextViewUtilsKt.hideKeyboard(activity);
        }
    }

    /**
     * Opens the order page for the id with isRefreshMineInfo set to true.
     */
    public final void navigateToRoute(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefreshMineInfo", true);
        Navigation.INSTANCE
                .navigateWithBundle(context, RouterKt.orderUrl(orderId), bundle);
    }


    /**
     * Runs before the views exist. The list type defaults to 0 when there are no arguments, and
     * isBatchPay is fixed from it once.
     */
    @Override
    public void initData() {
        tradeManager = new TradeManager();
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            orderListType = bundle.getInt("orderListType", 0);
        }
        isBatchPay = (orderListType == OrderListTypeEnum.BATCH_PAY.type);
    }

    @Override
    public View createView() {
        binding = FragmentOrderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Presenter callback that loads orders for the current payType, which is still -1 if no
     * channel was ever chosen.
     */
    @Override
    public void showNoChannels() {
        ((BatchPayPresenter) getPresenter()).loadBatchPayOrders(payType);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView() {
        // Channel items are laid out in one horizontal row.
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }


    @Override
    public void bindListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrders();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // The status button cancels the batch and the countdown button pays; both check login and
        // timeout first.
        binding.statusButton.setOnClickListener(this::cancelBtnClick);
        binding.countText.setOnClickListener(this::payBtnClick);

        binding.orderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                showOrderTip();
            }
        });
        OrderEventRegistry.register(activity, this::setOrderTipVisible);
    }

    /**
     * Loads only on the first visible transition or after onMessageEvent has set isNeedRefresh.
     * Both flags are reset before presenter init so the next visibility change does not reload
     * again.
     */
    @Override
    public void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        if (!visible) return;
        if (loaded && !isNeedRefresh) return;
        loaded = true;
        isNeedRefresh = false;
        //刷新
        if (binding != null) {
            binding.refreshLayout.resetNoMoreData();
        }

        ((BatchPayPresenter) getPresenter()).init(activity, orderListType);
    }

    /**
     * Stops both refresh and load-more indicators before the data changes. Batch pay uses detail
     * view handlers, other types use list items built for that type.
     */
    @Override
    public void showOrders(List<OrderDetailInfoBean> data, boolean append) {

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        List<ViewHandlerItem> orderItems;

        if (orderListType == OrderListTypeEnum.BATCH_PAY.type) {
            orderItems = ((BatchPayPresenter) getPresenter()).toViewHandlers(data);
        } else {
            orderItems = ((BatchPayPresenter) getPresenter()).toOrderItems(orderListType, data);
        }

        // Runs before the list changes, so the selection already holds any preselected new orders
        // when they are bound.
        mergeOrders(append, data, maxNum);

        if (append) {
            binding.orderList.addData(orderItems);
        } else {
            binding.orderList.setData(orderItems);
            binding.orderList.scrollToPosition(0);
        }

        updateEmptyView();
        updateLayout();
    }

    /**
     * The selection and action bars appear only in batch-pay mode while the list has items.
     */
    public final void updateLayout() {
        int itemCount = binding.orderList.getItemCount();
        boolean hasItems = itemCount > 0;
        binding.leftContainer.setVisibility((isBatchPay && hasItems) ? View.VISIBLE : View.GONE);
        binding.actionView.setVisibility((isBatchPay && hasItems) ? View.VISIBLE : View.GONE);
    }

    /**
     * Any of these three codes only marks the list stale, and the reload happens on the next
     * visible transition.
     */
    @Override
    public void onMessageEvent(EventMessage event) {
        int type = event.getCode();
        if (type == 10001001 ||
                type == 10001007 ||
                type == 10001044) {
            isNeedRefresh = true;
        }
    }

    /**
     * Updates the empty view and stops the indicators. An invalid token opens the login page only
     * when LoginChecker allows it.
     */
    @Override
    public void showErrorPage(int errorCode, String errorMsg) {
        updateEmptyView();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (ErrorFlagEnum.getFlag(errorCode) == ErrorFlagEnum.FLAG_TOKEN_INVALID) {
            if (!LoginChecker.isAllowed()) {
                return;
            }
            //导航到登录界面
            ArouterNavigator.navigate(getActivity(), "/module_uc/activity/loginActivity");
        }
    }

    /***
     * 刷新列表
     */
    public void refreshOrders() {
        // Reset keeps a previous "no more data" state from blocking load-more after the reload.
        if (getPresenter() != null) {
            binding.refreshLayout.resetNoMoreData();
            getPresenter().load(false, false);
        }

    }

    /***
     * 加载更多
     */
    public void loadMore() {
        // load-more passes true as the first argument where refreshOrders passes false.
        if (binding == null) return;
        if (getPresenter() != null) {
            getPresenter().load(true, false);
        }

    }

    /**
     * 设置是否有更多数据
     *
     * @param hasMore 是否有更多数据
     */
    @Override
    public void setNoMoreData(boolean hasMore) {
        // The value is passed straight through to the refresh layout.
        binding.refreshLayout.setNoMoreData(hasMore);

    }

    /**
     * Posts only after the first load and only in batch-pay mode.
     */
    public final void postOrderRefreshEvent() {
        if (loaded && isBatchPay) {
            EventBus.getDefault().post(new EventMessage<>(10001045));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no further ticks touch the views.
        cancelCountdown();
    }

    /**
     * Redraws the channel strip too, because its items read totalText visibility through
     * isWalletPayVisible.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setPayTipText(String text, int visibility) {
        if (binding != null) {
            binding.totalText.setVisibility(visibility);
            binding.totalText.setText(text);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public BatchPayPresenter.BatchPayView getMvpView() {
        return this;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * Builds the button label. Example: 125000 ms gives 125 s, so 2 min and 5 s and
     * "确定(剩余2min5s)"; 59500 ms gives "确定(剩余59s)"; 1000 ms or less shows the timed-out text.
     */
    public final void updateCountdownText(long millis) {

        StringBuilder s = new StringBuilder();
        s.append("确定");
        if (millis > 1000) {
            long creationSeconds = millis / 1000;
            long minutes = creationSeconds / 60;
            long seconds = creationSeconds % 60;
            s.append("(").append("剩余");
            if (minutes > 0) {
                s.append(minutes).append("min");
            }
            s.append(seconds);
            s.append("s").append(")");
            setCountTextBg(true);
        } else {
            s.append("(").append("已超时").append(")");
            setCountTextBg(false);
        }

        binding.countText.setText(s);
    }
}
