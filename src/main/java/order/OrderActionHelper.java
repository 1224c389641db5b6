/*
 * Serves order screens as a singleton: it manages per-key countdown controllers, routes from order
 * data to album, product, web or home pages, and builds styled text and progress rows. Most status
 * decisions go through OrderStatusLabelEnum.getStatus(type, status, targetType);
 * settlement-related ones also use OrderResellStatusEnum.getStatus. For the two settled-resale
 * labels, buildOrderActions delegates to buildResellActions and getStatusTitle delegates to
 * getResellStatusTitle. Countdown state lives in countdownTimers, which is shared by
 * startCountdown, getCountdown, stopAllTimers and each controller's handler, which removes its own
 * key. Navigation methods that take a callback report true only after dispatching.
 */
package order;

import art.i8.slhn.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.recycler.ViewHandlerItem;
import app.util2.AppInfo;
import app.util2.CountdownController;
import app.util2.TimeUtils;
import app.util3.ValueChecksKt;
import app.web.WebUrls;
import app.widget.text.CenteredImageSpan;

import callback.Callback;

import app.util.ClassifyUtil;

import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.base.manager.WebViewManager;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.product.enums.OrderListTypeEnum;
import com.brimetor.art.product.enums.OrderMarketTypeEnum;
import com.brimetor.art.product.enums.OrderResellStatusEnum;
import com.brimetor.art.product.enums.OrderStatusLabelEnum;
import com.brimetor.art.product.enums.OrderTypeEnum;
import com.brimetor.art.product.viewhandler.TitledRowItem;

import app.util3.ScreenUtils;

import event.EventMessage;

import router.ArouterNavigator;

import org.greenrobot.eventbus.EventBus;


import router.RouterKt;

import calvotia.AppRouter;

import user.UserManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单操作辅助类
 * <p>
 * 提供倒计时管理、订单详情跳转和订单状态工具方法。
 */
public final class OrderActionHelper {

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a reference to a
     * partly constructed helper to another thread.
     */
    public static volatile OrderActionHelper instance;
    /**
     * Maps a caller-chosen key to its running controller. Soft references let the collector
     * reclaim controllers, so get() on a value may return null and every reader checks for that.
     */
    public Map<String, SoftReference<CountdownController>> countdownTimers = new HashMap<>();

    /**
     * The unlocked first check keeps the common path lock-free. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static OrderActionHelper getInstance() {
        if (instance == null) {
            synchronized (OrderActionHelper.class) {
                if (instance == null) {
                    instance = new OrderActionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Used by the row count provider lambda, so each row reads the list's size at the time it asks
     * rather than at construction. A null list throws NullPointerException.
     */
    public static int sizeOf(List<?> list) {
        return list.size();
    }

    /**
     * Runs through the handler that startCountdown installs. It drops the map entry for the key
     * and detaches the controller's listeners so they are no longer held.
     */
    private void removeTimer(String orderId, CountdownController controller) {
        countdownTimers.remove(orderId);
        if (controller != null) {
            controller.clearListeners();
        }
    }

    /**
     * 启动倒计时，自动取消同一 key 的已有计时器并迁移其监听器。
     *
     * @param key      计时器标识
     * @param duration 总时长（毫秒）
     * @param listener 倒计时监听
     */
    public void startCountdown(String key, long duration, CountdownController.CountdownListener listener) {
        // An empty key or a null listener makes the call a no-op; any countdown already running
        // under that key keeps running.
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }

        List<CountdownController.CountdownListener> migratedListeners = new ArrayList<>();

        // If the soft reference was already cleared, old is null and the stale entry stays in the
        // map until the put below replaces it.
        if (countdownTimers.containsKey(key)) {
            CountdownController old = countdownTimers.get(key).get();
            if (old != null) {
                // The listeners are copied into a new list before clearListeners runs, so the
                // migrated set survives the clearing that follows.
                migratedListeners.addAll(new ArrayList<>(old.getListeners()));
                old.cancelTimer();
                old.clearListeners();
                countdownTimers.remove(key);
            }
        }

        // A duration of 1000 ms or less starts nothing. The old timer has already been cancelled
        // and removed, and both the migrated listeners and the new one are dropped. For example,
        // duration 800 simply stops any countdown for the key without notifying the listener.
        if (duration <= 1000L) {
            migratedListeners.clear();
            return;
        }

        // Ticks every 1000 ms for the given total duration.
        CountdownController controller = new CountdownController(duration, 1000L);
        for (CountdownController.CountdownListener l : migratedListeners) {
            controller.addListener(l);
        }
        // Migrated listeners are registered first and the new listener last, so they are notified
        // in that order.
        controller.addListener(listener);
        // The handler captures this key and this controller, so it removes the map entry for that
        // key when the controller invokes it.
        controller.setHandler(() -> removeTimer(key, controller));
        controller.start();
        // The controller is stored only after start(), so getCountdown cannot see a controller
        // that has not been started.
        countdownTimers.put(key, new SoftReference<>(controller));
    }

    /**
     * 根据订单详情打开对应的商品详情页
     *
     * @param context      上下文
     * @param resultCode   请求码
     * @param data         订单详情数据
     * @param noBlindFirst 品牌商品是否打开合作商品详情
     * @param callback     完成回调
     */
    public void openOrderDetail(Context context, int resultCode, OrderDetailInfoBean data,
                                Boolean noBlindFirst, Callback<Boolean> callback) {
        // A null context or null data returns early without invoking the callback.
        if (context == null || data == null) {
            return;
        }
        String albumId = data.getAlbumId();
        String goodsId = data.getGoodsId();
        String partnerGId = data.getPartnerGId();
        // A partner id without content is normalized to "", so the brand branches pass an empty
        // string rather than null.
        if (!ValueChecksKt.hasContent(partnerGId)) {
            partnerGId = "";
        }
        // marketType comes from getOrderType and is compared with OrderMarketTypeEnum, while the
        // enum switch uses getType; these are two different fields.
        int marketType = data.getOrderType();
        OrderTypeEnum orderType = OrderTypeEnum.getType(data.getType());

        switch (orderType) {
            case BLIND_BOX:
            case BLIND_BOX_RESALE:
                // For first-level market blind-box orders, goodsId is blanked so the album opens
                // without a specific goods item. For example, marketType FIRST_LEVEL with goodsId
                // "g1" calls openAlbumWithDefaultMarket(context, albumId, "").
                if (marketType == OrderMarketTypeEnum.FIRST_LEVEL.type) {
                    goodsId = "";
                }
                AppRouter.getInstance().openAlbumWithDefaultMarket(context, albumId, goodsId);
                if (callback != null) callback.onResult(true);
                break;
            case BLIND_BOX_OPEN:
                // A resultCode of exactly 1000 goes to the main page; any other value opens the
                // second-market album for albumId and goodsId.
                if (resultCode != 1000) {
                    AppRouter.getInstance().openSecondMarketAlbum(context, albumId, goodsId);
                } else {
                    AppRouter.getInstance().openMainPage();
                }
                if (callback != null) callback.onResult(true);
                break;
            // The synthesis cases, the physical case and the brand cases also invoke the
            // callback.
            case SYNTHESIS:
            case SYN_SUBSTITUTION:
            case SYN_EXCHANGED:
            case SYN_REPEAT_CAST:
                if (resultCode != 1000) {
                    AppRouter.getInstance().openSecondMarketAlbum(context, albumId, goodsId);
                } else {
                    AppRouter.getInstance().openMainPage();
                }
                if (callback != null) callback.onResult(true);
                break;
            case PHYSICAL:
                AppRouter.getInstance().openPhysicalAlbumDetail(context, goodsId, 1, false);
                if (callback != null) callback.onResult(true);
                break;
            case BRAND_GOODS_LOGISTICS:
            case BRAND_GOODS_ACCOUNT:
                AppRouter.getInstance().openPhysicalAlbumDetail(context, partnerGId, 0, true);
                if (callback != null) callback.onResult(true);
                break;
            case BRAND_GOODS_NFR:
                // noBlindFirst is unboxed here, so it must be non-null for BRAND_GOODS_NFR orders.
                // True opens the partner goods detail; false opens the album.
                if (noBlindFirst) {
                    AppRouter.getInstance().openPhysicalAlbumDetail(context, partnerGId, 0, true);
                } else {
                    AppRouter.getInstance().openSecondMarketAlbum(context, albumId, goodsId);
                }
                if (callback != null) callback.onResult(true);
                break;
            default:
                // The product page opens only when all three conditions hold: first-level market,
                // label PRODUCT_0_4, PRODUCT_0_5 or PRODUCT_0_6, and goodsNum 0. For example,
                // goodsNum 1 with PRODUCT_0_4 falls through to the resultCode check.
                OrderStatusLabelEnum statusLabel = OrderStatusLabelEnum.getStatus(
                        data.getType(), data.getStatus(), data.getTargetType());
                if (marketType == OrderMarketTypeEnum.FIRST_LEVEL.type
                        && (statusLabel == OrderStatusLabelEnum.PRODUCT_0_4
                        || statusLabel == OrderStatusLabelEnum.PRODUCT_0_5
                        || statusLabel == OrderStatusLabelEnum.PRODUCT_0_6)
                        && data.getGoodsNum() == 0) {
                    AppRouter.getInstance().openProductPage(context, albumId);
                } else if (resultCode != 1000) {
                    AppRouter.getInstance().openSecondMarketAlbum(context, albumId, goodsId);
                } else {
                    AppRouter.getInstance().openMainPage();
                }
                if (callback != null) callback.onResult(true);
                break;
        }
    }

    /**
     * 打开 WebView 页面
     */
    public void openServiceWebPage(Context context, Callback<Boolean> callback) {
        // The same agreement URL is set on WebViewManager and passed in the bundle under "url",
        // both before navigation.
        String url = WebUrls.getAgreementUrl();
        WebViewManager.getInstance().setUrl(url);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ArouterNavigator.navigate(context, "/module_x5_web/activity/commonWebActivity", bundle);
        if (callback != null) callback.onResult(true);
    }

    /**
     * 跳转到批量支付订单列表
     */
    public void openBatchPay(Context context) {
        // Builds the order-list route for the BATCH_PAY list type and hands it to Navigation.
        Navigation.INSTANCE.navigateToUrl(context, RouterKt.orderListUrl(OrderListTypeEnum.BATCH_PAY.type));
    }

    /**
     * 停止并清理所有倒计时器
     */
    public void stopAllTimers() {
        // Cancels and clears each live controller but removes no entries. getCountdown can still
        // return these cancelled controllers until they are replaced or collected.
        for (Map.Entry<String, SoftReference<CountdownController>> entry : countdownTimers.entrySet()) {
            CountdownController controller = entry.getValue().get();
            if (controller != null) {
                controller.cancelTimer();
                controller.clearListeners();
            }
        }
    }

    /**
     * 构建规格文本 Spannable
     */
    public CharSequence buildSpecText(Context context, String specName, String stock) {
        String specLabel = ClassifyUtil.nullToEmpty(specName);
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // Example: specName "Red" with stock "5" gives "# Red/5", with "/5" in the secondary text
        // color. When ClassifyUtil.isZeroCount(stock) is true the result is just "# Red".
        String stockText = "/" + stock;
        SpannableStringBuilder stockSpan = new SpannableStringBuilder(stockText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.secondaryText));
        stockSpan.setSpan(colorSpan, 0, stockText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("# ").append(specLabel);
        if (!ClassifyUtil.isZeroCount(stock)) {
            builder.append(stockSpan);
        }
        return builder;
    }

    /**
     * 构建价格文本 Spannable
     */
    public CharSequence buildPriceText(Context context, String price) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        // The currency sign is styled at 13dp and the amount at 20dp, both in the price color. For
        // example, price "12.50" renders as "¥12.50" with a smaller sign.
        SpannableStringBuilder symbolSpan = new SpannableStringBuilder("¥");
        symbolSpan.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(13.0F)), 0, symbolSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        symbolSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.price)),
                0, symbolSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder priceSpan = new SpannableStringBuilder(price);
        priceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.price)),
                0, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(20.0F)),
                0, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result.append(symbolSpan).append(priceSpan);
    }

    /**
     * 构建客服文本（带图标）
     */
    public CharSequence buildServiceText(Context context, CharSequence businessNument) {
        // The text is "客服(" (indices 0–2), then four spaces (3–6), then a space (7), then
        // businessNument from index 8 on.
        String text = String.format("客服(%1$s %2$s)", "    ", businessNument);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_icon);
        // The icon is drawn as a 10dp square, and its bounds must be set for the image span to
        // measure it.
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F));
        CenteredImageSpan iconSpan = new CenteredImageSpan(drawable, 1);
        // The span covers indices 4–6, the last three of the four placeholder spaces, leaving
        // index 3 as a gap after the opening parenthesis.
        builder.setSpan(iconSpan, 4, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The 12dp size applies over the whole text, icon range included.
        builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(12.0F)), 0, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 将毫秒倒计时转换为显示格式
     */
    public String formatCountdown(long millis) {
        // Integer division truncates, so 59,999 ms becomes 59 s before it is formatted as seconds.
        long totalSeconds = millis / 1000L;
        return CountdownController.formatDuration(totalSeconds);
    }

    /**
     * 获取订单类型标签（合成/置换/兑换/重铸）
     */
    public String getOrderTypeLabel(OrderTypeEnum orderTypeEnum) {
        // Only the four synthesis-family types get a label; every other type yields an empty
        // string.
        switch (orderTypeEnum) {
            case SYNTHESIS:
                return "合成";
            case SYN_SUBSTITUTION:
                return "置换";
            case SYN_EXCHANGED:
                return "兑换";
            case SYN_REPEAT_CAST:
                return "重铸";
            default:
                return "";
        }
    }

    /**
     * 获取路径第一段；以 "/" 结尾时仅去掉末尾的 "/"
     */
    public String getFirstPathSegment(String path) {
        // Examples: "abc" returns "abc"; "/a/b" returns "" because of the leading slash; "a/b/"
        // returns "a/b" because only the trailing slash is removed; "a/b" returns "a".
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (!path.contains("/")) {
            return path;
        }
        if (path.startsWith("/")) {
            return "";
        }
        if (path.endsWith("/")) {
            return path.substring(0, path.length() - 1);
        }
        return path.split("/")[0];
    }

    /**
     * 构建寄售结算提示（富文本）
     */
    public SpannableStringBuilder buildResellTitle(int orderType, int statusType,
                                                    int sourceType, int marketplace,
                                                    int settlementType) {
        // The marketplace argument feeds the settlement status here; buildOrderActions passes
        // getShareStatus in that position instead.
        OrderResellStatusEnum resellStatus = OrderResellStatusEnum.getStatus(marketplace, settlementType);
        OrderStatusLabelEnum statusLabel = OrderStatusLabelEnum.getStatus(orderType, statusType, sourceType);
        if (statusLabel == OrderStatusLabelEnum.PRODUCT_RESALE_2_3) {
            return buildSettlementHint("数字资产", settlementType, resellStatus);
        }
        if (statusLabel == OrderStatusLabelEnum.BLIND_BOX_3_3) {
            return buildSettlementHint("盲盒", settlementType, resellStatus);
        }
        // Any label other than the two settled-resale ones yields an empty builder.
        return new SpannableStringBuilder();
    }

    /**
     * 构建订单进度列表
     */
    public List<ViewHandlerItem> buildOrderActions(OrderDetailInfoBean order) {
        // A null order returns null, not an empty list, so callers must handle both results.
        if (order == null) {
            return null;
        }
        int orderType = order.getType();
        int payType = order.getPayChannel();
        int settlementType = order.getSettlementType();

        boolean physical = orderType == OrderTypeEnum.PHYSICAL.type;
        boolean pointsPay = OrderPayTypeEnum.isPointsPay(payType);
        // The resale status is derived from the share status and the settlement type, and is only
        // used for the settled-resale labels.
        OrderResellStatusEnum resellStatus = OrderResellStatusEnum.getStatus(order.getShareStatus(), settlementType);
        OrderStatusLabelEnum statusLabel = OrderStatusLabelEnum.getStatus(
                order.getType(), order.getStatus(), order.getTargetType());
        // createTimeText marks the listing row in resale flows; timeText goes on the row flagged
        // true in each case.
        String createTimeText = TimeUtils.formatDateNullable(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        String timeText = TimeUtils.formatDateNullable(order.getTime(), "yyyy-MM-dd HH:mm:ss");

        List<ViewHandlerItem> items = new ArrayList<>();
        // Every row, including those from buildResellActions, shares this provider, so each one
        // reports the size of this outer list as it stands when queried.
        TitledRowItem.ItemCountProvider countProvider = () -> sizeOf(items);

        // Physical orders return the still-empty list before any row is built.
        if (physical) {
            return items;
        }

        // Points-paid orders say "兑换成功" where other orders say "支付成功" in the first row's title.
        String exchangeText = pointsPay ? "兑换成功" : "支付成功";

        // Each case lists its rows in display order, and exactly one row per case carries timeText
        // with flag true. For example, PRODUCT_0_1 puts it on the first of two rows and
        // PRODUCT_0_2 on the second. Labels not listed produce an empty list.
        switch (statusLabel) {
            case PRODUCT_0_1:
            case PRODUCT_13_1:
                items.add(new TitledRowItem(exchangeText + "，数字资产转入中", timeText, true, countProvider));
                items.add(new TitledRowItem("数字资产转入成功", countProvider));
                break;
            case PRODUCT_0_2:
            case PRODUCT_13_2:
                items.add(new TitledRowItem(exchangeText + "，数字资产转入中", countProvider));
                items.add(new TitledRowItem("数字资产转入成功", timeText, true, countProvider));
                break;
            case PRODUCT_0_3:
            case PRODUCT_13_3:
                items.add(new TitledRowItem(exchangeText + "，数字资产转入中", countProvider));
                items.add(new TitledRowItem("数字资产转入失败，退款中", timeText, true, countProvider));
                items.add(new TitledRowItem("已退款", countProvider));
                break;
            case PRODUCT_0_4:
            case PRODUCT_13_4:
                items.add(new TitledRowItem(exchangeText + "，数字资产转入中", countProvider));
                items.add(new TitledRowItem("数字资产转入失败，退款中", countProvider));
                items.add(new TitledRowItem("已退款", timeText, true, countProvider));
                break;
            case BLIND_BOX_1_1:
                items.add(new TitledRowItem(exchangeText, timeText, true, countProvider));
                items.add(new TitledRowItem("转入成功", countProvider));
                break;
            case BLIND_BOX_1_2:
                items.add(new TitledRowItem(exchangeText, countProvider));
                items.add(new TitledRowItem("转入成功", timeText, true, countProvider));
                break;
            case BLIND_BOX_1_3:
                items.add(new TitledRowItem(exchangeText, countProvider));
                items.add(new TitledRowItem("盲盒转入失败，退款中", timeText, true, countProvider));
                items.add(new TitledRowItem("已退款", countProvider));
                break;
            case BLIND_BOX_1_4:
                items.add(new TitledRowItem(exchangeText, countProvider));
                items.add(new TitledRowItem("盲盒转入失败，退款中", countProvider));
                items.add(new TitledRowItem("已退款", timeText, true, countProvider));
                break;
            // The first row gets createTimeText with flag true, and the second row has no time.
            case PRODUCT_RESALE_2_1:
                items.add(new TitledRowItem("数字资产上架成功", createTimeText, true, countProvider));
                items.add(new TitledRowItem("数字资产已寄售", countProvider));
                break;
            // The listing row keeps its creation time but has flag false; the cancellation row
            // carries timeText and flag true.
            case PRODUCT_RESALE_2_2:
                items.add(new TitledRowItem("数字资产上架成功", createTimeText, false, countProvider));
                items.add(new TitledRowItem("已取消寄售", timeText, true, countProvider));
                break;
            case PRODUCT_RESALE_2_3:
                // Settlement progress depends on resellStatus, so the rows come from
                // buildResellActions.
                items.addAll(buildResellActions(statusLabel, resellStatus, createTimeText, timeText, countProvider));
                break;
            case BLIND_BOX_3_1:
                items.add(new TitledRowItem("盲盒上架成功", createTimeText, true, countProvider));
                items.add(new TitledRowItem("盲盒已寄售", countProvider));
                break;
            case BLIND_BOX_3_2:
                items.add(new TitledRowItem("盲盒上架成功", createTimeText, false, countProvider));
                items.add(new TitledRowItem("已取消寄售", timeText, true, countProvider));
                break;
            case BLIND_BOX_3_3:
                items.addAll(buildResellActions(statusLabel, resellStatus, createTimeText, timeText, countProvider));
                break;
            case BLIND_BOX_4_1:
                items.add(new TitledRowItem("盲盒已开启，数字资产转入中", timeText, true, countProvider));
                items.add(new TitledRowItem("盲盒已开启，数字资产转入成功", countProvider));
                break;
            case BLIND_BOX_4_2:
                items.add(new TitledRowItem("盲盒已开启，数字资产转入中", countProvider));
                items.add(new TitledRowItem("盲盒已开启，数字资产转入成功", timeText, true, countProvider));
                break;
            case SYNTHESIS_5_F:
                items.add(new TitledRowItem("合成中", countProvider));
                items.add(new TitledRowItem("合成失败", timeText, true, countProvider));
                break;
            case SYNTHESIS_5_1:
                items.add(new TitledRowItem("合成中", timeText, true, countProvider));
                items.add(new TitledRowItem("合成成功", countProvider));
                break;
            case SYNTHESIS_5_2:
                items.add(new TitledRowItem("合成中", countProvider));
                items.add(new TitledRowItem("合成成功", timeText, true, countProvider));
                break;
            case SUBSTITUTION_7_F:
                items.add(new TitledRowItem("置换中", countProvider));
                items.add(new TitledRowItem("置换失败", timeText, true, countProvider));
                break;
            case SUBSTITUTION_7_1:
                items.add(new TitledRowItem("置换中", timeText, true, countProvider));
                items.add(new TitledRowItem("置换成功", countProvider));
                break;
            case SUBSTITUTION_7_2:
                items.add(new TitledRowItem("置换中", countProvider));
                items.add(new TitledRowItem("置换成功", timeText, true, countProvider));
                break;
            case EXCHANGED_8_F:
                items.add(new TitledRowItem("兑换中", countProvider));
                items.add(new TitledRowItem("兑换失败", timeText, true, countProvider));
                break;
            case EXCHANGED_8_1:
                items.add(new TitledRowItem("兑换中", timeText, true, countProvider));
                items.add(new TitledRowItem("兑换成功", countProvider));
                break;
            case EXCHANGED_8_2:
                items.add(new TitledRowItem("兑换中", countProvider));
                items.add(new TitledRowItem("兑换成功", timeText, true, countProvider));
                break;
            case REPEAT_CAST_9_1:
                items.add(new TitledRowItem("重铸中", timeText, true, countProvider));
                items.add(new TitledRowItem("重铸成功", countProvider));
                break;
            case REPEAT_CAST_9_2:
                items.add(new TitledRowItem("重铸中", countProvider));
                items.add(new TitledRowItem("重铸成功", timeText, true, countProvider));
                break;
            default:
                break;
        }
        return items;
    }

    /**
     * 获取指定 key 的倒计时器，不存在或已被回收时返回 null
     */
    public CountdownController getCountdown(String key) {
        // Returns null for an absent key, including a null key, or for a controller that has been
        // collected. It can also return a controller that stopAllTimers has cancelled.
        if (countdownTimers.containsKey(key)) {
            return countdownTimers.get(key).get();
        }
        return null;
    }

    public final SpannableStringBuilder buildSettlementHint(String targetType, int settlementType,
                                                             OrderResellStatusEnum resellStatus) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // The value is used directly as the span's color int. It stays at the secondary text color
        // except for failure states with settlementType 0, which switch it to the warning color.
        int colorRes = AppInfo.getColorRes(R.color.secondaryText);

        // settlementType changes the wording. For example, SETTLEMENT_SUCCESS with settlementType
        // 0 still shows the next-day arrival text, while any other value says the income has
        // arrived. Failure cases with a non-zero type add no text.
        switch (resellStatus) {
            case SETTLEMENT_ING:
                builder.append(String.format("寄售收入将在%1$s售出后次日到账。", targetType));
                break;
            case SETTLEMENT_SUCCESS:
                if (settlementType == 0) {
                    builder.append(String.format("寄售收入将在%1$s售出后次日到账。", targetType));
                } else {
                    builder.append("寄售收入已到账，请前往对应账户查看。");
                }
                break;
            case SETTLEMENT_FAILURE:
            case SETTLEMENT_FAIL_RETRY:
                if (settlementType == 0) {
                    colorRes = AppInfo.getColorRes(R.color.warning);
                    builder.append("系统检测该账户绑定信息不匹配或存在风险，建议您更换绑卡确保结算成功。");
                }
                break;
            case SETTLEMENT_WALLET_ING:
                // Wallet states with settlementType 2 or higher omit the sentence about falling
                // back to the bound bank card; lower values include it.
                if (settlementType >= 2) {
                    builder.append(String.format("寄售收入将在%1$s售出后进入钱包余额。", targetType));
                } else {
                    builder.append(String.format("寄售收入将在%1$s售出后进入钱包余额。如钱包到期已关闭，将进入绑定的收款银行卡中。", targetType));
                }
                break;
            case SETTLEMENT_WALLET_SUCCESS:
                if (settlementType >= 2) {
                    builder.append("寄售收入已到账，请前往钱包余额查看。");
                } else {
                    builder.append("寄售收入已到账，请前往钱包余额查看。如钱包到期已关闭，将进入绑定的收款银行卡中。");
                }
                break;
            case SETTLEMENT_WALLET_FAILURE:
            case SETTLEMENT_WALLET_FAIL_RETRY:
                if (settlementType == 0) {
                    colorRes = AppInfo.getColorRes(R.color.warning);
                    builder.append("");
                }
                break;
            default:
                break;
        }

        // One color span covers the whole accumulated text.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorRes);
        builder.setSpan(colorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final List<ViewHandlerItem> buildResellActions(OrderStatusLabelEnum statusLabel,
                                                           OrderResellStatusEnum resellStatus,
                                                           String createTimeText, String timeText,
                                                           TitledRowItem.ItemCountProvider countProvider) {
        // The prefix is chosen exactly as in getResellStatusTitle; labels other than the two
        // settled-resale ones give an empty prefix, so titles like "上架成功" appear bare.
        String prefix;
        if (statusLabel == OrderStatusLabelEnum.PRODUCT_RESALE_2_3) {
            prefix = "数字资产";
        } else if (statusLabel == OrderStatusLabelEnum.BLIND_BOX_3_3) {
            prefix = "盲盒";
        } else {
            prefix = "";
        }

        List<ViewHandlerItem> items = new ArrayList<>();
        // The listing row with createTimeText and flag false always comes first. ING and
        // FAIL_RETRY states flag the "结算中" row, SUCCESS states flag "结算成功", and FAILURE states
        // flag "结算失败". Any other status yields two rows that end in "已寄售".
        switch (resellStatus) {
            case SETTLEMENT_ING:
            case SETTLEMENT_WALLET_ING:
                items.add(new TitledRowItem(prefix + "上架成功", createTimeText, false, countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算中", timeText, true, countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算成功", countProvider));
                break;
            case SETTLEMENT_SUCCESS:
            case SETTLEMENT_WALLET_SUCCESS:
                items.add(new TitledRowItem(prefix + "上架成功", createTimeText, false, countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算中", countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算成功", timeText, true, countProvider));
                break;
            case SETTLEMENT_FAILURE:
            case SETTLEMENT_WALLET_FAILURE:
                items.add(new TitledRowItem(prefix + "上架成功", createTimeText, false, countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算中", countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算失败", timeText, true, countProvider));
                break;
            case SETTLEMENT_FAIL_RETRY:
            case SETTLEMENT_WALLET_FAIL_RETRY:
                items.add(new TitledRowItem(prefix + "上架成功", createTimeText, false, countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算中", timeText, true, countProvider));
                items.add(new TitledRowItem(prefix + "已寄售，结算成功", countProvider));
                break;
            default:
                items.add(new TitledRowItem(prefix + "上架成功", createTimeText, false, countProvider));
                items.add(new TitledRowItem(prefix + "已寄售", timeText, true, countProvider));
                break;
        }
        return items;
    }

    /**
     * 获取寄售订单状态文本标题
     */
    public String getResellStatusTitle(int orderType, int statusType, int sourceType,
                                        int marketplace, int settlementType) {
        // Uses the same prefix selection as buildResellTitle and passes it with the resale status
        // to the enum's title lookup.
        OrderResellStatusEnum resellStatus = OrderResellStatusEnum.getStatus(marketplace, settlementType);
        OrderStatusLabelEnum statusLabel = OrderStatusLabelEnum.getStatus(orderType, statusType, sourceType);
        String targetType;
        if (statusLabel == OrderStatusLabelEnum.PRODUCT_RESALE_2_3) {
            targetType = "数字资产";
        } else if (statusLabel == OrderStatusLabelEnum.BLIND_BOX_3_3) {
            targetType = "盲盒";
        } else {
            targetType = "";
        }
        return OrderResellStatusEnum.getShareOrderStatusTitle(targetType, resellStatus);
    }

    /**
     * 获取订单状态文本标题
     */
    public String getStatusTitle(int orderType, int statusType, int sourceType,
                                  int marketplace, int settlementType) {
        // Only the two settled-resale labels use the settlement-aware title; every other label
        // returns its own title field.
        OrderStatusLabelEnum statusLabel = OrderStatusLabelEnum.getStatus(orderType, statusType, sourceType);
        return statusLabel == OrderStatusLabelEnum.PRODUCT_RESALE_2_3
                || statusLabel == OrderStatusLabelEnum.BLIND_BOX_3_3
                ? getResellStatusTitle(orderType, statusType, sourceType, marketplace, settlementType)
                : statusLabel.title;
    }

    /**
     * 根据类型和商品 id 跳转对应页面
     */
    public void openProductDetail(Context context, int type, int goodsId, Callback<Boolean> callback) {
        // The user id, an empty string, goodsId and type are stringified into the account route.
        String url = RouterKt.accountMineUrl(UserManager.getInstance().getUserId(), "",
                String.valueOf(goodsId), String.valueOf(type));
        // URLs beginning with "i8art" are opened with SINGLE_TOP and CLEAR_TOP, so an existing
        // instance of the target activity is reused and the activities above it are finished.
        // Every other value, null included, goes through navigateWithBundle.
        if (url != null && url.startsWith("i8art")) {
            Navigation.INSTANCE.navigateWithFlags(context, url,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, null);
        } else {
            Navigation.INSTANCE.navigateWithBundle(context, url, null);
        }
        if (callback != null) callback.onResult(true);
    }

    /**
     * 是否处于已上架或结算失败状态
     */
    public boolean isSettlementFailed(OrderDetailInfoBean order) {
        // A null order returns false.
        if (order == null) {
            return false;
        }
        int settlementType = order.getSettlementType();
        OrderStatusLabelEnum statusLabel = OrderStatusLabelEnum.getStatus(
                order.getType(), order.getStatus(), order.getTargetType());
        // Listed-state labels PRODUCT_RESALE_2_1 and BLIND_BOX_3_1 return true regardless of
        // settlement.
        if (statusLabel == OrderStatusLabelEnum.PRODUCT_RESALE_2_1
                || statusLabel == OrderStatusLabelEnum.BLIND_BOX_3_1) {
            return true;
        }
        // For settled-resale labels only SETTLEMENT_FAILURE and SETTLEMENT_FAIL_RETRY return true;
        // the wallet failure states return false.
        if (statusLabel == OrderStatusLabelEnum.PRODUCT_RESALE_2_3
                || statusLabel == OrderStatusLabelEnum.BLIND_BOX_3_3) {
            OrderResellStatusEnum resellStatus = OrderResellStatusEnum.getStatus(
                    order.getShareStatus(), settlementType);
            return resellStatus == OrderResellStatusEnum.SETTLEMENT_FAILURE
                    || resellStatus == OrderResellStatusEnum.SETTLEMENT_FAIL_RETRY;
        }
        return false;
    }

    /**
     * 判断订单操作是否可点击
     */
    public boolean isActionEnabled(int orderType, int statusType, int sourceType,
                                    int targetType, int payType, int goodsId, int subType2) {
        // Repeat-cast orders, and synthesis orders with subType2 1, are disabled before any status
        // lookup.
        if (orderType == OrderTypeEnum.SYN_REPEAT_CAST.type
                || (orderType == OrderTypeEnum.SYNTHESIS.type && subType2 == 1)) {
            return false;
        }

        OrderStatusLabelEnum statusLabel = OrderStatusLabelEnum.getStatus(orderType, statusType, sourceType);

        // With payType 1, goodsId 1 or less, or a market other than first-level, enables the
        // action outright. Otherwise PRODUCT_0_4, PRODUCT_0_5 and PRODUCT_0_6 disable it. For
        // example, payType 1, goodsId 1, first-level and PRODUCT_0_4 gives true, while payType 2
        // with the same values gives false.
        if (payType == 1) {
            if (goodsId <= 1
                    || targetType != OrderMarketTypeEnum.FIRST_LEVEL.type) {
                return true;
            }
            return statusLabel != OrderStatusLabelEnum.PRODUCT_0_4
                    && statusLabel != OrderStatusLabelEnum.PRODUCT_0_5
                    && statusLabel != OrderStatusLabelEnum.PRODUCT_0_6;
        }

        // For every payType other than 1, goodsId is ignored and only the market and status label
        // decide.
        if (targetType != OrderMarketTypeEnum.FIRST_LEVEL.type) {
            return true;
        }
        return statusLabel != OrderStatusLabelEnum.PRODUCT_0_4
                && statusLabel != OrderStatusLabelEnum.PRODUCT_0_5
                && statusLabel != OrderStatusLabelEnum.PRODUCT_0_6;
    }

    /**
     * 跳转首页并选择对应 Tab
     */
    public void openHomeTab(Context context, int goodsType) {
        // Both EventBus messages are posted before the home navigation is dispatched; the first
        // one carries the payload 0.
        EventBus.getDefault().post(new EventMessage<Integer>(10001020, 0));
        EventBus.getDefault().post(new EventMessage<Object>(10001038));

        // The outer page index is always 1; the child tab is 2 for NFR_ART goods and 0 for every
        // other goods type.
        int pageIndex = goodsType == GoodsTypeEnum.NFR_ART.type ? 2 : 0;
        Bundle bundle = new Bundle();
        bundle.putInt("currentPageIndex", 1);
        bundle.putInt("childTabPageIndex", pageIndex);
        ArouterNavigator.navigate(context, "/module_app/activity/homeActivity", bundle);
    }

    /**
     * 判断类型是否为 2 或 3
     */
    public boolean isResaleType(int marketplace) {
        // Returns true only for 2 or 3; every other value, including 0 and negatives, gives false.
        return marketplace == 2 || marketplace == 3;
    }
}
