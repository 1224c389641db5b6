/*
 * Displays the products returned by an opening. initData reads the product list and the box
 * details from PrefixedStore under "productList" and "pelnoVelDetailInfo", reads optional album
 * extras from the intent, then calls refreshResultPanels to choose a layout. A single product
 * fills the single-product panel with its image, name and rarity. Two or more products fill a
 * three-column grid of ProductCardItem cards under the box name. Tapping a card opens the
 * second-market album for that product; the home and mine buttons open the home page or the
 * current user's asset page, using nftType taken from the first product.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.ArtProductInfoBean;
import com.brimetor.api.product.beans.PelnoVelInfoBean;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.brimetor.art.product.enums.GoodsRarityEnum;
import com.brimetor.art.product.enums.PersonMainPageTypeEnum;

import app.pelnovel.resell.EmptyPresenter;
import app.product.ui.BaseItemModel;
import app.product.ui.ProductCardItem;
import app.prefs.PrefixedStore;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.web.ImageUrlUtils;
import mvp.BaseMvpActivity;
import calvotia.AppRouter;
import router.ArouterNavigator;
import router.RouterKt;
import app.image2.ImageLoader;
import user.UserManager;
import app.util.ClassifyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开盲盒结果页面
 */
@Route(path = "/module_product/activity/openPelnoVelResultActivity")
public class OpenPelnoVelResultActivity extends BaseMvpActivity<EmptyPresenter, EmptyPresenter.EmptyView> implements EmptyPresenter.EmptyView {
    /**
     * These view fields are filled by OpenPelnoVelResultActivity_ViewBinding and set back to null
     * by its unbind(), so they are only usable while bound.
     */
    @BindView(R.id.topToolBar)
    public TopTitleBarView mTbvTopToolBar;
    @BindView(R.id.productListPanel)
    public RelativeLayout mRlProductListPanel;

    @BindView(R.id.rarityPanel)
    public View mLlRarityPanel;
    
    @BindView(R.id.pelnoVelName)
    public TextView mTvPelnoVelName;
    @BindView(R.id.productList)
    public IRecyclerView mIrvProductList;

    @BindView(R.id.productInfoPanel)
    public View mRlProductInfoPanel;
    @BindView(R.id.productName)
    public TextView mTvName;
    @BindView(R.id.goodsIcon)
    public ImageView mIvGoodsIcon;
    @BindView(R.id.rarityIcon)
    public ImageView mIvRarityIcon;
    @BindView(R.id.rarityValue)
    public TextView mTvRarityValue;
    @BindView(R.id.singleProduct)
    public View mIncludeSingleProduct;

    /**
     * Set only in initData from PrefixedStore. It stays null when the stored value is missing or
     * is not an ArrayList, and refreshResultPanels then leaves both panels as the layout declares
     * them.
     */
    public ArrayList<ArtProductInfoBean> productList;
    /**
     * When non-null, its name and id take precedence over the albumName and albumId extras, both
     * in the grid title and in card taps.
     */
    public PelnoVelInfoBean pelnoVelDetail;

    /**
     * Set in refreshResultPanels from the first product only. It remains 0 when the list is null
     * or empty, or when the first entry is null, and is passed as a string to the asset page URL.
     */
    public int nftType;

    public String albumId;
    public String albumName;


    /**
     * 点击页面上的按钮
     */
    @OnClick({R.id.homeButton, R.id.mineButton})
    public void onViewClick(View view) {
        if (view.getId() == R.id.homeButton) {
            openHomePage();
        } else if (view.getId() == R.id.mineButton) {
            openCurrentUserPage();
        }
    }

    /**
     * 跳转到我的资产
     */
    public final void openCurrentUserPage(){
        String userId = UserManager.getInstance().getUserId();
        // The account URL is built from the current user's id and nftType; the other two arguments
        // are passed as empty strings.
        Navigation.instance.navigateToUrl(this,
                RouterKt.accountMineUrl(userId,"", String.valueOf(nftType),""));

    }

    /**
     * 跳转到首页
     */
    public final void openHomePage(){
        Bundle bundle = new Bundle();
        // The bundle carries page index 1 and child tab index 0 to the home activity route.
        bundle.putInt("currentPageIndex", 1);
        bundle.putInt("childTabPageIndex", 0);
        ArouterNavigator.navigate( this,"/module_app/activity/homeActivity", bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_pelno_vel_result;
    }

    @Override
    public void initData() {
        super.initData();

        Object objProductList = PrefixedStore.getInstance().get("productList");
        // Store values come back as Object, so each one is type-checked before the cast, and a
        // missing or differently typed entry leaves its field null.
        if (objProductList != null && objProductList instanceof ArrayList) {
            productList = (ArrayList<ArtProductInfoBean>) objProductList;
        }

        Object objPelnoVelDetail = PrefixedStore.getInstance().get("pelnoVelDetailInfo");
        if (objPelnoVelDetail != null && objPelnoVelDetail instanceof PelnoVelInfoBean) {
            pelnoVelDetail = (PelnoVelInfoBean) objPelnoVelDetail;
        }

        // Extras are read only when present and non-empty, so albumId and albumName may stay null.
        // They are used only when pelnoVelDetail is null.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && !bundle.isEmpty()){
            albumId = bundle.getString("albumId");
            albumName = bundle.getString("albumName");
        }
        LogUtils.info("###### OpenPelnoVelResult bindlist: " + JsonUtils.toJsonString(productList));
        LogUtils.info("###### OpenPelnoVelResult blindDetail: " + JsonUtils.toJsonString(pelnoVelDetail));

        // This must run after the store reads and the extras, because the panels read productList,
        // pelnoVelDetail and albumName.
        refreshResultPanels();
    }

    @Override
    public void bindListeners() {
        // A tap on the toolbar's left action finishes this activity.
        mTbvTopToolBar.setLeftClick(this::closeActivity);
    }

    @Override
    public void initView() {
        // With three columns, five products lay out as a row of three followed by a row of two.
        mIrvProductList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * 关闭当前页面
     */
    private void closeActivity(View v) {
        finish();
    }


    /**
     * 刷新页面
     */
    public final void refreshResultPanels() {
        // A null or empty list returns before nftType is set, so neither panel's visibility
        // changes.
        if (productList == null || productList.isEmpty()) {
            return;
        }
        //NFT类型
        ArtProductInfoBean productBean = productList.get(0);
        nftType = productBean != null ? productBean.getNftType() : 0;
        // Exactly one product uses the single panel; a size of four, for example, produces a grid
        // of four cards.
        if (productList.size() == 1) {
            showSingleProduct(productBean);
        } else {
            showProductList(productList);
        }
    }

    /**
     * 显示单个商品信息
     *
     * @param productBean 开到的商品信息
     */
    public void showSingleProduct(ArtProductInfoBean productBean) {
        //单件商品全部显示
        mIncludeSingleProduct.setVisibility(View.VISIBLE);
        mRlProductInfoPanel.setVisibility(View.VISIBLE);

        //隐藏多件商品数量的面板
        mRlProductListPanel.setVisibility(View.GONE);
        // Visibility is switched before this check, so a null product still shows the
        // single-product panel, with its views left as the layout declares them.
        if (productBean == null) {
            return;
        }
        // 商品图片
        ImageLoader.getInstance().load(
                this, getProductImageUrl(productBean), mIvGoodsIcon, R.drawable.goods_placeholder,
                R.drawable.goods_placeholder);
        // 商品名称
        String productName = productBean.getgName();
        // getgName is preferred, and getName is used only when it is null or empty.
        if (TextUtils.isEmpty(productName)) {
            productName = productBean.getName();
        }
        mTvName.setText(productName);
        //名称为空时隐藏
        mTvName.setVisibility(ClassifyUtil.isEmpty(productName) ? View.GONE : View.VISIBLE);

        //稀有度
        GoodsRarityEnum rarity = GoodsRarityEnum.getRarity(productBean.getRarity());
        // The rarity icon is shown for every non-null product; the icon and label come from the
        // enum value that getRarity returns for the product's rarity.
        mIvRarityIcon.setVisibility(View.VISIBLE);
        mIvRarityIcon.setImageResource(rarity.resId);
        mTvRarityValue.setText(rarity.label);
    }

    /**
     * 显示多个商品列表
     *
     * @param productList 开到的多个商品
     */
    public final void showProductList(List<ArtProductInfoBean> productList) {
        //隐藏单件商品全部面板
        mIncludeSingleProduct.setVisibility(View.GONE);
        mRlProductInfoPanel.setVisibility(View.GONE);

        mRlProductListPanel.setVisibility(View.VISIBLE);

        //设置盲盒名称
        String boxName = "";
        // The box name comes from pelnoVelDetail's name, or from its album name when that name is
        // empty. Without pelnoVelDetail, the albumName extra is used, and it may be null.
        if (pelnoVelDetail != null) {
            boxName = pelnoVelDetail.getName();
            if (TextUtils.isEmpty(boxName)) {
                boxName = pelnoVelDetail.getAlbumName();
            }
        } else {
            boxName = albumName;
        }
        mTvPelnoVelName.setText(boxName);

        //设置商品的九宫格
        List<BaseItemModel> items = new ArrayList<>();
        for (ArtProductInfoBean item : productList) {
            // Every card shares productClickListener, so each grid tap reaches onItemClick with
            // that card's product.
            items.add(new ProductCardItem(item, productClickListener));
        }
        mIrvProductList.setData(items);
    }

    /**
     * 抽取到的商品点击事件
     */
    public BaseItemModel.OnItemClickListener<ArtProductInfoBean> productClickListener = new BaseItemModel.OnItemClickListener<ArtProductInfoBean>() {
        @Override
        public void onItemClick(int position, ArtProductInfoBean t, PersonMainPageTypeEnum pageType) {
            // Taps that carry a null product are ignored.
            if (t == null) {
                return;
            }
            // The album id comes from pelnoVelDetail when present, otherwise from the albumId
            // extra, which may be null.
            String albumId = pelnoVelDetail != null ? pelnoVelDetail.getId() : OpenPelnoVelResultActivity.this.albumId;
            String gId = t == null ? "" : t.getgId();
            AppRouter.getInstance().openSecondMarketAlbum(OpenPelnoVelResultActivity.this, albumId, gId);
        }
    };

    /**
     * @param descImageInfo
     * @return 获取图片的URL
     */
    public final String getProductImageUrl(ArtProductInfoBean descImageInfo) {
        // Image precedence is cover, then thumb, then details picture; each fallback is used only
        // when the previous value is empty according to ClassifyUtil.isEmpty.
        String productPic = descImageInfo.getCoverPic();
        if (ClassifyUtil.isEmpty(productPic)) {
            productPic = descImageInfo.getThumbPic();
        }

        if (ClassifyUtil.isEmpty(productPic)) {
            productPic = descImageInfo.getDetailsPic();
        }
        // The chosen path passes through ImageUrlUtils.toImageUrl twice before it is returned.
        productPic = ImageUrlUtils.toImageUrl(ImageUrlUtils.toImageUrl(productPic));
        return productPic;
    }

    @Override
    public EmptyPresenter createPresenter() {
        // The presenter carries no page logic; getMvpView hands it this activity as its view.
        return new EmptyPresenter();
    }

    @Override
    public EmptyPresenter.EmptyView getMvpView() {
        return this;
    }
}
