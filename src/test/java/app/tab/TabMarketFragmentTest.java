package app.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import art.i8.slhn.R;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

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
        followOf("山水·晨雾").performClick();
        assertTrue(waitFor(() -> "已关注".equals(followOf("山水·晨雾").getText().toString())
                && backend.store().doc("albums").getJSONArray("focus").toString().contains("\"albumId\":\"3001\"")));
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
        assertTrue(waitShows("青瓷·钻石兑换"));
        host.tap("青瓷·钻石兑换");
        assertTrue(waitShows("pelleRixTopTitle"));
        assertTrue(waitShows("青瓷·兰纹"));
    }
}
