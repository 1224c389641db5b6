/*
 * Shows a paged grid of products for a category and connects it to BrandProductPresenter through
 * the MVP base fragment. initView finds the grid and turns on only load-more, and initData reads
 * categoryId and categoryName from the arguments. Load-more calls reloadCurrentPage(false), while
 * the retry button and event code 10001014 trigger a full refresh. The presenter answers through
 * showProducts or showError, and both end the grid's loading indicators. Item taps reach the
 * presenter's side through getProductConfig and are routed by goods type to an album or product
 * page.
 */
package app.order;

import art.i8.slhn.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.ArtProductInfoBean;
import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.product.enums.PersonMainPageTypeEnum;
import com.brimetor.art.product.widgets.product.ArtGridListView;

import java.util.List;

import app.pelnovel.resell.BrandProductPresenter;

import app.product.ui.BaseItemModel;
import app.product.ui.PelnoVelItem;

import mvp.BaseMvpFragment;

import calvotia.AppRouter;

import router.RouterKt;

import event.EventMessage;


import app.util2.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/module_product/fragment/brandProductListFragment")
public class BrandProductListFragment extends BaseMvpFragment<BrandProductPresenter, BrandProductPresenter.BrandProductView> implements BrandProductPresenter.BrandProductView {
    /**
     * Assigned in initView; the other callbacks use it without a null check, so they rely on
     * initView having run first.
     */
    public ArtGridListView productList;
    public int categoryId;
    public String categoryName;

    /**
     * Retry reloads from the start instead of retrying the page that failed.
     */
    private void onRetryClick(View view) {
        getPresenter().refresh();
    }

    /**
     * 处理商品项点击：盲盒/普通 跳转。
     */
    private void onItemClick(int position, ArtProductInfoBean item, PersonMainPageTypeEnum pageType) {
        if (item == null) {
            return;
        }
        String albumId = item.getAlbumId();
        String gId = item.getgId();
        int albumType = item.getAlbumType();
        // 盲盒
        if (item.getgType() == GoodsTypeEnum.BLIND_BOX.type) {
            AppRouter.getInstance().openAlbumWithDefaultMarket(context, albumId, gId);
            return;
        }
        // 普通商品
        if (TextUtils.isEmpty(albumId)) {
            return;
        }
        // An albumType of 1 is routed by URL, passing "1" as the second argument; every other type
        // opens the plain product page.
        if (albumType == 1) {
            Navigation.instance.navigateToUrl(context, RouterKt.albumPfpUrl(albumId, "1"));
        } else {
            AppRouter.getInstance().openProductPage(context, albumId);
        }
    }

    /**
     * hasNextPage sets no-more-data on the grid before the data is applied. A load-more page is
     * appended only when non-empty, while a first page always replaces the grid, even with a null
     * or empty list.
     */
    @Override
    public void showProducts(boolean isLoadMore, boolean hasNextPage, List<PelnoVelItem> list) {
        hideLoading();
        final ArtGridListView gl = productList;
        gl.setNoMoreData(!hasNextPage);
        if (isLoadMore) {
            if (list != null && !list.isEmpty()) {
                gl.appendData(list);
            }
        } else {
            gl.setData(list);
        }
    }

    // 卡片点击事件
    public BaseItemModel.OnItemClickListener<ArtProductInfoBean> itemListener = (position, item, pageType) -> {
        onItemClick(position, item, pageType);
    };

    /**
     * Returns itemListener as a raw type, so the presenter side receives the same listener the
     * fragment defines.
     */
    @Override
    public BaseItemModel.OnItemClickListener getProductConfig() {
        return itemListener;
    }

    @Override
    public void showError(String msg) {
        // The empty state is updated so that a failed load still shows the grid's empty or retry
        // view.
        hideLoading();
        productList.updateEmptyState();
        ToastUtils.showToast(msg);
    }


    @Override
    public void bindListeners() {
        // onRefresh stays empty because initView disables pull-to-refresh.
        productList.setOnRefreshAndLoadMoreListener(new ArtGridListView.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().reloadCurrentPage(false);
            }
        });


        productList.setOnRetryBtnClickListener(this::onRetryClick);


    }

    @Override
    public void initData() {
        // With missing or empty arguments, categoryId stays 0 and categoryName stays null.
        Bundle b = getArguments();
        if (b != null && !b.isEmpty()) {
            categoryId = b.getInt("categoryId");
            categoryName = b.getString("categoryName");
        }
        // checkCategoryArguments currently returns without any effect in either branch.
        checkCategoryArguments();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_product_list;
    }

    @Override
    public void initView() {
        productList = (ArtGridListView) viewHelper.findView(R.id.product_list);
        productList.setEnableRefresh(false);
        productList.setEnableLoadMore(true);
    }

    @Override
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);
        if (event.getCode() == 10001014) {
            // 刷新列表
            getPresenter().refresh();
        }
    }

    @Override
    public BrandProductPresenter createPresenter() {
        return new BrandProductPresenter();
    }

    /**
     * Both the refresh and load-more indicators are finished, because either one may be running
     * when a result or error arrives.
     */
    public final void hideLoading() {
        super.hideLoading();
        productList.getSmartRefreshView().finishRefresh();
        productList.getSmartRefreshView().finishLoadMore();
    }

    public final void checkCategoryArguments() {
        Bundle arguments = this.getArguments();
        if (arguments == null || arguments.isEmpty()) {
            return;
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public BrandProductPresenter.BrandProductView getMvpView() {
        return this;
    }
}
