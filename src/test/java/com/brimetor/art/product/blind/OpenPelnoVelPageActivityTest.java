package com.brimetor.art.product.blind;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.product.activity.OpenPelnoVelPageActivity;
import com.brimetor.art.product.activity.OpenPelnoVelResultActivity;
import com.brimetor.art.product.activity.PelnoVelDetailActivity;
import com.brimetor.art.uc.UserTestBase;

import com.brimetor.art.product.activity.OrderConfirmPelnoVelActivity;
import com.brimetor.art.product.activity.OrderDetailActivity;
import com.brimetor.art.x5.web.X5WebViewActivity;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * H blind boxes: the user opens a box they hold from My Art, and the prize, one of the box's contents, is theirs;
 * the market's blind-box tab lists the boxes on sale and nothing else.
 */
public class OpenPelnoVelPageActivityTest extends UserTestBase {

    private JSONObject goods(String gId) {
        return backend.store().doc("albums").getJSONArray("goods").stream().map(g -> (JSONObject) g)
                .filter(g -> gId.equals(g.getString("gId"))).findFirst().orElse(null);
    }

    @Test
    public void opensAHeldBoxFromMyArt() {
        openMine(ME);
        host.tap("我的藏品");
        assertTrue(waitFor(() -> shows("classifyList") && ((ViewGroup) host.find("classifyList")).getChildCount() == 2));
        assertTrue(host.touch(((ViewGroup) host.find("classifyList")).getChildAt(0).findViewById(art.i8.slhn.R.id.classify_image_view)));
        host.settle();
        host.tap("盲盒");
        assertTrue(waitShows("节气盲盒"));
        host.tap("节气盲盒");
        assertTrue(waitShows("持有编号 #3，可寄售5份"));
        host.tap("持有编号 #3，可寄售5份");
        assertTrue(waitFor(() -> host.current() instanceof OpenPelnoVelPageActivity));
        assertTrue(waitShows("立即拆开"));
        host.tap("立即拆开");
        assertTrue(waitFor(() -> host.current() instanceof OpenPelnoVelResultActivity && text("productName") != null));
        String prize = text("productName");
        assertTrue(prize, prize.matches("(山水·晨雾|版画·归巢) #\\d"));
        JSONObject won = backend.store().doc("albums").getJSONArray("goods").stream().map(g -> (JSONObject) g)
                .filter(g -> prize.equals(g.getString("gName"))).findFirst().get();
        assertEquals(ME, won.getString("ownerId"));
        assertTrue(List.of("3001", "3002").contains(won.getString("albumId")));
        assertEquals("0", goods("400403").getString("ownerId"));
    }

    /** The album names a page of the view shows. */
    private static List<String> names(android.view.View v, List<String> out) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                names(((ViewGroup) v).getChildAt(i), out);
            }
        } else if (v.getId() == art.i8.slhn.R.id.album_text_1) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        return out;
    }

    /** Starts the app and opens the market's blind-box tab. */
    private void openMarketBoxTab() {
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("山水·晨雾"));
        assertTrue(host.touch(((ViewGroup) ((ViewGroup) host.find("tl_market_func_tabs")).getChildAt(0)).getChildAt(1)));
        // as a user waits for the page to come to rest
        ViewPager pages = (ViewPager) host.find("vp_product_list_viewpager");
        assertTrue(waitFor(() -> pages.getCurrentItem() == 1 && pageRests(pages)));
    }

    @Test
    public void marketBlindBoxTabListsOnlyTheBoxes() {
        openMarketBoxTab();
        ViewGroup pages = (ViewGroup) host.find("vp_product_list_viewpager");
        assertTrue(waitFor(() -> ((androidx.viewpager.widget.ViewPager) pages).getCurrentItem() == 1));
        assertTrue(waitFor(() -> java.util.stream.IntStream.range(0, pages.getChildCount())
                .anyMatch(i -> names(pages.getChildAt(i), new java.util.ArrayList<>()).equals(List.of("节气盲盒")))));
    }

    /** A box on sale, opened from the market, lists each of its prizes. */
    @Test
    public void aBoxOnSaleListsItsPrizes() {
        openMarketBoxTab();
        assertTrue(waitShows("节气盲盒"));
        host.tap("节气盲盒");
        assertTrue(waitShows("节气盲盒 #1"));
        host.tap("节气盲盒 #1");
        assertTrue(waitFor(() -> host.current() instanceof PelnoVelDetailActivity && "共2款".equals(text("countText"))));
        assertTrue(waitShows("总数量:5"));
        assertTrue(shows("总数量:4"));
        assertEquals("#1", text("stock_text"));
    }

    /** Logged in, opens a box listed on its album's list from the market, ready for its bottom button. */
    private void openListedBoxAsMe(String name) {
        loginAs(ME);
        openMarketBoxTab();
        assertTrue(waitShows("节气盲盒"));
        host.tap("节气盲盒");
        assertTrue(waitShows(name));
        host.tap(name);
        assertTrue(waitShows("tag_text"));
        host.waitMs(1100); // the page's taps go through one a second
    }

    /** E2 a box bought on the cashier page: back from the page lands on the box's order. */
    @Test
    public void aBoxBoughtOnTheCashierPageLandsOnItsOrder() {
        openListedBoxAsMe("节气盲盒 #2");
        host.tap("立即购买");
        assertTrue(waitFor(() -> host.current() instanceof OrderConfirmPelnoVelActivity && shows("银行卡支付")));
        host.tap("银行卡支付");
        host.tap("operate_button");
        assertTrue(waitFor(() -> host.current() instanceof X5WebViewActivity));
        host.waitMs(1000);
        host.tap("我知道了");
        host.back();
        assertTrue(waitFor(() -> host.current() instanceof OrderDetailActivity && shows("节气盲盒 #2")));
    }

    /** G2 a box withdrawn from the album's list: its order's 我的资产 opens My Art over that list on the held boxes. */
    @Test
    public void myAssetsAfterWithdrawingABoxListTheHeldBoxes() {
        openListedBoxAsMe("节气盲盒 #1");
        host.tap("取消寄售");
        assertTrue(waitFor(() -> host.current() instanceof OrderDetailActivity && shows("寄售已取消")));
        host.tap("我的资产");
        assertTrue("boxes listed", waitShows("artContentPelnoVelTag"));
        host.tap("artContentName");
        assertTrue(waitShows("持有编号 #1，可寄售5份"));
    }
}
