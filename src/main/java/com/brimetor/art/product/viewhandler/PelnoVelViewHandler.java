/*
 * Binds one blind-box prize into the pelno_vel_item layout. bindView looks up eight views into
 * fields, then bindBox fills them from the item's DTO: image, issue count, name and price,
 * probability, and rarity icon. A null item or null DTO leaves every view as it was last bound.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.commonmodule.image.ScaleTypeCornersTransformation;
import com.brimetor.api.product.beans.PelnoVelDetailBean;
import com.brimetor.art.product.enums.GoodsRarityEnum;

import app.image2.ImageLoader;
import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.web.ImageUrlUtils;

public class PelnoVelViewHandler implements ViewHandler {

    public ImageView picImage;
    public TextView countText;
    public TextView nameText;
    public TextView probabilityLabel;
    public TextView percentageText;
    public TextView originalPriceLabel;
    public TextView priceText;
    public ImageView rarityIcon;

    @Override
    public int getLayoutRes() {
        return R.layout.pelno_vel_item;
    }

    @Override
    public void bind(Object item, int position, Object data, ViewGroup parent) {
        bindView((ItemViewHolder) item, position, (PelnoVelItem) data, parent);
    }

    public void bindView(ItemViewHolder holder, int position, PelnoVelItem item, ViewGroup parent) {
        if (holder == null){
            return;
        }

        picImage = holder.getBinder().findView(R.id.picImage);
        countText = holder.getBinder().findView(R.id.totalCountText);
        nameText = holder.getBinder().findView(R.id.titleText);
        probabilityLabel = holder.getBinder().findView(R.id.probabilityLabel);
        percentageText = holder.getBinder().findView(R.id.percentageText);
        originalPriceLabel = holder.getBinder().findView(R.id.originalPriceLabel);
        priceText = holder.getBinder().findView(R.id.priceText);
        rarityIcon = holder.getBinder().findView(R.id.rarityIcon);

        bindBox(holder, item);
    }

    public final void bindBox(ItemViewHolder holder, PelnoVelItem item) {
        if (item == null){
            return;
        }
        PelnoVelDetailBean.ListDTO pelnoVel = item.getItem();
        if (pelnoVel != null) {
            String pic = pelnoVel.getPic();

            // The image URL goes through ImageUrlUtils and is loaded with rounded corners on all
            // sides, using the generic placeholder.
            ImageLoader.getInstance().loadRoundImage(holder.itemView.getContext(), ImageUrlUtils.toImageUrl(pic), picImage, R.drawable.placeholder, 0, ImageView.ScaleType.CENTER_CROP, ScaleTypeCornersTransformation.CornerType.ALL, null);

            int probability = pelnoVel.getProbability();//是否显示概率：1->显示
            String displayPrice = pelnoVel.getDisplayPrice();//是否显示原价："1" 显示
            String name = pelnoVel.getName();
            String price = pelnoVel.getPrice();
            String rarity = pelnoVel.getRarity();
            String percentage = pelnoVel.getPercentage();
            int issueNum = pelnoVel.getIssueNum();

            // 设置数量文字
            String countStr = "";
            // A positive issue number shows, for example, "总数量:500" for 500. Zero or less hides
            // the text with INVISIBLE, which keeps its space, and also sets it to "".
            if (issueNum > 0) {
                countStr = String.format("总数量:%1$s", String.valueOf(issueNum));
                countText.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.INVISIBLE);
            }
            countText.setText(countStr);

            // 设置单价、标签
            if ("1".equals(displayPrice)) {
                // Only a displayPrice of exactly "1" shows the real name, the price and the "原价"
                // label. Any other value, including null, shows the name "神秘款" and removes the
                // price and label with GONE.
                nameText.setText(name);
                priceText.setText(price);
                priceText.setVisibility(View.VISIBLE);
                originalPriceLabel.setText("原价");
                originalPriceLabel.setVisibility(View.VISIBLE);
            } else {
                nameText.setText("神秘款");
                priceText.setText("");
                priceText.setVisibility(View.GONE);
                originalPriceLabel.setText("");
                originalPriceLabel.setVisibility(View.GONE);
            }

            // 设置概率文字
            if (probability == 1) {
                // Only a probability of 1 shows the "概率" label and the percentage. Any other value
                // empties both and removes them with GONE.
                probabilityLabel.setText("概率");
                probabilityLabel.setVisibility(View.VISIBLE);
                percentageText.setText(percentage);
                percentageText.setVisibility(View.VISIBLE);
            } else {
                probabilityLabel.setText("");
                probabilityLabel.setVisibility(View.GONE);
                percentageText.setText("");
                percentageText.setVisibility(View.GONE);
            }

            // 设置稀有度图标
            GoodsRarityEnum rarityEnum = GoodsRarityEnum.getRarity(rarity);
            // Empty rarity or RARITY_O clears the icon with resource 0, so a recycled row drops
            // its old icon. Any other rarity shows that enum's hafResId.
            if (TextUtils.isEmpty(rarity) || rarityEnum == GoodsRarityEnum.RARITY_O) {
                rarityIcon.setImageResource(0);
            } else {
                rarityIcon.setImageResource(GoodsRarityEnum.getRarity(rarity).hafResId);
            }
        }
    }
}
