/*
 * Row model for a product card that holds an ArtProductInfoBean and an optional click listener,
 * and routes binding to ProductCardViewHolder.
 */
package app.product.ui;

import com.brimetor.api.product.beans.ArtProductInfoBean;

/**
 * 藏品卡片数据模型
 */
public class ProductCardItem extends BaseItemModel<ArtProductInfoBean> {

    public ProductCardItem() {
        super();
    }

    public ProductCardItem(ArtProductInfoBean data, OnItemClickListener<ArtProductInfoBean> listener) {
        super(data, listener);
    }

    @Override
    public String getViewHandlerName() {
        return ProductCardViewHolder.class.getName();
    }
}
