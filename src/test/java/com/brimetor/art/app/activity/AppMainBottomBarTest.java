package com.brimetor.art.app.activity;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.tab.TabFindFragment;
import app.tab.TabMarketFragment;
import art.i8.slhn.host.AppTestBase;
import com.brimetor.art.app.home.ui.HomeFragment;
import org.junit.Test;

/** A3: the bottom bar switches the main screen's tabs (a JVM of its own: it starts from a first start). */
public class AppMainBottomBarTest extends AppTestBase {

    private Fragment shownTab() {
        return AppMainActivityTest.shownTab(host);
    }

    @Test
    public void bottomBarSwitchesTabs() {
        launch();
        assertTrue(host.current() instanceof AppMainActivity);
        assertTrue(waitFor(() -> shownTab() instanceof HomeFragment));
        host.tap("ll_navi_market");
        assertTrue(shownTab() instanceof TabMarketFragment);
        host.tap("ll_navi_blind_box");
        assertTrue(shownTab() instanceof TabFindFragment);
        host.tap("ll_navi_home");
        assertTrue(shownTab() instanceof HomeFragment);
    }
}
