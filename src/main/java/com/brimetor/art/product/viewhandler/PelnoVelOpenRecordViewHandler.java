package com.brimetor.art.product.viewhandler;

import android.view.ViewGroup;
import android.widget.TextView;

import com.brimetor.api.product.beans.PelnoVelOpenRecordsBean;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util2.TimeUtils;
import res.LayoutIds;
import res.ViewIds;

/**
 *
 * <p> 盲盒开启记录 </p>
 *
 *
 */
public class PelnoVelOpenRecordViewHandler
        implements ViewHandler<ItemViewHolder, PelnoVelOpenRecordItem> {
    public TextView userNameView;
    public TextView remarkView;
    public TextView operationTimeView;

    @Override
    public int getLayoutRes() {
        return LayoutIds.itemPelnoVelOpenRecord;
    }

    /**
     * The three text views are looked up again on every bind, so the fields always point at the
     * row being bound. The holder and item must both be non-null here.
     */
    @Override
    public void bind(
            ItemViewHolder holder, int position, PelnoVelOpenRecordItem item, ViewGroup p) {
        userNameView = (TextView) holder.getBinder().getView(ViewIds.userNameText);
        remarkView = (TextView) holder.getBinder().getView(ViewIds.remarkText);
        operationTimeView = (TextView) holder.getBinder().getView(ViewIds.operationTimeText);
        PelnoVelOpenRecordsBean recordsBean = item.getRecord();
        userNameView.setText(recordsBean.getUserName());
        remarkView.setText(recordsBean.getRemark());
        // Operation time is shown as year-month-day with 24-hour time to the second.
        operationTimeView.setText(TimeUtils.formatDate(recordsBean.getOperationTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
