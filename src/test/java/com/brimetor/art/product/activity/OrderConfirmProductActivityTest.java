package com.brimetor.art.product.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import app.prefs.PrefixedStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.art.product.TradeTestBase;

import org.junit.Test;

/** E1, E3: confirming and placing an order for an album's goods, paid from the wallet or on the cashier page. */
public class OrderConfirmProductActivityTest extends TradeTestBase {

    /** The detail page's buy button: the goods in the shared store, the confirm page with its extras. */
    private void buy(String albumId, String gId, int onSale, String price, int count) {
        JSONObject d = new JSONObject();
        d.put("albumId", albumId);
        d.put("albumName", "版画·归巢");
        d.put("albumType", 0);
        d.put("onSale", onSale);
        d.put("priceCny", price);
        d.put("sellLimit", 1);
        d.put("gId", gId);
        d.put("isEntity", backend.store().doc("albums").getJSONArray("albums").stream().map(a -> (JSONObject) a)
                .filter(a -> albumId.equals(a.getString("albumId"))).findFirst().get().getIntValue("isEntity"));
        PrefixedStore.getInstance().put("productDetailInfo", JSON.parseObject(d.toJSONString(), ArtProductDetailBean.class));
        Bundle b = new Bundle();
        b.putString("albumId", albumId);
        b.putString("goodsId", gId);
        b.putString("goodsNum", "");
        b.putString("goodsOrigin", "0");
        b.putInt("buyCount", count);
        open("/module_product/activity/productOrderConfirmActivity", b);
        assertTrue("pay channels shown", waitFor(() -> host.find("钱包支付") != null));
    }

    @Test
    public void walletOrderIsPlacedPendingAndOpensItsDetail() {
        openWallet(login("10001"), 23, "500.00");
        launch();
        buy("3002", "", 2, "19.90", 1);
        host.tap("立即购买");
        assertTrue("order detail", waitFor(() -> host.current() instanceof OrderDetailActivity));
        JSONObject o = lastOrderOf("10001");
        assertEquals(5, o.getIntValue("status"));
        assertEquals("19.90", o.getString("amount"));
        assertTrue("shown pending", waitFor(() -> host.find("去支付") != null && host.find("等待付款") != null));
    }

    /** E5: physical goods ship to an address: the one picked from the address list comes back to the confirm page. */
    @Test
    public void theAddressPickedFromTheListComesBackToTheConfirmPage() {
        openWallet(login("10001"), 23, "500.00");
        backend.store().doc("addresses").getJSONArray("addresses").add(JSON.parseObject("{\"id\":\"7002\",\"userId\":\"10001\","
                + "\"receiveName\":\"李白露\",\"receiveMobile\":\"13900000002\",\"receiveCity\":\"北京市朝阳区\","
                + "\"receiveAddress\":\"长安街8号\",\"isDefault\":0}"));
        launch();
        buy("3007", "", 2, "128.00", 1);
        assertTrue("the address row", waitFor(() -> host.find("请填写收货地址") != null));
        host.tap("请填写收货地址");
        assertTrue("address list", waitFor(() -> host.find("北京市朝阳区 长安街8号") != null));
        View row = (View) host.find("北京市朝阳区 长安街8号").getParent();
        assertTrue(host.touch(row.findViewById(art.i8.slhn.R.id.address_text_fourth)));
        assertTrue("picked", waitFor(() -> host.current() instanceof OrderConfirmProductActivity
                && host.find("李白露 13900000002\n北京市朝阳区 长安街8号") != null));
    }

    /** E2: the channel picked shows checked, and the others stay listed to pick instead. */
    @Test
    public void thePickedChannelShowsCheckedAmongTheOthers() {
        login("10001");
        launch();
        buy("3002", "", 2, "19.90", 1);
        host.tap("银行卡支付");
        assertTrue(waitFor(() -> picked("银行卡支付") && host.find("钱包支付") != null && !picked("钱包支付")));
    }

    private boolean picked(String channel) {
        View name = host.find(channel);
        return name != null && name.isSelected();
    }

    /** E4: a card channel's order opens the cashier page; once the page is paid the order is paid and the goods are the buyer's. */
    @Test
    public void cardOrderIsPaidOnTheCashierPage() throws Exception {
        login("10001");
        launch();
        buy("3002", "", 2, "19.90", 1);
        host.tap("银行卡支付");
        host.tap("立即购买");
        assertTrue("cashier page", waitFor(() -> shownPageUrl() != null && shownPageUrl().contains("/h5/cashier")));
        JSONObject o = lastOrderOf("10001");
        assertEquals(22, o.getIntValue("payChannel"));
        submitPage(shownPageUrl());
        host.waitMs(1000);
        host.tap("我知道了");
        host.back();
        assertTrue("back lands on the order", waitFor(() -> host.current() instanceof OrderDetailActivity));
        assertEquals(2, o.getIntValue("status"));
        assertEquals("10001", goods(o.getJSONArray("gIds").getString(0)).getString("ownerId"));
    }

    /** E13: with an order still to pay, a new order is refused and the dialog leads to the orders to pay. */
    @Test
    public void anotherOrderWaitsForThePendingOne() {
        openWallet(login("10001"), 23, "500.00");
        launch();
        buy("3002", "", 2, "19.90", 1);
        host.tap("立即购买");
        assertTrue(waitFor(() -> host.current() instanceof OrderDetailActivity));
        buy("3001", "", 2, "29.90", 1);
        host.tap("立即购买");
        assertTrue("dialog", waitFor(() -> host.find("您有待支付的订单，请先完成支付或取消") != null));
        host.screen();
        assertEquals(1, ordersOf("10001").stream().filter(o -> o.getIntValue("status") == 5).count());
    }
}
