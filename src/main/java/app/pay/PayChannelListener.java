/*
 * Both channel holders read the selected channels from it and report clicked channels to it.
 */
package app.pay;

import com.brimetor.api.product.beans.PayChannelInfoBean;

import java.util.List;

public interface PayChannelListener {
    void onChannelSelected(PayChannelInfoBean channel);

    List<PayChannelInfoBean> getChannelList();
}
