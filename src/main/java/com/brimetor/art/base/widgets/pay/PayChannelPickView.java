/*
 * A FrameLayout that hosts one IRecyclerView listing pay channels. setChannels stores the scene,
 * channel list and listener, then builds one item per channel. cardLayout chooses
 * PayChannelCheckItem rows or PayChannelItem rows. Each item captures the listener held at build
 * time, so setChannels assigns the listener before building.
 */
package com.brimetor.art.base.widgets.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.pay.PayChannelCheckItem;
import app.pay.PayChannelItem;
import app.pay.PayChannelListener;
import app.recycler.ViewHandlerItem;

public class PayChannelPickView extends FrameLayout {

    public IRecyclerView<ViewHandlerItem> recyclerView;

    public List<PayChannelInfoBean> payChannels;

    public PayChannelListener listener;

    public PayChannelSceneEnum scene = PayChannelSceneEnum.DEFAULT;

    public PayChannelPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView(context, attrs);
    }

    /**
     * Returns an empty, mutable list for null or empty channels. Each item gets the current
     * listener field.
     */
    public final List<ViewHandlerItem> buildCardItems(PayChannelSceneEnum scene,
        List<PayChannelInfoBean> channels) {
        List<ViewHandlerItem> items = new ArrayList<>();
        if (channels == null || channels.isEmpty()) {
            return items;
        }
        for (PayChannelInfoBean cardInfo : channels) {
            items.add(new PayChannelCheckItem(scene, cardInfo, listener));
        }
        return items;
    }

    public final List<ViewHandlerItem> buildListItems(PayChannelSceneEnum scene,
        List<PayChannelInfoBean> channels) {
        List<ViewHandlerItem> items = new ArrayList<>();
        if (channels == null || channels.isEmpty()) {
            return items;
        }
        for (PayChannelInfoBean channelInfo : channels) {
            items.add(new PayChannelItem(scene, channelInfo, listener));
        }
        return items;
    }

    /**
     * Removes any earlier recycler before adding a new full-size one. Because the constructor
     * calls it, recyclerView is non-null afterwards.
     */
    public final void initRecyclerView(Context context, AttributeSet attrs) {
        if (recyclerView != null) {
            removeView(recyclerView);
        }
        recyclerView = new IRecyclerView<>(context);
        addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the recycler's data on each call; passing null channels clears it to an empty list.
     */
    public void setChannels(PayChannelSceneEnum scene, List<PayChannelInfoBean> channels, boolean cardLayout,
        PayChannelListener payChannelListener) {
        this.scene = scene;
        this.payChannels = channels;
        this.listener = payChannelListener;
        if (cardLayout) {
            recyclerView.setData(buildCardItems(scene, channels));
        } else {
            recyclerView.setData(buildListItems(scene, channels));
        }
    }

    /**
     * Forwards release to the recycler.
     */
    public void release() {
        if (recyclerView != null) {
            recyclerView.release();
        }
    }

    /**
     * Returns the list as last passed to setChannels, or null if none was set.
     */
    public List<PayChannelInfoBean> getPayChannelList() {
        return payChannels;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

}
