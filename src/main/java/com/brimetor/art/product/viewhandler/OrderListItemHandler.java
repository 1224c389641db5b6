/*
 * Binds one order into the order_list_item layout. It shows the status text and icon, an optional
 * payment countdown, the image and name, a quantity or edition number, the price and the order
 * time, and a click opens the order detail. bindView caches the views and the context into fields,
 * then bindItem fills them. Countdowns run on per-order timers obtained from OrderActionHelper.
 * Each row's listener is remembered in two places: a soft reference in countdownRefs, keyed by
 * position and order id, and the countdown TextView's tag. A recycled or re-bound row can then
 * detach the listener it had before. Entries are cleared when under a second remains or when the
 * hosting fragment is destroyed.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.countdown.FragmentLifecycleKt;
import diamond.DiamondTypeEnum;
import app.image2.ImageLoader;
import app.prefs.PrefixedStore;
import app.util.ClassifyUtil;
import app.util2.AppInfo;
import app.util2.CountdownController;
import app.util2.TimeUtils;
import app.web.ImageUrlUtils;

import com.syrovio.commonmodule.image.ScaleTypeCornersTransformation;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.product.enums.OrderTypeEnum;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import order.OrderActionHelper;

import router.RouterKt;

public class OrderListItemHandler implements ViewHandler {

    /**
     * Taken from the holder on every bindView. It is used for image loading, price colour and the
     * navigation in openOrderDetail, which reads it at click time.
     */
    public Context context;

    public ImageView statusIcon;
    public TextView statusText, countdownText;
    public ImageView goodsImage;
    public TextView goodsNameText;
    public TextView goodsNumText;
    public TextView quantityText;
    public ImageView diamondIcon;
    public TextView priceText;
    public TextView timeText;

    /**
     * Keys are "position_orderId", for example "3_A100". Values are soft references, so get() can
     * return null once a listener has been collected.
     */
    public Map<String, SoftReference<CountdownController.CountdownListener>> countdownRefs = new HashMap<>();

    @Override
    public int getLayoutRes() {
        return R.layout.order_list_item;
    }

    @Override
    public void bind(Object holder, int position, Object data, ViewGroup parent) {
        bindView((ItemViewHolder) holder, position, (OrderListItem) data, parent);
    }

    /**
     * An empty or null title gives "". For the four synthesis-family types, the title is prefixed
     * with "数字资产" unless it already starts with it, so a second bind never doubles the prefix.
     */
    public final String formatStatusText(int orderType, String statusTitle) {
        if (TextUtils.isEmpty(statusTitle)) {
            return "";
        }
        switch (OrderTypeEnum.getType(orderType)) {
            case SYNTHESIS:
            case SYN_SUBSTITUTION:
            case SYN_EXCHANGED:
            case SYN_REPEAT_CAST:
                return statusTitle.startsWith("数字资产") ? statusTitle : "数字资产" + statusTitle;
            default:
                return statusTitle;
        }
    }

    /**
     * The symbol is sized 14dp and the amount 20dp bold. For example, "¥" and "99.00" produce
     * "¥99.00", with [0,1) at 14dp and [1,6) at 20dp bold. With an empty or null symbol, only the
     * amount spans are set, and they cover the whole string.
     */
    public final SpannableString buildPriceSpan(String amount, String symbol) {
        String symbolStr = ClassifyUtil.nullToEmpty(symbol);
        String amountStr = symbolStr + amount;
        SpannableString spanString = new SpannableString(amountStr);
        if (!TextUtils.isEmpty(symbolStr)) {
            spanString.setSpan(new AbsoluteSizeSpan(14, true), 0, symbolStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        spanString.setSpan(new AbsoluteSizeSpan(20, true), symbolStr.length(), amountStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), symbolStr.length(), amountStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * A null holder returns without updating the cached fields or context.
     */
    public void bindView(
            ItemViewHolder holder,
            int position,
            OrderListItem item,
            ViewGroup parent) {
        if (holder == null) {
            return;
        }
        context = holder.itemView.getContext();
        statusIcon = holder.getBinder().findImageView(R.id.orderStatusIcon);
        statusText = holder.getBinder().findTextView(R.id.orderStatusText);
        countdownText = holder.getBinder().findTextView(R.id.countdownText);
        goodsImage = holder.getBinder().findImageView(R.id.goodsImage);
        goodsNameText = holder.getBinder().findTextView(R.id.goodsNameText);
        goodsNumText = holder.getBinder().findTextView(R.id.goodsNumText);
        quantityText = holder.getBinder().findTextView(R.id.quantityText);
        diamondIcon = holder.getBinder().findImageView(R.id.diamondIcon);
        priceText = holder.getBinder().findTextView(R.id.orderPriceText);
        timeText = holder.getBinder().findTextView(R.id.orderTimeText);

        bindItem(holder, item);
    }

    @SuppressLint("DefaultLocale")
    public final void bindItem(ItemViewHolder holder, OrderListItem item) {
        // A null item or order returns before any view is written, so the row keeps its previous
        // content and click listener.
        if (item == null || item.getOrder() == null) {
            return;
        }
        OrderDetailInfoBean order = item.getOrder();
        int currentPosition = item.getPosition();
        final String orderId = order.getOrderId();
        int quantity = order.getGoodsNum();

        int type = order.getType();
        int status = order.getStatus();
        int targetType = order.getTargetType();
        int shareStatus = order.getShareStatus();
        int settlementType = order.getSettlementType();
        int payChannelId = order.getPayChannel();
        int diamondType = order.getDiamondType();
        boolean isPhysical = type == OrderTypeEnum.PHYSICAL.type;
        boolean isPointsPay = OrderPayTypeEnum.isPointsPay(payChannelId);
        // isSyn needs both the synthesis type and batchSynthetic equal to 1. isSynRecast adds the
        // repeat-cast type, and it selects the activity picture and name over the goods ones.
        boolean isSyn = type == OrderTypeEnum.SYNTHESIS.type && order.getBatchSynthetic() == 1;
        boolean isSynRecast = type == OrderTypeEnum.SYN_REPEAT_CAST.type || isSyn;

        final String statusTitle = OrderActionHelper.getInstance().getStatusTitle(
                type,
                status,
                targetType,
                shareStatus,
                settlementType);
        // Because && binds tighter than ||, a physical order always shows "兑换成功". A points-paid
        // order shows it only in status 1 or 2. Everything else goes through formatStatusText.
        String statusTitleStr = isPhysical || ((status == 1 || status == 2) && isPointsPay) ? "兑换成功" : formatStatusText(type, statusTitle);

        // 订单类型 2/3 且状态为 3 时显示状态图标
        boolean showStatusIcon = (type == 2 ||
                type == 3) &&
                status == 3;
        statusIcon.setVisibility(showStatusIcon ? View.VISIBLE : View.GONE);
        statusText.setText(statusTitleStr);

        // 订单类型 0/1 且状态为 5 时显示倒计时
        boolean startTime = (type == 0 ||
                type == 1) &&
                status == 5;
        countdownText.setVisibility(startTime ? View.VISIBLE : View.GONE);
        // The countdown key joins the position and the order id. When no countdown applies, the
        // listener left on this recycled view is detached, so a previous order's timer stops
        // writing into it.
        if (startTime) {
            startCountdown(currentPosition + "_" + orderId, orderId, order.getRemainTime(), statusText, countdownText, item.getFragmentProvider());
        } else {
            detachCountdown(countdownText);
        }

        boolean shouldShowStockBg = (type == 5 ||
                type == 7 ||
                type == 8) &&
                targetType == 0;
        // Types 5, 7 and 8 with target type 0 use the single-goods placeholder, and all other
        // orders use the generic one.
        int drawableRes = shouldShowStockBg ? R.mipmap.single_goods_placeholder : R.drawable.placeholder;

        String imageSrc;
        String goodsName;
        if (isSynRecast) {
            imageSrc = order.getActivityPic();
            goodsName = order.getActivityName();
        } else {
            imageSrc = order.getThumbPic();
            goodsName = order.getGoodsName();
        }

        imageSrc = ImageUrlUtils.toImageUrl(imageSrc);
        ImageLoader.getInstance().loadRoundImage(context, imageSrc, goodsImage,
                drawableRes,
                0,
                ImageView.ScaleType.CENTER_CROP,
                ScaleTypeCornersTransformation.CornerType.ALL,
                null);
        goodsNameText.setText(ClassifyUtil.nullToEmpty(goodsName));

        // Cleared first because only the final default branch fills it. Without this, a recycled
        // row could keep an edition number from another order.
        goodsNumText.setText("");
        OrderTypeEnum orderTypeEnum = OrderTypeEnum.getType(type);
        // 判断订单类型显示数量
        switch (orderTypeEnum) {
            case BLIND_BOX:
            case BLIND_BOX_RESALE:
                quantityText.setText(String.format("x%1$d", order.getBlindNum()));
                break;
            case SYN_REPEAT_CAST:
                quantityText.setText("");
                break;
            case PHYSICAL:
            case BRAND_GOODS_ACCOUNT:
            case BRAND_GOODS_LOGISTICS:
                quantityText.setText(quantity >= 1 ? String.format("x%1$d", order.getGoodsNum()) : "");
                break;
            // Checks run in order: stock background, origin "1" and batch synthesis all blank the
            // quantity. Then a maxBuyCount above 1 shows "x3" for 3. Failing that, a goods number
            // of 0 shows "编号随机". Otherwise, for example 12 of 500, the view shows "#12" beside
            // "/500".
            default:
                quantityText.setTextColor(AppInfo.getColorRes(R.color.quantityColor));
                if (shouldShowStockBg) {
                    quantityText.setText("");
                } else if ("1".equals(order.getOrigin())) {
                    quantityText.setText("");
                } else if (isSyn) {
                    quantityText.setText("");
                } else if (order.getMaxBuyCount() > 1) {
                    quantityText.setText(String.format("x%1$d", order.getMaxBuyCount()));
                } else {
                    if (quantity == 0) {
                        quantityText.setText("编号随机");
                        quantityText.setTextColor(AppInfo.getColorRes(R.color.quantityColor));
                    } else {
                        goodsNumText.setText(String.format(Locale.getDefault(), "#%d", order.getGoodsNum()));
                        quantityText.setText(String.format(Locale.getDefault(), "/%s", order.getTotalNum()));
                    }
                }
                break;
        }
        // Synthesis-family orders show no price and no diamond icon. For all other orders, points
        // or physical orders show the amount without "¥", in the points colour and with the
        // diamond icon visible. Cash orders show "¥" in the price colour. The diamond icon URL is
        // loaded in both cases.
        if (orderTypeEnum != OrderTypeEnum.SYNTHESIS &&
                orderTypeEnum != OrderTypeEnum.SYN_SUBSTITUTION &&
                orderTypeEnum != OrderTypeEnum.SYN_EXCHANGED &&
                orderTypeEnum != OrderTypeEnum.SYN_REPEAT_CAST) {
            String symbol = isPointsPay || isPhysical ? "" : "¥";
            priceText.setText(buildPriceSpan(order.getAmount(), symbol));
            int colorRes = isPointsPay || isPhysical ? R.color.pointsPriceColor : R.color.priceColor;
            priceText.setTextColor(context.getResources().getColor(colorRes));
            diamondIcon.setVisibility(isPointsPay || isPhysical ? View.VISIBLE : View.GONE);
            String url = DiamondTypeEnum.Companion.fromType(diamondType).getIconUrl();
            ImageLoader.INSTANCE.loadPlain(diamondIcon, url);
        } else {
            priceText.setText("");
            diamondIcon.setVisibility(View.GONE);
        }

        timeText.setText(TimeUtils.formatDateNullable(
                order.getTime(),
                "yyyy/MM/dd HH:mm:ss"));

        // The lambda captures this bind's order and id, so a click opens the order the row
        // currently shows.
        holder.itemView.setOnClickListener((view -> {
            openOrderDetail(order, orderId, view);
        }));
    }

    /**
     * The order bean is written to PrefixedStore under "orderDetailInfo" before navigation starts.
     * The navigation passes the order's route and a bundle with targetFrom set to 1002.
     */
    private void openOrderDetail(OrderDetailInfoBean order, String orderId, View view) {
        PrefixedStore.getInstance().put("orderDetailInfo", order);

        Bundle bundle = new Bundle();
        bundle.putInt("targetFrom", 1002);
        Navigation.instance.navigateWithBundle(context, RouterKt.orderUrl(orderId), bundle);
    }


    /**
     * Attaches a row's countdown listener to the per-order timer held by OrderActionHelper. A
     * listener whose soft reference is still alive is reused when it already drives this row's
     * views; otherwise it is detached and another is created. With
     * under 1000 ms left, the listener is detached at once. Otherwise cleanup waits for the
     * fragment's onDestroy.
     */
    public final void startCountdown(String positionOrderId, String realOrderId, long diffTime, TextView statusTextView, TextView countdownTextView, OrderListItem.FragmentRefProvider fragmentRefProvider) {
        // Cleared so the old value is not shown before the first tick arrives.
        if (countdownTextView != null) {
            countdownTextView.setText("");
        }

        CountdownController.CountdownListener listener = null;
        if (countdownRefs.containsKey(positionOrderId)) {
            listener = countdownRefs.get(positionOrderId).get();
        }
        // The new listener writes into the two TextViews it captures. A cached listener is
        // therefore reused only if it is the very one this view's tag held. Any other cached
        // listener is removed from this order's timer and replaced.
        CountdownController.CountdownListener previous = countdownTextView != null ? detachCountdown(countdownTextView) : null;
        if (listener != null && listener != previous) {
            CountdownController staleController = OrderActionHelper.getInstance().getCountdown(realOrderId);
            if (staleController != null) {
                staleController.removeListener(listener);
            }
            listener = null;
        }
        if (listener == null) {
            listener = new CountdownController.CountdownListener() {
                @Override
                public void onTick(long remainMillis) {
                    // Whole seconds are passed on, so 65,432 ms remaining is formatted as 65
                    // seconds.
                    String countdownString = CountdownController.formatDuration(remainMillis / 1000);
                    // 更新倒计时文字
                    if (countdownTextView != null) {
                        countdownTextView.setText(countdownString);
                    }
                }

                @Override
                public void onFinish() {
                    // 处理倒计时结束的操作
                    if (statusTextView != null) {
                        statusTextView.setText("订单已超时");
                    }
                    if (countdownTextView != null) {
                        countdownTextView.setText("");
                    }
                }
            };
        }

        // The listener is registered with the order's timer first, and then remembered under this
        // row's key.
        OrderActionHelper.getInstance().startCountdown(realOrderId, diffTime, listener);
        countdownRefs.put(positionOrderId, new SoftReference<>(listener));

        // With under a second left, for example 800 ms, the listener is removed at once and the
        // timer is cancelled if nothing else listens. The early return skips the tag, so the view
        // holds no listener to detach later.
        if (diffTime < 1000) {
            CountdownController countdownController = OrderActionHelper.getInstance().getCountdown(realOrderId);
            if (countdownController != null) {
                countdownController.removeListener(listener);
                if (!countdownController.hasListeners()) {
                    countdownController.cancelTimer();
                }
            }
            countdownRefs.remove(positionOrderId);
            return;
        }

        if (countdownTextView != null) {
            // The tag stores the order id and listener that detachCountdown later uses to find the
            // timer and remove the listener.
            countdownTextView.setTag(R.id.countdownText, new Object[]{realOrderId, listener});
        }

        // The fragment stays null when there is no provider or no reference. Otherwise it is
        // whatever the reference still holds.
        Fragment fragment = null;
        if (fragmentRefProvider != null && fragmentRefProvider.getFragmentRef() != null) {
            fragment = fragmentRefProvider.getFragmentRef().get();
        }

        FragmentLifecycleKt.addLifecycleObserver(fragment, new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // An entry already removed (by the under-one-second path) means there is nothing
                // left to clean up.
                if (!countdownRefs.containsKey(positionOrderId)) {
                    return;
                }
                CountdownController countdownController = OrderActionHelper.getInstance().getCountdown(realOrderId);
                if (countdownController != null) {
                    countdownController.removeListener(countdownRefs.get(positionOrderId).get());
                    if (!countdownController.hasListeners()) {
                        countdownController.cancelTimer();
                    }
                }
                countdownRefs.remove(positionOrderId);
            }

        });


    }

    /**
     * Removes the listener last attached to this countdown view from its order's timer and
     * returns it, or returns null when none is attached.
     */
    private CountdownController.CountdownListener detachCountdown(TextView countdownTextView) {
        Object[] tag = (Object[]) countdownTextView.getTag(R.id.countdownText);
        if (tag == null) {
            return null;
        }
        // The tag is cleared before removal, so a second call on the same view returns null.
        countdownTextView.setTag(R.id.countdownText, null);
        CountdownController.CountdownListener old = (CountdownController.CountdownListener) tag[1];
        CountdownController controller = OrderActionHelper.getInstance().getCountdown((String) tag[0]);
        if (controller != null) {
            controller.removeListener(old);
        }
        return old;
    }

}
