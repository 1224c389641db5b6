/*
 * Renders one order row in the trade-record list. bind caches the row's views and context in
 * fields, then bindContent fills them from the order. The order's type, status and pay channel
 * decide the status text, the selection icon, the thumbnail source and placeholder, the quantity
 * and number texts, and whether a price and pay icon appear. buildPriceSpan formats the amount,
 * with a smaller currency symbol and a larger bold number.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.commonmodule.image.ScaleTypeCornersTransformation;
import com.brimetor.api.product.beans.OrderDetailInfoBean;
import com.brimetor.art.base.manager.pay.OrderPayTypeEnum;
import com.brimetor.art.product.enums.OrderTypeEnum;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util2.AppInfo;
import app.util2.TimeUtils;
import app.web.ImageUrlUtils;
import diamond.DiamondTypeEnum;
import app.image2.ImageLoader;
import order.OrderActionHelper;
import app.util.ClassifyUtil;

import java.util.List;
import java.util.Locale;

/**
 * <p>交易记录条目布局</p>
 *
 */
public class OrderDetailViewHandler implements ViewHandler<ItemViewHolder, OrderDetailItem> {
    public ImageView selectIcon;
    public ImageView badgeView;
    public ImageView thumbnail;
    public TextView statusText;
    public TextView titleText;
    public TextView numberText;
    public TextView quantityText;
    public TextView priceText;
    public TextView timeText;
    public ImageView payIcon;
    public Context context;

    public OrderDetailViewHandler() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order_detail;
    }

    @Override
    public void bind(ItemViewHolder holder, int position, OrderDetailItem item, ViewGroup child) {
        if (holder == null) {
            return;
        }
        // The context is kept for the image loader and for resolving the price colour in
        // bindContent.
        context = holder.itemView.getContext();
        selectIcon = holder.getBinder().getImageView(R.id.orderSelectIcon);
        badgeView = holder.getBinder().getImageView(R.id.orderBadge);
        statusText = holder.getBinder().getTextView(R.id.orderStatusText);
        thumbnail = holder.getBinder().getImageView(R.id.orderThumbnail);
        titleText = holder.getBinder().getTextView(R.id.orderTitleText);
        numberText = holder.getBinder().getTextView(R.id.orderNumberText);
        quantityText = holder.getBinder().getTextView(R.id.orderQuantityText);
        payIcon = holder.getBinder().getImageView(R.id.orderPayIcon);
        priceText = holder.getBinder().getTextView(R.id.orderPriceText);
        timeText = holder.getBinder().getTextView(R.id.orderTimeText);
        bindContent(holder, position, item);
    }

    @SuppressLint("DefaultLocale")
    public final void bindContent(
            ItemViewHolder holder, int position, OrderDetailItem item) {
        // A missing item or order leaves the row's views showing whatever they held before.
        if (item == null || item.getOrder() == null) {
            return;
        }
        OrderDetailInfoBean order = item.getOrder();
        if (order == null) {
            return;
        }
        int goodsNum = order.getGoodsNum();
        int type = order.getType();
        int status = order.getStatus();
        int targetType = order.getTargetType();
        int shareStatus = order.getShareStatus();
        int settleType = order.getSettlementType();
        int payChannel = order.getPayChannel();
        int diamondType = order.getDiamondType();
        // Physical orders always show "兑换成功" as the status and style their price like a points
        // payment, with no currency symbol.
        boolean isPhysical = type == OrderTypeEnum.PHYSICAL.type;
        boolean isPointsPay = OrderPayTypeEnum.isPointsPay(payChannel);//积分支付
        //是否为合成订单
        boolean isSynthesisOrder = type == OrderTypeEnum.SYNTHESIS.type && order.getBatchSynthetic() == 1;
        // Activity-style synthesis rows show the activity picture and name instead of the goods
        // thumbnail and name. This covers repeat-cast orders, and synthesis orders whose
        // batch-synthetic flag is 1.
        boolean isActivitySyn = type == OrderTypeEnum.SYN_REPEAT_CAST.type || isSynthesisOrder;
        //订单状态描述
        String statusTitle = OrderActionHelper.getInstance()
                .getStatusTitle(type, status, targetType, shareStatus, settleType);
        if (isPhysical) {
            statusTitle = "兑换成功";
        }
        //选中状态
        final OrderDetailItem.OrderActionListener listener = item.getListener();
        if (listener != null) {
            boolean isSelectable = listener.isSelectable();
            List<OrderDetailInfoBean> selectedOrder = listener.getOrders();
            // Membership is tested with contains, which goes through the bean's equals method.
            boolean isSelected = selectedOrder != null && !selectedOrder.isEmpty() && selectedOrder.contains(order);
            // A selected row shows checked even when isSelectable is false. The disabled icon
            // appears only for unselected rows when selection is off.
            if (isSelected) {
                selectIcon.setImageResource(R.drawable.select_checked);
            } else {
                if (!isSelectable) {
                    selectIcon.setImageResource(R.drawable.select_disabled);
                } else {
                    selectIcon.setImageResource(R.drawable.select_normal);
                }
            }
            // The click handler is attached only when a listener exists, and it reports the bind
            // position and this row's order.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderSelected(position, order);
                }
            });
        }
        //类型2、3且状态为3时显示角标
        boolean isLimitedBadge = (type == 2 || type == 3) && status == 3;
        badgeView.setVisibility(isLimitedBadge ? View.VISIBLE : View.GONE);
        //订单状态
        statusText.setText(statusTitle);
        //缩略图
        boolean isDraw = (type == 5 || type == 7 || type == 8) && targetType == 0;
        int drawableId = isDraw ? R.drawable.draw_placeholder : R.drawable.image_placeholder;
        String thumberUrl = ImageUrlUtils.toImageUrl(isActivitySyn ? order.getActivityPic() : order.getThumbPic());
        ImageLoader.getInstance().loadImage(
                context,
                thumberUrl,
                thumbnail,
                drawableId,
                0,
                ImageView.ScaleType.CENTER_CROP,
                ScaleTypeCornersTransformation.CornerType.ALL,
                null
        );
        //标题
        String marketName = isActivitySyn ? order.getActivityName() : order.getGoodsName();
        titleText.setText(ClassifyUtil.nullToEmpty(marketName));
        //批次号，数量
        numberText.setText("");
        OrderTypeEnum typeEnum = OrderTypeEnum.getType(type);
        switch (typeEnum) {
            case BLIND_BOX: //盲盒
            case BLIND_BOX_RESALE:
                // Example: a blind-box order with blindNum 3 shows "x3". A blindNum of 1 or less
                // shows nothing.
                int batchNumber = order.getBlindNum();
                quantityText.setText(batchNumber > 1 ? String.format("x%1$d", batchNumber) : "");
                break;
            case PHYSICAL:
                // Physical orders show the count from 1 up, so goodsNum 1 gives "x1", and 0 gives
                // an empty string.
                quantityText.setText(goodsNum >= 1 ? String.format("x%1$d", goodsNum) : "");
                break;
            case SYN_REPEAT_CAST: //重复合成
                quantityText.setText("");
                break;
            default:
                // The quantity colour is reset only in this branch, so rows from the other cases
                // keep whatever colour the recycled view last had.
                quantityText.setTextColor(AppInfo.getColorRes(R.color.textQuantity));
                if (isDraw) {
                    quantityText.setText("");
                } else if ("1".equals(order.getOrigin())) {
                    quantityText.setText("");
                } else if (isSynthesisOrder) {
                    quantityText.setText("");
                } else {
                    // Example: maxBuyCount 5 gives "x5". When it is 1 or less, the single item's
                    // number is shown instead.
                    int maxBuyCount = order.getMaxBuyCount();
                    if (maxBuyCount > 1) {
                        quantityText.setText(String.format("x%1$d", maxBuyCount));
                    } else {
                        if (goodsNum == 0) {
                            quantityText.setText("编号随机");
                            quantityText.setTextColor(AppInfo.getColorRes(R.color.textQuantity));
                            // This break leaves the switch, so a goodsNum of 0 shows the
                            // random-number label and keeps numberText empty.
                            break;
                        }
                        // Example: goodsNum 12 with totalNum 500 shows "#12" in numberText and
                        // "/500" in quantityText.
                        numberText.setText(String.format(Locale.getDefault(), "#%d", goodsNum));
                        quantityText.setText(String.format(Locale.getDefault(), "/%s", order.getTotalNum()));
                    }
                }
                break;
        }
        //付款类型
        if (typeEnum == OrderTypeEnum.SYNTHESIS
                || typeEnum == OrderTypeEnum.SYN_SUBSTITUTION
                || typeEnum == OrderTypeEnum.SYN_EXCHANGED
                || typeEnum == OrderTypeEnum.SYN_REPEAT_CAST) {
            priceText.setText("");
            payIcon.setVisibility(View.GONE);
        } else {
            // Only cash payments get the "¥" prefix. Points and physical orders show the bare
            // amount in the points colour, with the pay icon visible.
            priceText.setText(buildPriceSpan(order.getAmount(), (isPointsPay || isPhysical) ? "" : "¥"));
            //订单价格颜色
            priceText.setTextColor(context.getResources().getColor((isPointsPay || isPhysical) ? R.color.textPoints : R.color.textPrimary));
            //付款方式
            payIcon.setVisibility((isPointsPay || isPhysical) ? View.VISIBLE : View.GONE);
            // The diamond-type icon is loaded on every non-synthesis row, even when payIcon is
            // GONE.
            String icon = DiamondTypeEnum.Companion.fromType(diamondType).getIconUrl();
            ImageLoader.INSTANCE.loadPlain(payIcon, icon);
        }
        //交易时间
        timeText.setText(TimeUtils.formatDateNullable(order.getTime(), "yyyy/MM/dd HH:mm:ss"));
    }

    /**
     * Example: amount "9.90" with symbol "¥" gives the text "¥9.90". Character 0 is sized at
     * 14dip, and characters 1 to 5 at 20dip in bold. A null or empty symbol skips the first span,
     * so the whole amount is large and bold.
     */
    public final SpannableString buildPriceSpan(String amount, String symbol) {
        String leftSymbol = ClassifyUtil.nullToEmpty(symbol);
        String text = leftSymbol + amount;
        SpannableString spannableString = new SpannableString(text);
        //价格货币符号14
        if (!TextUtils.isEmpty(leftSymbol)) {
            spannableString.setSpan(new AbsoluteSizeSpan(14, true),
                    0, leftSymbol.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        //价格20，加粗
        spannableString.setSpan(new AbsoluteSizeSpan(20, true),
                leftSymbol.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                leftSymbol.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}
