/*
 * Row model for the check-style channel list, carrying a channel, its listener and a scene value.
 * getViewHandlerName returns PayChannelCheckHolder's class name, which ties this item to that
 * handler for rendering.
 */
package app.pay;

import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.art.base.widgets.pay.PayChannelSceneEnum;

import app.recycler.ViewHandlerItem;

public class PayChannelCheckItem implements ViewHandlerItem {

    public PayChannelSceneEnum scene;
    public PayChannelInfoBean channel;
    public PayChannelListener listener;

    public PayChannelCheckItem() {
    }

    public PayChannelCheckItem(PayChannelSceneEnum scene, PayChannelInfoBean channel, PayChannelListener listener) {
        this.scene = scene;
        this.channel = channel;
        this.listener = listener;
    }

    public PayChannelListener getListener() {
        return listener;
    }

    public PayChannelInfoBean getChannel() {
        return channel;
    }

    @Override
    public String getViewHandlerName() {
        return PayChannelCheckHolder.class.getName();
    }
}
