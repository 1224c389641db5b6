/*
 * Binds a blind-box product row. bindContent reads the ArtProductInfoBean from the item, styles
 * the price text through the base class, updates the sale badges and a pre-sale countdown, then
 * fills cover, title, price and author. The countdown controller is kept in a field between binds,
 * and resetBadges invokes its onFinish at the start of every badge update before the badge views
 * are cleared. A tap is forwarded to the item's listener together with the row position.
 */
package app.product.ui;

import android.text.TextUtils;
import android.view.View;

import app.util.ClassifyUtil;
import app.recycler.ItemViewHolder;
import app.util2.CountdownController;
import app.util2.TimeUtils;
import app.web.ImageUrlUtils;

import com.brimetor.api.product.beans.ArtProductInfoBean;
import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;

/**
 * 盲盒 ViewHolder
 */
public class PelnoVelViewHolder extends BaseProductViewHolder<PelnoVelItem> {
    /**
     * The countdown for the currently bound item, or null when none runs; the listener's onFinish
     * clears it through setCountDownTimer.
     */
    public CountdownController countDownTimer;

    @Override
    public void bindContent(ItemViewHolder holder, int position, PelnoVelItem item) {

        // 绑定数据
        ArtProductInfoBean data = item.getData();

        // With no data the views keep whatever they showed before, but the click listener is still
        // set and reports null data.
        if (data != null) {
            GoodsTypeEnum goodsType = GoodsTypeEnum.getType(data.getgType());
            GoodsSaleStatusEnum goodsSaleStatus = GoodsSaleStatusEnum.getStatus(data.getOnSale());

            // Order matters here: bindInfo runs last, so its showPelnoVel call decides the final
            // visibility of the blind-box tag over the choice made by applySaleStyle.
            applySaleStyle(goodsType, goodsSaleStatus);
            updateSaleBadge(goodsType, goodsSaleStatus, data);
            bindInfo(data);
        }

        // 点击
        holder.itemView.setOnClickListener(v -> {
            onItemClick(item, position, data, v);
        });
    }

    /**
     * Nothing is sent when the item has no listener. The position is the one captured when the row
     * was bound.
     */
    public static void onItemClick(PelnoVelItem item, int position, ArtProductInfoBean data, View v) {
        if (item.getListener() != null) {
            item.getListener().onItemClick(position, data, item.getType());
        }
    }

    public final String getCoverUrl(ArtProductInfoBean item) {
        // Falls back to the thumbnail only when the cover is null or empty; unlike the card
        // holder, there is no third fallback.
        String cover = item.getCoverPic();
        if (TextUtils.isEmpty(cover)) {
            cover = item.getThumbPic();
        }
        cover = ImageUrlUtils.toImageUrl(cover);
        return ImageUrlUtils.toImageUrl(cover);
    }

    /**
     * 根据商品类型和销售状态更新相关UI样式
     * 这个方法负责管理和显示各种商品标签、徽章等UI元素
     *
     * @param goodsType       商品类型，定义商品的分类
     * @param goodsSaleStatus 商品的销售状态，表示商品在不同的销售阶段
     * @param item            商品数据，用于读取开售时间
     */
    public final void updateSaleBadge(GoodsTypeEnum goodsType,
                                      GoodsSaleStatusEnum goodsSaleStatus,
                                      ArtProductInfoBean item) {
        // Clearing first means each status below only has to turn on the views it needs.
        resetBadges();

        switch (goodsSaleStatus) {
            // The sold-out badge shows only for blind boxes; other types keep it hidden.
            case SOLD_OUT://已售完
                if (goodsType == GoodsTypeEnum.BLIND_BOX) {
                    soldOutImage.setVisibility(View.VISIBLE);
                    soldOutImage.setImageResource(0);
                } else {
                    soldOutImage.setVisibility(View.GONE);
                    soldOutImage.setImageResource(0);
                }
                break;

            // Resell and any status not listed here leave every badge as resetBadges left it.
            case RESELL: //转售
                break;

            case SALE_HOT://热卖
            case SALE_NOT://未挂售
                saleTagImage.setVisibility(View.VISIBLE);
                saleTagImage.setImageResource(0);
                break;

            case SALE_SOON://即将开售
                saleTagImage.setVisibility(View.VISIBLE);
                saleTagImage.setImageResource(0);

                // onSaleTime is read as milliseconds remaining: it is divided by 1000 for display
                // and handed to the controller with a 1000ms step. For example, 90500 shows
                // formatDuration(90), while a value of 1000 or less starts no countdown.
                long onSaleTime = item.getOnSaleTime();
                if (onSaleTime > 1000) {
                    countdownText.setVisibility(View.VISIBLE);                     // 倒计时
                    countdownText.setBackgroundResource(0);
                    // onTick uses the same four-space prefix, so the text does not shift between
                    // updates.
                    countdownText.setText("    " + TimeUtils.formatDuration(onSaleTime / 1000));
                    countDownTimer = new CountdownController(onSaleTime, 1000, new CountdownController.CountdownListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            countdownText.setText("    " + TimeUtils.formatDuration(millisUntilFinished / 1000));
                            // With under one second left, the tick calls onFinish itself.
                            if (millisUntilFinished < 1000) {
                                onFinish();
                            }
                        }

                        @Override
                        public void onFinish() {
                            countdownText.setVisibility(View.GONE);
                            saleTagImage.setImageResource(0);
                            // The controller is read from the outer holder through the static
                            // accessor, cancelled, then cleared, so resetBadges finds null on the
                            // next bind.
                            CountdownController controller = getCountDownTimer(PelnoVelViewHolder.this);
                            controller.cancelTimer();
                            setCountDownTimer(PelnoVelViewHolder.this, null);
                        }
                    });
                    countDownTimer.start();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Static accessors let the anonymous listener read and replace the outer holder's field; the
     * setter returns the value it stored.
     */
    public static CountdownController getCountDownTimer(PelnoVelViewHolder holder) {
        return holder.countDownTimer;
    }

    public static CountdownController setCountDownTimer(PelnoVelViewHolder holder, CountdownController countdownController) {
        holder.countDownTimer = countdownController;

        return holder.countDownTimer;
    }

    public final void resetBadges() {
        // A countdown left from an earlier bind is finished before the views it updates are
        // cleared and reused.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }

        // Every badge view is hidden and emptied so that values from a previous item do not show
        // on this one.
        soldOutImage.setVisibility(View.GONE);              // 已售完 / 售罄
        soldOutImage.setImageResource(0);

        saleTagImage.setVisibility(View.GONE);
        saleTagImage.setImageResource(0);

        countdownText.setVisibility(View.GONE);     // 倒计时
        countdownText.setText("");

        countdownText.setBackgroundResource(0);

        ribbonImage.setVisibility(View.GONE);

        ribbonImage.setImageResource(0);
    }

    public final void bindPelnoVelInfo(ArtProductInfoBean item) {
        GoodsSaleStatusEnum goodsSaleStatus = GoodsSaleStatusEnum.getStatus(item.getOnSale());
        showPelnoVel(getCoverUrl(item));

        String priceTxt = "";
        String priceUnit = "";
        // The album name falls back to gName when it is empty. It appears on the album line
        // because setTitles receives an empty title.
        String albumName = TextUtils.isEmpty(item.getAlbumName()) ? item.getgName() : item.getAlbumName();

        // Not-listed items show the fixed text with no unit. Otherwise the price is formatted with
        // "--" as the fallback, and the ¥ unit is added only when something other than "--" comes
        // back. With an empty unit, setTitleAndPrice hides the unit view.
        if (goodsSaleStatus == GoodsSaleStatusEnum.SALE_NOT) {
            priceTxt = "未挂售";
            priceUnit = "";
        } else {
            String priceCny = item.getPriceCny();
            priceTxt = ClassifyUtil.formatPrice(priceCny, "--");
            if (!"--".equals(priceTxt)) {
                priceUnit = "¥";
            } else {
                priceUnit = "";
            }
        }
        setTitles("", albumName, priceTxt, priceUnit);
        setAuthor(item.getAuthorId(), item.getAuthorName(), item.getAuthorHeadImage());
    }

    /**
     * Binds the same fields in the same way as bindPelnoVelInfo, including the blind-box image.
     */
    public final void bindNormalInfo(ArtProductInfoBean item) {
        GoodsSaleStatusEnum goodsSaleStatus = GoodsSaleStatusEnum.getStatus(item.getOnSale());
        showPelnoVel(getCoverUrl(item));

        String priceTxt = "";
        String priceUnit = "";
        String albumName = TextUtils.isEmpty(item.getAlbumName()) ? item.getgName() : item.getAlbumName();

        if (goodsSaleStatus == GoodsSaleStatusEnum.SALE_NOT) {
            priceTxt = "未挂售";
            priceUnit = "";
        } else {
            String priceCny = item.getPriceCny();
            priceTxt = ClassifyUtil.formatPrice(priceCny, "--");
            if (!"--".equals(priceTxt)) {
                priceUnit = "¥";
            } else {
                priceUnit = "";
            }
        }
        setTitles("", albumName, priceTxt, priceUnit);
        setAuthor(item.getAuthorId(), item.getAuthorName(), item.getAuthorHeadImage());
    }

    /**
     * Chooses the bind path by goods type; both paths fill the same cover, title, price and author
     * views.
     */
    public final void bindInfo(ArtProductInfoBean item) {
        switch (GoodsTypeEnum.getType(item.getgType())) {
            case BLIND_BOX:
                bindPelnoVelInfo(item);
                break;
            default:
                bindNormalInfo(item);
                break;
        }
    }
}
