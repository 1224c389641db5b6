package app.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import art.i8.slhn.R;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.product.activity.AlbumDetailActivity;
import com.brimetor.art.product.activity.OrderDetailActivity;
import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** C1-C3, C5 the Market tab: its category pages and the album lists from the stand-in. */
public class TabMarketFragmentTest extends UserTestBase {

    /** The follow button on the shown card of that album. */
    private TextView followOf(String album) {
        return ((View) host.find(album).getParent()).findViewById(R.id.album_select_text);
    }

    @Test
    public void marketListsTheSeedAlbumsAndRights() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("山水·晨雾"));
        assertTrue(shows("我的关注"));
        assertTrue(shows("水墨"));
        host.tap("权益资产");
        assertTrue(waitShows("餐饮权益"));
        assertTrue(waitShows("茶馆权益卡"));
    }

    @Test
    public void followingFromTheListReachesTheStandIn() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("山水·晨雾"));
        assertEquals("关注", followOf("山水·晨雾").getText().toString());
        assertTrue(host.touch(followOf("山水·晨雾")));
        assertTrue(waitFor(() -> "已关注".equals(followOf("山水·晨雾").getText().toString())
                && backend.store().doc("albums").getJSONArray("focus").toString().contains("\"albumId\":\"3001\"")));
    }

    /** F a rights order's 继续购买 goes back to the market on its rights page, after the market was seen. */
    @Test
    public void rightsOrderGoesBackToTheMarketOnTheRightsPage() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("山水·晨雾"));
        host.tap("ll_navi_home");
        host.push("i8art://order/detail?orderId=O1015");
        assertTrue(waitShows("继续购买"));
        host.tap("继续购买");
        assertTrue(waitShows("餐饮权益"));
    }

    /** C4 the rights' city filter: a city picked under its province is the filter the list names. */
    @Test
    public void cityFilterPicksTheCityUnderItsProvince() {
        launchMain();
        host.tap("ll_navi_market");
        host.tap("权益资产");
        assertTrue(waitShows("全部城市"));
        host.tap("全部城市");
        assertTrue(waitShows("浙江"));
        host.tap("浙江");
        host.tap("宁波");
        assertTrue(waitFor(() -> shows("宁波") && !shows("浙江")));
    }

    /** The free-trade entry turns the main page into the free-trade area, and back again. */
    @Test
    public void freeTradeEntrySwitchesTheAreaBothWays() {
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("进入投放区"));
        host.tap("进入投放区");
        assertTrue(waitShows("进入活动"));
        assertFalse(shows("ll_navi_home"));
        host.waitMs(1100);
        host.tap("进入活动");
        assertTrue(waitShows("进入投放区"));
        assertTrue(shows("ll_navi_home"));
    }

    /** The category popup lists the categories, and the one picked becomes the shown page. */
    @Test
    public void categoryPopupPicksACategory() {
        loginAs(ME);
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("tabIcon"));
        host.tap("tabIcon");
        assertTrue(waitShows("category_wrap_view"));
        host.tap("版画");
        ViewPager pages = ((View) host.find("tabIcon").getParent().getParent()).findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> !shows("category_wrap_view") && pages.getCurrentItem() == 4));
    }

    /** C10 a search from the market's bar lists the album found, and its card opens the album's goods. */
    @Test
    public void searchFindsAnAlbumAndItsCardOpensIt() {
        launchMain();
        host.tap("ll_navi_market");
        assertTrue(waitShows("tbv_search_content"));
        host.tap("tbv_search_content");
        assertTrue(waitShows("search_input"));
        host.type("search_input", "山水");
        host.tap("搜索");
        assertTrue(waitShows("山水·晨雾"));
        host.tap("山水·晨雾");
        assertTrue(waitFor(() -> "山水·晨雾".equals(text("goods_list_title_text"))));
    }

    /** D4 an album of unlike goods (albumType 1) opens its goods page with each piece listed. */
    @Test
    public void pelleRixAlbumListsItsGoods() {
        launchMain();
        host.tap("ll_navi_market");
        // the album isn't among the recommended ones: it is listed under 全部
        assertTrue(waitShows("全部"));
        host.tap("全部");
        assertTrue(waitShows("青瓷·钻石兑换"));
        host.tap("青瓷·钻石兑换");
        assertTrue(waitShows("pelleRixTopTitle"));
        assertTrue(waitShows("青瓷·兰纹"));
    }

    /** D4 buying on an album of unlike goods places the order first, to be paid on its detail page. */
    @Test
    public void pelleRixBuyPlacesTheOrderToPayOnItsDetail() {
        loginAs(ME);
        launchMain();
        host.push("i8art://diffArt/detail?aid=3005&market_type=1");
        assertTrue(waitFor(() -> shows("立即购买") && host.find("立即购买").isEnabled()));
        host.tap("立即购买");
        assertTrue(waitFor(() -> host.current() instanceof OrderDetailActivity && shows("等待付款")));
        assertTrue(backend.store().doc("orders").getJSONArray("orders").stream().anyMatch(o -> ((JSONObject) o).getIntValue("status") == 5
                && "3005".equals(((JSONObject) o).getString("albumId")) && ME.equals(((JSONObject) o).getString("userId"))));
    }

    /** D4 a finger on a goods cell of an album of unlike goods opens that piece's page. */
    @Test
    public void pelleRixGoodsCellOpensThePiece() {
        loginAs(ME);
        launchMain();
        host.push("i8art://diffArt/detail?aid=3005&market_type=3");
        assertTrue(waitShows("青瓷·竹纹"));
        touch(((View) host.find("青瓷·竹纹").getParent()).findViewById(R.id.diff_album_cl));
        assertTrue(waitFor(() -> host.current() instanceof AlbumDetailActivity && "青瓷·竹纹".equals(text("nameTextView"))));
    }

    /** D5 with no saved address, a finger on the buy sheet's address row of a physical piece opens the address form. */
    @Test
    public void buySheetAddressRowOpensTheAddressForm() {
        backend.store().doc("addresses").getJSONArray("addresses").clear();
        loginAs(ME);
        launchMain();
        host.push("i8art://diamond/exchange/detail?albumId=3007&type=3");
        assertTrue(waitFor(() -> shows("立即购买") && host.find("立即购买").isEnabled()));
        host.tap("立即购买");
        assertTrue(waitShows("该商品包含实物，请填写地址"));
        touch(host.find("该商品包含实物，请填写地址").getRootView().findViewById(R.id.exchange_stepper_layout));
        assertTrue(waitShows("formContainer"));
    }

    /** D4 the pieces exchanged for diamonds show their price in diamonds. */
    @Test
    public void diamondExchangeShowsThePriceInDiamonds() {
        loginAs(ME);
        launchMain();
        host.push("i8art://diamond/exchange/detail?albumId=3005&type=2");
        assertTrue(waitShows("青瓷·梅纹"));
        assertEquals("300", ((TextView) ((View) host.find("青瓷·梅纹").getParent()).findViewById(R.id.diff_album_goods_price))
                .getText().toString());
    }

    /** C4 the category tabs follow the categories kept in the category editor. */
    @Test
    public void categoryTabsFollowTheEditor() {
        loginAs(ME);
        launchMain();
        host.push("/module_product/fragment/goodsCategoryWatchListFragment");
        assertTrue(waitShows("雕塑"));
        host.tap("雕塑");
        host.tap("确认");
        assertTrue(waitShows("ll_navi_market"));
        host.tap("ll_navi_market");
        assertTrue(waitFor(() -> categoryTabs().equals(List.of("我的关注", "推荐", "全部", "水墨", "版画", "盲盒"))));
    }

    /** The titles of the digital assets' category tabs, in order. */
    private List<String> categoryTabs() {
        List<String> titles = new ArrayList<>();
        View icon = host.find("tabIcon");
        collectTitles(icon == null ? null : ((View) icon.getParent()).findViewById(R.id.slidingTabLayout), titles);
        return titles;
    }

    private static void collectTitles(View v, List<String> titles) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTitles(((ViewGroup) v).getChildAt(i), titles);
            }
        } else if (v != null && v.getId() == R.id.tabTitle) {
            titles.add(((TextView) v).getText().toString());
        }
    }
}
