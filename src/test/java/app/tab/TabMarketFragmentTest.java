package app.tab;

import static org.junit.Assert.assertTrue;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

/** C1-C3 the Market tab: its category pages and the album lists from the stand-in. */
public class TabMarketFragmentTest extends UserTestBase {

    @Test
    public void marketListsSeedAlbums() {
        launchMain();
        host.tap("ll_navi_market");
        host.waitMs(3000);
        host.screen();
        assertTrue(waitShows("山水·晨雾"));
    }
}
