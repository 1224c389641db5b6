package app.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
}
