/*
 * Wraps an inflated layout that holds two SmartRefreshLayouts, an EmptyErrorView and an
 * IRecyclerView, and sets the list up as a two-column grid. Pull-to-refresh and load-more gestures
 * on the outer refresh layout first arm a 10-second fallback finish and are then forwarded to one
 * RefreshAndLoadMoreListener. Items arrive through setData or appendData, and each then calls
 * updateEmptyState. That method shows a no-network view, a no-data view, or hides the empty view
 * with a fade. Both empty-view buttons route to the same retryListener, and most setters skip
 * their work when the child they touch is null.
 */
package com.brimetor.art.product.widgets.product;

import art.i8.slhn.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.commonmodule.ui.view.EmptyErrorView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.recycler.ViewHandlerItem;

import app.util2.LogUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ClassifyUtil;

import style.EmptyStyleProvider;

import app.network.NetworkUtil;

import java.util.List;


public class ArtGridListView<T extends ViewHandlerItem> extends FrameLayout {
    /**
     * When this is null, gestures are still closed by the 10-second fallback, but nothing is asked
     * to load.
     */
    public RefreshAndLoadMoreListener listener;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshLayout contentLayout;
    public IRecyclerView<T> recyclerView;

    /**
     * Stored here and also pushed to the recycler by setViewCacheName, so the value survives even
     * when the recycler is absent.
     */
    public String viewCacheName = "";

    /**
     * The whole child hierarchy is built here, so the view fields are filled once construction
     * returns, provided the layout contains their ids.
     */
    public ArtGridListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyErrorView emptyView;

    public View.OnClickListener retryListener;

    public interface RefreshAndLoadMoreListener {
        void onRefresh(RefreshLayout refreshLayout);

        void onLoadMore(RefreshLayout refreshLayout);
    }

    /**
     * An empty or null value means the default no-data string is used instead.
     */
    public String noDataTips = "";

    /**
     * The layout is inflated with no parent, so its root layout params are ignored and replaced by
     * MATCH_PARENT (-1, -1) in addView below.
     */
    public final void initView(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.widget_art_product_list_view, null);

        refreshLayout = content.findViewById(R.id.refresh_layout);
        contentLayout = content.findViewById(R.id.second_refresh_layout);
        emptyView = content.findViewById(R.id.empty_error_view);

        // The view with this id has to be an IRecyclerView, or the cast throws at runtime.
        recyclerView = (IRecyclerView<T>) content.findViewById(R.id.product_recycler_view);

        // GridLayoutManager extends LinearLayoutManager, which is what lets the cast in
        // scrollToFirst succeed with this default.
        GridLayoutManager layout = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layout);

        // The lambda parameter shadows the field; it is the layout that raised the event.
        refreshLayout.setOnRefreshListener(refreshLayout -> dispatchRefresh(refreshLayout));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> dispatchLoadMore(refreshLayout));

        // Any children declared for this frame in XML are dropped, so the inflated content ends up
        // as the only child.
        removeAllViews();
        removeAllViewsInLayout();
        addView(content, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public boolean post(Runnable action) {
        return super.post(action);
    }

    public void setNoMoreData(boolean noMoreData) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(noMoreData);
        }
    }

    public void setEnableLoadMore(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enable);
        }
    }

    public void setEnableRefresh(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enable);
        }
    }

    public void setViewCacheName(String viewCacheName) {
        this.viewCacheName = viewCacheName;
        if (recyclerView != null) {
            recyclerView.setViewCacheName(viewCacheName);
        }
    }

    private String getNoDataTips() {
        // For example, a null or "" tip falls back to the tipsNoData resource, while "Empty" is
        // shown as given.
        return TextUtils.isEmpty(noDataTips) ? ClassifyUtil.getString(R.string.tipsNoData) : noDataTips;
    }

    private void dispatchRefresh(RefreshLayout refreshLayout) {
        // SmartRefreshLayout's delayed finish closes the header after 10000 ms even if the
        // listener never finishes it; the listener can still finish sooner.
        refreshLayout.finishRefresh(10000);
        if (listener != null) {
            listener.onRefresh(refreshLayout);
        }
    }

    private void dispatchLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(10000);
        if (listener != null) {
            listener.onLoadMore(refreshLayout);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public void setNoDataTips(String noDataTips) {
        this.noDataTips = noDataTips;
    }

    /**
     * This replaces the list contents, while appendData adds to them; both re-evaluate the empty
     * view afterwards.
     */
    public void setData(List<T> data) {
        if (recyclerView != null) {
            recyclerView.setData(data);
        }
        updateEmptyState();
    }

    public void appendData(List<T> data) {
        if (recyclerView != null) {
            recyclerView.addData(data);
        }
        updateEmptyState();
    }

    public void setListBottomPadding(int padding) {
        if (contentLayout != null) {
            // With clipping off, the last items can scroll up into the bottom padding instead of
            // being cut at its edge.
            contentLayout.setClipToPadding(false);
            contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), padding);
        }
    }

    /**
     * When the recycler is absent this returns null; what it returns for an empty list depends on
     * IRecyclerView.
     */
    public T getLastListItem() {
        if (recyclerView != null) {
            return recyclerView.getLastItem();
        }
        return null;
    }

    public int getListDataCount() {
        if (recyclerView != null) {
            return recyclerView.getItemCount();
        }
        return 0;
    }

    public IRecyclerView getListView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshView() {
        return refreshLayout;
    }

    public void updateEmptyState() {
        // The network check comes first, so with no connection the no-network view appears even
        // when the list already has items.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            showNoNetworkView();
            return;
        }

        // A null recycler falls through to the else branch, which hides the empty view rather than
        // showing the no-data view.
        if (recyclerView != null && recyclerView.getItemCount() == 0) {
            showNoDataView();
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
                // The fade to 0 only starts if the view is fully opaque, which lets the next show
                // call fade it back in to 1.
                animateAlpha(emptyView, 0f);
            }
        }
    }

    /**
     * Scroll callbacks are attached to the recycler, not to this frame, so they report list
     * scrolling.
     */
    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener listener) {
        if (recyclerView != null) {
            recyclerView.setOnScrollChangeListener(listener);
        }
    }

    public void scrollToTop() {
        if (getListDataCount() > 0 && recyclerView != null) {
            // The scroll is posted so it runs after any layout pass still pending from a data
            // change.
            recyclerView.post(() -> scrollToFirst());
        }
    }

    private void scrollToFirst() {
        LogUtils.info("###### ArtGridListView ------ moveToFirstPosition()");
        recyclerView.scrollToPosition(0);
        // This cast requires a LinearLayoutManager or subclass; a different manager passed to
        // setLayoutManager would make it throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An offset of 0 puts the top of item 0 flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    public void showNoDataView() {
        if (emptyView != null) {
            // The no-data state uses style 0 and hides its button, so retry cannot be reached from
            // this state.
            emptyView.setTipText(getNoDataTips()).setStyle(EmptyStyleProvider.getStyle(0)).setButtonText(ClassifyUtil.getString(R.string.retry)).setButtonVisibility(View.GONE)
                    .setOnButtonClickListener(v -> onNoDataClick(v))
                    .setVisibility(VISIBLE);
            animateAlpha(emptyView, 1f);
        }
    }

    public void showNoNetworkView() {
        if (emptyView != null) {
            // The no-network state uses style 1 and shows the button, which leads to retryListener
            // through onNoNetworkClick.
            emptyView.setTipText(ClassifyUtil.getString(R.string.tipsNoNetwork)).setStyle(EmptyStyleProvider.getStyle(1)).setButtonText(ClassifyUtil.getString(R.string.retry)).setButtonVisibility(View.VISIBLE)
                    .setOnButtonClickListener(v -> onNoNetworkClick(v))
                    .setVisibility(VISIBLE);
            animateAlpha(emptyView, 1f);
        }
    }

    public void setOnRetryBtnClickListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    public void setOnRefreshAndLoadMoreListener(RefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    private void onNoDataClick(View v) {
        if (retryListener != null) {
            retryListener.onClick(v);
        }
    }

    private void onNoNetworkClick(View v) {
        if (retryListener != null) {
            retryListener.onClick(v);
        }
    }

    /**
     * Starts a 1200 ms fade-out only from full opacity. A fade-in starts from any lower alpha and
     * replaces a running fade. Any non-zero target fades to 1.
     */
    public final void animateAlpha(View view, float alpha) {
        // Equality is exact, so a view at 0.5 partway through a fade-out is left alone rather than
        // being restarted toward 0.
        if (alpha == 0f) {
            if (view.getAlpha() == 1f) {
                view.animate().cancel();
                view.animate().alpha(alpha).setDuration(1200).start();
            }
        } else {
            // For example, a view at 0.4 partway through a fade-out has that fade cancelled and
            // rises from 0.4 to 1.
            if (view.getAlpha() != 1f) {
                view.animate().cancel();
                view.animate().alpha(1f).setDuration(1200).start();
            }
        }
    }

    /**
     * Nested scrolling is toggled on the recycler, not on this frame.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(enabled);
        }
    }
}
