/*
 * Shows the detail page of one collectible album. Depending on the pageType extra, it shows either
 * a listing (showProductDetail) or an owned item (showOwnedProductDetail), with the price in CNY
 * or in diamond points. initBaseView reads the extras and calls loadData, which asks
 * ProductDetailPresenter for the bean; the presenter calls back into the show methods and
 * showInfoItems. The ViewModels return focus toggles and the merchant list through LiveData. A
 * points exchange runs in this order: onPointExchange, then the password dialog, then
 * verifyOperationPassword, showVerifyResult, submitOrder and showOrderResult. The pending fields
 * and payCallback carry the state between those steps.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import app.common.FontLoader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import mvp.BaseMvpActivity;
import app.pelnovel.resell.ProductDetailPresenter;
import app.util3.ClickBinder;
import app.config.AppConfigManager;
import event.EventMessage;
import com.brimetor.art.base.widgets.flodview.FlowAdapter;
import app.image2.DiamondSpanLoader;
import app.image2.ImageLoader;
import result.ApiResult;
import router.ArouterNavigator;
import app.router.LoginGuard;
import user.UserManager;
import app.util2.ClipboardUtils;
import app.util3.ScreenUtils;
import app.util2.Md5Utils;
import app.util3.StatusBarUtils;
import app.util2.JsonUtils;
import app.util2.LogUtils;
import app.util2.TimeUtils;
import app.util3.ContextKt;
import app.util3.ImmersionKt;
import app.util3.ScreenUtils;
import app.util3.TextViewUtil;
import app.util3.ValueChecksKt;
import app.account.LoginChecker;
import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import diamond.DiamondTypeEnum;
import app.web.ImageUrlUtils;
import app.web.WebUrls;
import pay.PayDialogs;
import router.RouterKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.ArtProductCancelBean;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.GoodsDetailUrlBean;
import com.brimetor.art.base.beans.FocusChangeData;
import com.brimetor.art.base.common.FreeTradeAreaUtilKt;
import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.base.manager.WebViewManager;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.base.widgets.flodview.FoldFlowListView;
import com.brimetor.art.base.widgets.recycle.StableLinearLayoutManager;
import com.brimetor.art.product.album.data.ShopInfoData;
import com.brimetor.art.product.album.data.StoreAddressData;
import com.brimetor.art.product.album.viewmodel.ArtStoreViewModel;
import com.brimetor.art.product.databinding.ActivityAlbumDetailBinding;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;
import com.brimetor.art.product.goods.viewmodel.GoodsListViewModel;
import com.brimetor.art.product.viewhandler.ActionRowItem;
import com.brimetor.art.product.widgets.product.ArtDetailBottomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

/**
 * @desc NTF藏品详情页
 * */
@Route(path = "/module_product/activity/albumDetailActivity")
public class AlbumDetailActivity extends BaseMvpActivity<ProductDetailPresenter, ProductDetailPresenter.ProductDetailView> implements ProductDetailPresenter.ProductDetailView {

    /**
     * Null until createContentView runs; every view lookup in this class goes through it.
     */
    public AlbumDetailViews binding;

    /**
     * Last bean passed to a show method, including null. refreshPoints, submitOrder,
     * toggleAlbumFocus and the copy actions read it and fall back to empty or zero values when it
     * is null.
     */
    public ArtProductDetailBean detailBean;

    /**
     * initBaseView appends an MD5 of user id, albumId, gId and an hour stamp to this prefix. The
     * key therefore changes when any of those change or the hour rolls over. For example, opens at
     * 14:05 and 14:55 share a key, and an open at 15:00 gets a new one.
     */
    public String picKeyPrefix = "BRIMETOR_ALBUM_PIC_";
    public String albumId = "";
    public String gId = "";
    public String placeholder = "";
    public String ownerId = "";
    public int goodsType = GoodsTypeEnum.NORMAL.type;

    /**
     * Set by onPointExchange just before the password dialog opens and read later by submitOrder.
     * pendingPrice holds the productId argument, not a price.
     */
    public String pendingPrice = "";
    public double pendingUnitPrice = 0;
    public int pendingCount = 1;

    /**
     * Starts from the isSecondMarket extra. The show methods only ever switch it to true, when the
     * bean's onSale equals RESELL.
     */
    public boolean isResell = false;
    /**
     * Picks the presenter call in loadData and the rendering branch. 2 and 3 count as points pages
     * in isSpecialPage, and 1 and 3 also pass gId.
     */
    public int pageType = 0;

    @Override
    public int getPageType() { return pageType; }
    /**
     * 0 shows ic_unfocused and any other value shows ic_focused. It flips only in
     * handleFocusResult after a successful response, so each request sends the opposite of what is
     * currently shown.
     */
    public int focusState = 0;

    public int reserved = 0;

    public GoodsListViewModel goodsListViewModel;
    public ArtStoreViewModel artStoreViewModel;
    /**
     * Set when the security center is opened so that onResume reloads user info once on return. It
     * is then cleared so later resumes skip the reload.
     */
    public boolean needResumeRefresh = false;

    /**
     * Bridges the password dialog and the presenter. The dialog reports input here, and the
     * presenter's verify or error callbacks reach the dialog through the stored dialogInfo.
     */
    public PayDialogs.PayDialogCallback payCallback = new PayDialogs.PayDialogCallback() {
        // Whatever the dialog hands to setDialogInfo. showVerifyResult and showErrorMessage
        // null-check it before use.
        public PayDialogs.PayDialogInfo dialogInfo;

        @Override
        public void onPasswordInput(String password) {
            // The result comes back asynchronously through showVerifyResult or showErrorMessage.
            getPresenter().verifyOperationPassword(password);
        }

        @Override
        public void onSetPassword() {
            needResumeRefresh = true;
            WebViewManager.getInstance().openSecurityCenter(AlbumDetailActivity.this);
        }

        @Override
        public void setDialogInfo(PayDialogs.PayDialogInfo info) {
            this.dialogInfo = info;
        }

        @Override
        public PayDialogs.PayDialogInfo getDialogInfo() {
            return dialogInfo;
        }
    };

    @Override
    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    public ProductDetailPresenter.ProductDetailView getMvpView() {
        return this;
    }

    @Override
    public View createContentView() {
        binding = new AlbumDetailViews(ActivityAlbumDetailBinding.inflate(getLayoutInflater()));
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the view tree comes from the binding built in
        // createContentView.
        return 0;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initView() {
        initImmersion();

        // 状态栏文字使用深色
        ImmersionKt.setStatusBarDarkFont(this, true);

        // 状态栏占位高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Sizes the placeholder view to the status bar height, because the page is immersive and
        // content would otherwise sit under the status bar.
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;

        // Gradient width is derived from each title's current text length, so this must run after
        // the titles already hold their layout text.
        applyGradientText(binding.tvBrandTitle);
        applyGradientText(binding.tvAuthorTitle);
        applyGradientText(binding.tvFunctionTitle);
        applyGradientText(binding.tvStoryTitle);
        applyGradientText(binding.tvIntroTitle);

        binding.rvInfo.setLayoutManager(new StableLinearLayoutManager(this, 1, false));
        // This View-level listener only recolours the title bar, through onScrollChanged.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener)
            (v, scrollX, scrollY, oldX, oldY) -> onScrollChanged(v, scrollX, scrollY, oldX, oldY));
        // Pay start and end only toggle the loading indicator. Cancel goes straight to the
        // presenter, whose result arrives in showCancelResult.
        binding.bottomView.setOnBottomCallback(new ArtDetailBottomView.BottomCallback() {
            @Override
            public void onPayStart() {
                showLoading();
            }

            @Override
            public void onPayEnd() {
                hideLoading();
            }

            @Override
            public void onCancelSale(String productId) {
                getPresenter().cancelProduct(productId);
            }

            @Override
            public void onPointExchange(String productId, double unitPrice, int count) {
                // A count below 1 is ignored. A logged-out user is sent to login, and a user
                // without an operation password gets the setup dialog instead.
                if (count < 1) return;
                if (!UserManager.getInstance().isLogin()) {
                    ArouterNavigator.navigate(AlbumDetailActivity.this, "/module_uc/activity/loginActivity");
                    return;
                }
                if (!checkOperationPassword()) {
                    return;
                }
                // Stored before the dialog opens because submitOrder reads these values only after
                // the password is verified.
                pendingPrice = productId;
                pendingUnitPrice = unitPrice;
                pendingCount = count;
                // The total is built as a double string; for example, 2.5 × 3 gives "7.5" and 10.0
                // × 2 gives "20.0", which formatPrice then formats for display.
                showPriceSpan(binding.bottomView.getContext(), String.valueOf(unitPrice * count));
            }
        });
        binding.scrollView.setOnScrollChangeListener(
            (NestedScrollView.OnScrollChangeListener)
            (v, scrollX, scrollY, oldX, oldY) -> onNestedScroll(v, scrollX, scrollY, oldX, oldY)
        );
    }

    @Override
    public void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.llMarket.setOnClickListener(this::onInfoClick);
        binding.ivCopyWallet.setOnClickListener(this::copyAuthorWallet);
    }

    /**
     * Builds the large orange price text, then loads the diamond icon for the bean's diamond type.
     * The password dialog opens only from the loader callback, in buildPriceSpan.
     */
    public final void showPriceSpan(Context context, String price) {
        try {
            String priceText = ClassifyUtil.formatPrice(price);
            final SpannableStringBuilder priceSpan = new SpannableStringBuilder(priceText);
            priceSpan.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(27)), 0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#EB602E")), 0, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final SpannableStringBuilder popupSpan = new SpannableStringBuilder("  ");
            // Without a bean the diamond type falls back to 0 before the enum lookup.
            int diamondType = detailBean != null ? detailBean.getDiamondType() : 0;
            DiamondTypeEnum typeEnum = DiamondTypeEnum.Companion.fromType(diamondType);
            String diamondUrl = typeEnum.getLabel();
            DiamondSpanLoader.INSTANCE.load(context, diamondUrl, ScreenUtils.dp(32), drawableSpan -> {
                return buildPriceSpan(priceSpan, popupSpan, drawableSpan);
            });
        } catch (Exception e) {
            // Any exception is only printed, so no password dialog appears in that case.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if the user already has an operation password. Otherwise it shows a
     * two-button dialog whose confirm button opens the security center, and returns false.
     */
    public final boolean checkOperationPassword() {
        if (!UserManager.getInstance().hasOperatePassword()) {
            PayDialogs.showTwoButtonDialog(this,
                "为了您的账户安全，请您设置操作密码后再进行钻石兑换",
                "点击\"去设置\"进入\"操作密码\"页面设置操作密码",
                null,
                v -> onLoginSettingClick(v)
            );
            return false;
        }
        return true;
    }

    /**
     * Appends the loaded diamond span after the price, or two spaces when loading gave null, then
     * opens the password dialog with payCallback.
     */
    private Unit buildPriceSpan(SpannableStringBuilder priceSpan, SpannableStringBuilder popupSpan, SpannableStringBuilder drawableSpan) {
        if (drawableSpan != null) {
            priceSpan.append(drawableSpan);
        } else {
            priceSpan.append(popupSpan);
        }
        try {
            PayDialogs.showPasswordInputDialog(this, priceSpan, payCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Kotlin loader callback expects a Unit, which Java satisfies with null.
        return null;
    }

    private void onLoginSettingClick(View view) {
        // 打开设置密码页面，onResume 时刷新
        needResumeRefresh = true;
        WebViewManager.getInstance().openSecurityCenter(this);
    }

    @Override
    public void initBaseView() {
        // The base setup runs first, then the ViewModels are created before loadData, which calls
        // artStoreViewModel.
        super.initBaseView();

        // 初始化 ViewModel
        initViewModels();

        // 获取参数
        Bundle bundle = getIntent().getExtras();
        // With no extras, albumId stays "" and the page finishes below. A missing albumId key
        // gives null, which TextUtils.isEmpty also treats as empty.
        if (bundle != null && !bundle.isEmpty()) {
            albumId = bundle.getString("albumId");
            gId = bundle.getString("gId");
            isResell = bundle.getBoolean("isSecondMarket");
            pageType = bundle.getInt("pageType", 0);
        }

        String userId = UserManager.getInstance().getUserId();
        String curDate = TimeUtils.formatDate(System.currentTimeMillis(), "yyyyMMddHH");
        // The hour-level stamp (yyyyMMddHH) makes the hash differ per user, album, item and hour.
        picKeyPrefix = picKeyPrefix + Md5Utils.md5OfString("BRIMETOR_LARGE_PIC_" + userId + "_" + albumId + "_" + gId + "_" + curDate);

        // Without an album id nothing can load, so the activity closes before touching the bottom
        // view or the presenter.
        if (TextUtils.isEmpty(albumId)) {
            finish();
            return;
        }

        binding.bottomView.setSecondMarket(isResell);

        // 加载数据
        loadData();
    }

    /**
     * pageType 1 loads with a sale check, 2 loads by id, 3 loads the detail with gId, and anything
     * else loads by token. The merchant list is requested in every case.
     */
    public final void loadData() {
        if (pageType == 1) {
            // A gId of "" or "0" is sent as "", so "0" never reaches the sale-check call.
            String validGId = (TextUtils.isEmpty(gId) || "0".equals(gId)) ? "" : gId;
            getPresenter().loadProductWithSaleCheck(albumId, validGId);
        } else if (pageType == 2) {
            getPresenter().loadProductById(albumId);
        } else if (pageType == 3) {
            getPresenter().loadProductDetail(albumId, gId);
        } else {
            getPresenter().loadProductDetailByToken(albumId);
        }
        // 加载商家列表
        artStoreViewModel.requestAlbumMerchantList(albumId);
    }

    /**
     * 初始化 ViewModel 并监听数据变化
     */
    public final void initViewModels() {
        // GoodsListViewModel - 处理关注
        goodsListViewModel = new ViewModelProvider(this).get(GoodsListViewModel.class);
        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is active.
        goodsListViewModel.getAlbumFocusLiveData().observe(this, this::handleFocusResult);

        // ArtStoreViewModel - 处理商家列表
        artStoreViewModel = new ViewModelProvider(this).get(ArtStoreViewModel.class);
        artStoreViewModel.getMerchantList().observe(this, this::handleShopResult);
    }

    @Override
    public void showProductDetail(ArtProductDetailBean bean) {
        // Compared against the previous bean before it is replaced. The first call is therefore
        // always a change, and refreshPoints re-rendering the same bean is not.
        boolean isDataChanged = detailBean == null || !detailBean.equals(bean);
        this.detailBean = bean;
        // A null bean still clears detailBean before returning.
        if (bean == null) return;
        // Skips view work once the activity is going away, since the response can arrive late.
        if (isFinishing() || isDestroyed()) return;
        ownerId = String.valueOf(bean.getOwnerId());
        goodsType = bean.getNftType();
        // 标题
        binding.tvTitle.setText(bean.getAlbumName());
        // Kept invisible until the page scrolls 50dp, where onNestedScroll shows it.
        binding.tvTitle.setVisibility(View.INVISIBLE);
        // 如果是二级市场，设置标记为true
        if (bean.getOnSale() == GoodsSaleStatusEnum.RESELL.status) {
            isResell = true;
        }
        // 获取发行数量、已售数量、是否实物
        int issue = bean.getIssueNum();
        int sold = bean.getSoldNum();
        int isEntity = bean.getIsEntity();

        binding.bottomView.bindAlbumInfo(bean, pageType);
        // 仅在数据变化时绑定
        if (isEntity == 1 && !isResell && isDataChanged && isSpecialPage()) {
            binding.bottomView.bindPayHandler(this);
        }
        // 处理关注按钮
        boolean shouldShowFocus = !FreeTradeAreaUtilKt.isFreeTradeEnabled() && goodsType != GoodsTypeEnum.NFR_ART.type;
        // The focus button is hidden when free trade is enabled or the type is NFR_ART. INVISIBLE
        // keeps its layout space.
        binding.ivFocus.setVisibility(shouldShowFocus ? View.VISIBLE : View.INVISIBLE);
        focusState = bean.getIsFocus();
        updateFocusIcon(bean.getIsFocus());
        // Clicks require login. The request sends the opposite of focusState, and the icon changes
        // only in handleFocusResult.
        LoginGuard.bindLoginClick(binding.ivFocus, this::toggleAlbumFocus);

        // Exchange page: points price with a diamond icon and no currency unit, plus a diamond
        // help link.
        if (pageType == 2) {
            // 兑换专区：积分价格和钻石类型
            String price = bean.getPointPrice();
            binding.tvPrice.setText(ClassifyUtil.formatPrice(price));
            binding.tvPriceUnit.setVisibility(View.GONE);
            binding.diamondView.setDiamondType(bean.getDiamondType());
            binding.diamondView.setVisibility(View.VISIBLE);

            int remainderNum = bean.getRemainderNum();
            // The remainder badge shows only for 1 to 10 left; for example, 10 shows "仅剩10份",
            // while 0 and 11 hide it.
            binding.tvRemainder.setVisibility(remainderNum > 0 && remainderNum <= 10 ? View.VISIBLE : View.GONE);
            binding.tvRemainder.setText(String.format("仅剩%1$s份", String.valueOf(remainderNum)));
            binding.tvPointAction.setVisibility(View.VISIBLE);
            binding.tvPointAction.setText(getResources().getString(R.string.diamond_help));
            binding.tvPointAction.setTextColor(getResources().getColor(R.color.point_action_text));
            binding.tvPointAction.setBackgroundResource(R.drawable.bg_point_action);
            binding.tvPointAction.setOnClickListener(this::openDiamondHelp);
        } else {
            // 二级市场和一级市场：RMB价格
            String price = bean.getPriceCny();
            // A price that parses to 0 is shown as "--".
            if (ClassifyUtil.parsePrice(price) == 0) price = "--";
            binding.tvPrice.setText(price);
            binding.tvPriceUnit.setVisibility(View.VISIBLE);
            binding.diamondView.setDiamondType(0);
            binding.diamondView.setVisibility(View.GONE);
            binding.tvSoldNum.setText("");
        }
        // 标签
        List<String> classifyNames = bean.getClassifyNames();
        // With tags the name block gets a 10dp top margin; without tags it gets 15dp.
        if (ValueChecksKt.hasContent(classifyNames)) {
            binding.flTags.setVisibility(View.VISIBLE);
            bindClassifyTags(binding.flTags, classifyNames);
            ContextKt.setMargins(binding.clNameContainer, 0, ScreenUtils.dp(10), 0, 0);
        } else {
            binding.flTags.setVisibility(View.GONE);
            ContextKt.setMargins(binding.clNameContainer, 0, ScreenUtils.dp(15), 0, 0);
        }
        // NTF藏品名称
        String albumName = bean.getAlbumName();
        if (ValueChecksKt.hasContent(albumName)) {
            binding.ivCopyName.setVisibility(View.VISIBLE);
            // The click lambda captures this album name, so a later re-render rebinds it with the
            // new name.
            ClickBinder.bindClick(binding.ivCopyName, (view) -> copyAlbumName(albumName, view));
        } else {
            binding.ivCopyName.setVisibility(View.GONE);
        }
        binding.tvAlbumName.setText(albumName);
        binding.tvIssueNum.setText(String.format("%1$s份", String.valueOf(issue)));
        binding.tvSoldNum.setText(String.format("%1$s份", String.valueOf(sold)));
        // The market entry stays hidden on this page; only showOwnedProductDetail shows it for
        // resale items.
        binding.llMarket.setVisibility(View.GONE);
        // 品牌信息
        String brandPic = ImageUrlUtils.toImageUrl(bean.getBrandPic());
        ImageLoader.getInstance().loadWithPlaceholders(this, brandPic,
                R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar,
                binding.ivBrandAvatar
        );
        binding.tvBrandName.setText(bean.getBrandName());
        binding.llBrand.setOnClickListener((view) -> onBrandClick(bean, view));
        // 作者信息
        String authorPic = ImageUrlUtils.toImageUrl(bean.getAuthorHeadImage());
        ImageLoader.getInstance().loadWithPlaceholders(this, authorPic,
                R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar,
                binding.ivAuthorAvatar
        );
        binding.tvAuthorName.setText(ClassifyUtil.nullToEmpty(bean.getAuthorName()));
        binding.llAuthor.setOnClickListener((view) -> onAuthorClick(bean, view));

        // The presenter builds the info rows and hands them back through showInfoItems.
        getPresenter().showBasicInfo(bean);

        binding.detailView.bindProductDetail(bean);

        ArtProductDetailBean.AlbumFunctionPicDTO picBean = bean.getAlbumFunctionPic();
        // With no function picture object, its views keep whatever visibility they had. Zero width
        // or height hides both views.
        if (picBean != null) {
            String picUrl = ImageUrlUtils.toImageUrl(picBean.getUrl());
            float picWidth = picBean.getWidth();
            float picHeight = picBean.getHeight();
            if (picWidth > 0 && picHeight > 0) {
                binding.ivFunctionPic.setVisibility(View.VISIBLE);

                binding.tvFunctionTitle.setVisibility(View.VISIBLE);

                // The image is fitted to the screen width minus 30dp at the source ratio; for
                // example, 750 × 1500 gives a ratio of 0.5, so the height is twice the fitted
                // width.
                float maxWidth = (float) ScreenUtils.getScreenWidth() - ScreenUtils.dp(30);
                float ratio = picWidth / picHeight;
                ContextKt.setSizeRatio(binding.ivFunctionPic, maxWidth, ratio);
                ImageLoader.INSTANCE.loadRounded(binding.ivFunctionPic, picUrl, ScreenUtils.dp(18));
            } else {
                binding.ivFunctionPic.setVisibility(View.GONE);
                binding.tvFunctionTitle.setVisibility(View.GONE);
            }
        }

        // The story image arrives as a JSON string with url, width and height. A parse that gives
        // null leaves the story views untouched here.
        String storyPicUrl = bean.getgDetailUrls();
        if (!TextUtils.isEmpty(storyPicUrl)) {
            GoodsDetailUrlBean storyBean = JsonUtils.parseObject(storyPicUrl, GoodsDetailUrlBean.class);
            if (storyBean != null) {
                String storyPicUrl2 = ImageUrlUtils.toImageUrl(storyBean.getUrl());
                LogUtils.info("###### 高清图 storyPicUrl2：" + storyPicUrl2);
                
                // Both dimensions must be positive before dividing, so a zero height never
                // produces an infinite ratio.
                if (storyBean.getWidth() > 0 && storyBean.getHeight() > 0) {
                    binding.tvStoryTitle.setVisibility(View.VISIBLE);
                    binding.ivStoryPic.setVisibility(View.VISIBLE);
                    float picRatio = (float) storyBean.getWidth() / (float) storyBean.getHeight();
                    float maxWidth2 = (float) ScreenUtils.getScreenWidth() - ScreenUtils.dp(30);
                    ContextKt.setSizeRatio(binding.ivStoryPic, maxWidth2, picRatio);
                    ImageLoader.getInstance().loadTopRounded(this, storyPicUrl2, binding.ivStoryPic, 10);
                } else {
                    binding.tvStoryTitle.setVisibility(View.GONE);
                    binding.ivStoryPic.setVisibility(View.GONE);
                }
            }
        }
        // Uses the configured first-buy tip, or the string resource when the config is empty.
        String tip = getDefaultTip();
        binding.tvTip.setText(tip);
    }

    @Override
    public void showOwnedProductDetail(ArtProductDetailBean bean) {
        // Unlike showProductDetail, this does no change check and binds sale status instead of
        // album info on the bottom view.
        this.detailBean = bean;
        if (bean == null) return;
        if (isFinishing() || isDestroyed()) return;
        ownerId = String.valueOf(bean.getOwnerId());
        goodsType = bean.getNftType();
        // 标题
        binding.tvTitle.setText(bean.getgName());
        binding.tvTitle.setVisibility(View.INVISIBLE);

        // Only game type 2 sets the top-right icon; other types leave it as it was.
        bindGameEntry(bean);

        String currentUserId = UserManager.getInstance().getUserId();
        boolean isMyProduct = !TextUtils.isEmpty(currentUserId) && currentUserId.equals(ownerId);
        // The pay channel decides between points and CNY display when pageType is not 3.
        boolean isPointsTrade = OrderPayTypeEnum.isPointsPay(bean.getPayChannel());
        // 如果是二级市场，设置标记为true
        if (bean.getOnSale() == GoodsSaleStatusEnum.RESELL.status) {
            isResell = true;
        }
        // 根据 pageType 或 payChannel 显示不同样式
        if (pageType == 3) {
            // pageType=3：积分样式
            String price = bean.getPointPrice();
            binding.tvPrice.setText(ClassifyUtil.formatPrice(price));
            binding.tvPriceUnit.setVisibility(View.GONE);
            binding.diamondView.setDiamondType(bean.getDiamondType());
            binding.diamondView.setVisibility(View.VISIBLE);

            int remainderNum = bean.getRemainderNum();
            binding.tvRemainder.setVisibility(remainderNum > 0 && remainderNum <= 10 ? View.VISIBLE : View.GONE);
            binding.tvRemainder.setText(String.format("仅剩%1$s份", String.valueOf(remainderNum)));
            binding.tvPointAction.setVisibility(View.VISIBLE);
            binding.tvPointAction.setText(getResources().getString(R.string.diamond_help));
            binding.tvPointAction.setTextColor(getResources().getColor(R.color.point_action_text));
            binding.tvPointAction.setBackgroundResource(R.drawable.bg_point_action);
            binding.tvPointAction.setOnClickListener(this::openDiamondHelp);
        } else if (isPointsTrade) {
            // 积分交易：显示钻石类型+积分价格
            String price = bean.getPointPrice();
            // A points trade shows the points price and diamond but no remainder badge or help
            // link.
            binding.tvPrice.setText(ClassifyUtil.formatPrice(price));
            binding.tvPriceUnit.setVisibility(View.GONE);
            binding.diamondView.setDiamondType(bean.getDiamondType());
            binding.diamondView.setVisibility(View.VISIBLE);
        } else {
            // RMB交易：显示人民币符号+价格
            String price = bean.getPriceCny();
            if (ClassifyUtil.parsePrice(price) == 0) price = "--";
            binding.tvPrice.setText(price);
            binding.tvPriceUnit.setVisibility(View.VISIBLE);
            binding.diamondView.setDiamondType(0);
            binding.diamondView.setVisibility(View.GONE);
        }
        // 标签处理
        List<String> classifyNames = bean.getClassifyNames();
        if (ValueChecksKt.hasContent(classifyNames)) {
            binding.flTags.setVisibility(View.VISIBLE);
            bindClassifyTags(binding.flTags, classifyNames);
            ContextKt.setMargins(binding.clNameContainer, 0, ScreenUtils.dp(10), 0, 0);
        } else {
            binding.flTags.setVisibility(View.GONE);
            ContextKt.setMargins(binding.clNameContainer, 0, ScreenUtils.dp(15), 0, 0);
        }

        // The bottom bar is driven by sale status here, not by album info.
        binding.bottomView.bindAlbumSaleStatus(bean, pageType);
        boolean shouldShowFocus = !FreeTradeAreaUtilKt.isFreeTradeEnabled() && goodsType != GoodsTypeEnum.NFR_ART.type;
        binding.ivFocus.setVisibility(shouldShowFocus ? View.VISIBLE : View.INVISIBLE);
        focusState = bean.getIsFocus();
        updateFocusIcon(focusState);
        // The click captures this bean, so the request uses its albumId even if detailBean changes
        // later.
        LoginGuard.bindLoginClick(binding.ivFocus, () -> toggleFocusRequest(bean));

        String albumName = bean.getgName();
        if (ValueChecksKt.hasContent(albumName)) {
            binding.ivCopyName.setVisibility(View.VISIBLE);
            ClickBinder.bindClick(binding.ivCopyName, (view) -> copyText(albumName, view));
        } else {
            binding.ivCopyName.setVisibility(View.GONE);
        }
        binding.tvAlbumName.setText(albumName);

        // sellLimit wins when positive, then issueNum, otherwise 0; for example, 500/1000 gives
        // 500, 0/1000 gives 1000, and 0/0 gives 0.
        int issue = bean.getSellLimit() > 0 ? bean.getSellLimit() : bean.getIssueNum() > 0 ? bean.getIssueNum() : 0;
        int sold = bean.getSoldNum();
        binding.tvIssueNum.setText(String.format("%1$s份", String.valueOf(issue)));
        binding.tvSoldNum.setText(String.format("%1$s份", String.valueOf(sold)));

        // The market entry is only shown here, never hidden, so it stays visible after becoming
        // visible once.
        if (isResell) {
            binding.llMarket.setVisibility(View.VISIBLE);
        }

        binding.llSerial.setVisibility(View.VISIBLE);
        if (pageType == 3) {
            // pageType 3 shows the identifier; other pages show the item number, both prefixed
            // with "#".
            binding.tvSerialNumber.setText(String.format("#%1$s", bean.getgIdentifier()));
        } else {
            binding.tvSerialNumber.setText(String.format("#%1$s", bean.getgNum()));
        }

        // Opens resale records for this albumId and the bean's item number, after the login check
        // in openResellRecord.
        binding.llResellRecord.setOnClickListener((view) -> openResellRecord(bean, view));

        String brandPic = ImageUrlUtils.toImageUrl(bean.getBrandPic());
        ImageLoader.getInstance().loadSimple(this, brandPic, binding.ivBrandAvatar);

        ImageLoader.getInstance().loadWithPlaceholders(this, brandPic,
                R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar,
                binding.ivBrandAvatar
        );
        binding.tvBrandName.setText(bean.getBrandName());
        binding.llBrand.setOnClickListener((view) -> onBrandClick(bean, view));
        String authorPic = ImageUrlUtils.toImageUrl(bean.getAuthorHeadImage());
        ImageLoader.getInstance().loadWithPlaceholders(this, authorPic,
                R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar,
                binding.ivAuthorAvatar
        );
        binding.tvAuthorName.setText(ClassifyUtil.nullToEmpty(bean.getAuthorName()));
        binding.llAuthor.setOnClickListener((view) -> onAuthorClick(bean, view));

        // Same row-building path as showBasicInfo, with owner details; the rows come back through
        // showInfoItems.
        getPresenter().showDetailInfo(bean);

        binding.detailView.bindProductDetailWithOwner(bean);

        ArtProductDetailBean.AlbumFunctionPicDTO picBean = bean.getAlbumFunctionPic();
        if (picBean != null) {
            String picUrl = ImageUrlUtils.toImageUrl(picBean.getUrl());
            float picWidth = picBean.getWidth();
            float picHeight = picBean.getHeight();
            if (picWidth > 0 && picHeight > 0) {
                binding.ivFunctionPic.setVisibility(View.VISIBLE);

                binding.tvFunctionTitle.setVisibility(View.VISIBLE);

                float maxWidth = (float) ScreenUtils.getScreenWidth() - ScreenUtils.dp(30);
                float ratio = picWidth / picHeight;
                ContextKt.setSizeRatio(binding.ivFunctionPic, maxWidth, ratio);
                ImageLoader.INSTANCE.loadRounded(binding.ivFunctionPic, picUrl, ScreenUtils.dp(18));
            } else {
                binding.ivFunctionPic.setVisibility(View.GONE);
                binding.tvFunctionTitle.setVisibility(View.GONE);
            }
        }

        String storyPicUrl = bean.getgDetailUrls();
        if (!TextUtils.isEmpty(storyPicUrl)) {
            GoodsDetailUrlBean storyBean = JsonUtils.parseObject(storyPicUrl, GoodsDetailUrlBean.class);
            String storyPicUrl1 = ImageUrlUtils.toImageUrl(storyBean == null ? "" : storyBean.getUrl());
            LogUtils.info("###### 高清图 storyPicUrl1：" + storyPicUrl1);
            // A null parse, or a zero width or height, hides the story views. Unlike
            // showProductDetail, null still updates visibility here.
            if (storyBean == null || storyBean.getWidth() == 0 || storyBean.getHeight() == 0) {
                binding.tvStoryTitle.setVisibility(View.GONE);
                binding.ivStoryPic.setVisibility(View.GONE);
            } else {
                binding.tvStoryTitle.setVisibility(View.VISIBLE);
                binding.ivStoryPic.setVisibility(View.VISIBLE);
                float picRatio = (float) storyBean.getWidth() / (float) storyBean.getHeight();
                float maxWidth2 = (float) ScreenUtils.getScreenWidth() - ScreenUtils.dp(30);
                ContextKt.setSizeRatio(binding.ivStoryPic, maxWidth2, picRatio);
                ImageLoader.getInstance().loadTopRounded(this, storyPicUrl1, binding.ivStoryPic, 10);
            }
        }

        // Resale items get the second-buy tip and everything else gets the first-buy tip, each
        // falling back to its string resource.
        String tip = isResell ? getSecondTip() : getDefaultTip();
        binding.tvTip.setText(tip);
    }

    private void openDiamondHelp(View view) {
        // Opens the service URL in the common web page without a login check.
        String url = WebUrls.getServiceUrl();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ArouterNavigator.navigate(this, "/module_x5_web/activity/commonWebActivity", bundle);
    }

    public void setTopRightIcon(int iconResId, View.OnClickListener listener) {
        // An iconResId of 0 hides the button; the resource and listener are still assigned.
        binding.ivTopRight.setVisibility(iconResId != 0 ? View.VISIBLE : View.GONE);
        binding.ivTopRight.setImageResource(iconResId);
        binding.ivTopRight.setOnClickListener(listener);
    }

    public final void bindGameEntry(ArtProductDetailBean bean) {
        // Returns quietly when the bean or its game attribute is missing.
        if (bean == null || bean.getGameAttribute() == null) return;
        ArtProductDetailBean.GameAttribute data = bean.getGameAttribute();
        int gameType = data.getGameType();
        String detailUrl = data.getDetailUrl();
        if (gameType == 2) {
            setTopRightIcon(R.drawable.ic_game_entry, (view) -> openCommonWeb(detailUrl, view));
        }
    }

    private void openCommonWeb(String url, View view) {
        // Logged-out users and empty URLs do nothing; otherwise the URL goes through buildWebUrl
        // before opening.
        if (!LoginChecker.isLoggedIn()) return;
        
        if (TextUtils.isEmpty(url)) return;
        url = WebUrls.buildWebUrl(url);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ArouterNavigator.navigate(this, "/module_x5_web/activity/commonWebActivity", bundle);
    }

    /**
     * 设置渐变文字效果
     */
    public final void applyGradientText(TextView textView) {
        textView.setTypeface(FontLoader.getTitleFont());
        // Horizontal gradient from #666666 to #1A1A1A across about textSize × character count
        // pixels. For example, 4 characters at 48px span 192px, and CLAMP holds the end colour
        // past that.
        LinearGradient gradient = new LinearGradient(
                0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.parseColor("#666666"),
                Color.parseColor("#1A1A1A"),
                android.graphics.Shader.TileMode.CLAMP
        );
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }

    public final void updateFocusIcon(int state) {
        if (state == 0) {
            binding.ivFocus.setImageResource(R.drawable.ic_unfocused);
        } else {
            binding.ivFocus.setImageResource(R.drawable.ic_focused);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onInfoClick(View v) {
        if (!LoginChecker.isLoggedIn()) return;
        
        // Album type 1 opens the album pfp URL with "2"; every other type, or a missing bean,
        // opens the resale market for the id (empty when no bean).
        String albumId = detailBean == null ? "" : detailBean.getAlbumId();
        if (detailBean!=null && detailBean.getAlbumType() == 1) {
            Navigation.INSTANCE.navigateToUrl(this, RouterKt.albumPfpUrl(albumId, "2"));
        } else {
            Navigation.INSTANCE.navigateToUrl(this, RouterKt.marketResellUrl(albumId));
        }
    }

    private void onBrandClick(ArtProductDetailBean goodsBean, View v) {
        if (!LoginChecker.isLoggedIn()) return;
        // Requires login; the brand id comes from the bean captured at bind time.
        Navigation.INSTANCE.navigateToUrl(this, RouterKt.brandUrl(goodsBean.getBrandId()));
    }

    private void onAuthorClick(ArtProductDetailBean goodsBean, View v) {
        if (!LoginChecker.isLoggedIn()) return;
        navigateToAccount(goodsBean.getAuthorId(), false);
    }

    public final void openOwnerDetail() {
        if (!LoginChecker.isLoggedIn()) return;
        
        // Opens the owner only if config allows seeing owners or the viewer is the owner. The
        // owner goes to their own account page with the goods type, and others go to the creator
        // page.
        String ownerId = this.ownerId;
        boolean canSeeOwner = AppConfigManager.getInstance().canSeeOwner();
        boolean isOwner = UserManager.getInstance().getUserId().equals(ownerId);
        if (canSeeOwner || isOwner) {
            navigateToAccount(ownerId, isOwner);
        }
    }

    public final void navigateToAccount(String userId, boolean isOwner) {
        if (isOwner) {
            Navigation.INSTANCE.navigateToUrl(this,
                RouterKt.accountMineUrl(userId, "", String.valueOf(goodsType), ""));
        } else {
            Navigation.INSTANCE.navigateToUrl(this, RouterKt.creatorUrl(userId));
        }
    }

    private void copyAuthorWallet(View v) {
        if (!LoginChecker.isLoggedIn()) return;
        
        String walletInfo = detailBean == null ? "" : detailBean.getAuthorWalletInfo();
        // An empty value or the "--" placeholder copies nothing and shows no toast.
        if (!TextUtils.isEmpty(walletInfo) && !"--".equals(walletInfo)) {
            ClipboardUtils.copyToClipboard(walletInfo);
            ToastUtils.showToast("合约地址已复制到剪切板");
        }
    }

    /**
     * Static and returns null as Unit so it fits the Kotlin click lambda in ClickBinder; the view
     * argument is unused.
     */
    public static Unit copyAlbumName(String text, View view) {
        ClipboardUtils.copyToClipboard(text);
        ToastUtils.showToast("复制成功");
        return null;
    }

    public static Unit copyText(String text, View view) {
        ClipboardUtils.copyToClipboard(text);
        ToastUtils.showToast("复制成功");
        return null;
    }

    public final void copyContractAddress() {
        String contractAddress = detailBean == null ? "" : detailBean.getContractAddress();
        if (!TextUtils.isEmpty(contractAddress) && !"--".equals(contractAddress)) {
            ClipboardUtils.copyToClipboard(contractAddress);
            ToastUtils.showToast("合约地址已复制到剪切板");
        }
    }

    private void openResellRecord(ArtProductDetailBean bean, View view) {
        if (!LoginChecker.isLoggedIn()) return;
        
        Bundle bundle = new Bundle();
        bundle.putString("albumId", albumId);
        bundle.putString("gNum", bean.getgNum());
        ArouterNavigator.navigate(this, "/module_product/activity/resellRecordActivity", bundle);
    }

    private Unit toggleFocusRequest(ArtProductDetailBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("albumId", bean.getAlbumId());
        // Sends the toggled value: focusState 0 sends 1, and any other value sends 0.
        map.put("isFocus", focusState == 0 ? 1 : 0);
        goodsListViewModel.requestAlbumFocus(map);
        return null;
    }

    private Unit toggleAlbumFocus() {
        // Does nothing before a bean has arrived.
        if (detailBean == null) return null;
        HashMap<String, Object> map = new HashMap<>();
        map.put("albumId", detailBean.getAlbumId());
        map.put("isFocus", focusState == 0 ? 1 : 0);
        goodsListViewModel.requestAlbumFocus(map);
        return null;
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldX, int oldY) {
        // At 50dp of scroll or more the title bar turns opaque white; below that it is
        // transparent.
        if (scrollY >= ScreenUtils.dpToPx(50)) {
            binding.clTitleBar.setBackgroundColor(Color.WHITE);
        } else {
            binding.clTitleBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
        // Shares the 50dp threshold with onScrollChanged so the title appears together with the
        // white bar.
        if (scrollY >= ScreenUtils.dpToPx(50)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindClassifyTags(FoldFlowListView foldFlowListView, List<String> classifyList) {
        FlowAdapter<String> adapter = new FlowAdapter<String>() {
            @Override
            public View onCreateView(ViewGroup parent, String item, int position) {
                // A null parent yields no view, and onBindView then skips the null.
                if (parent == null) return null;
                return View.inflate(parent.getContext(), R.layout.item_classify_tag, null);
            }

            @Override
            public void onBindView(View inflate, String item, int position) {
                if (inflate == null) return;
                TextView tvTitle = inflate.findViewById(R.id.tv_classify_tag);
                TextViewUtil.applyStyle(tvTitle, TextViewUtil.getColor(inflate.getContext(), R.color.tag_background),
                    ScreenUtils.dp(2)
                );
                tvTitle.setText(item);
            }
        };

        foldFlowListView.setAdapter(adapter);
        List<String> data = new ArrayList<>();
        for (String classify : classifyList) {
            // Names longer than 15 characters are cut to 15 plus "..."; for example, a
            // 20-character name becomes 18 characters.
            if (classify.length() > 15) {
                classify = classify.substring(0, 15) + "...";
            }
            data.add(classify);
        }
        adapter.setItems(data);
    }

    @Override
    public void showInfoItems(List<ActionRowItem> items) {
        // Rows from the presenter; clicks reach the listener from getItemStyle.
        binding.rvInfo.setData(items);
    }

    @Override
    public void refreshPoints() {
        // Re-renders the stored bean through the method that matches the page. detailBean equals
        // itself, so showProductDetail sees no change and skips rebinding the pay handler.
        if (pageType == 3) {
            this.showOwnedProductDetail(detailBean);
        } else {
            this.showProductDetail(detailBean);
        }
    }

    @Override
    public ActionRowItem.ActionRowListener getItemStyle() {
        // Row type 261 opens the owner from any part of the row. Type 259 copies the contract
        // address, but only from the image or the second text.
        return new ActionRowItem.ActionRowListener() {
            @Override
            public void onItemClick(int type) {
                if (type == 261) {
                    openOwnerDetail();
                }
            }

            @Override
            public void onImageClick(int type) {
                if (type == 259) {
                    copyContractAddress();
                } else if (type == 261) {
                    openOwnerDetail();
                }
            }

            @Override
            public void onSecondTextClick(int type) {
                if (type == 259) {
                    copyContractAddress();
                } else if (type == 261) {
                    openOwnerDetail();
                }
            }

            @Override
            public void onFirstTextClick(int type) {
                if (type == 261) {
                    openOwnerDetail();
                }
            }
        };
    }

    @Override
    public void showOrderResult(String orderId) {
        // Opens the order page flagged as created here, then closes this detail page.
        navigateWithLogin(orderId, true);
        finish();
    }

    @Override
    public void showCancelResult(ArtProductCancelBean bean) {
        // 重新加载商品详情
        if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(gId) || "0".equals(gId)) {
            // Without a usable gId ("" or "0") the detail reloads by token; otherwise it reloads
            // with the sale check.
            getPresenter().loadProductDetailByToken(albumId);
        } else {
            getPresenter().loadProductWithSaleCheck(albumId, gId);
        }
        // Also opens the cancelled order's page, passing targetFrom through navigateWithLogin.
        navigateWithLogin(bean.getOrderId(), false);
    }

    @Override
    public void showVerifyResult(String data) {
        // The verified data is passed to submitOrder as the operation password before the dialog
        // is told of success.
        submitOrder(data);
        if (payCallback != null && payCallback.getDialogInfo() != null) {
            payCallback.getDialogInfo().onSuccess();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Errors only reach the dialog; without dialog info they are dropped.
        if (payCallback != null && payCallback.getDialogInfo() != null) {
            payCallback.getDialogInfo().onError(message);
        }
    }

    public final void submitOrder(String operationPassword) {
        int operationType = detailBean == null ? 0 : detailBean.getDiamondType();
        // The amount is count × unit price; for example, 3 × 2.5 gives 7.5. Without a bean the
        // operation type falls back to 0.
        getPresenter().createOrder(albumId, gId, operationType, pendingCount, pendingCount * pendingUnitPrice, pendingPrice, operationPassword);
    }

    /**
     * 跳转订单页
     * @param orderId  订单号
     * @param fromCreation
     */
    public final void navigateWithLogin(String orderId, boolean fromCreation) {
        // The targetFrom value is added only when fromCreation is false, and isRefreshMineInfo
        // mirrors fromCreation.
        Bundle bundle = new Bundle();
        if (!fromCreation) {
            bundle.putInt("targetFrom", 1000);
        }
        bundle.putBoolean("isRefreshMineInfo", fromCreation);
        Navigation.INSTANCE.navigateWithBundle(this, RouterKt.orderUrl(orderId), bundle);
        // Posts an event carrying albumId after every order navigation.
        EventBus.getDefault().post(new EventMessage<>(10001008, 257, albumId));
    }

    /**
     * 处理关注/取消关注结果
     */
    private void handleFocusResult(ApiResult result) {
        // Success flips focusState locally and broadcasts the new state with albumId. A failure
        // toasts its message unless the error code is 127.
        if (result instanceof ApiResult.Success) {
            // 切换关注状态
            focusState = focusState == 0 ? 1 : 0;
            updateFocusIcon(focusState);
            
            // 通知其他页面更新状态
            FocusChangeData data = new FocusChangeData(albumId, focusState);
            EventBus.getDefault().post(new EventMessage<>(10001036, data));
        } else if (result instanceof ApiResult.Failure && result.getError() != null
                && result.getError().getCode() != 127) {
            // 错误码 127 不提示
            ToastUtils.showToast(result.getError().getMessage());
        }
    }

    /**
     * 处理商家列表结果
     */
    @SuppressWarnings("unchecked")
    private void handleShopResult(ApiResult result) {
        // Flattens every shop's addresses into one list and titles each shop's first address with
        // the shop name. Failure hides the store view.
        if (result instanceof ApiResult.Success) {
            List<StoreAddressData> shopList = new ArrayList<>();
            List<ShopInfoData> shopDataList = null;
            
            if (result.getData() instanceof List) {
                shopDataList = (List<ShopInfoData>) result.getData();
            }
            
            int shopCount = 0;
            if (shopDataList != null && !shopDataList.isEmpty()) {
                // shopCount counts every shop, including those with no addresses; for example, 3
                // shops where one has none give a count of 3 but only two shops' addresses.
                shopCount = shopDataList.size();
                for (ShopInfoData shopInfo : shopDataList) {
                    if (shopInfo != null && shopInfo.getStoreAddress() != null && !shopInfo.getStoreAddress().isEmpty()) {
                        // 第一个地址显示商店名称
                        ((StoreAddressData) shopInfo.getStoreAddress().get(0)).setItemTitle(shopInfo.getShopName());
                        shopList.addAll(shopInfo.getStoreAddress());
                    }
                }
            }
            
            // 更新商家视图
            binding.storeView.setData(albumId, shopCount, shopList);
        } else if (result instanceof ApiResult.Failure) {
            binding.storeView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否为积分页面（pageType 2 或 3）
     */
    public final boolean isSpecialPage() {
        // Only pages 2 and 3 are points pages; this gates bindPayHandler in showProductDetail.
        return pageType == 2 || pageType == 3;
    }

    public final String getDefaultTip() {
        // An empty configured tip falls back to the string resource.
        String tip = AppConfigManager.getInstance().getFirstBuyTip();
        String defaultTip = getResources().getString(R.string.default_buy_tip);
        return TextUtils.isEmpty(tip) ? defaultTip : tip;
    }

    public final String getSecondTip() {
        String tip = AppConfigManager.getInstance().getSecondBuyTip();
        String defaultTip = getResources().getString(R.string.resell_buy_tip);
        return TextUtils.isEmpty(tip) ? defaultTip : tip;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the detail view is released and the bottom view's
        // callbacks are dropped.
        binding.detailView.destroy();
        binding.bottomView.clearCallbacks();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);
        // Both recognised event codes reload the page through loadData, which also refetches the
        // merchant list.
        if (event == null) return;

        if (event.getCode() == 10001032) {
            loadData();
        } else if (event.getCode() == 10001001) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player pauses with the page and restarts in onResume.
        binding.detailView.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.detailView.startPlayer();
        // Runs only once after the security center was opened, and only when a presenter is
        // present.
        if (needResumeRefresh) {
            needResumeRefresh = false;
            if (getPresenter() != null) {
                getPresenter().loadUserInfo();
            }
        }
    }

}
