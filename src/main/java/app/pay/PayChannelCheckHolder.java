/*
 * Renders one payment channel row in the check-style layout. The recycler inflates getLayoutRes,
 * then calls bind, which casts the generic holder and item and passes them to renderItem.
 * renderItem looks up the row's views through the holder's binder and caches them in the public
 * fields, then updateView fills them from the item's PayChannelInfoBean. Selection state is not
 * kept here: each bind reads it from the listener's getChannelList, and a click reports the
 * channel back to that same listener.
 */
package app.pay;

import art.i8.slhn.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetor.api.product.beans.PayChannelInfoBean;

import java.util.List;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;


import app.util.ClassifyUtil;

public class PayChannelCheckHolder implements ViewHandler {

    /**
     * Set by renderItem to the views of the row bound most recently, so updateView must run right
     * after renderItem on the same holder.
     */
    public ImageView iconView;
    public View itemView, selectedBackground;
    public TextView nameView, descView, statusView;
    public ImageView checkView;

    public PayChannelCheckHolder() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_render_paychannel_check_style;
    }

    @Override
    public void bind(Object holder, int position, Object item, ViewGroup parent) {
        // These casts throw ClassCastException if the adapter pairs this handler with anything
        // other than an ItemViewHolder and a PayChannelCheckItem.
        renderItem((ItemViewHolder) holder, position, (PayChannelCheckItem) item, parent);
    }

    public void renderItem(ItemViewHolder holder, int position, PayChannelCheckItem item, ViewGroup parent) {
        // With no holder or binder, no views are looked up and the row keeps whatever it showed
        // before.
        if (holder == null || holder.getBinder() == null) {
            return;
        }
        itemView = holder.itemView;
        selectedBackground = holder.getBinder().findView(R.id.paychannel_selected_background_layout);
        iconView = holder.getBinder().findImageView(R.id.paychannel_icon_imageview);
        nameView = holder.getBinder().findTextView(R.id.paychannel_name_textview);
        descView = holder.getBinder().findTextView(R.id.paychannel_desc_textview);
        checkView = holder.getBinder().findImageView(R.id.paychannel_check_status_imageview);
        // This layout's status text id differs from the one PayChannelHolder uses, which is
        // paychannel_status_textview.
        statusView = holder.getBinder().findTextView(R.id.paychannel_check_status_textview);
        updateView(position, holder, item);
    }

    public final void updateView(int position, ItemViewHolder holder, PayChannelCheckItem item) {
        if (item == null || item.getChannel() == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        PayChannelInfoBean channel = item.getChannel();
        // An open status of 3 shows the check icon and hides the status text; any other value does
        // the reverse.
        boolean isOpen = channel.getOpenStatus() == 3;
        nameView.setText(channel.getWalletName());
        int descResId = R.color.pay_channel_desc_color;
        String content = ClassifyUtil.nullToEmpty(channel.getDesc());
        descView.setText(TextUtils.isEmpty(content) ? "" : content);
        descView.setTextColor(context.getResources().getColor(descResId));
        statusView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        checkView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        PayChannelListener listener = item.getListener();
        if (listener != null) {
            List<PayChannelInfoBean> selectedList = listener.getChannelList();
            // Selection uses List.contains and so relies on PayChannelInfoBean.equals; a null or
            // empty list means the row is unselected.
            boolean isSelected = (selectedList != null && !selectedList.isEmpty()) ? selectedList.contains(channel) : false;
            int nameResId = isSelected ? R.color.pay_channel_name_selected_color : R.color.pay_channel_name_normal_color;
            nameView.setTextColor(context.getResources().getColor(nameResId));
            selectedBackground.setSelected(isSelected);
            checkView.setSelected(isSelected);
            // The lambda captures this bind's listener and channel, so a recycled row reports the
            // channel it was last bound to.
            itemView.setOnClickListener(v -> onChannelClicked(listener, channel, v));
        }
    }

    public static void onChannelClicked(PayChannelListener listener, PayChannelInfoBean channel, View v) {
        if (listener != null) {
            listener.onChannelSelected(channel);
        }
    }
}
