package com.brimetor.art.product.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.product.TradeTestBase;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** F1, F2: the user's orders under each status tab; a pending order's detail; a paid brand order's customer service. */
public class OrderListMainActivityTest extends TradeTestBase {

    /** The goods names the shown tab's list holds, top first, once its page has come to rest on screen. */
    private List<String> shownRows() {
        ViewPager vp = (ViewPager) host.find("view_pager");
        List<String> names = new ArrayList<>();
        if (!pageRests(vp)) {
            return names;
        }
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (pageOf(vp.getChildAt(i)) == vp.getCurrentItem()) {
                collect(vp.getChildAt(i), names);
            }
        }
        return names;
    }

    /** The goods names the search and filter result list shows, top first. */
    private List<String> resultRows() {
        List<String> names = new ArrayList<>();
        View list = host.find("layout_list");
        if (list != null && list.isShown()) {
            collect(list, names);
        }
        return names;
    }

    private static void collect(View v, List<String> names) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), names);
            }
        } else if (v instanceof TextView && v.getId() == art.i8.slhn.R.id.goodsNameText && v.getVisibility() == View.VISIBLE) {
            names.add(((TextView) v).getText().toString());
        }
    }

    /** Logged in as user 10001: Mine → my orders. */
    private void openMyOrders() {
        loginAs("10001");
        launch();
        waitFor(() -> host.find("ll_navi_mine") != null);
        host.tap("我知道了");
        host.tap("ll_navi_mine");
        host.waitMs(800);
        host.tap("llMyOrders");
    }

    @Test
    public void ordersShowByStatusAndAPendingOneOpensItsDetail() {
        addPendingOrder();
        openMyOrders();
        assertTrue("all orders", waitFor(() -> shownRows().contains("版画·归巢 #3") && shownRows().contains("茶馆权益卡 #1")));
        host.tap("待支付");
        assertTrue("pending tab", waitFor(() -> shownRows().equals(List.of("版画·归巢 #3"))));
        host.tap("已取消");
        assertTrue("cancelled tab", waitFor(() -> shownRows().equals(List.of("版画·归巢 #2"))));
        View row = (View) host.find("版画·归巢 #2").getParent();
        assertEquals("#2/4", ((TextView) row.findViewById(art.i8.slhn.R.id.goodsNumText)).getText().toString()
                + ((TextView) row.findViewById(art.i8.slhn.R.id.quantityText)).getText());
        host.tap("待支付");
        assertTrue("pending tab again", waitFor(() -> shownRows().equals(List.of("版画·归巢 #3"))));
        host.tap("版画·归巢 #3");
        assertTrue("detail", waitFor(() -> host.current() instanceof OrderDetailActivity));
        assertTrue("pending", waitFor(() -> host.find("等待付款") != null && host.find("取消订单") != null));
        assertEquals("O2001", host.current().getIntent().getStringExtra("orderId"));
    }

    /** F: a box order's row counts its boxes; 筛选 offers the order kinds and markets, and lists the orders of those picked. */
    @Test
    public void boxOrdersCountTheirBoxesAndTheFilterOffersTheOrderKinds() {
        openMyOrders();
        assertTrue("orders", waitFor(() -> shownRows().contains("节气盲盒 #3")));
        View row = (View) host.find("节气盲盒 #3").getParent();
        assertEquals("x1", ((TextView) row.findViewById(art.i8.slhn.R.id.quantityText)).getText().toString());
        host.tap("layout_filter");
        assertTrue("the filter drawer", waitFor(() -> drawerStandsOpen("orderLinearLayout")));
        assertTrue("menu", waitFor(() -> host.find("寄售盲盒订单") != null && host.find("交易市场") != null));
        host.tap("寄售商品订单");
        host.tap("确定");
        assertTrue("filtered", waitFor(() -> host.find("secondButton") == null
                && resultRows().equals(List.of("茶馆权益卡 #1", "山水·晨雾 #1", "山水·晨雾 #2"))));
    }

    /** F: a keyword sent from the keyboard's search key lists the orders whose goods it names. */
    @Test
    public void keywordSearchListsTheOrdersItNames() {
        openMyOrders();
        assertTrue("orders", waitFor(() -> !shownRows().isEmpty()));
        host.type("et_search", "归巢");
        host.enter("et_search");
        assertTrue("found", waitFor(() -> resultRows().equals(List.of("版画·归巢 #2"))));
    }

    /** F: under a filter, clearing the keyword lists the filter's orders again. */
    @Test
    public void clearingTheKeywordUnderAFilterListsTheFiltersOrdersAgain() {
        openMyOrders();
        assertTrue("orders", waitFor(() -> !shownRows().isEmpty()));
        host.tap("layout_filter");
        assertTrue("the filter drawer", waitFor(() -> drawerStandsOpen("orderLinearLayout")));
        assertTrue("menu", waitFor(() -> host.find("寄售商品订单") != null));
        host.tap("寄售商品订单");
        host.tap("确定");
        assertTrue("filtered", waitFor(() -> host.find("secondButton") == null && resultRows().size() == 3));
        host.type("et_search", "山水");
        host.enter("et_search");
        assertTrue("found", waitFor(() -> resultRows().equals(List.of("山水·晨雾 #1", "山水·晨雾 #2"))));
        host.tap("iv_clear");
        assertTrue("cleared", waitFor(() -> resultRows().equals(List.of("茶馆权益卡 #1", "山水·晨雾 #1", "山水·晨雾 #2"))));
    }

    /** F3: cancelling a pending order from its detail turns the detail into a cancelled order's. */
    @Test
    public void cancellingFromTheDetailShowsTheOrderCancelled() {
        addPendingOrder();
        loginAs("10001");
        launch();
        Bundle b = new Bundle();
        b.putString("orderId", "O2001");
        open("/module_product/activity/artOrderDetailActivity", b);
        assertTrue("pending", waitFor(() -> host.find("等待付款") != null && host.find("取消订单") != null));
        host.tap("取消订单");
        assertTrue("dialog", waitFor(() -> host.find("我再想想") != null));
        host.tap("取消订单");
        assertTrue("cancelled", waitFor(() -> host.find("继续购买") != null && host.find("等待付款") == null));
    }

    /** F3: a pending order's detail left open past its time to pay shows the order cancelled. */
    @Test
    public void aPendingOrdersDetailOpenPastItsTimeToPayShowsItCancelled() {
        JSONObject pending = addPendingOrder();
        loginAs("10001");
        launch();
        // 5 s left of the stand-in's 5 minutes to pay
        pending.put("createTime", System.currentTimeMillis() - 5 * 60 * 1000L + 5000);
        Bundle b = new Bundle();
        b.putString("orderId", "O2001");
        open("/module_product/activity/artOrderDetailActivity", b);
        assertTrue("pending", waitFor(() -> host.find("等待付款") != null));
        assertTrue("timed out", waitFor(() -> host.find("订单已取消") != null && host.current() instanceof OrderDetailActivity));
    }

    /** P: a paid brand order's customer service opens its chat. */
    @Test
    public void aPaidBrandOrdersCustomerServiceOpensItsChat() {
        openMyOrders();
        assertTrue("orders", waitFor(() -> shownRows().contains("青瓷茶盏礼盒 #1")));
        host.tap("青瓷茶盏礼盒 #1");
        assertTrue("detail", waitFor(() -> host.current() instanceof OrderDetailActivity && host.find("我的客服") != null));
        host.tap("我的客服");
        assertTrue("chat", waitFor(() -> host.current() instanceof TUIC2CChatActivity));
        assertEquals("我的客服", ((TextView) host.find("chat_name")).getText().toString());
    }

    /** F: a withdrawn box consignment's 我的资产 opens My Art on its boxes, which lists the held box. */
    @Test
    public void myAssetsFromAWithdrawnBoxConsignmentListTheHeldBoxes() {
        ordersOf("10001").stream().filter(o -> "O1014".equals(o.getString("orderId"))).findFirst().get().put("status", 2);
        loginAs("10001");
        launch();
        Bundle b = new Bundle();
        b.putString("orderId", "O1014");
        open("/module_product/activity/artOrderDetailActivity", b);
        assertTrue("withdrawn", waitFor(() -> host.find("寄售已取消") != null));
        host.tap("我的资产");
        assertTrue("boxes listed", waitFor(() -> host.find("artContentPelnoVelTag") != null && host.find("节气盲盒") != null));
    }
}
