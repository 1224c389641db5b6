/*
 * Row model for the plain channel list, carrying a channel, its listener and a scene value.
 * getViewHandlerName names PayChannelHolder so that handler is chosen to render it.
 */
package app.pay;

import com.brimetor.api.product.beans.PayChannelInfoBean;
import com.brimetor.art.base.widgets.pay.PayChannelSceneEnum;

import app.recycler.ViewHandlerItem;

public class PayChannelItem implements ViewHandlerItem {

    public PayChannelSceneEnum scene;
    public PayChannelInfoBean channel;
    public PayChannelListener listener;

    public PayChannelItem() {
    }

    public PayChannelItem(PayChannelSceneEnum scene, PayChannelInfoBean channel, PayChannelListener listener) {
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
        return PayChannelHolder.class.getName();
    }
}
