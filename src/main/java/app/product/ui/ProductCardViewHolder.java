/*
 * Binds a compact product card. bindViews looks up the card's child views into fields, then
 * bindData fills them from the item's ArtProductInfoBean and sets a click listener. That listener
 * forwards the position, data and item type to the item's own listener. fillInfo sets the cover,
 * name, number, sell limit and rarity, and returns early when the bean is null.
 */
package app.product.ui;

import art.i8.slhn.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image2.ImageLoader;
import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util2.LogUtils;
import app.util3.ScreenUtils;
import app.util.ClassifyUtil;
import app.web.ImageUrlUtils;

import com.brimetor.api.product.beans.ArtProductInfoBean;
import com.brimetor.art.product.enums.GoodsRarityEnum;

import java.util.Locale;

/**
 * 藏品卡片 ViewHolder
 */
public class ProductCardViewHolder implements ViewHandler {

    public View itemView;
    public ImageView coverImage;
    public TextView nameText;
    public ImageView rarityImage;
    public TextView numberText;
    public TextView sellLimitText;

    @Override
    public void bind(Object holder, int position, Object item, ViewGroup parent) {
        bindViews((ItemViewHolder) holder, position, (ProductCardItem) item, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_product_card;
    }

    public void bindViews(ItemViewHolder holder, int position, ProductCardItem item, ViewGroup parent) {
        // A null holder stops binding before any view lookup.
        if (holder == null) return;

        // This field holds the layout_item child view, not holder.itemView; the click listener
        // goes on holder.itemView.
        itemView = holder.getBinder().findView(R.id.layout_item);
        coverImage = (ImageView) holder.getBinder().findView(R.id.iv_cover);
        nameText = (TextView) holder.getBinder().findView(R.id.tv_name);
        rarityImage = (ImageView) holder.getBinder().findView(R.id.iv_rarity);
        numberText = (TextView) holder.getBinder().findView(R.id.tv_number);
        sellLimitText = (TextView) holder.getBinder().findView(R.id.tv_sell_limit);

        bindData(holder, position, item);
    }

    public void bindData(ItemViewHolder holder, int position, ProductCardItem item) {
        ArtProductInfoBean productInfoBean = item.getData();
        fillInfo(holder.itemView.getContext(), productInfoBean);

        holder.itemView.setOnClickListener(v -> {
            onItemClick(item, position, productInfoBean, v);
        });
    }

    public static void onItemClick(ProductCardItem item, int position, ArtProductInfoBean data, View v) {
        if (item.getListener() != null) {
            item.getListener().onItemClick(position, data, item.getType());
        }
    }

    /**
     * 获取封面图 URL（优先封面图，空则缩略图，再空则详情图）
     */
    public final String getCoverUrl(ArtProductInfoBean item) {
        String cover = item.getCoverPic();
        // Emptiness at each step is judged by ClassifyUtil.isEmpty, and the details picture is
        // used only when both earlier candidates are empty.
        if (ClassifyUtil.isEmpty(cover)) {
            cover = item.getThumbPic();
        }
        cover = ImageUrlUtils.toImageUrl(!ClassifyUtil.isEmpty(cover) ? cover : item.getDetailsPic());
        return ImageUrlUtils.toImageUrl(cover);
    }

    public final void fillInfo(Context context, ArtProductInfoBean item) {
        if (item == null) return;
        // 设置封面
        ImageLoader.INSTANCE.loadRounded(coverImage, getCoverUrl(item), ScreenUtils.dp2px(10));

        // 设置名称
        String name = item.getName();
        LogUtils.info("##### [OpenPelnoVelResult]  gName: " + name);
        nameText.setText(name);
        // The name row collapses when the name is empty, so the layout closes the gap.
        nameText.setVisibility(ClassifyUtil.isEmpty(name) ? View.GONE : View.VISIBLE);

        // 设置编号
        numberText.setText(String.format(Locale.getDefault(), "#%s", item.getgNum()));

        // 设置限售标识
        sellLimitText.setText(String.format(Locale.getDefault(), "/%d", item.getSellLimit()));

        // 设置稀有度
        GoodsRarityEnum rarity = GoodsRarityEnum.getRarity(item.getRarity());
        // Rarity is always shown, using the resource id of whatever enum value getRarity returns
        // for the raw value.
        rarityImage.setVisibility(View.VISIBLE);
        rarityImage.setImageResource(rarity.resId);
    }
}
