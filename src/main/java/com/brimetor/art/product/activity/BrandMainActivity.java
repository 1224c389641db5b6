/*
 * Brand page built on the MVP base activity. initBaseView reads brandId from the intent. initView
 * wires a ViewPager2 whose pages are built from the shared tabs list, with TabLayoutMediator
 * naming each tab from the same list. initData asks the presenter for the category tabs and the
 * brand detail. The presenter answers through showTabs, which refills the list and notifies the
 * adapter, and through showBrandDetail, which fills the title and banner.
 */
package com.brimetor.art.product.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brimetor.api.base.bean.CustomTabItemBean;
import com.brimetor.api.product.beans.BrandDetailBean;
import com.brimetor.art.product.databinding.ActivityBrandMainBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.image2.ImageLoader;
import app.order.BrandProductListFragment;
import app.pelnovel.resell.BrandDetailPresenter;
import app.util.ClassifyUtil;
import app.web.ImageUrlUtils;
import mvp.BaseMvpActivity;
import mvp.BaseMvpFragment;

/**
 * 品牌详情：品牌头图与名称，按分类分页的品牌藏品列表
 */
@Route(path = "/module_product/activity/brandMainActivity")
public class BrandMainActivity extends BaseMvpActivity<BrandDetailPresenter, BrandDetailPresenter.BrandDetailView>
        implements BrandDetailPresenter.BrandDetailView {

    public ActivityBrandMainBinding binding;
    /**
     * Starts empty and passes through nullToEmpty, so the fragments and the presenter get a string
     * rather than null.
     */
    public String brandId = "";
    /**
     * Read by both the adapter and the mediator; only showTabs changes it, and it then notifies
     * the adapter.
     */
    public final List<CustomTabItemBean> tabs = new ArrayList<>();

    @Override
    public BrandDetailPresenter createPresenter() {
        return new BrandDetailPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityBrandMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initBaseView() {
        super.initBaseView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras brandId stays empty.
            brandId = ClassifyUtil.nullToEmpty(bundle.getString("brandId"));
        }
    }

    @Override
    public void initView() {
        binding.titleBar.setLeftClick(v -> finish());
        binding.refreshLayout.setEnableLoadMore(false);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is one category: its type goes in as categoryId and its name as
                // categoryName, alongside the brand.
                CustomTabItemBean tab = tabs.get(position);
                Bundle args = new Bundle();
                args.putString("brandId", brandId);
                args.putInt("categoryId", tab.getType());
                args.putString("categoryName", tab.getName());
                return BaseMvpFragment.newInstance(BrandProductListFragment.class, args);
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
        // attach keeps the tab strip in step with the adapter, so the notify in showTabs also
        // rebuilds the tab titles.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabs.get(position).getName())).attach();
    }

    @Override
    public void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull reloads only the brand detail, not the tabs. The spinner is closed at once
            // rather than when the reply arrives.
            getPresenter().loadBrandDetail(brandId);
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void initData() {
        // Both requests go out together; their replies may arrive in either order.
        getPresenter().loadTabItems();
        getPresenter().loadBrandDetail(brandId);
    }

    @Override
    public void showTabs(List<CustomTabItemBean> tabItems) {
        tabs.clear();
        // A null reply leaves no tabs and no pages.
        if (tabItems != null) {
            tabs.addAll(tabItems);
        }
        // The strip is shown only with two or more categories; one page needs no tabs.
        binding.tabLayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        if (binding.viewPager.getAdapter() != null) {
            // Without this notify the pager would keep its old page count.
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showBrandDetail(BrandDetailBean brandDetail) {
        // The reply is ignored once the activity is closing, so its views are not updated after
        // that.
        if (brandDetail == null || isFinishing() || isDestroyed()) {
            return;
        }
        binding.titleBar.setTitle(ClassifyUtil.nullToEmpty(brandDetail.getBrandName()));
        String pic = brandDetail.getBrandPic();
        // The banner is hidden when there is no picture and is loaded otherwise.
        binding.bannerImage.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.INSTANCE.loadSimple(binding.bannerImage, ImageUrlUtils.toImageUrl(pic));
        }
    }
}
