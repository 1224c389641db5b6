/*
 * Row model for a blind-box product that holds an ArtProductInfoBean and a click listener, and
 * routes binding to PelnoVelViewHolder.
 */
package app.product.ui;

import com.brimetor.api.product.beans.ArtProductInfoBean;

/**
 * 盲盒数据
 */
public class PelnoVelItem extends BaseItemModel<ArtProductInfoBean> {
    public PelnoVelItem() {
        super();
    }

    public PelnoVelItem(ArtProductInfoBean data, OnItemClickListener<ArtProductInfoBean> listener) {
        super(data, listener);
    }

    @Override
    public String getViewHandlerName() {
        return PelnoVelViewHolder.class.getName();
    }
}
