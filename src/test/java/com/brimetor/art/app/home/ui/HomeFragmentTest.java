package com.brimetor.art.app.home.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.prefs2.UserHawkPrefs;
import app.tab.TabFindFragment;
import art.i8.slhn.host.AppTestBase;

import com.brimetor.art.product.activity.AlbumDetailActivity;
import com.brimetor.art.product.activity.PelnoVelDetailActivity;
import com.brimetor.art.uc.activity.LoginActivity;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The home tab: header (banner, notices, grid), its sub-tabs, the new-user gift, the real-name banner. */
public class HomeFragmentTest extends AppTestBase {

    private boolean shows(String text) {
        return waitFor(() -> host.find(text) != null);
    }

    /** Taps the view with that id name beside the shown text (the cards' click areas are siblings of their texts). */
    private void tapBeside(String text, String idName) {
        ViewGroup row = (ViewGroup) host.find(text).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v.getId() != View.NO_ID && idName.equals(v.getResources().getResourceEntryName(v.getId()))) {
                v.performClick();
            }
        }
        host.settle();
    }

    private void openTab(String title) {
        assertTrue(shows(title));
        host.tap(title);
    }

    @Test
    public void headerShowsSeedBannerNoticesAndGrid() {
        launch();
        assertTrue(shows("《山水·晨雾》寄售市场开放"));
        assertNotNull(host.find("home_item_banner"));
        assertNotNull(host.find("市场"));
        assertNotNull(host.find("短剧"));
        for (String tab : new String[] {"首发", "盲盒", "数字资产预告", "活动精选"}) {
            assertNotNull(tab, host.find(tab));
        }
    }

    @Test
    public void firstReleaseCardOpensAlbumDetail() {
        launch();
        assertTrue(shows("青铜·鹿鸣"));
        assertNotNull(host.find("即将开售"));
        tapBeside("青铜·鹿鸣", "blind_art_cl");
        assertTrue(waitFor(() -> host.current() instanceof AlbumDetailActivity && host.find("青铜·鹿鸣") != null));
    }

    @Test
    public void blindBoxTabListsBoxesAndOpensOne() {
        launch();
        openTab("盲盒");
        assertTrue(shows("节气盲盒"));
        tapBeside("节气盲盒", "blind_art_cl");
        assertTrue(waitFor(() -> host.current() instanceof PelnoVelDetailActivity && host.find("节气盲盒") != null));
    }

    @Test
    public void issuePlanListsAlbumsNotYetOnSale() {
        launch();
        openTab("数字资产预告");
        assertTrue(shows("青铜·鹿鸣"));
        assertNull(host.find("山水·晨雾"));
    }

    @Test
    public void newUserGiftShowsUntilTheUserOwnsAPiece() {
        launch();
        assertTrue(waitFor(() -> host.find("home_new_people_entry_pic") != null));
    }

    @Test
    public void newUserGiftHiddenForACollector() {
        loginAs("10001");
        launch();
        host.waitMs(1500);
        assertNull(host.find("home_new_people_entry_pic"));
    }

    @Test
    public void realNameBannerForAStoredUserNotLoggedIn() {
        UserHawkPrefs.INSTANCE.setUserId("10002");
        launch();
        EventBus.getDefault().post(new EventMessage<>(10001025));
        assertTrue(waitFor(() -> host.find("home_auth_go_to_auth") != null));
        host.tap("home_auth_close");
        assertNull(host.find("home_auth_go_to_auth"));
    }

    @Test
    public void gridEntryNeedingLoginAsksToLogIn() {
        launch();
        assertTrue(shows("短剧"));
        tapBeside("短剧", "home_fixed_item_new_cl");
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
    }

    @Test
    public void moreNoticesOpensFindTab() {
        launch();
        assertTrue(shows("《山水·晨雾》寄售市场开放"));
        host.tap("home_top_notice_more_pic_rl");
        assertTrue(waitFor(() -> host.find("ll_navi_blind_box") != null
                && host.current().getClass().getSimpleName().equals("AppMainActivity")
                && findFind()));
    }

    private boolean findFind() {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.current())
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof TabFindFragment && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void titleTapOpensEnvironmentSwitch() {
        launch();
        host.tap("home_top_title");
        assertTrue(waitFor(() -> host.find("tv_env_title") != null));
    }
}
