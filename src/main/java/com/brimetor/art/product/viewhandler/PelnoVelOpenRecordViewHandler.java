/*
 * Fills a blind-box open-record row with the user name, remark and formatted operation time from
 * the item's record bean. Views are looked up on each bind and kept in fields.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimetor.api.product.beans.PelnoVelOpenRecordsBean;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util2.TimeUtils;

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
        return R.layout.item_pelno_vel_open_record;
    }

    @Override
    public void bind(
            ItemViewHolder holder, int position, PelnoVelOpenRecordItem item, ViewGroup p) {
        // There is no null guard here, so holder, item and item.getRecord() must all be non-null
        // when bind is called.
        userNameView = (TextView) holder.getBinder().getView(R.id.userNameText);
        remarkView = (TextView) holder.getBinder().getView(R.id.remarkText);
        operationTimeView = (TextView) holder.getBinder().getView(R.id.operationTimeText);
        PelnoVelOpenRecordsBean recordsBean = item.getRecord();
        userNameView.setText(recordsBean.getUserName());
        remarkView.setText(recordsBean.getRemark());
        // The time is shown as, for example, "2020-01-31 08:05:09", with 24-hour hours and
        // dash-separated dates.
        operationTimeView.setText(TimeUtils.formatDate(recordsBean.getOperationTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
