/*
 * Tests the home tab from a fresh start of the app. The test backend supplies the banner, the
 * rotating notices, the grid entries, the sub-tabs, the new-user gift and the real-name banner.
 * Small helpers find views by shown text or id. `holderOf` walks up from a text to the card that
 * holds it, so touches land on that card. Some tests first log a user in, store only a user id, or
 * post an event, then launch and check what the tab shows or opens.
 */
package com.brimetor.art.app.home.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.prefs2.UserHawkPrefs;
import app.rest.RestApiClient;
import app.tab.TabFindFragment;
import art.i8.slhn.R;
import art.i8.slhn.host.AppTestBase;

import com.brimetor.art.app.activity.AppMainActivity;
import com.brimetor.art.app.manager.EnvDialogManger;
import com.brimetor.art.product.activity.AlbumDetailActivity;
import com.brimetor.art.product.activity.PelnoVelDetailActivity;
import com.brimetor.art.x5.web.X5WebViewActivity;
import com.brimetor.art.uc.activity.LoginActivity;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The home tab: header (banner, notices, grid), its sub-tabs, the new-user gift, the real-name banner. */
public class HomeFragmentTest extends AppTestBase {

    private boolean shows(String text) {
        // Polls rather than looks once, so it gives false only after `waitFor` gives up.
        return waitFor(() -> host.find(text) != null);
    }

    /** The view with that id around the shown text: the card or entry that holds it. */
    private View holderOf(String text, int id) {
        View v = host.find(text);
        // Climbs the parent chain until a view has the wanted id; it stops with null at the top,
        // where the parent is not a `View`, and the assertion then fails with the text.
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull(text + " lies in its card", v);
        return v;
    }

    /** A finger on the middle of the card or entry holding the shown text. */
    private void touchHolder(String text, int id) {
        // `host.touch` reports whether the touch reached the view, and a miss fails the test here.
        assertTrue(host.touch(holderOf(text, id)));
    }

    private void openTab(String title) {
        assertTrue(shows(title));
        host.tap(title);
    }

    @Test
    public void headerShowsSeedBannerNoticesAndGrid() {
        launch();
        // the notices take turns
        assertTrue(waitFor(() -> host.find("《山水·晨雾》寄售市场开放") != null || host.find("《青铜·鹿鸣》发售预告") != null));
        assertNotNull(host.find("home_item_banner"));
        assertNotNull(host.find("市场"));
        assertNotNull(host.find("短剧"));
        for (String tab : new String[] {"首发", "盲盒", "数字资产预告", "活动精选"}) {
            // The tab title doubles as the failure message.
            assertNotNull(tab, host.find(tab));
        }
    }

    @Test
    public void firstReleaseCardOpensAlbumDetail() {
        launch();
        assertTrue(shows("青铜·鹿鸣"));
        assertNotNull(host.find("即将开售"));
        // The touch goes to the card holding the title, not to the title text.
        touchHolder("青铜·鹿鸣", R.id.blind_art_cl);
        assertTrue(waitFor(() -> host.current() instanceof AlbumDetailActivity && host.find("青铜·鹿鸣") != null));
    }

    /** A finger on a box card's picture opens that box. */
    @Test
    public void blindBoxTabListsBoxesAndTheCardsPictureOpensOne() {
        launch();
        // as a user does, the sub-tab is tapped once the page has come up: a tap in the start's first
        // second met a running animation whose frames ran the pager's scroll past its page
        assertTrue(shows("青铜·鹿鸣"));
        host.waitMs(3000);
        openTab("盲盒");
        assertTrue(shows("节气盲盒"));
        // Only the picture inside the box's card is touched, which is the part that opens the box.
        assertTrue(host.touch(holderOf("节气盲盒", R.id.blind_art_cl).findViewById(R.id.blind_art_pic)));
        assertTrue(waitFor(() -> host.current() instanceof PelnoVelDetailActivity && host.find("节气盲盒") != null));
    }

    @Test
    public void issuePlanListsAlbumsNotYetOnSale() {
        launch();
        openTab("数字资产预告");
        assertTrue(shows("青铜·鹿鸣"));
        // The on-sale album must be absent from the whole screen, not only from the list.
        assertNull(host.find("山水·晨雾"));
    }

    @Test
    public void newUserGiftShowsUntilTheUserOwnsAPiece() {
        launch();
        // With no one logged in, the gift entry is expected to show.
        assertTrue(waitFor(() -> host.find("home_new_people_entry_pic") != null));
    }

    @Test
    public void newUserGiftHiddenForACollector() {
        // User 10001 owns a piece, so the gift entry must not appear.
        loginAs("10001");
        launch();
        // Absence cannot be polled for, so a fixed wait lets the page load before the check.
        host.waitMs(1500);
        assertNull(host.find("home_new_people_entry_pic"));
    }

    @Test
    public void realNameBannerForAStoredUserNotLoggedIn() {
        // Only the user id is stored, with no session, which makes this a stored user who is not
        // logged in.
        UserHawkPrefs.INSTANCE.setUserId("10002");
        launch();
        // The event is posted by hand on the default bus; the banner is expected after it.
        EventBus.getDefault().post(new EventMessage<>(10001025));
        assertTrue(waitFor(() -> host.find("home_auth_go_to_auth") != null));
        host.tap("home_auth_close");
        // Closing hides the banner at once, so no wait is used.
        assertNull(host.find("home_auth_go_to_auth"));
    }

    @Test
    public void gridEntryNeedingLoginAsksToLogIn() {
        launch();
        assertTrue(shows("短剧"));
        touchHolder("短剧", R.id.home_fixed_item_new_cl);
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
    }

    /** A notice opens its page, on the H5 host. */
    @Test
    public void noticeOpensItsPage() {
        launch();
        String[] notices = {"《山水·晨雾》寄售市场开放", "《青铜·鹿鸣》发售预告"};
        assertTrue(waitFor(() -> host.find(notices[0]) != null || host.find(notices[1]) != null));
        // Picks whichever notice is on screen: index 0 expects /notice/1001, index 1 expects
        // /notice/1002.
        int shown = host.find(notices[0]) != null ? 0 : 1;
        host.tap(notices[shown]);
        assertTrue(waitFor(() -> host.current() instanceof X5WebViewActivity
                && (backend.baseUrl() + "/notice/100" + (shown + 1)).equals(host.current().getIntent().getStringExtra("url"))));
    }

    @Test
    public void moreNoticesOpensFindTab() {
        launch();
        assertTrue(shows("home_top_notice_more_pic_rl"));
        host.tap("home_top_notice_more_pic_rl");
        // Requires the bottom bar, the main activity and a visible find tab together.
        assertTrue(waitFor(() -> host.find("ll_navi_blind_box") != null
                && host.current().getClass().getSimpleName().equals("AppMainActivity")
                && findFind()));
    }

    private boolean findFind() {
        // Assumes the current page is a `FragmentActivity` and scans its fragments for a find tab
        // that is not hidden.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.current())
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof TabFindFragment && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    /** The environment switch on the title: the app starts again in a new process, which asks the chosen hosts. */
    @Test
    public void titleSwitchesTheEnvironmentAndTheAppStartsAgainOnItsHosts() {
        // The first page is kept so a restart can be told apart from the same page.
        Activity before = launch();
        host.tap("home_top_title");
        assertTrue(waitFor(() -> host.find("tv_env_title") != null));
        // The console is cleared so only requests made after the switch are checked.
        backendConsole.reset();
        host.tap("测试环境(test)");
        assertTrue("started again", waitFor(() -> host.current() instanceof AppMainActivity && host.current() != before));
        host.tap("ll_navi_market");
        host.waitMs(1500);
        // No request after the switch may go to the old path.
        assertFalse("no request reaches the old host", backendConsole.toString().contains("/nft-web/"));
        Object testHost = EnvDialogManger.getInstance().getTestConfig().get("APP_BASE_PUBLIC_URL");
        // The market's API services must include one built on the test environment's public base
        // address.
        assertTrue("the market asks the new host", RestApiClient.apiServices.keySet().stream().anyMatch(k -> k.startsWith((String) testHost)));
    }
}
