/*
 * Runs the resale flows end to end against the test backend: each test logs in as user 10001
 * through start(), opens a route, taps through the page, then checks both what shows and the
 * backend's goods and order records. Orders are looked up by id with order(), which filters the
 * user's orders and yields null when none matches.
 */
package com.brimetor.art.product.resell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.product.TradeTestBase;
import com.brimetor.art.product.activity.OrderDetailActivity;
import com.brimetor.art.product.activity.ResellProductActivity;
import com.syrovio.commonmodule.router.navigation.Navigation;

import org.junit.Test;

import calvotia.AppRouter;
import router.RouterKt;

/** G1 consigning an owned goods on its resale page; G2 withdrawing it from its detail page; G3 cancelling a pending order. */
public class ResellProductActivityTest extends TradeTestBase {

    /**
     * Waits for the Mine tab before dismissing the start-up notice, so the tap lands once the main
     * page is up; that wait is not asserted. The returned user lets a test open a wallet on it.
     */
    private JSONObject start() {
        JSONObject u = login("10001");
        launch();
        waitFor(() -> host.find("ll_navi_mine") != null);
        host.tap("我知道了");
        return u;
    }

    /**
     * A missing id gives null, so a caller's getIntValue then fails with a NullPointerException
     * rather than an assertion message.
     */
    private JSONObject order(String orderId) {
        return ordersOf("10001").stream().filter(o -> orderId.equals(o.getString("orderId"))).findFirst().orElse(null);
    }

    @Test
    public void ownedGoodsIsListedAfterThePriceAndTheOperationPassword() {
        // Channel 23 with a zero balance; the listing order later carries this same "23" as its
        // receiveChannels.
        openWallet(start(), 23, "0.00");
        Navigation.instance.navigateToUrl(host.current(), RouterKt.resellUrl("0", "3001", "400103"));
        host.settle();
        assertTrue("resale page", waitFor(() -> host.current() instanceof ResellProductActivity && host.find("山水·晨雾 #3") != null
                && host.find("钱包支付") != null));
        assertTrue("its number of those issued", host.find("# 3/5") != null);
        host.type("edtResellSalePriceInput", "50");
        host.tap("btnConfirmSale");
        assertTrue(waitFor(() -> host.find("您确认以50元出售此数字资产吗?") != null));
        host.tap("btnConfirm");
        host.type("payPsdInputView", "123456");
        // The typed "50" is stored as "50.00"; polling is needed because the listing is written
        // only after the password is entered.
        assertTrue("listed", waitFor(() -> "50.00".equals(goods("400103").getString("resellPrice"))));
        JSONObject listing = lastOrderOf("10001");
        assertEquals(1, goods("400103").getIntValue("onSale"));
        assertEquals("400103", listing.getString("goodsId"));
        assertEquals("23", listing.getString("receiveChannels"));
        assertTrue("its order shows", waitFor(() -> host.current() instanceof OrderDetailActivity && host.find("上架成功") != null));
        assertEquals(listing.getString("orderId"), host.current().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void ownerWithdrawsAListedGoodsFromItsDetailPage() {
        start();
        AppRouter.getInstance().openSecondMarketAlbum(host.current(), "3001", "400101");
        host.settle();
        assertTrue("detail", waitFor(() -> host.find("取消寄售") != null));
        // The detail page takes about one tap a second, so this wait keeps the next tap from being
        // dropped.
        host.waitMs(1100);
        host.tap("取消寄售");
        assertTrue("withdrawn", waitFor(() -> goods("400101").getIntValue("onSale") == 0));
        assertTrue("its order shows", waitFor(() -> host.current() instanceof OrderDetailActivity && host.find("寄售已取消") != null));
        // Status 2 is the withdrawn order that the detail shows as 寄售已取消.
        assertEquals("withdrawn", 2, order(host.current().getIntent().getStringExtra("orderId")).getIntValue("status"));
    }

    @Test
    public void pendingOrderIsCancelledFromItsDetail() {
        addPendingOrder();
        start();
        Navigation.instance.navigateToUrl(host.current(), RouterKt.orderUrl("O2001"));
        host.settle();
        assertTrue("pending", waitFor(() -> host.find("等待付款") != null && host.find("取消订单") != null));
        host.tap("取消订单");
        // Checked at once, with no wait, right after the first tap opens the dialog.
        assertTrue(host.find("同一账号一段时间内累计取消3次订单，将会被限购一段时间") != null);
        host.tap("取消订单"); // the dialog's button
        // Status 6 marks the order cancelled.
        assertTrue("cancelled", waitFor(() -> order("O2001").getIntValue("status") == 6));
    }
}
