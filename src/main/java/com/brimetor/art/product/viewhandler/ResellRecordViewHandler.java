/*
 * Binds one resale-record entry into the resell_record_item layout, showing the user name, the
 * remark and the operation time from the item's record.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimetor.api.product.beans.ResellRecordInfoBean;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util2.TimeUtils;

public class ResellRecordViewHandler implements ViewHandler {

    public TextView userNameText;
    public TextView remarkText;
    public TextView operationTimeText;

    @Override
    public int getLayoutRes() {
        return R.layout.resell_record_item;
    }

    @Override
    public void bind(Object holder, int position, Object data, ViewGroup parent) {
        bindView((ItemViewHolder) holder, position, (ResellRecordItem) data, parent);
    }

    /**
     * Expects a non-null holder, item and record, because each is dereferenced without a check.
     */
    public void bindView(ItemViewHolder holder, int position, ResellRecordItem item, ViewGroup parent) {
        userNameText = holder.getBinder().findView(R.id.userNameText);
        remarkText = holder.getBinder().findView(R.id.remarkText);
        operationTimeText = holder.getBinder().findView(R.id.operationTimeText);
        ResellRecordInfoBean record = item.getRecord();
        userNameText.setText(record.getUserName());
        remarkText.setText(record.getRemark());
        // The time is formatted as "yyyy-MM-dd HH:mm:ss", for example "2020-01-02 03:04:05".
        operationTimeText.setText(TimeUtils.formatDate(record.getOperationTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
