/*
 * Drives the detail page's bottom bar from one ArtProductDetailBean and a page type. bindAlbumInfo
 * fills the name, price and stock, then calls bindAlbumSaleStatus, which picks one action and its
 * label and stores the choice in action. A tap on the tag goes through onActionClick: logged-out
 * users are sent to the login route, and everyone else is dispatched to buy, cancel or exchange.
 * Buying writes the bean to PrefixedStore and opens the order-confirm route between onPayStart and
 * onPayEnd. Exchanging reports the product id, unit price and count through BottomCallback. The
 * callback and the pay handler are held until clearCallbacks drops them.
 */
package com.brimetor.art.product.widgets.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.art.product.databinding.ViewAlbumDetailBottomWidgetBinding;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;

import java.util.List;

import app.prefs.PrefixedStore;
import app.util.ClassifyUtil;
import app.web.ImageUrlUtils;
import router.ArouterNavigator;
import user.UserManager;

/**
 * Bottom bar of the album / goods detail page: name, price (RMB, or diamonds with the diamond
 * icon on the points pages 2 and 3), stock, and one action on the tag: buy (primary market or a
 * consigned goods), cancel the consignment (the owner's own consigned goods), or exchange for diamonds.
 */
public class ArtDetailBottomView extends FrameLayout {

    /**
     * Hooks the host page implements; each call is skipped while no callback is set.
     */
    public interface BottomCallback {
        void onPayStart();

        void onPayEnd();

        void onCancelSale(String productId);

        void onPointExchange(String productId, double unitPrice, int count);
    }

    /**
     * Selects the branch onActionClick takes; ACTION_NONE also leaves the tag disabled through
     * showAction.
     */
    private static final int ACTION_NONE = 0;
    private static final int ACTION_BUY = 1;
    private static final int ACTION_CANCEL_SALE = 2;
    private static final int ACTION_EXCHANGE = 3;

    /**
     * Public so the host can reach the inflated child views directly.
     */
    public ViewAlbumDetailBottomWidgetBinding binding;
    private BottomCallback callback;
    private FragmentActivity payHandler;
    /**
     * Last bean passed to a bind method; every action reads it, so a tap before any bind does
     * nothing.
     */
    private ArtProductDetailBean bean;
    /**
     * Page type from the last bind: 1 counts as market goods, 2 and 3 as points pages, and 3 also
     * exchanges by goods id.
     */
    private int pageType;
    private boolean secondMarket;
    /**
     * Set only by showAction; it starts as ACTION_NONE, so the tag does nothing until a status is
     * bound.
     */
    private int action = ACTION_NONE;

    public ArtDetailBottomView(Context context) {
        this(context, null);
    }

    public ArtDetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToParent true, so the layout becomes this FrameLayout's child.
        binding = ViewAlbumDetailBottomWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        // One listener serves every action; what a tap does depends on the value of action at tap
        // time.
        binding.tagText.setOnClickListener(v -> onActionClick());
    }

    public void setOnBottomCallback(BottomCallback callback) {
        this.callback = callback;
    }

    /**
     * Pages opened from the market show the consigned goods, not the primary sale.
     */
    public void setSecondMarket(boolean secondMarket) {
        this.secondMarket = secondMarket;
    }

    /**
     * The page hosting the count picker for physical points goods.
     */
    public void bindPayHandler(FragmentActivity activity) {
        this.payHandler = activity;
    }

    /**
     * After this, taps on buy still open the order route, but no callback fires and no exchange is
     * reported.
     */
    public void clearCallbacks() {
        callback = null;
        payHandler = null;
    }

    public void bindAlbumInfo(ArtProductDetailBean bean, int pageType) {
        // A null bean leaves the previous bean, page type and texts in place.
        if (bean == null) {
            return;
        }
        this.bean = bean;
        this.pageType = pageType;
        binding.nameText.setText(bean.getAlbumName());
        // Points pages show the point price with the diamond icon; other pages hide the icon and
        // show the CNY price after a ¥ sign.
        if (isPointsPage()) {
            binding.diamondImage.setVisibility(View.VISIBLE);
            binding.diamondImage.setDiamondType(bean.getDiamondType());
            binding.priceText.setText(ClassifyUtil.formatPrice(bean.getPointPrice()));
        } else {
            binding.diamondImage.setVisibility(View.GONE);
            binding.priceText.setText("¥" + ClassifyUtil.formatPrice(bean.getPriceCny()));
        }
        // Market goods show their number as #number, or blank when there is none; primary sales
        // show the remaining count.
        if (isSecondMarket()) {
            binding.stockText.setText(TextUtils.isEmpty(bean.getgNum()) ? "" : "#" + bean.getgNum());
        } else {
            binding.stockText.setText("剩余" + bean.getRemainderNum() + "份");
        }
        // The status is bound last so the tag matches the bean just shown.
        bindAlbumSaleStatus(bean, pageType);
    }

    /**
     * Can be called on its own to refresh only the tag; like bindAlbumInfo, it replaces the stored
     * bean and page type.
     */
    public void bindAlbumSaleStatus(ArtProductDetailBean bean, int pageType) {
        if (bean == null) {
            return;
        }
        this.bean = bean;
        this.pageType = pageType;
        GoodsSaleStatusEnum status = GoodsSaleStatusEnum.getStatus(bean.getOnSale());
        if (isPointsPage()) {
            // Points goods count as sold out by status or by stock, e.g. status on sale with
            // remainderNum 0 still gives a disabled sold-out label.
            boolean soldOut = status == GoodsSaleStatusEnum.SOLD_OUT || bean.getRemainderNum() <= 0;
            showAction(soldOut ? ACTION_NONE : ACTION_EXCHANGE, soldOut ? GoodsSaleStatusEnum.SOLD_OUT.label : "立即兑换");
        } else if (isSecondMarket()) {
            // On the market, the owner's own RESELL item offers cancel, anyone else's RESELL item
            // offers buy, and any other status shows a disabled label, with STATUS_16 given its
            // own text.
            if (isOwner() && status == GoodsSaleStatusEnum.RESELL) {
                showAction(ACTION_CANCEL_SALE, "取消寄售");
            } else if (status == GoodsSaleStatusEnum.RESELL) {
                showAction(ACTION_BUY, "立即购买");
            } else {
                showAction(ACTION_NONE, status == GoodsSaleStatusEnum.STATUS_16 ? "锁定中" : status.label);
            }
        } else if (status == GoodsSaleStatusEnum.SALE_HOT) {
            showAction(ACTION_BUY, "立即购买");
        } else {
            showAction(ACTION_NONE, status.label);
        }
    }

    private boolean isPointsPage() {
        return pageType == 2 || pageType == 3;
    }

    private boolean isSecondMarket() {
        // Either the flag or page type 1 marks the market, so setSecondMarket(false) does not
        // override page type 1.
        return secondMarket || pageType == 1;
    }

    private boolean isOwner() {
        UserManager user = UserManager.getInstance();
        // An owner id of 0 counts as no owner; the id is compared as a string with the logged-in
        // user id.
        return user.isLogin() && bean != null && bean.getOwnerId() != 0
                && String.valueOf(bean.getOwnerId()).equals(user.getUserId());
    }

    private void showAction(int action, String text) {
        this.action = action;
        binding.tagText.setText(text);
        // Disabling the tag for ACTION_NONE blocks taps, and onActionClick checks action again as
        // well.
        binding.tagText.setEnabled(action != ACTION_NONE);
    }

    private void onActionClick() {
        if (bean == null || action == ACTION_NONE) {
            return;
        }
        // The action is dropped here, so the user must tap again after logging in.
        if (!UserManager.getInstance().isLogin()) {
            ArouterNavigator.navigate(getContext(), "/module_uc/activity/loginActivity");
            return;
        }
        switch (action) {
            case ACTION_BUY:
                buy();
                break;
            case ACTION_CANCEL_SALE:
                if (callback != null) {
                    callback.onCancelSale(bean.getgId());
                }
                break;
            case ACTION_EXCHANGE:
                exchange();
                break;
            default:
                break;
        }
    }

    /**
     * A primary sale allowing more than one per order asks for the count first.
     */
    private void buy() {
        // The cap is the smaller of the sell limit and the stock: a limit of 5 with 3 left gives 3
        // and opens the picker, while a limit of 1 goes straight to confirm with count 1.
        int max = Math.min(bean.getSellLimit(), bean.getRemainderNum());
        // The picker needs an Activity context; without one, and always on the market, a single
        // item is ordered.
        if (!isSecondMarket() && max > 1 && getContext() instanceof Activity) {
            pickCount((Activity) getContext(), max, this::openOrderConfirm);
        } else {
            openOrderConfirm(1);
        }
    }

    private void openOrderConfirm(int count) {
        if (callback != null) {
            callback.onPayStart();
        }
        // Written before navigation, since the bean is passed to the next screen under this key
        // rather than in the bundle.
        PrefixedStore.getInstance().put("productDetailInfo", bean);
        Bundle bundle = new Bundle();
        bundle.putString("albumId", bean.getAlbumId());
        // Market orders carry the goods id and number; primary orders send empty strings.
        bundle.putString("goodsId", isSecondMarket() ? bean.getgId() : "");
        bundle.putString("goodsNum", isSecondMarket() ? bean.getgNum() : "");
        bundle.putString("goodsOrigin", TextUtils.isEmpty(bean.getOrigin()) ? "0" : bean.getOrigin());
        bundle.putInt("buyCount", count);
        ArouterNavigator.navigate(getContext(), "/module_product/activity/productOrderConfirmActivity", bundle);
        // onPayEnd fires as soon as navigate returns, not when the order completes.
        if (callback != null) {
            callback.onPayEnd();
        }
    }

    /**
     * Physical points goods (a pay handler is bound) pick a count; others exchange one.
     */
    private void exchange() {
        // Page type 3 exchanges by goods id; other points pages exchange by album id.
        String productId = pageType == 3 ? bean.getgId() : bean.getAlbumId();
        double unitPrice = ClassifyUtil.toBigDecimal(bean.getPointPrice()).doubleValue();
        // Clamped to at least 1, so zero or negative stock yields 1 and skips the picker.
        int max = Math.max(1, Math.min(bean.getSellLimit(), bean.getRemainderNum()));
        if (payHandler != null && max > 1) {
            pickCount(payHandler, max, count -> {
                if (callback != null) {
                    callback.onPointExchange(productId, unitPrice, count);
                }
            });
        } else if (callback != null) {
            callback.onPointExchange(productId, unitPrice, 1);
        }
    }

    /**
     * The listener receives the count chosen in the popup; the cover and name come from the
     * current bean.
     */
    private void pickCount(Activity activity, int max, QuantityPopup.QuantityConfirmListener listener) {
        QuantityPopup popup = new QuantityPopup(activity);
        popup.bind(max, 1, coverUrl(), bean.getAlbumName());
        popup.setOnConfirmListener(listener);
        popup.show();
    }

    private String coverUrl() {
        List<ArtProductDetailBean.GUrlsDTO> urls = bean.getgUrls();
        // Returns an empty string when there is no first image, so the picker gets no URL rather
        // than failing.
        if (urls == null || urls.isEmpty() || urls.get(0) == null) {
            return "";
        }
        return ImageUrlUtils.toImageUrl(urls.get(0).getUrl());
    }
}
