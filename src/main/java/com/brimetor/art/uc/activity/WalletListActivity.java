/*
 * Shows the user's wallets and opens a chosen wallet's page in the shared web screen.
 * Pull-to-refresh asks the presenter to load the list, item taps go to the presenter's
 * openWalletPay, and the resulting URL arrives through onPayUrl. When isMore is false, onPayUrl
 * first goes through PermissionUtils.requestCameraAndStoragePermissions, and the page opens from
 * its success and failure callbacks alike. openWalletPage sets returningFromWeb, so the next
 * onResume posts a list reload 1.5 s later on the main thread, and onDestroy removes that pending
 * reload.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import app.common.PermissionUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.api.uc.bean.WalletInfoBean;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.base.widgets.recycle.StableLinearLayoutManager;
import com.brimetor.art.uc.viewhandler.WalletListItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.config.PayChannelCache;

import app.util2.JsonUtils;
import app.util2.LogUtils;


import app.common.MainThreadHelper;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseMvpActivity;

import app.user.WalletPresenter;

import router.ArouterNavigator;

@Route(path = "/module_uc/activity/walletListActivity")
public class WalletListActivity extends BaseMvpActivity<WalletPresenter, WalletPresenter.WalletView> implements WalletPresenter.WalletView {
    @BindView(3255)
    public TopTitleBarView mTbvTopToolBar;
    @BindView(3172)
    public SmartRefreshLayout mSrlSmartLayout;

    @BindView(3115)
    public IRecyclerView mRlvListView;

    /**
     * Set when a web wallet page is opened; onResume clears it, so only the return from that page
     * triggers the delayed reload.
     */
    public boolean returningFromWeb = false;
    /**
     * Kept as a single instance so onDestroy can remove exactly the callback that onResume posted.
     */
    public Runnable refreshRunnable = this::reloadWalletList;

    /**
     * A tap on the item and its enter action both route to the same presenter call.
     */
    public WalletListItem.OnItemClickListener itemListener = new WalletListItem.OnItemClickListener() {
        @Override
        public void onItemClick(WalletInfoBean walletBean) {
            getPresenter().openWalletPay(walletBean);

        }

        @Override
        public void onEnterWallet(WalletInfoBean walletInfoBean) {
            getPresenter().openWalletPay(walletInfoBean);
        }
    };

    private void onBackClicked(View view) {
        finish();
    }

    private void reloadWalletList() {
        loadWalletList();
    }

    /**
     * The success and failure callbacks both open the page, so the permission result never blocks
     * navigation.
     */
    private void onAuthSuccess(int type, String url, Boolean success) throws Throwable {
        openWalletPage(type, url);
    }

    private void onAuthFailure(int type, String url, Object error) throws Throwable {
        openWalletPage(type, url);
    }

    private void refreshWallets() {
        loadWalletList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.uc_activity_wallet_list;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public WalletPresenter.WalletView getMvpView() {
        return this;
    }


    @Override
    public void bindListeners() {
        mTbvTopToolBar.setLeftClick(this::onBackClicked);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        mRlvListView.setLayoutManager(new StableLinearLayoutManager(this, 1, false));
        // Only pull-to-refresh is used; load more is turned off, and onLoadMore does nothing.
        mSrlSmartLayout.setEnableLoadMore(false);
        mSrlSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshWallets();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }


    public final void loadWalletList() {
        getPresenter().loadWallets();
    }

    @Override
    public void onPayUrl(int number, boolean isMore, String url) {
        // An empty URL only shows a toast and opens nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("钱包余额地址错误!");
        } else {
            if (isMore) {
                openWalletPage(number, url);
            } else {
                PermissionUtils.requestCameraAndStoragePermissions(this, card -> onAuthSuccess(number, url, card), error -> onAuthFailure(number, url, error));
            }

        }
    }

    @Override
    public void showWallets(List<WalletInfoBean> walletContentBeans) {
        LogUtils.info("###### 钱包列表 -----list: " + JsonUtils.toJsonString(walletContentBeans));
        // Views may already be null after unbinding, so each is checked. The refresh spinner stops
        // before the list content is replaced.
        if (mSrlSmartLayout != null) {
            mSrlSmartLayout.finishRefresh();
        }
        if (mRlvListView != null) {
            mRlvListView.setData(buildItems(walletContentBeans));
        }

    }

    /**
     * Wraps each bean in a WalletListItem that shares itemListener. Null or empty data yields an
     * empty list, which clears the items on screen.
     */
    public final List<WalletListItem> buildItems(List<WalletInfoBean> data) {
        List<WalletListItem> result = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return result;
        }
        for (WalletInfoBean bean : data) {
            result.add(new WalletListItem(bean, itemListener));
        }
        return result;
    }

    /**
     * Records the visit both in the local flag and in PayChannelCache, then opens the common web
     * screen with the URL. The SAND_WALLET_PAY type adds the title "钱包" and action 9998; every
     * other type gets action 9999 and no title.
     */
    public final void openWalletPage(int number, String url) {
        returningFromWeb = true;
        //标记用户打开了三方平台，然后从那边返回
        PayChannelCache.getInstance().savePayChannelOpen(true);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        if (number == OrderPayTypeEnum.SAND_WALLET_PAY.type) {
            bundle.putString("title", "钱包");
            bundle.putInt("basicOpenWebActions", 9998);
        } else {
            bundle.putInt("basicOpenWebActions", 9999);
        }
        ArouterNavigator.navigate(WalletListActivity.this, "/module_x5_web/activity/commonWebActivity", bundle);
    }

    @Override
    public void onDestroy() {
        // Removes a reload still pending from onResume so that it cannot run after the activity is
        // destroyed.
        MainThreadHelper.getInstance().removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (returningFromWeb) {
            // Clearing the flag first means each return from the web page schedules just one
            // reload, delayed by 1500 ms.
            returningFromWeb = false;
            MainThreadHelper.getInstance().postDelayed(refreshRunnable, 1500);
        }
    }
}
