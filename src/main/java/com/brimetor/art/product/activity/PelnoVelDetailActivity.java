package com.brimetor.art.product.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brimetor.api.product.beans.ArtProductCancelBean;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.art.product.databinding.ActivityPelnoVelDetailBinding;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;
import com.brimetor.art.product.viewhandler.PelnoVelItem;
import com.syrovio.commonmodule.router.navigation.Navigation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.pelnovel.resell.PelnoVelPresenter;
import app.prefs.PrefixedStore;
import app.util.ClassifyUtil;
import event.EventMessage;
import mvp.BaseMvpActivity;
import router.ArouterNavigator;
import router.RouterKt;
import user.UserManager;

/**
 * 盲盒详情：媒体、名称与价格、可开出的藏品（按稀有度）、底部购买 / 取消寄售
 */
@Route(path = "/module_product/activity/pelnoVelDetailActivity")
public class PelnoVelDetailActivity extends BaseMvpActivity<PelnoVelPresenter, PelnoVelPresenter.PelnoVelView>
        implements PelnoVelPresenter.PelnoVelView {

    public ActivityPelnoVelDetailBinding binding;
    public PelnoVelDetailBean detailBean;
    public String albumId = "";
    public String gId = "";
    public boolean isSecondMarket = false;

    @Override
    public PelnoVelPresenter createPresenter() {
        return new PelnoVelPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityPelnoVelDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initBaseView() {
        super.initBaseView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            albumId = ClassifyUtil.nullToEmpty(bundle.getString("albumId"));
            gId = ClassifyUtil.nullToEmpty(bundle.getString("gId"));
            isSecondMarket = bundle.getBoolean("isSecondMarket", false);
        }
        if (TextUtils.isEmpty(albumId)) {
            finish();
        }
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.titleText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindListeners() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.bottomView.binding.tagText.setOnClickListener(v -> onActionClick());
        binding.scrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldX, oldY) -> binding.titleText.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public void initData() {
        loadDetail();
    }

    public final void loadDetail() {
        if (!TextUtils.isEmpty(albumId)) {
            getPresenter().loadPelnoVelDetail(albumId, gId);
        }
    }

    @Override
    public void showPelnoVelDetail(PelnoVelDetailBean bean) {
        this.detailBean = bean;
        if (bean == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (GoodsSaleStatusEnum.getStatus(bean.getOnSale()) == GoodsSaleStatusEnum.RESELL) {
            isSecondMarket = true;
        }
        binding.titleText.setText(bean.getName());
        binding.nameText.setText(bean.getName());
        binding.topView.bindPelnoVelDetail(bean);

        String price = isSecondMarket ? bean.getPrice() : ClassifyUtil.formatPrice(String.valueOf(bean.getOnePrice()));
        binding.priceText.setText("¥" + ClassifyUtil.formatPrice(price));
        binding.bottomView.binding.nameText.setText(bean.getName());
        binding.bottomView.binding.priceText.setText("¥" + ClassifyUtil.formatPrice(price));
        binding.bottomView.binding.diamondImage.setVisibility(View.GONE);
        binding.bottomView.binding.stockText.setText(isSecondMarket && !TextUtils.isEmpty(bean.getgId()) ? "#" + bean.getgNum() : "");

        List<PelnoVelItem> items = new ArrayList<>();
        if (bean.getList() != null) {
            for (PelnoVelDetailBean.ListDTO prize : bean.getList()) {
                if (prize != null) {
                    items.add(new PelnoVelItem(prize, null));
                }
            }
        }
        binding.recyclerView.setData(items);
        binding.countText.setText(items.isEmpty() ? "" : String.format("共%1$s款", String.valueOf(items.size())));
        bindAction(bean);
    }

    /**
     * A consigned box of one's own (resell 1) offers cancelling the consignment; a box on sale or
     * consigned by someone else can be bought; otherwise the status label shows, disabled.
     */
    public final void bindAction(PelnoVelDetailBean bean) {
        GoodsSaleStatusEnum status = GoodsSaleStatusEnum.getStatus(bean.getOnSale());
        String text;
        boolean enabled;
        if (isSecondMarket && bean.getResell() == 1) {
            text = "取消寄售";
            enabled = true;
        } else if (status == GoodsSaleStatusEnum.RESELL || (!isSecondMarket && status == GoodsSaleStatusEnum.SALE_HOT)) {
            text = "立即购买";
            enabled = true;
        } else {
            text = status == GoodsSaleStatusEnum.UNKNOWN ? "" : status.label;
            enabled = false;
        }
        binding.bottomView.binding.tagText.setText(text);
        binding.bottomView.binding.tagText.setEnabled(enabled);
    }

    private void onActionClick() {
        PelnoVelDetailBean bean = detailBean;
        if (bean == null || !binding.bottomView.binding.tagText.isEnabled()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            ArouterNavigator.navigate(this, "/module_uc/activity/loginActivity");
            return;
        }
        if (isSecondMarket && bean.getResell() == 1) {
            getPresenter().cancelOrder(bean.getgId());
            return;
        }
        // The confirm page reads the box from the store and its ids from the extras.
        PrefixedStore.getInstance().put("productDetailInfo", bean);
        Bundle bundle = new Bundle();
        bundle.putString("pelnoVelId", albumId);
        bundle.putString("goodsId", isSecondMarket ? bean.getgId() : "");
        bundle.putInt("pelnoVelType", 0);
        bundle.putInt("pelnoVelNum", 1);
        ArouterNavigator.navigate(this, "/module_product/activity/pelnoVelOrderConfirmActivity", bundle);
    }

    @Override
    public void showCancelResult(ArtProductCancelBean bean) {
        loadDetail();
        if (bean == null || TextUtils.isEmpty(bean.getOrderId())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("targetFrom", 1000);
        bundle.putBoolean("isRefreshMineInfo", false);
        Navigation.INSTANCE.navigateWithBundle(this, RouterKt.orderUrl(bean.getOrderId()), bundle);
        EventBus.getDefault().post(new EventMessage<>(10001008));
    }

    @Override
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);
        // An order paid or cancelled elsewhere changes the box's sale state.
        if (event != null && (event.getCode() == 10001008 || event.getCode() == 10001032)) {
            loadDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.topView.pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.topView.destroy();
    }
}
